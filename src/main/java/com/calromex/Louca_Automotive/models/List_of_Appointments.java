/*
 * Holds a list of appointments in plain fields: four display flags and a start day as text, a list
 * of per-vehicle appointment records, a server message and an array of cancel reasons. Each record
 * may carry its own list of job entries and shop custom options. AppJobEntry,
 * VehicleAppointmentList and ServerMsg are inner (non-static) classes, so each instance is created
 * against an existing List_of_Appointments object and keeps a hidden reference to it. Every
 * accessor only reads or writes one field with no checks, so unset values stay null. Most fields
 * are public, so direct field access and the accessors reach the same state.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class List_of_Appointments {

    /**
     * The four Show* values are Strings rather than booleans, so whatever text a caller sets comes
     * back unchanged; nothing here checks or converts it.
     */
    public String ShowServiceAdvisor;
    public String ShowOdometer;
    public String ShowOffer;
    public String ShowShopOption;
    public String StartDay;
    /**
     * This field has the same name as the inner class VehicleAppointmentList. Java keeps field and
     * type names apart, so the name means the class where a type is expected and this list where a
     * value is expected. The field is null until it is set.
     */
    public ArrayList<VehicleAppointmentList> VehicleAppointmentList;
    /**
     * The field uses the same name as its type. It holds an instance of the inner ServerMsg class,
     * which can only be built against an enclosing List_of_Appointments, as in outer.new
     * ServerMsg().
     */
    public ServerMsg ServerMsg;
    /**
     * This is the only private field of the outer class, so it can be reached only through
     * getCancelReason and setCancelReason.
     */
    private String[] CancelReason;

    public String getShowServiceAdvisor() {
        return ShowServiceAdvisor;
    }

    public void setShowServiceAdvisor(String showServiceAdvisor) {
        this.ShowServiceAdvisor = showServiceAdvisor;
    }

    public String getShowOdometer() {
        return ShowOdometer;
    }

    public void setShowOdometer(String showOdometer) {
        this.ShowOdometer = showOdometer;
    }


    public String getShowOffer() {
        return ShowOffer;
    }

    public void setShowOffer(String showOffer) {
        this.ShowOffer = showOffer;
    }

    public String getShowShopOption() {
        return ShowShopOption;
    }

    public void setShowShopOption(String showShopOption) {
        this.ShowShopOption = showShopOption;
    }

    public String getStartDay() {
        return StartDay;
    }

    public void setStartDay(String startDay) {
        this.StartDay = startDay;
    }

    /**
     * Returns the stored list itself, so adding or removing records through the result changes
     * this object's contents directly.
     */
    public ArrayList<VehicleAppointmentList> getVehicleAppointmentList() {
        return VehicleAppointmentList;
    }

    public void setVehicleAppointmentList(ArrayList<VehicleAppointmentList> vehicleAppointmentList) {
        // No this. is needed because the parameter name starts in lower case, so the bare
        // capitalised name resolves to the field. If the parameter were given the field's exact
        // name, this line would assign the parameter to itself and leave the field unchanged.
        VehicleAppointmentList = vehicleAppointmentList;
    }

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        this.ServerMsg = serverMsg;
    }

    /**
     * Returns the stored array reference, and the setter keeps the caller's array rather than a
     * copy. Later writes to either array show through the other.
     */
    public String[] getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String[] cancelReason) {
        this.CancelReason = cancelReason;
    }

    /**
     * An inner class, so creating one needs an outer instance, as in outer.new AppJobEntry(). Its
     * fields are public Strings with plain accessors.
     */
    public class AppJobEntry {
        public String JobType;
        public String JobName;
        public String JobSK;
        public String AppointmentJobSK;

        public String getJobType() {
            return JobType;
        }

        public void setJobType(String jobType) {
            this.JobType = jobType;
        }

        public String getJobName() {
            return JobName;
        }

        public void setJobName(String jobName) {
            this.JobName = jobName;
        }

        /**
         * The accessor names differ from the field: getJobTypeSK and setJobTypeSK read and write
         * JobSK. There is no getJobSK method, and JobType is a separate field with its own pair.
         */
        public String getJobTypeSK() {
            return JobSK;
        }

        public void setJobTypeSK(String jobSK) {
            this.JobSK = jobSK;
        }

        public String getAppointmentJobSK() {
            return AppointmentJobSK;
        }

        public void setAppointmentJobSK(String appointmentJobSK) {
            this.AppointmentJobSK = appointmentJobSK;
        }
    }

    /**
     * Another inner class, created with outer.new VehicleAppointmentList(). Dates, amounts, the
     * odometer reading and the model year are all kept as Strings, so callers must parse them, and
     * a malformed value is stored without error.
     */
    public class VehicleAppointmentList {
        public String TransactionUTCDate;
        public String TransactionDate;
        public String TransactionID;
        public String PaymentAmount;
        public String PaymentStatus;
        public String CurrencyCode;
        public String CurrencySymbol;
        public String InvoiceURL;
        public String SendLink;
        public String PayType;
        public String StripeSecretKey;
        public String StripePublishableKey;
        public String StripeCustomerID;
        /**
         * BraintreeCustomerID, ApptJobDetailsSK, CustomerAddress and IAmMobileMechanic have no
         * getter or setter in this class, so they are read and written only through their public
         * fields.
         */
        public String BraintreeCustomerID;
        /**
         * This is the only int field in the class, and it defaults to 0 rather than null. An unset
         * value therefore cannot be told apart from a real 0.
         */
        public int BTGroupSK;
        /**
         * These two fields hide the outer class's fields of the same names. Inside this class,
         * ShowOdometer and ShowOffer mean the per-record copies, and the outer values have to be
         * reached as List_of_Appointments.this.ShowOdometer.
         */
        public String ShowOdometer;
        public String ShowOffer;
        /**
         * The field name matches the inner class AppJobEntry, and the element type resolves to
         * that class, so each element is also built against an outer List_of_Appointments.
         */
        public ArrayList<AppJobEntry> AppJobEntry;
        public String ApptJobDetailsSK;
        /**
         * This field is private, unlike its neighbours, so only getShopCustomOptions and
         * setShopCustomOptions reach it. Its element type is the package-level ShopCustomOptions
         * class.
         */
        private ArrayList<ShopCustomOptions> ShopCustomOptions;
        public String ParentShopSK;
        public String ShowTime;
        public String ShowComment;
        public String RecId;
        public String ReceivingName;
        public String ReceiverCode;
        public String AppointmentColor;
        public String AppointmentTextColor;
        public String OfferCode;
        public String VIN;
        public String AppointmentTHTime;
        public String VehiclePicture;
        public String ShowPaymentOption;
        public String StatusCode;
        public String Remarks;
        public String AppointmentSK;
        public String LicencePlateNo;
        public String OfferSK;
        public String NextServiceDate;
        public String ModelYear;
        public String VehicleSK;
        public String UserCreated;
        public String AnnualInspectionDate;
        public String StatusModifier;
        public String LoyaltySK;
        public String OdometerReading;
        public String AppointmentDate;
        public String BookedBy;
        public String DateCreated;
        public String Shop;
        public String UserCreatedType;
        public String AppointmentID;
        public String StatusModifiedDate;
        public String AppointmentTime;
        public String CustomerVehicleSK;
        public String StatusModifierName;
        public String StatusDesc;
        public String ModelName;
        public String ShopSK;
        public String Make;
        public String Comments;
        public com.calromex.Louca_Automotive.models.CustomerAddress CustomerAddress;
        public String IAmMobileMechanic;


        public String getTransactionUTCDate() {
            return TransactionUTCDate;
        }

        public void setTransactionUTCDate(String transactionUTCDate) {
            this.TransactionUTCDate = transactionUTCDate;
        }

        public String getTransactionDate() {
            return TransactionDate;
        }

        public void setTransactionDate(String transactionDate) {
            this.TransactionDate = transactionDate;
        }

        public String getTransactionID() {
            return TransactionID;
        }

        public void setTransactionID(String transactionID) {
            this.TransactionID = transactionID;
        }

        public String getPaymentAmount() {
            return PaymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.PaymentAmount = paymentAmount;
        }

        public String getPaymentStatus() {
            return PaymentStatus;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.PaymentStatus = paymentStatus;
        }

        public String getCurrencyCode() {
            return CurrencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.CurrencyCode = currencyCode;
        }

        public String getCurrencySymbol() {
            return CurrencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.CurrencySymbol = currencySymbol;
        }

        public String getInvoiceURL() {
            return InvoiceURL;
        }

        public void setInvoiceURL(String invoiceURL) {
            this.InvoiceURL = invoiceURL;
        }

        public String getSendLink() {
            return SendLink;
        }

        public void setSendLink(String sendLink) {
            this.SendLink = sendLink;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String payType) {
            this.PayType = payType;
        }

        public String getStripeSecretKey() {
            return StripeSecretKey;
        }

        public void setStripeSecretKey(String stripeSecretKey) {
            this.StripeSecretKey = stripeSecretKey;
        }

        public String getStripePublishableKey() {
            return StripePublishableKey;
        }

        public void setStripePublishableKey(String stripePublishableKey) {
            this.StripePublishableKey = stripePublishableKey;
        }

        public String getStripeCustomerID() {
            return StripeCustomerID;
        }

        public void setStripeCustomerID(String stripeCustomerID) {
            this.StripeCustomerID = stripeCustomerID;
        }

        public int getBTGroupSK() {
            return BTGroupSK;
        }

        /**
         * The parameter has exactly the field's name, so this. is required. Without it, the value
         * would be written to the parameter and the field would stay 0.
         */
        public void setBTGroupSK(int BTGroupSK) {
            this.BTGroupSK = BTGroupSK;
        }

        public String getShowOdometer() {
            return ShowOdometer;
        }

        public void setShowOdometer(String showOdometer) {
            this.ShowOdometer = showOdometer;
        }

        public String getShowOffer() {
            return ShowOffer;
        }

        public void setShowOffer(String showOffer) {
            this.ShowOffer = showOffer;
        }

        public ArrayList<AppJobEntry> getAppJobEntry() {
            return AppJobEntry;
        }

        public void setAppJobEntry(ArrayList<AppJobEntry> appJobEntry) {
            // As in the outer setter, the lower-case parameter name lets the bare AppJobEntry
            // resolve to the field. The caller's list is stored as is, not copied.
            AppJobEntry = appJobEntry;
        }

         /**
          * The full package path here and the simple name in the setter name the same class,
          * because no nested type called ShopCustomOptions is declared in this file.
          */
         public ArrayList<com.calromex.Louca_Automotive.models.ShopCustomOptions> getShopCustomOptions() {
            return ShopCustomOptions;
        }

        public void setShopCustomOptions(ArrayList<ShopCustomOptions> shopCustomOptions) {
            ShopCustomOptions = shopCustomOptions;
        }


        public String getParentShopSK() {
            return ParentShopSK;
        }

        public void setParentShopSK(String parentShopSK) {
            this.ParentShopSK = parentShopSK;
        }


        /**
         * This is a second accessor pair over the same ShowOdometer field as getShowOdometer. For
         * example, setShowOdometers("Y") followed by getShowOdometer() returns "Y", and a write
         * through either pair is seen by both getters.
         */
        public String getShowOdometers() {
            return ShowOdometer;
        }

        public void setShowOdometers(String showOdometer) {
            this.ShowOdometer = showOdometer;
        }

        /**
         * Like the ShowOdometers pair, this pair reads and writes the same ShowOffer field as
         * getShowOffer and setShowOffer.
         */
        public String getShowOffers() {
            return ShowOffer;
        }

        public void setShowOffers(String showOffer) {
            this.ShowOffer = showOffer;
        }

        public String getShowTime() {
            return ShowTime;
        }

        public void setShowTime(String showTime) {
            this.ShowTime = showTime;
        }

        public String getShowComment() {
            return ShowComment;
        }

        public void setShowComment(String showComment) {
            this.ShowComment = showComment;
        }

        public String getRecId() {
            return RecId;
        }

        public void setRecId(String recId) {
            this.RecId = recId;
        }

        public String getReceivingName() {
            return ReceivingName;
        }

        public void setReceivingName(String receivingName) {
            this.ReceivingName = receivingName;
        }

        public String getReceiverCode() {
            return ReceiverCode;
        }

        public void setReceiverCode(String receiverCode) {
            this.ReceiverCode = receiverCode;
        }

        public String getAppointmentColor() {
            return AppointmentColor;
        }

        public void setAppointmentColor(String appointmentColor) {
            this.AppointmentColor = appointmentColor;
        }

        public String getAppointmentTextColor() {
            return AppointmentTextColor;
        }

        public void setAppointmentTextColor(String appointmentTextColor) {
            this.AppointmentTextColor = appointmentTextColor;
        }

        public String getOfferCode() {
            return OfferCode;
        }

        public void setOfferCode(String offerCode) {
            this.OfferCode = offerCode;
        }

        public String getVIN() {
            return VIN;
        }

        /**
         * The parameter shadows the field of the same name, so this.VIN is what makes the value
         * reach the field.
         */
        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public String getAppointmentTHTime() {
            return AppointmentTHTime;
        }

        public void setAppointmentTHTime(String appointmentTHTime) {
            this.AppointmentTHTime = appointmentTHTime;
        }


        public String getVehiclePicture() {
            return VehiclePicture;
        }

        public void setVehiclePicture(String vehiclePicture) {
            this.VehiclePicture = vehiclePicture;
        }

        public String getShowPaymentOption() {
            return ShowPaymentOption;
        }

        public void setShowPaymentOption(String showPaymentOption) {
            this.ShowPaymentOption = showPaymentOption;
        }

        public String getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(String statusCode) {
            this.StatusCode = statusCode;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            this.Remarks = remarks;
        }

        public String getAppointmentSK() {
            return AppointmentSK;
        }

        public void setAppointmentSK(String appointmentSK) {
            this.AppointmentSK = appointmentSK;
        }

        public String getLicencePlateNo() {
            return LicencePlateNo;
        }

        public void setLicencePlateNo(String licencePlateNo) {
            this.LicencePlateNo = licencePlateNo;
        }

        public String getOfferSK() {
            return OfferSK;
        }

        public void setOfferSK(String offerSK) {
            this.OfferSK = offerSK;
        }

        public String getNextServiceDate() {
            return NextServiceDate;
        }

        public void setNextServiceDate(String nextServiceDate) {
            this.NextServiceDate = nextServiceDate;
        }

        public String getModelYear() {
            return ModelYear;
        }

        public void setModelYear(String modelYear) {
            this.ModelYear = modelYear;
        }

        public String getVehicleSK() {
            return VehicleSK;
        }

        public void setVehicleSK(String vehicleSK) {
            this.VehicleSK = vehicleSK;
        }

        public String getUserCreated() {
            return UserCreated;
        }

        public void setUserCreated(String userCreated) {
            this.UserCreated = userCreated;
        }

        public String getAnnualInspectionDate() {
            return AnnualInspectionDate;
        }

        public void setAnnualInspectionDate(String annualInspectionDate) {
            this.AnnualInspectionDate = annualInspectionDate;
        }

        public String getStatusModifier() {
            return StatusModifier;
        }

        public void setStatusModifier(String statusModifier) {
            this.StatusModifier = statusModifier;
        }

        public String getLoyaltySK() {
            return LoyaltySK;
        }

        public void setLoyaltySK(String loyaltySK) {
            this.LoyaltySK = loyaltySK;
        }

        public String getOdometerReading() {
            return OdometerReading;
        }

        public void setOdometerReading(String odometerReading) {
            this.OdometerReading = odometerReading;
        }

        public String getAppointmentDate() {
            return AppointmentDate;
        }

        public void setAppointmentDate(String appointmentDate) {
            this.AppointmentDate = appointmentDate;
        }

        public String getBookedBy() {
            return BookedBy;
        }

        public void setBookedBy(String bookedBy) {
            this.BookedBy = bookedBy;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.DateCreated = dateCreated;
        }

        public String getShop() {
            return Shop;
        }

        public void setShop(String shop) {
            this.Shop = shop;
        }

        public String getUserCreatedType() {
            return UserCreatedType;
        }

        public void setUserCreatedType(String userCreatedType) {
            this.UserCreatedType = userCreatedType;
        }

        public String getAppointmentID() {
            return AppointmentID;
        }

        public void setAppointmentID(String appointmentID) {
            this.AppointmentID = appointmentID;
        }

        public String getStatusModifiedDate() {
            return StatusModifiedDate;
        }

        public void setStatusModifiedDate(String statusModifiedDate) {
            this.StatusModifiedDate = statusModifiedDate;
        }

        public String getAppointmentTime() {
            return AppointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.AppointmentTime = appointmentTime;
        }

        public String getCustomerVehicleSK() {
            return CustomerVehicleSK;
        }

        public void setCustomerVehicleSK(String customerVehicleSK) {
            this.CustomerVehicleSK = customerVehicleSK;
        }

        public String getStatusModifierName() {
            return StatusModifierName;
        }

        public void setStatusModifierName(String statusModifierName) {
            this.StatusModifierName = statusModifierName;
        }

        public String getStatusDesc() {
            return StatusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.StatusDesc = statusDesc;
        }

        public String getModelName() {
            return ModelName;
        }

        public void setModelName(String modelName) {
            this.ModelName = modelName;
        }

        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String shopSK) {
            this.ShopSK = shopSK;
        }

        public String getMake() {
            return Make;
        }

        public void setMake(String make) {
            this.Make = make;
        }

        public String getComments() {
            return Comments;
        }

        public void setComments(String comments) {
            this.Comments = comments;
        }
    }

    /**
     * An inner class holding three independent message strings with plain accessors. Nothing
     * derives one from another, each is null until set, and an instance needs an enclosing
     * List_of_Appointments.
     */
    public class ServerMsg {
        public String Msg;
        public String ExMsg;
        public String DisplayMsg;

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            this.DisplayMsg = displayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            this.ExMsg = exMsg;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            this.Msg = msg;
        }
    }
}
