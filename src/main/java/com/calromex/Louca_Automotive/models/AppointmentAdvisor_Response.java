/*
 * Models an advisor response: a server message, a list of service advisors and an offer value held
 * as a String, all behind plain accessors that return the stored references.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class AppointmentAdvisor_Response {

    private ServerMsg ServerMsg;

    /**
     * This is a String, not a boolean, so callers test it by comparing text and must allow for
     * null.
     */
    private String OfferAvailable;

    public ArrayList<ServiceAdvisor> getServiceAdvisor() {
        return ServiceAdvisor;
    }

    public void setServiceAdvisor(ArrayList<ServiceAdvisor> serviceAdvisor) {
        ServiceAdvisor = serviceAdvisor;
    }

    /**
     * The element type is the package-level ServiceAdvisor class. The getter returns this same
     * list object, so changes made through it stay in this response.
     */
    private ArrayList<ServiceAdvisor> ServiceAdvisor;

    public String getOfferAvailable() {
        return OfferAvailable;
    }

    public void setOfferAvailable(String offerAvailable) {
        OfferAvailable = offerAvailable;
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
     * An inner class distinct from the other models' ServerMsg types; outside this class it needs
     * an enclosing instance, as in response.new ServerMsg().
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
}
