/*
 * Holds one appointment's details for editing. The appointment, customer vehicle, shop, vehicle,
 * loyalty, offer and creating-user keys are ints, and the rest is text: date, time, BookedBy,
 * make, model name, model year, shop name, creation date and creator name. All fields are private
 * with plain getters and setters that neither check nor derive anything. Compared with
 * GetEditAppoinmentData it has no Remarks, LoyaltyCode or OfferCode.
 */
package com.calromex.Louca_Automotive.models;

public class GetDetailsForEditAppointment {

    /**
     * The int keys default to 0 when never set, so 0 cannot be told apart from a missing value in
     * this class.
     */
    private int    AppointmentSK     ;
    private int    CustomerVehicleSK ;
    private int    ShopSK            ;
    /**
     * Date and time are separate strings. Nothing here joins or parses them, so their format is
     * whatever was stored.
     */
    private String AppointmentDate    ;
    private String AppointmentTime    ;
    /**
     * LoyaltySK and OfferSK read 0 until set, the same as the other int keys.
     */
    private int    LoyaltySK         ;
    private int    OfferSK           ;
    private String BookedBy           ;
    private int    VehicleSK         ;
    /**
     * Make, ModelName, ModelYear and Shop are display text stored beside VehicleSK and ShopSK.
     * Nothing keeps them in step, so changing ShopSK does not update Shop.
     */
    private String Make ;
    private String ModelName ;
    private String ModelYear ;
    private String Shop ;
    private String DateCreated ;
    /**
     * UserCreatedName and UserCreated are set separately, so a caller changing the creator must
     * update both.
     */
    private String UserCreatedName ;
    private int UserCreated ;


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

    public int getShopSK() {
        return ShopSK;
    }

    public void setShopSK(int shopSK) {
        ShopSK = shopSK;
    }

    public int getVehicleSK() {
        return VehicleSK;
    }

    public void setVehicleSK(int vehicleSK) {
        VehicleSK = vehicleSK;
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

    public String getUserCreatedName() {
        return UserCreatedName;
    }

    public void setUserCreatedName(String userCreatedName) {
        UserCreatedName = userCreatedName;
    }

    public int getUserCreated() {
        return UserCreated;
    }

    public void setUserCreated(int userCreated) {
        UserCreated = userCreated;
    }
}
