/*
 * Response bean that carries an AppVersion holding the live version String, and a ServerMsg
 * holding plain, display and exception message texts. Both nested types are non-static inner
 * classes declared here.
 */
package com.calromex.Louca_Automotive.models;

public class App_Versions {
    private AppVersion AppVersion;
    private ServerMsg ServerMsg;

    public App_Versions() {

    }

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg ServerMsg) {
        this.ServerMsg = ServerMsg;
    }

    public AppVersion getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(AppVersion AppVersion) {
        this.AppVersion = AppVersion;
    }

    /**
     * Non-static, so it can only be created in code through an App_Versions instance, as in
     * outer.new AppVersion().
     */
    public class AppVersion {
        /**
         * Plain text; nothing here compares or parses version numbers.
         */
        private String LiveVersion;

        public AppVersion() {

        }

        public String getLiveVersion() {
            return LiveVersion;
        }

        public void setLiveVersion(String value) {
            this.LiveVersion = value;
        }
    }

    /**
     * Separate from AddTowing_Response.ServerMsg despite the same fields, so instances of one
     * cannot be assigned to the other.
     */
    public class ServerMsg {
        private String Msg;
        private String DisplayMsg;
        private String ExMsg;

        public ServerMsg() {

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

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String value) {
            this.Msg = value;
        }
    }
}
