/*
 * Holds one reply that pairs a list of vehicle statuses and a list of towing companies with a
 * server message. All of it is reached through plain getters and setters that do no checks or
 * copying of their own. The three nested types are inner classes, not static ones, so creating one
 * with new needs an existing TowingList_Response to enclose it, as in response.new ServerMsg().
 * Every field stays null until its setter runs, so callers must test the lists and the message
 * before walking or reading them.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class TowingList_Response {
    /**
     * The setter stores the caller's list itself, so later changes to that list show through the
     * getter.
     */
    private ArrayList<VehicleStatus> VehicleStatus;
    private ServerMsg ServerMsg;
    private ArrayList<TowingCompany> TowingCompany;

    public ArrayList<VehicleStatus> getVehicleStatus ()
    {
        return VehicleStatus;
    }

    public void setVehicleStatus (ArrayList<VehicleStatus> VehicleStatus)
    {
        this.VehicleStatus = VehicleStatus;
    }

    public ServerMsg getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    public ArrayList<TowingCompany> getTowingCompany ()
    {
        return TowingCompany;
    }

    public void setTowingCompany (ArrayList<TowingCompany> TowingCompany)
    {
        this.TowingCompany = TowingCompany;
    }


    /**
     * Carries three text parts of a server reply side by side; nothing here ties them together or
     * requires any one of them to be set.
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

    /**
     * Describes one towing company with every value kept as text, coordinates and keys included,
     * so a caller that needs numbers must parse Latitude and Longitude itself and handle null or
     * malformed values.
     */
    public class TowingCompany
    {
        private String CompanyAddress1;

        private String CompanyAddress2;

        private String ZipCode;

        private String CompanyEmail;

        private String Latitude;

        private String City;

        private String Longitude;

        private String CompanyName;

        /**
         * TowingCompanySK, ParentShopSK and BusinessSK are strings, so comparing keys means string
         * equality, where "7" and "07" count as different.
         */
        private String TowingCompanySK;

        private String State;

        private String Phone;

        private String Country;

        private String ParentShopSK;

        private String BusinessSK;

        /**
         * LengthUnit has no accessor under its own name; it is read and written only through
         * getDistance and setDistance below.
         */
        private String LengthUnit;

        public String getCompanyAddress1 ()
        {
            return CompanyAddress1;
        }

        public void setCompanyAddress1 (String CompanyAddress1)
        {
            this.CompanyAddress1 = CompanyAddress1;
        }

        /**
         * Returns LengthUnit, the same field that setDistance writes.
         */
        public String getDistance ()
        {
            return LengthUnit;
        }

        public void setDistance (String LengthUnit)
        {
            this.LengthUnit = LengthUnit;
        }

        public String getCompanyAddress2 ()
        {
            return CompanyAddress2;
        }

        public void setCompanyAddress2 (String CompanyAddress2)
        {
            this.CompanyAddress2 = CompanyAddress2;
        }

        public String getZipCode ()
        {
            return ZipCode;
        }

        public void setZipCode (String ZipCode)
        {
            this.ZipCode = ZipCode;
        }

        public String getCompanyEmail ()
        {
            return CompanyEmail;
        }

        public void setCompanyEmail (String CompanyEmail)
        {
            this.CompanyEmail = CompanyEmail;
        }

        public String getLatitude ()
        {
            return Latitude;
        }

        public void setLatitude (String Latitude)
        {
            this.Latitude = Latitude;
        }

        public String getCity ()
        {
            return City;
        }

        public void setCity (String City)
        {
            this.City = City;
        }

        public String getLongitude ()
        {
            return Longitude;
        }

        public void setLongitude (String Longitude)
        {
            this.Longitude = Longitude;
        }

        public String getCompanyName ()
        {
            return CompanyName;
        }

        public void setCompanyName (String CompanyName)
        {
            this.CompanyName = CompanyName;
        }

        public String getTowingCompanySK ()
        {
            return TowingCompanySK;
        }

        public void setTowingCompanySK (String TowingCompanySK)
        {
            this.TowingCompanySK = TowingCompanySK;
        }

        public String getState ()
        {
            return State;
        }

        public void setState (String State)
        {
            this.State = State;
        }

        public String getPhone ()
        {
            return Phone;
        }

        public void setPhone (String Phone)
        {
            this.Phone = Phone;
        }

        public String getCountry ()
        {
            return Country;
        }

        public void setCountry (String Country)
        {
            this.Country = Country;
        }

        public String getParentShopSK ()
        {
            return ParentShopSK;
        }

        public void setParentShopSK (String ParentShopSK)
        {
            this.ParentShopSK = ParentShopSK;
        }

        public String getBusinessSK ()
        {
            return BusinessSK;
        }

        public void setBusinessSK (String BusinessSK)
        {
            this.BusinessSK = BusinessSK;
        }


    }
    /**
     * Each entry pairs a status key with its text and a language code, all as strings; nothing
     * here filters entries by StatusLangCode.
     */
    public class VehicleStatus
    {
        private String StatusLangCode;

        private String TowingVehicleStatus;

        private String TowingVehicleStatusSK;

        public String getTowingVehicleStatusSK ()
        {
            return TowingVehicleStatusSK;
        }

        public void setTowingVehicleStatusSK (String TowingVehicleStatusSK)
        {
            this.TowingVehicleStatusSK = TowingVehicleStatusSK;
        }

        public String getStatusLangCode ()
        {
            return StatusLangCode;
        }

        public void setStatusLangCode (String StatusLangCode)
        {
            this.StatusLangCode = StatusLangCode;
        }

        public String getTowingVehicleStatus ()
        {
            return TowingVehicleStatus;
        }

        public void setTowingVehicleStatus (String TowingVehicleStatus)
        {
            this.TowingVehicleStatus = TowingVehicleStatus;
        }

    }
}
