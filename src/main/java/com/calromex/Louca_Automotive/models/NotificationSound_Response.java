/*
 * Holds a notification sound name and a server message as public fields with no accessors. Its
 * ServerMsg is a separate inner type.
 */
package com.calromex.Louca_Automotive.models;

public class NotificationSound_Response {

    /*NotifSoundName:"Byte".
     "ServerMsg":{"Msg":"Success","DisplayMsg":"Token registered successfully.","ExMsg":""}}*/

    public ServerMsg ServerMsg;
    public String NotifSoundName;

    public class ServerMsg
    {
        public String Msg;
        public String DisplayMsg;
        public String ExMsg;
    }
}
