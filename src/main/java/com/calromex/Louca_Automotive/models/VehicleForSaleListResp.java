/*
 * Holds a list of vehicles for sale together with a total count and a server message. All three
 * fields stay null until set, and the setters store exactly what they are given. The nested
 * ServerMsg is an inner class separate from TowingList_Response.ServerMsg, so the two are not
 * interchangeable even though their fields match, and creating one needs an enclosing response.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class VehicleForSaleListResp {
    /**
     * TotalRecords is text, so a caller comparing it with the size of the list has to parse it
     * first.
     */
    private String TotalRecords;

    private ServerMsg ServerMsg;

    private ArrayList<VehicleforSale> VehicleforSale;

    public ServerMsg getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    public String getTotalRecords ()
    {
        return TotalRecords;
    }

    public void setTotalRecords (String TotalRecords)
    {
        this.TotalRecords = TotalRecords;
    }

    public ArrayList<VehicleforSale> getVehicleforSale ()
    {
        return VehicleforSale;
    }

    public void setVehicleforSale (ArrayList<VehicleforSale> VehicleforSale)
    {
        this.VehicleforSale = VehicleforSale;
    }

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
