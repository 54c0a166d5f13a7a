/*
 * Mutable holder for one appointment request's values: appointment, customer, address, shop,
 * vehicle and offer ids, start and finish times, free-text fields and a list of
 * WorkdescriptionInput entries. The getters and setters only return or assign fields. The
 * AppointmentID and AppointmentSK accessor pairs both use the one AppointmentSK field, so a write
 * through either pair is seen by both.
 */
package com.calromex.Louca_Automotive.models;

import java.util.List;

public class Modify_BookInput_model {
    /**
     * Fields without a modifier, unlike the private NeedLangaugeLabel and PresentShopSK, can be
     * read and written directly by other classes in this package, bypassing the accessors.
     */
    String AppointmentSK;
    /**
     * CustomerSK, ShopSK and VehicleSK are int, unlike the String ids around them. When unset they
     * read 0 rather than null, so 0 cannot be told apart from a missing id.
     */
    int CustomerSK;
    String CustomerAddressSK;
    int ShopSK;
    String OfferSK;
    String ReceiverCode;
    private String NeedLangaugeLabel;
    String OdometerReading;
    String ReceivingName;
    String ShopCustomOptions;
    String DateTime;
    String FinishDateTime;
    int VehicleSK;
    String Comments;
    /**
     * Starts as null, not as an empty list, so iterating getWorkdescription() before a list is set
     * throws NullPointerException.
     */
    List<WorkdescriptionInput> Workdescription;
    String RecId;
    private String PresentShopSK;

    /**
     * Reads AppointmentSK, the same field as getAppointmentSK. After setAppointmentSK("17"), for
     * example, this returns "17".
     */
    public String getAppointmentID() {
        return AppointmentSK;
    }

    public String getCustomerAddressSK() {
        return CustomerAddressSK;
    }

    public void setCustomerAddressSK(String customerAddressSK) {
        this.CustomerAddressSK = customerAddressSK;
    }

    /**
     * Also writes AppointmentSK, so this and setAppointmentSK overwrite each other, and whichever
     * runs last wins.
     */
    public void setAppointmentID(String appointmentID) {
        this.AppointmentSK = appointmentID;
    }

    public String getOdometerReading() {
        return OdometerReading;
    }

    public void setOdometerReading(String odometerReading) {
        this.OdometerReading = odometerReading;
    }

    public String getShopCustomOptions() {
        return ShopCustomOptions;
    }

    public void setShopCustomOptions(String shopCustomOptions) {
        this.ShopCustomOptions = shopCustomOptions;
    }

    public String getPresentShopSK() {
        return PresentShopSK;
    }

    public void setPresentShopSK(String presentShopSK) {
        this.PresentShopSK = presentShopSK;
    }

    public String getReceiverCode() {
        return ReceiverCode;
    }

    public void setReceiverCode(String receiverCode) {
        this.ReceiverCode = receiverCode;
    }

    public String getReceivingName() {
        return ReceivingName;
    }

    public void setReceivingName(String receivingName) {
        this.ReceivingName = receivingName;
    }

    /**
     * The accessor spells the name RecID while the field is RecId; both refer to the same value.
     */
    public String getRecID() {
        return RecId;
    }

    public void setRecID(String recID) {
        this.RecId = recID;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }
    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        this.NeedLangaugeLabel = needLangaugeLabel;
    }

    public String getOfferSK() {
        return OfferSK;
    }
    public void setOfferSK(String offerSK) {
        this.OfferSK = offerSK;
    }
    public String getAppointmentSK() {
        return AppointmentSK;
    }
    public void setAppointmentSK(String appointmentSK) {
        this.AppointmentSK = appointmentSK;
    }
    public int getCustomerSK() {
        return CustomerSK;
    }
    public void setCustomerSK(int customerSK) {
        this.CustomerSK = customerSK;
    }
    public int getShopSK() {
        return ShopSK;
    }
    public void setShopSK(int shopSK) {
        this.ShopSK = shopSK;
    }
    public String getDateTime() {
        return DateTime;
    }
    public void setDateTime(String dateTime) {
        this.DateTime = dateTime;
    }
    public String getFinishDateTime() {
        return FinishDateTime;
    }
    public void setFinishDateTime(String finishDateTime) {
        FinishDateTime = finishDateTime;
    }
    public int getVehicleSK() {
        return VehicleSK;
    }
    public void setVehicleSK(int vehicleSK) {
        VehicleSK = vehicleSK;
    }
    public String getComments() {
        return Comments;
    }
    public void setComments(String comments) {
        Comments = comments;
    }
    public List<WorkdescriptionInput> getWorkdescription() {
        return Workdescription;
    }
    /**
     * Keeps the caller's list itself, not a copy, so items later added to or removed from that
     * list show up here. A null argument is stored as is.
     */
    public void setWorkdescription(List<WorkdescriptionInput> workdescription) {
        Workdescription = workdescription;
    }
}
