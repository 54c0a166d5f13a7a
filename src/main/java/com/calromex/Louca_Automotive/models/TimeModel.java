/*
 * Holds an appointment-hours reply: a ServerMsg block, an OfferAvailable string and a list of
 * AppointmentHours slots, each with an Hour and an IsAvailable value.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class TimeModel {

    /**
     * ServerMsg and AppointmentHours are public and also have accessors, so either can be changed
     * both ways; OfferAvailable is private.
     */
    public ServerMsg ServerMsg;
    private String OfferAvailable;
    public ArrayList<AppointmentHours> AppointmentHours;


    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg ServerMsg) {
        this.ServerMsg = ServerMsg;
    }





    public ArrayList<AppointmentHours> getAppointmentHours() {
        return AppointmentHours;
    }

    public void setAppointmentHours(ArrayList<AppointmentHours> AppointmentHours) {
        this.AppointmentHours = AppointmentHours;
    }

    public String getOfferAvailable() {
        return OfferAvailable;
    }

    public void setOfferAvailable(String OfferAvailable) {
        this.OfferAvailable = OfferAvailable;
    }

    /**
     * Its fields are public as well as reachable through the getters and setters.
     */
    public class ServerMsg {

        public String Msg;
        public String DisplayMsg;
        public String ExMsg;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String DisplayMsg) {
            this.DisplayMsg = DisplayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String ExMsg) {
            this.ExMsg = ExMsg;
        }
    }

    /**
     * One slot. Hour is text with no parsing, and IsAvailable is a String rather than a boolean,
     * so format and order come from whoever fills the list.
     */
    public class AppointmentHours {

        public String IsAvailable;
        public String Hour;

        public String getIsAvailable() {
            return IsAvailable;
        }

        public void setIsAvailable(String IsAvailable) {
            this.IsAvailable = IsAvailable;
        }

        public String getHour() {
            return Hour;
        }

        public void setHour(String Hour) {
            this.Hour = Hour;
        }
    }
}
