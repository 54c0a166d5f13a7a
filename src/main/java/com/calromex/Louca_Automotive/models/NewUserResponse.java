/*
 * Holds a reply made of a ServerMsg with three message strings and a CustomerSK kept as text; both
 * read null until they are set.
 */
package com.calromex.Louca_Automotive.models;

public class NewUserResponse {
    private ServerMsg ServerMsg;
    /**
     * Text here, whereas Modify_BookInput_model keeps CustomerSK as int, so moving the value
     * across needs Integer.parseInt, which throws on null or non-digits.
     */
    private String CustomerSK;

    public com.calromex.Louca_Automotive.models.NewUserResponse.ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(com.calromex.Louca_Automotive.models.NewUserResponse.ServerMsg serverMsg) {
        this.ServerMsg = serverMsg;
    }

    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String customerSK) {
        this.CustomerSK = customerSK;
    }

    /**
     * A separate inner class from LoginResponse.ServerMsg even though the fields match, so one
     * cannot be assigned to the other. Creating one with new needs an enclosing NewUserResponse.
     */
    public class ServerMsg {
        private String DisplayMsg;
        private String Msg;
        private String ExMsg;

        public String getMsg() {
            return this.Msg;
        }

        public void setMsg(String value) {
            this.Msg = value;
        }

        public String getDisplayMsg() {
            return this.DisplayMsg;
        }

        public void setDisplayMsg(String value) {
            this.DisplayMsg = value;
        }

        public String getExMsg() {
            return this.ExMsg;
        }

        public void setExMsg(String value) {
            this.ExMsg = value;
        }
    }


}
