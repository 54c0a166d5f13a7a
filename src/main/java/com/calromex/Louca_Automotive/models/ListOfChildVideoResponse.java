package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

/**
 * The child videos of a vehicle visual video, and a server message.
 */
public class ListOfChildVideoResponse {

    public ServerMsg ServerMsg;
    public ArrayList<VVisualVideosList> VehicleVisualVideosList;

    /**
     * One video: PartCount is the number of its own child videos, as text.
     */
    public static class VVisualVideosList {

        public int VehicleVisualVideoSK;
        public String PartID;
        public String Title;
        public String IconImage;
        public String AvURL;
        /**
         * PartCount is text, not an int, so parse it before comparing it with a number.
         */
        public String PartCount;
    }
}
