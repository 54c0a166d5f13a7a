/*
 * Pairs a nested message object with an Image string, each behind a plain getter and setter that
 * store and return the value as given.
 */
package com.calromex.Louca_Automotive.models;

public class Profile_Upd_Response {
    /**
     * This type resolves to the nested ServerMsg below, not to the package-level class of the same
     * name.
     */
    private ServerMsg ServerMsg;
    private String Image;

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    /**
     * A non-static inner class, so Java code that builds one needs an enclosing
     * Profile_Upd_Response instance.
     */
    public class ServerMsg {
        private String Msg;
        private String DisplayMsg;
        private String ExMsg;

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            DisplayMsg = displayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            ExMsg = exMsg;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }
    }
}
