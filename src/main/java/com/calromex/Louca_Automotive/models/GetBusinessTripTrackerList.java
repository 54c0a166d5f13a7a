/*
 * Holds three lists of business-trip tracker records and a server message, and prints itself or
 * any one nested record as JSON through Gson. The outer toString serializes the lists and
 * ServerMsg together in one pass. Each nested type has its own toString with the same Gson
 * settings, so a single record can be printed alone.
 */
package com.calromex.Louca_Automotive.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class GetBusinessTripTrackerList {



    /**
     * All three lists share one element type. Any list left unset stays null and is written as
     * null by toString.
     */
    public List<CompleteBusinessTripTracker> ListOfActiveBusinessTripTracker;
    public List<CompleteBusinessTripTracker> ListOfCompleteBusinessTripTracker;
    public List<CompleteBusinessTripTracker> ListOfBusinessTripTracker;
    public Server_Message ServerMsg;


    @Override
    public String toString() {
        // serializeNulls writes null fields as explicit nulls instead of dropping them, so the
        // JSON always names every field. A new Gson is built on each call.
        Gson converter=new GsonBuilder().serializeNulls().create();

        String jsonstr=converter.toJson(this);
        return jsonstr;

    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing
     * GetBusinessTripTrackerList instance.
     */
    public class Server_Message {
        public String Msg;
        public String ExMsg;

        @Override
        public String toString() {
            Gson converter = new GsonBuilder().serializeNulls().create();

            String jsonstr = converter.toJson(this);
            return jsonstr;

        }
    }

    public class CompleteBusinessTripTracker {

        public int CustomerVehicleSK;
        public String VehiclePicture;
        public String ModelName;
        public String ModelTrim;
        public String ModelYear;
        public String Make;
        public String LicencePlateNo;
        public String DateCreated;
        public String DateModified;
        /**
         * Held as a double, unlike the int CustomerVehicleSK, so Gson writes it with a decimal
         * point: 12 becomes 12.0.
         */
        public double BusinessTripTrackerSK;
        public String StartLatLong;
        public String EndLatLong;
        public double Distance;
        public String BusinessTripReason;


        @Override
        public String toString() {
            Gson converter = new GsonBuilder().serializeNulls().create();

            String jsonstr = converter.toJson(this);
            return jsonstr;

        }
    }
}
