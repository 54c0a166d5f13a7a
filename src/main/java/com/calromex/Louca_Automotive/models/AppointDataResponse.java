/*
 * Models a response that wraps one appointment's details together with a server message, each held
 * as a class nested in the wrapper. AppointmentData, AppJobEntry and ServerMsg are inner
 * (non-static) classes, so each instance is tied to an enclosing AppointDataResponse; outside this
 * class one is created with an expression such as response.new ServerMsg(). Getters and setters
 * pass references straight through without copies or checks.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class AppointDataResponse {

    /**
     * The field's type is the nested ServerMsg below. It is a different type from the ServerMsg
     * classes nested in the other response models, even though their fields match, so one cannot
     * be assigned to another.
     */
    private ServerMsg ServerMsg;

    /**
     * The fully qualified name picks the same nested class the simple name would. It is distinct
     * from the package-level AppointmentData model, which holds numeric keys instead of display
     * fields.
     */
    private com.calromex.Louca_Automotive.models.AppointDataResponse.AppointmentData AppointmentData;

    public com.calromex.Louca_Automotive.models.AppointDataResponse.ServerMsg getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (com.calromex.Louca_Automotive.models.AppointDataResponse.ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    public com.calromex.Louca_Automotive.models.AppointDataResponse.AppointmentData getAppointmentData ()
    {
        return AppointmentData;
    }

    public void setAppointmentData (com.calromex.Louca_Automotive.models.AppointDataResponse.AppointmentData AppointmentData)
    {
        this.AppointmentData = AppointmentData;
    }

    @Override
    public String toString()
    {
        // String concatenation turns a null part into the text null. AppointmentData has no
        // toString of its own, so that part prints Object's default class name and hash code
        // rather than its fields.
        return "ClassPojo [ServerMsg = "+ServerMsg+", AppointmentData = "+AppointmentData+"]";
    }

    /**
     * Times come in paired forms, TH and UTC, each with a start and an end; all four are
     * independent strings that nothing here keeps consistent with each other.
     */
    public class AppointmentData
    {
        private String  ShowTime;

        private String AppointmentTHEndTime;

        /**
         * Here the element type is the nested AppJobEntry of this file, because the member class
         * shadows any package-level class of the same name; these lists do not mix with the lists
         * in AppoinmentList.
         */
        public ArrayList<AppJobEntry> getAppJobEntry() {
            return AppJobEntry;
        }

        public void setAppJobEntry(ArrayList<AppJobEntry> appJobEntry) {
            AppJobEntry = appJobEntry;
        }

        /**
         * Java allows a field to be declared after its accessors. The getter returns this same
         * list object, so edits made through it change this appointment.
         */
        private ArrayList<AppJobEntry> AppJobEntry;

        private String AppointmentTHTime;

        private String Make;

        private String AppointmentUTCEndTime;

        private String ModelYear;

        private String VehiclePicture;

        private String ModelName;

        private String AppointmentUTCTime;

        private String Shop;

        private String Logo;

        private String ModelTrim;

        /**
         * GoogleReview, CustomerAddress and IAmMobileMechanic are public and have no accessors,
         * unlike the private fields above, so they are reached only by direct field access.
         */
        public String GoogleReview;

        public com.calromex.Louca_Automotive.models.CustomerAddress CustomerAddress;

        public String IAmMobileMechanic;



        public String getShowTime() {
            return ShowTime;
        }

        public void setShowTime(String showTime) {
            ShowTime = showTime;
        }

        public String getVehiclePicture() {
            return VehiclePicture;
        }

        public void setVehiclePicture(String vehiclePicture) {
            VehiclePicture = vehiclePicture;
        }

        public String getModelName ()
        {
            return ModelName;
        }

        public void setModelName (String ModelName)
        {
            this.ModelName = ModelName;
        }

        public String getMake ()
        {
            return Make;
        }

        public void setMake (String Make)
        {
            this.Make = Make;
        }

        public String getAppointmentTHEndTime ()
        {
            return AppointmentTHEndTime;
        }

        public void setAppointmentTHEndTime (String AppointmentTHEndTime)
        {
            this.AppointmentTHEndTime = AppointmentTHEndTime;
        }

        public String getAppointmentUTCTime ()
        {
            return AppointmentUTCTime;
        }

        public void setAppointmentUTCTime (String AppointmentUTCTime)
        {
            this.AppointmentUTCTime = AppointmentUTCTime;
        }

        public String getLogo ()
        {
            return Logo;
        }

        public void setLogo (String Logo)
        {
            this.Logo = Logo;
        }

        public String getModelTrim ()
        {
            return ModelTrim;
        }

        public void setModelTrim (String ModelTrim)
        {
            this.ModelTrim = ModelTrim;
        }

        public String getShop ()
        {
            return Shop;
        }

        public void setShop (String Shop)
        {
            this.Shop = Shop;
        }

        public String getModelYear ()
        {
            return ModelYear;
        }

        public void setModelYear (String ModelYear)
        {
            this.ModelYear = ModelYear;
        }

        public String getAppointmentTHTime ()
        {
            return AppointmentTHTime;
        }

        public void setAppointmentTHTime (String AppointmentTHTime)
        {
            this.AppointmentTHTime = AppointmentTHTime;
        }

        public String getAppointmentUTCEndTime ()
        {
            return AppointmentUTCEndTime;
        }

        public void setAppointmentUTCEndTime (String AppointmentUTCEndTime)
        {
            this.AppointmentUTCEndTime = AppointmentUTCEndTime;
        }
    }

    /**
     * Holds one job line of the appointment as three strings. As an inner class it can only be
     * created through an enclosing instance, for example response.new AppJobEntry().
     */
    public class AppJobEntry
    {
        private String JobType;

        private String JobSK;

        private String JobName;

        public String getJobType ()
        {
            return JobType;
        }

        public void setJobType (String JobType)
        {
            this.JobType = JobType;
        }

        public String getJobSK ()
        {
            return JobSK;
        }

        public void setJobSK (String JobSK)
        {
            this.JobSK = JobSK;
        }

        public String getJobName ()
        {
            return JobName;
        }

        public void setJobName (String JobName)
        {
            this.JobName = JobName;
        }

        @Override
        public String toString()
        {
            return "ClassPojo [JobType = "+JobType+", JobSK = "+JobSK+", JobName = "+JobName+"]";
        }
    }

    /**
     * Its three message texts are independent strings, and any of them may be null.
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

        @Override
        public String toString()
        {
            return "ClassPojo [Msg = "+Msg+", DisplayMsg = "+DisplayMsg+", ExMsg = "+ExMsg+"]";
        }
    }
}
