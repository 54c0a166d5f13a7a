/*
 * Response bean holding a ServerMsg with plain, display and exception message texts, plus the
 * towing enquiry as a String.
 */
package com.calromex.Louca_Automotive.models;

public class AddTowing_Response {
    private ServerMsg ServerMsg;
    /**
     * Kept as one String; its content is not parsed here.
     */
    private String TowingEnquiry;

    public AddTowing_Response() {

    }

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg ServerMsg) {
        this.ServerMsg = ServerMsg;
    }

    public String getTowingEnquiry() {
        return TowingEnquiry;
    }

    public void setTowingEnquiry(String value) {
        this.TowingEnquiry = value;
    }

    /**
     * A non-static inner class, so creating one in code needs an existing AddTowing_Response
     * instance, as in outer.new ServerMsg().
     */
    public class ServerMsg {
        private String Msg;
        private String DisplayMsg;
        private String ExMsg;

        public ServerMsg() {

        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String value) {
            this.Msg = value;
        }

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String value) {
            this.DisplayMsg = value;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String value) {
            this.ExMsg = value;
        }
    }


}
