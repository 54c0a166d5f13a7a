/*
 * Holds one appointment row as a flat set of mutable values with no logic of its own. Nearly every
 * field is a String, including dates, times, the odometer reading and the keys ending in SK, so
 * callers must parse them themselves, and any of them may be null. Each field is public, and most
 * also have a plain getter and setter that read or write it without checks or copies, so both
 * routes always see the same value. Job entries hang off the appointment as a list, and the
 * customer address hangs off it as a nested object.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

/**
 * No field is initialised and no constructor sets one, so every value reads null until something
 * assigns it; code reading a fresh instance must allow for that.
 */
public class AppoinmentList {

        public String Shop;
        public String AppointmentID;
        public String UserCreatedType;
        public String StatusModifiedDate;
        public String AppointmentTime;
        public String AppointmentSK;
        public String LicencePlateNo;
        public String OfferSK;
        public String ModelYear;
        public String VehicleSK;
        public String UserCreated;
        public String AnnualInspectionDate;
        public String LoyaltySK;
        /**
         * Kept as text rather than a number, so any arithmetic or ordering on it needs a parse
         * first, and a blank or non-numeric value fails at that parse rather than here.
         */
        public String OdometerReading;
        /**
         * Date and time are two separate strings here, and ShowTime is a third, independent one;
         * nothing in this class combines them, validates them or keeps them consistent.
         */
        public String AppointmentDate;
        public String BookedBy;
        public String DateCreated;
        /**
         * The status fields (code, description, modifier, modifier name and modified date) are
         * independent strings, so setting one leaves the others unchanged; a String code is
         * compared with equals, not ==, and a null code makes code.equals(...) throw.
         */
        public String StatusCode;
        public String CustomerVehicleSK;
        public String StatusModifierName;
        public String StatusDesc;
        public String ModelName;
        /**
         * Shop and ShopSK are separate values that nothing here keeps in step, so changing one
         * does not update the other.
         */
        public String ShopSK;
        public String Make;
        public String Remarks;
        public String NextServiceDate;
        public String ApptJobDetailsSK;
        public String StatusModifier;
        public String ShowTime;
        /**
         * In this file the type name resolves to the package-level AppJobEntry class, not to the
         * nested AppointDataResponse.AppJobEntry, which is not in scope here; lists of the two
         * element types cannot be assigned to each other.
         */
        public ArrayList<AppJobEntry> AppJobEntry;
        /**
         * IAmMobileMechanic, Comments, ShowComment and CustomerAddress have no getter or setter,
         * so they are read and written only by direct field access.
         */
        public String IAmMobileMechanic;
        public String  Comments;
        public String  ShowComment;
        /**
         * This is the same package-level CustomerAddress type that
         * AppointDataResponse.AppointmentData names in full, so an address object can move between
         * the two models unchanged.
         */
        public CustomerAddress CustomerAddress;

        /**
         * Inside this method the simple name AppJobEntry means the field, because Java resolves an
         * ambiguous name as a variable before a type. The caller gets the stored list itself, so
         * adding or removing entries through it changes this appointment.
         */
        public ArrayList<AppJobEntry> getAppJobEntry() {
                return AppJobEntry;
        }

        /**
         * Stores the given reference itself, so later changes the caller makes to that list show
         * up here; passing null leaves the appointment with no list at all.
         */
        public void setAppJobEntry(ArrayList<AppJobEntry> appJobEntry) {
                AppJobEntry = appJobEntry;
        }

        public String getShowTime() {
                return ShowTime;
        }

        public void setShowTime(String showTime) {
                ShowTime = showTime;
        }

        public String getApptJobDetailsSK() {
                return ApptJobDetailsSK;
        }

        public void setApptJobDetailsSK(String apptJobDetailsSK) {
                ApptJobDetailsSK = apptJobDetailsSK;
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
}
