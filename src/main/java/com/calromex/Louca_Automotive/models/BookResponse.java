/*
 * Holds a booking result: an appointment ID, a preferred location, a shop address and a server
 * message, each with a getter and setter. Its ServerMsg is a separate inner member class with the
 * same three text fields as other models' message classes. It has no toString, so printing it
 * yields Object's default class-name-and-hash text.
 */
package com.calromex.Louca_Automotive.models;

public class BookResponse
{
    private ServerMsg ServerMsg;

    private String PreferredLocation;

    private String ShopAddress;

    private String AppointmentID;

    public String getPreferredLocation() {
        return PreferredLocation;
    }

    public void setPreferredLocation(String preferredLocation) {
        // Assigns the field directly. The parameter's lower-case first letter keeps it from
        // shadowing the field.
        PreferredLocation = preferredLocation;
    }

    public ServerMsg getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    public String getAppointmentID ()
    {
        return AppointmentID;
    }

    public void setAppointmentID (String AppointmentID)
    {
        this.AppointmentID = AppointmentID;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setShopAddress(String shopAddress) {
        ShopAddress = shopAddress;
    }

    public class ServerMsg
    {
        private String DisplayMsg;

        private String ExMsg;

        private String Msg;

        public String getDisplayMsg ()
        {
            return DisplayMsg;
        }

        public void setDisplayMsg (String DisplayMsg)
        {
            this.DisplayMsg = DisplayMsg;
        }

        public String getExMsg ()
        {
            return ExMsg;
        }

        public void setExMsg (String ExMsg)
        {
            this.ExMsg = ExMsg;
        }

        public String getMsg ()
        {
            return Msg;
        }

        public void setMsg (String Msg)
        {
            this.Msg = Msg;
        }

    }
}
