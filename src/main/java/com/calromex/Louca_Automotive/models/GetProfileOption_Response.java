/*
 * Response shape for profile options: an integration type string, a server status message and a
 * list of option entries. Each entry carries a code, title and URL plus a nested Value holding app
 * name, app version, profile image and customer name. The nested classes are non-static, so each
 * needs an outer instance when built with new. IntegrationType is the only public field; the rest
 * are private behind getters and setters.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class GetProfileOption_Response {

    /**
     * IntegrationType has no accessor, so it is read and written directly.
     */
    public String IntegrationType ;
    private ServerMsg ServerMsg ;
    private ArrayList<ProfileOptions> ProfileOptions ;

    /**
     * The full nested name avoids confusion between the field and the type, which share the simple
     * name ServerMsg.
     */
    public com.calromex.Louca_Automotive.models.GetProfileOption_Response.ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(com.calromex.Louca_Automotive.models.GetProfileOption_Response.ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    /**
     * Returns the stored list itself and returns null until setProfileOptions has run.
     */
    public ArrayList<com.calromex.Louca_Automotive.models.GetProfileOption_Response.ProfileOptions> getProfileOptions() {
        return ProfileOptions;
    }

    public void setProfileOptions(ArrayList<com.calromex.Louca_Automotive.models.GetProfileOption_Response.ProfileOptions> profileOptions) {
        ProfileOptions = profileOptions;
    }

    public class ProfileOptions
    {
        private String OptCode ;
        private String Title ;
        private String URL ;
        /**
         * The field shares its name with its type. The getter and setter spell out the full nested
         * name so the type is unambiguous.
         */
        private Value Value ;

        public com.calromex.Louca_Automotive.models.GetProfileOption_Response.Value getValue() {
            return Value;
        }

        public void setValue(com.calromex.Louca_Automotive.models.GetProfileOption_Response.Value value) {
            Value = value;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getOptCode() {
            return OptCode;
        }

        public void setOptCode(String optCode) {
            OptCode = optCode;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            // The parameter shadows the field, so this.URL is needed. Without it, the field would
            // never change.
            this.URL = URL;
        }
    }


    /**
     * A separate nested type from the identically shaped ServerMsg classes in GetChatListOutput
     * and GetCustVehicleListOutput. Its fields are private here and reached only through
     * accessors.
     */
    public class ServerMsg
    {
        private String Msg ;
        private String DisplayMsg ;
        private String ExMsg ;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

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
    }


    /**
     * Four independent strings grouped per option entry. Nothing here requires any of them to be
     * set.
     */
    public class Value
    {
        private String AppName ;
        private String AppCurrentVersion ;
        private String ProfileImage ;
        private String CustomerName ;

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String appName) {
            AppName = appName;
        }

        public String getAppCurrentVersion() {
            return AppCurrentVersion;
        }

        public void setAppCurrentVersion(String appCurrentVersion) {
            AppCurrentVersion = appCurrentVersion;
        }

        public String getProfileImage() {
            return ProfileImage;
        }

        public void setProfileImage(String profileImage) {
            ProfileImage = profileImage;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }
    }

}
