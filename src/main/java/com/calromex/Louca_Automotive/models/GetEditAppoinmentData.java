/*
 * Appointment record for editing. Besides the int keys and display text also found in
 * GetDetailsForEditAppointment, it carries free-text Remarks and the loyalty and offer codes next
 * to their int keys. Every field is private and reached through plain getters and setters that
 * store what they are given without checks.
 */
package com.calromex.Louca_Automotive.models;

public class GetEditAppoinmentData {

    /**
     * The int keys read 0 until set. The String fields read null until set.
     */
    private int    AppointmentSK     ;
    private int    CustomerVehicleSK ;
    private int    VehicleSK         ;
    private int    ShopSK            ;
    /**
     * Remarks is free text. It has no length or content rule here.
     */
    private String Remarks            ;
    private String AppointmentDate    ;
    private String AppointmentTime    ;
    /**
     * LoyaltySK and LoyaltyCode are stored independently, and so are OfferSK and OfferCode.
     * Changing a key does not update its code, so callers must set both to keep a pair consistent.
     */
    private int    LoyaltySK         ;
    private String LoyaltyCode        ;
    private int    OfferSK           ;
    private String OfferCode           ;
    private String BookedBy           ;
    private int    UserCreated        ;
    /**
     * Make, ModelName, ModelYear and Shop are display text and are not derived from VehicleSK or
     * ShopSK.
     */
    private String Make ;
    private String ModelName ;
    private String ModelYear ;
    private String Shop ;
    private String DateCreated ;
    /**
     * UserCreatedName is held apart from the int UserCreated. Neither setter touches the other.
     */
    private String UserCreatedName ;

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public int getAppointmentSK() {
        return AppointmentSK;
    }

    public void setAppointmentSK(int appointmentSK) {
        AppointmentSK = appointmentSK;
    }

    public int getCustomerVehicleSK() {
        return CustomerVehicleSK;
    }

    public void setCustomerVehicleSK(int customerVehicleSK) {
        CustomerVehicleSK = customerVehicleSK;
    }

    public int getVehicleSK() {
        return VehicleSK;
    }

    public void setVehicleSK(int vehicleSK) {
        VehicleSK = vehicleSK;
    }
    public int getShopSK() {
        return ShopSK;
    }

    public void setShopSK(int shopSK) {
        ShopSK = shopSK;
    }

    public int getLoyaltySK() {
        return LoyaltySK;
    }

    public void setLoyaltySK(int loyaltySK) {
        LoyaltySK = loyaltySK;
    }

    public int getOfferSK() {
        return OfferSK;
    }

    public void setOfferSK(int offerSK) {
        OfferSK = offerSK;
    }

    public String getMake() {
        return Make;
    }

    public void setMake(String make) {
        Make = make;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public String getModelYear() {
        return ModelYear;
    }

    public void setModelYear(String modelYear) {
        ModelYear = modelYear;
    }

    public String getShop() {
        return Shop;
    }

    public void setShop(String shop) {
        Shop = shop;
    }

    public String getAppointmentDate() {
        return AppointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }

    public String getAppointmentTime() {
        return AppointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        AppointmentTime = appointmentTime;
    }

    public String getLoyaltyCode() {
        return LoyaltyCode;
    }

    public void setLoyaltyCode(String loyaltyCode) {
        LoyaltyCode = loyaltyCode;
    }

    public String getOfferCode() {
        return OfferCode;
    }

    public void setOfferCode(String offerCode) {
        OfferCode = offerCode;
    }

    public String getBookedBy() {
        return BookedBy;
    }

    public void setBookedBy(String bookedBy) {
        BookedBy = bookedBy;
    }

    public int getUserCreated() {
        return UserCreated;
    }

    public void setUserCreated(int userCreated) {
        UserCreated = userCreated;
    }

    public String getUserCreatedName() {
        return UserCreatedName;
    }

    public void setUserCreatedName(String userCreatedName) {
        UserCreatedName = userCreatedName;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }
}
