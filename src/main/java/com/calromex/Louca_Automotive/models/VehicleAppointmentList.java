/*
 * Describes one vehicle appointment: booking details, vehicle data, payment fields, display
 * colours and flags, plus lists of shop options and job entries. Almost every field is public and
 * also has an accessor, so code can change a value directly or through its setter, and both paths
 * reach the same field. BTGroupSK, PayType, IAmMobileMechanic and CustomerAddress have no
 * accessors and can be reached only as public fields. BTGroupSK is an int that defaults to 0,
 * while every other field is a reference that stays null until assigned, and no setter checks or
 * converts its input.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class VehicleAppointmentList {
    /**
     * Keys such as AppointmentSK, VehicleSK, ShopSK and OfferSK are held as strings, so matching
     * them is string equality, where "12" and "012" count as different.
     */
    public String AppointmentID;

    public String LoyaltySK;

    public String Shop;

    public String CustomerVehicleSK;

    public String UserCreatedType;

    public int BTGroupSK;

    public String StatusCode;

    /**
     * AppointmentDate, AppointmentTime and AppointmentTHTime are plain text; nothing in this class
     * parses them or checks that they agree with each other.
     */
    public String AppointmentDate;

    public String AppointmentTime;

    public String AppointmentTHTime;

    public String VehicleSK;

    public String Make;

    public String PayType;

    public String Remarks;

    /**
     * The colour strings are handed back unchanged, and no format is checked here.
     */
    public String AppointmentColor;

    public String AppointmentTextColor;

    public String OfferSK;

    public String TransactionUTCDate;

    public String StatusDesc;

    public String LicencePlateNo;

    public String BookedBy;

    /**
     * AnnualInspectionDate and NextServiceDate are also plain text, with no date parsing or
     * ordering check.
     */
    public String AnnualInspectionDate;

    public String AppointmentSK;

    /**
     * PaymentAmount is text, so sums or comparisons need parsing first, and it carries no currency
     * of its own; CurrencyCode and CurrencySymbol sit in separate fields.
     */
    public String PaymentAmount;

    public String DateCreated;

    public String OfferCode;

    public String ModelName;

    public String StatusModifier;

    public String VIN;

    public String Comments;

    public String StatusModifierName;

    public String CurrencyCode;

    /**
     * OdometerReading is text with no unit stored alongside it.
     */
    public String OdometerReading;

    public String ShopSK;

    public String PaymentStatus;

    public String UserCreated;

    public String VehiclePicture;

    public String RecId;

    public String ReceivingName;

    /**
     * The Show fields are strings, not booleans, and this class does not interpret them, so their
     * allowed values depend entirely on whoever fills them.
     */
    public String ShowOdometer;

    public String ShowOffer;

    public String StatusModifiedDate;

    public String ReceiverCode;

    public String UserCreatedName;

    public String ShowTime;

    public String TransactionDate;

    public String NextServiceDate;

    public String IAmMobileMechanic;

    public String ModelYear;

    public String ShowComment;

    public String CurrencySymbol;

    public String TransactionID;

    /**
     * This is the only private field, so ShopCustomOptions can be reached only through its getter
     * and setter.
     */
    private ArrayList<ShopCustomOptions> ShopCustomOptions;

    /**
     * CustomerAddress has no accessor, so read or assign it through this public field.
     */
    public CustomerAddress CustomerAddress;

    /**
     * This field is public and is also exposed by getAppJobEntry, so both name the same list.
     */
    public ArrayList<AppJobEntry> AppJobEntry;

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public String getTransactionUTCDate() {
        return TransactionUTCDate;
    }

    public void setTransactionUTCDate(String transactionUTCDate) {
        TransactionUTCDate = transactionUTCDate;
    }

    public String getPaymentAmount() {
        return PaymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        PaymentAmount = paymentAmount;
    }

    public String getCurrencySymbol() {
        return CurrencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        CurrencySymbol = currencySymbol;
    }

    public String getTransactionDate() {
        return TransactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        TransactionDate = transactionDate;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    /**
     * The fully qualified type keeps the ShopCustomOptions type apart from the field that shares
     * its name. The setter stores the given list itself, so later edits to that list show through
     * here.
     */
    public ArrayList<com.calromex.Louca_Automotive.models.ShopCustomOptions> getShopCustomOptions() {
        return ShopCustomOptions;
    }

    public void setShopCustomOptions(ArrayList<com.calromex.Louca_Automotive.models.ShopCustomOptions> shopCustomOptions) {
        ShopCustomOptions = shopCustomOptions;
    }

    public String getShowTime() {
        return ShowTime;
    }

    public void setShowTime(String showTime) {
        ShowTime = showTime;
    }

    public String getShowComment() {
        return ShowComment;
    }

    public void setShowComment(String showComment) {
        ShowComment = showComment;
    }

    public String getVehiclePicture() {
        return VehiclePicture;
    }

    public void setVehiclePicture(String vehiclePicture) {
        VehiclePicture = vehiclePicture;
    }

    public String getRecId() {
        return RecId;
    }

    public void setRecId(String recId) {
        RecId = recId;
    }

    public String getReceivingName() {
        return ReceivingName;
    }

    public void setReceivingName(String receivingName) {
        ReceivingName = receivingName;
    }

    /**
     * Reads ShowOdometer; the accessor pair is named in the plural while the field name is
     * singular.
     */
    public String getShowOdometers() {
        return ShowOdometer;
    }

    public void setShowOdometers(String showOdometer) {
        ShowOdometer = showOdometer;
    }

    /**
     * Reads ShowOffer, again under a plural accessor name.
     */
    public String getShowOffers() {
        return ShowOffer;
    }

    public void setShowOffers(String showOffer) {
        ShowOffer = showOffer;
    }

    public String getReceiverCode() {
        return ReceiverCode;
    }

    public void setReceiverCode(String receiverCode) {
        ReceiverCode = receiverCode;
    }

    public String getAppointmentColor() {
        return AppointmentColor;
    }

    public void setAppointmentColor(String appointmentColor) {
        AppointmentColor = appointmentColor;
    }

    public String getAppointmentTextColor() {
        return AppointmentTextColor;
    }

    public void setAppointmentTextColor(String appointmentTextColor) {
        AppointmentTextColor = appointmentTextColor;
    }

    public String getVIN() {
        return VIN;
    }

    /**
     * setVIN assigns through this because its parameter has the same name as the field; the other
     * setters use lower-case parameter names and so assign without it.
     */
    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getOfferCode() {
        return OfferCode;
    }

    public void setOfferCode(String offerCode) {
        OfferCode = offerCode;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getAppointmentTHTime() {
        return AppointmentTHTime;
    }

    public void setAppointmentTHTime(String appointmentTHTime) {
        AppointmentTHTime = appointmentTHTime;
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

    /**
     * The nested type is named by its full path because the field AppJobEntry shares its name.
     */
    public ArrayList<com.calromex.Louca_Automotive.models.VehicleAppointmentList.AppJobEntry> getAppJobEntry() {
        return AppJobEntry;
    }

    public void setAppJobEntry(ArrayList<com.calromex.Louca_Automotive.models.VehicleAppointmentList.AppJobEntry> appJobEntry) {
        AppJobEntry = appJobEntry;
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

    public String getUserCreatedName() {
        return UserCreatedName;
    }

    public void setUserCreatedName(String userCreatedName) {
        UserCreatedName = userCreatedName;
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

    public String getShop() {
        return Shop;
    }

    public void setShop(String shop) {
        Shop = shop;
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

    /**
     * An inner, non-static class, so a new AppJobEntry needs an enclosing appointment, as in
     * appointment.new AppJobEntry(); like the outer class, its fields are public as well as having
     * accessors.
     */
    public class AppJobEntry
    {
        public String JobType;

        public String JobName;

        public String JobSK;

        public String AppointmentJobSK;

        public String getJobType() {
            return JobType;
        }

        public void setJobType(String jobType) {
            JobType = jobType;
        }

        public String getJobName() {
            return JobName;
        }

        public void setJobName(String jobName) {
            JobName = jobName;
        }

        /**
         * Reads JobSK; getJobTypeSK and setJobTypeSK are the only accessor pair for that key,
         * since none is named after JobSK itself.
         */
        public String getJobTypeSK() {
            return JobSK;
        }

        public void setJobTypeSK(String jobSK) {
            JobSK = jobSK;
        }

        public String getAppointmentJobSK() {
            return AppointmentJobSK;
        }

        public void setAppointmentJobSK(String appointmentJobSK) {
            AppointmentJobSK = appointmentJobSK;
        }

    }

}
