/*
 * Models a response listing candidate appointment dates, each with an availability value, together
 * with a server message. Both nested classes are inner classes, so building one outside this class
 * needs an enclosing instance.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class AppointmentDates_Response {

    private ServerMsg ServerMsg;

    private ArrayList<AppointmentDates> AppointmentDates;

    public ArrayList<AppointmentDates> getAppointmentDates() {
        return AppointmentDates;
    }

    public void setAppointmentDates(ArrayList<AppointmentDates> appointmentDates) {
        AppointmentDates = appointmentDates;
    }

    public ServerMsg getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }


    /**
     * It has the same fields as the other ServerMsg classes but is a separate type.
     */
    public class ServerMsg
    {
        private String Msg;

        private String DisplayMsg;

        private String ExMsg;

        public String getMsg ()
        {
            return Msg;
        }

        public void setMsg (String Msg)
        {
            this.Msg = Msg;
        }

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

    }

    public class AppointmentDates
    {
        /**
         * Availability is a String, not a boolean, so it is tested by comparing text and may be
         * null.
         */
        private String IsAvailable;

        /**
         * The date stays text; nothing here parses or sorts the list, so any parsing or ordering
         * is left to the caller.
         */
        private String Date;

        public String getIsAvailable() {
            return IsAvailable;
        }

        public void setIsAvailable(String isAvailable) {
            IsAvailable = isAvailable;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }
    }
}
