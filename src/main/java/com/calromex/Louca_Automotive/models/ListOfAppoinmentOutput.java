/*
 * Models the reply listing vehicle appointments: a status message and a list of appointment
 * records. Each record is an inner class instance carrying vehicle, booking, status and shop
 * details, along with its job entries and customer address. Fields are public and most have
 * accessors, which only store and return values. Dates, times and codes all stay as Strings, and
 * nothing here parses or compares them. Getters hand back the stored lists themselves, so edits
 * through them change this reply.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class ListOfAppoinmentOutput {
    public ServerMsg ServerMsg;
    /**
     * The field and the inner class share the name VehicleAppointmentList; the generic argument
     * refers to the class.
     */
    public ArrayList<VehicleAppointmentList> VehicleAppointmentList;
    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    public ArrayList<VehicleAppointmentList> getVehicleAppointmentList() {
        return VehicleAppointmentList;
    }

    public void setVehicleAppointmentList(ArrayList<VehicleAppointmentList> vehicleAppointmentList) {
        VehicleAppointmentList = vehicleAppointmentList;
    }

    /**
     * An inner class: a record built outside this type needs an enclosing instance, as in
     * reply.new VehicleAppointmentList(), and keeps a reference to it.
     */
    public class VehicleAppointmentList{
        public String VehicleSK;
        public String CustomerVehicleSK;
        public String LicencePlateNo;
        public String NextServiceDate;
        public String Make;
        public String ModelYear;
        /**
         * The odometer reading is text, so numeric checks or arithmetic need a conversion first.
         */
        public String OdometerReading;
        /**
         * AppointmentSK, AppointmentID and ApptJobDetailsSK are kept as separate strings; no
         * method derives one from another.
         */
        public String AppointmentSK;
        public String ModelName;
        public String AnnualInspectionDate;
        /**
         * AppointmentDate, AppointmentTime, DateCreated and StatusModifiedDate are separate
         * strings; nothing combines them or checks their format.
         */
        public String AppointmentDate;
        public String DateCreated;
        public String UserCreated;
        /**
         * BookedBy, UserCreated and UserCreatedType are independent text fields with no checks
         * between them.
         */
        public String BookedBy;
        public String StatusModifier;
        public String StatusModifierName;
        public String ShopName;
        public String Remarks;
        /**
         * StatusCode and StatusDesc are set independently, so nothing keeps a code and its
         * description in step.
         */
        public String StatusCode;
        public String AppointmentTime;
        public String StatusModifiedDate;
        public String ApptJobDetailsSK;
        public String StatusDesc;
        public String AppointmentID;
        public String UserCreatedType;
        /**
         * LoyaltySK and OfferSK are Strings, so an absent link is null rather than 0.
         */
        public String LoyaltySK;
        public String OfferSK;
        /**
         * Comments, ShowComment, IAmMobileMechanic, ApptJobDetailsSK and CustomerAddress have no
         * accessors here, so code must use these public fields directly.
         */
        public String Comments;
        /**
         * ShowTime and ShowComment are Strings, not booleans, and are stored as given.
         */
        public String ShowTime;
        public String ShowComment;
        public String IAmMobileMechanic;
        /**
         * Written with the full package name; it is the same top-level CustomerAddress type either
         * way.
         */
        public com.calromex.Louca_Automotive.models.CustomerAddress CustomerAddress;
        /**
         * The simple name AppJobEntry here and the qualified name in the accessors below refer to
         * the same top-level type, since no nested type of that name exists in this class.
         */
        public ArrayList<AppJobEntry> AppJobEntry;

        public ArrayList<com.calromex.Louca_Automotive.models.AppJobEntry> getAppJobEntry() {
            return AppJobEntry;
        }

        /**
         * Stores the list reference it is given, so later changes the caller makes to that list
         * show up here.
         */
        public void setAppJobEntry(ArrayList<com.calromex.Louca_Automotive.models.AppJobEntry> appJobEntry) {
            AppJobEntry = appJobEntry;
        }

        public String getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(String statusCode) {
            StatusCode = statusCode;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }

        public String getAppointmentSK() {
            return AppointmentSK;
        }

        public void setAppointmentSK(String appointmentSK) {
            AppointmentSK = appointmentSK;
        }

        public String getLicencePlateNo() {
            return LicencePlateNo;
        }

        public void setLicencePlateNo(String licencePlateNo) {
            LicencePlateNo = licencePlateNo;
        }

        public String getOfferSK() {
            return OfferSK;
        }

        public void setOfferSK(String offerSK) {
            OfferSK = offerSK;
        }

        public String getNextServiceDate() {
            return NextServiceDate;
        }

        public void setNextServiceDate(String nextServiceDate) {
            NextServiceDate = nextServiceDate;
        }

        public String getModelYear() {
            return ModelYear;
        }

        public void setModelYear(String modelYear) {
            ModelYear = modelYear;
        }

        public String getVehicleSK() {
            return VehicleSK;
        }

        public void setVehicleSK(String vehicleSK) {
            VehicleSK = vehicleSK;
        }

        public String getUserCreated() {
            return UserCreated;
        }

        public void setUserCreated(String userCreated) {
            UserCreated = userCreated;
        }

        public String getAnnualInspectionDate() {
            return AnnualInspectionDate;
        }

        public void setAnnualInspectionDate(String annualInspectionDate) {
            AnnualInspectionDate = annualInspectionDate;
        }

        public String getStatusModifier() {
            return StatusModifier;
        }

        public void setStatusModifier(String statusModifier) {
            StatusModifier = statusModifier;
        }

        public String getLoyaltySK() {
            return LoyaltySK;
        }

        public void setLoyaltySK(String loyaltySK) {
            LoyaltySK = loyaltySK;
        }

        public String getOdometerReading() {
            return OdometerReading;
        }

        public void setOdometerReading(String odometerReading) {
            OdometerReading = odometerReading;
        }

        public String getAppointmentDate() {
            return AppointmentDate;
        }

        public void setAppointmentDate(String appointmentDate) {
            AppointmentDate = appointmentDate;
        }

        public String getBookedBy() {
            return BookedBy;
        }

        public void setBookedBy(String bookedBy) {
            BookedBy = bookedBy;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        /**
         * The accessor name differs from the field: getShop and setShop read and write ShopName,
         * so a search for getShopName will not find them.
         */
        public String getShop() {
            return ShopName;
        }

        public void setShop(String shop) {
            this.ShopName = shop;
        }

        public String getUserCreatedType() {
            return UserCreatedType;
        }

        public void setUserCreatedType(String userCreatedType) {
            UserCreatedType = userCreatedType;
        }

        public String getAppointmentID() {
            return AppointmentID;
        }

        public void setAppointmentID(String appointmentID) {
            AppointmentID = appointmentID;
        }

        public String getStatusModifiedDate() {
            return StatusModifiedDate;
        }

        public void setStatusModifiedDate(String statusModifiedDate) {
            StatusModifiedDate = statusModifiedDate;
        }

        public String getAppointmentTime() {
            return AppointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            AppointmentTime = appointmentTime;
        }

        public String getCustomerVehicleSK() {
            return CustomerVehicleSK;
        }

        public void setCustomerVehicleSK(String customerVehicleSK) {
            CustomerVehicleSK = customerVehicleSK;
        }

        public String getStatusModifierName() {
            return StatusModifierName;
        }

        public void setStatusModifierName(String statusModifierName) {
            StatusModifierName = statusModifierName;
        }

        public String getStatusDesc() {
            return StatusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            StatusDesc = statusDesc;
        }

        public String getModelName() {
            return ModelName;
        }

        public void setModelName(String modelName) {
            ModelName = modelName;
        }

        /**
         * Works on ShopSK, which is declared at the bottom of this class; field order does not
         * affect name resolution.
         */
        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String shopSK) {
            ShopSK = shopSK;
        }

        public String getMake() {
            return Make;
        }

        public void setMake(String make) {
            Make = make;
        }

        public String getShowTime() {
            return ShowTime;
        }

        public void setShowTime(String showTime) {
            ShowTime = showTime;
        }

        public String ShopSK;

    }

    /**
     * Its own type, distinct from the ServerMsg classes of the other models, so one cannot be
     * assigned to another despite matching fields. All three strings start null.
     */
    public class ServerMsg{
        public String DisplayMsg;
        public String ExMsg;
        public String Msg;

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            DisplayMsg = displayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            ExMsg = exMsg;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }
    }
}
