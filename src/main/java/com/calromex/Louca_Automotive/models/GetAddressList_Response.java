/*
 * Holds a message block and a list of customer addresses as public fields with no accessors, so
 * callers read and write the fields directly.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class GetAddressList_Response {

    public  ServerMsg ServerMsg;

    public  ArrayList<com.calromex.Louca_Automotive.models.CustomerAddressList> CustomerAddressList;




    public class ServerMsg
    {
        public  String Msg;

        public  String DisplayMsg;

        public  String ExMsg;
    }
}
