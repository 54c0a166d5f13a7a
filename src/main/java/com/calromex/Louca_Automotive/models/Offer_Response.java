/*
 * Groups a list of offers with a server message, each in its own inner class with private fields
 * and plain accessors. Both OffersList and ServerMsg are inner (non-static) classes, so creating
 * one by hand needs an enclosing Offer_Response, as in response.new ServerMsg(). Their toString
 * methods print each field by name and write null for unset ones.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class Offer_Response {


    /**
     * The field OffersList shares its name with the inner type OffersList; Java tells them apart
     * by context, so this declares a list of that type.
     */
    private ArrayList<OffersList> OffersList;

    private ServerMsg ServerMsg;

    public ServerMsg getServerMsg()
    {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    /**
     * getOffersList hands back the stored list itself, not a copy, so adding or removing items
     * through it changes this response; it is null until set.
     */
    public ArrayList<OffersList> getOffersList()
    {
        return OffersList;
    }
    public void setOffersList(ArrayList<OffersList> OffersList)
    {
        this.OffersList = OffersList;
    }

    public class OffersList
    {
        private String OfferDesc;

        private String OfferCode;

        private String OfferName;

        private String OfferSK;

        public String getOfferDesc ()
        {
            return OfferDesc;
        }

        public void setOfferDesc (String OfferDesc)
        {
            this.OfferDesc = OfferDesc;
        }

        public String getOfferCode ()
        {
            return OfferCode;
        }

        public void setOfferCode (String OfferCode)
        {
            this.OfferCode = OfferCode;
        }

        public String getOfferName ()
        {
            return OfferName;
        }

        public void setOfferName (String OfferName)
        {
            this.OfferName = OfferName;
        }

        public String getOfferSK ()
        {
            return OfferSK;
        }

        public void setOfferSK (String OfferSK)
        {
            this.OfferSK = OfferSK;
        }

        @Override
        public String toString()
        {
            // Example: OfferDesc null and OfferCode "A1" give "ClassPojo [OfferDesc = null,
            // OfferCode = A1, ...]"; string concatenation turns null into the text null, so no
            // exception is thrown.
            return "ClassPojo [OfferDesc = "+OfferDesc+", OfferCode = "+OfferCode+", OfferName = "+OfferName+", OfferSK = "+OfferSK+"]";
        }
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

        @Override
        public String toString()
        {
            return "ClassPojo [DisplayMsg = "+DisplayMsg+", ExMsg = "+ExMsg+", Msg = "+Msg+"]";
        }
    }



}
