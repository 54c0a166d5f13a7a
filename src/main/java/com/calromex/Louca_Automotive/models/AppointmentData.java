/*
 * Holds one appointment record with its keys and user ids as long values and its reading, notes
 * and timestamps as strings. Every getter and setter only reads or writes its matching field.
 * Because the numeric fields are primitives, none of them can be null: each reads 0 until it is
 * set.
 */
package com.calromex.Louca_Automotive.models;

/**
 * This class is distinct from the nested AppointDataResponse.AppointmentData, which carries
 * display fields such as make and model, so neither can stand in for the other.
 */
public class AppointmentData {

    private long CustomerVehicleSK;

    private long ShopSK;

    /**
     * The odometer reading stays text while the keys beside it are numbers, so it must be parsed
     * before any arithmetic.
     */
    private String OdometerReading;

    private long UserModified;

    private long LoyaltySK;

    private String BookedBy;

    private String Remarks;

    private String DateCreated;

    /**
     * Date and time share one string here, while AppoinmentList keeps AppointmentDate and
     * AppointmentTime apart; nothing here checks the format.
     */
    private String AppointmentDateTime;

    private long AppointmentSK;

    private String DateModified;

    private long UserCreated;

    /**
     * An unset offer reads 0, which cannot be told apart from an offer key that really is 0.
     */
    private long OfferSK;

    public String getOdometerReading() {
        return OdometerReading;
    }

    public void setOdometerReading(String odometerReading) {
        OdometerReading = odometerReading;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public long getAppointmentSK() {
        return AppointmentSK;
    }

    public void setAppointmentSK(long appointmentSK) {
        AppointmentSK = appointmentSK;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public void setUserModified (long UserModified)
    {
        this.UserModified = UserModified;
    }

    public long getUserModified ()
    {
        return UserModified;
    }

    public void setLoyaltySK (long LoyaltySK)
    {
        this.LoyaltySK = LoyaltySK;
    }

    public long getLoyaltySK ()
    {
        return LoyaltySK;
    }

    public String getBookedBy ()
    {
        return BookedBy;
    }

    public void setBookedBy (String BookedBy)
    {
        this.BookedBy = BookedBy;
    }

    public void setDateModified (String DateModified)
    {
        this.DateModified = DateModified;
    }

    public String getDateModified ()
    {
        return DateModified;
    }

    public void setUserCreated (long UserCreated)
    {
        this.UserCreated = UserCreated;
    }

    public long getUserCreated ()
    {
        return UserCreated;
    }

    public void setCustomerVehicleSK (long CustomerVehicleSK)
    {
        this.CustomerVehicleSK = CustomerVehicleSK;
    }

    public long getCustomerVehicleSK ()
    {
        return CustomerVehicleSK;
    }

    public void setShopSK (long ShopSK)
    {
        this.ShopSK = ShopSK;
    }

    public long getShopSK ()
    {
        return ShopSK;
    }

    public void setOfferSK (long OfferSK)
    {
        this.OfferSK = OfferSK;
    }

    public long getOfferSK ()
    {
        return OfferSK;
    }

    public void setAppointmentDateTime (String AppointmentDateTime)
    {
        this.AppointmentDateTime = AppointmentDateTime;
    }

    public String getAppointmentDateTime ()
    {
        return AppointmentDateTime;
    }

}
