/*
 * Models a quote approval response using public fields only: a server message, appointment
 * details, three job lists and three counts.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class ApprovalQuote_Response {

       public ServerMsg ServerMsg;

        public int AppointmentStatus;

        public AppointmentDetails AppointmentDetails;

        /**
         * All three lists use the package-level JobDetailsList element type; nothing here ties the
         * approved and unapproved lists to the full list or to the counts.
         */
        public ArrayList<JobDetailsList> JobDetailsList;

        public ArrayList<JobDetailsList> ApprovedList;

        public ArrayList<JobDetailsList> UnApprovedList;

        public int UrgentCount;

        public int RoutineCount;

        public int AdvisoryCount;

        /**
         * This class is static, unlike the nested classes of the other response models, so new
         * ServerMsg() works without an enclosing instance.
         */
        public static class ServerMsg
        {
            public String Msg;

            public String DisplayMsg;

            public String ExMsg;
        }

    public static class AppointmentDetails
    {
        public String AppointmentSK;

        public String CustomerVehicleSK;

        public String ShopName;

        public String LicencePlateNo;

        public String VehicName;

        public String BTGroupSK;

        public String ShopSK;

        public String ParentChatMessageSK;

        public String AppointmentDate;

    }


}
