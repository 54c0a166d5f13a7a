/*
 * Holds the inputs for one booking in mutable fields, each with a getter and setter, and does no
 * validation or conversion. Most fields are package-private, so code in the same package can also
 * read and write them directly, bypassing the accessors. String and List fields stay null until
 * set, and int fields stay 0.
 */
package com.calromex.Louca_Automotive.models;

import java.util.List;

public class bookInputModel {

    /**
     * A primitive int, so a model that is never given a vehicle reads back 0 rather than null.
     */
    int VehicleSK;
    /**
     * Each element is a WorkdescriptionInput, and the setter stores the list reference as given;
     * the field holds null until it is set.
     */
    List<WorkdescriptionInput> Workdescription;
    /**
     * The odometer reading, identifiers and both timestamps are kept as raw Strings, so their
     * format is whatever the caller supplies.
     */
    String Comments,OdometerReading,OfferSK,DateTime,FinishDateTime;
    int CustomerSK ,ShopSK;
    /**
     * PresentShopSK is a String while ShopSK is an int, so the two shop values are held in
     * different types.
     */
    String RecId,ReceiverCode,PresentShopSK,ReceivingName,CustomerAddressSK,ShopCustomOptions;
    private String NeedLangaugeLabel;
    public String getCustomerAddressSK() {
        return CustomerAddressSK;
    }

    public void setCustomerAddressSK(String customerAddressSK) {
        CustomerAddressSK = customerAddressSK;
    }

    public String getShopCustomOptions() {
        return ShopCustomOptions;
    }

    public void setShopCustomOptions(String shopCustomOptions) {
        ShopCustomOptions = shopCustomOptions;
    }

    public String getPresentShopSK() {
        return PresentShopSK;
    }

    public void setPresentShopSK(String presentShopSK) {
        PresentShopSK = presentShopSK;
    }

    public String getReceivingName() {
        return ReceivingName;
    }

    public void setReceivingName(String receivingName) {
        ReceivingName = receivingName;
    }

    public String getReceiverCode() {
        return ReceiverCode;
    }

    public void setReceiverCode(String receiverCode) {
        ReceiverCode = receiverCode;
    }

    /**
     * Reads RecId, but under the accessor name RecID, so callers must use getRecID and setRecID.
     */
    public String getRecID() {
        return RecId;
    }

    public void setRecID(String id) {
        this.RecId = id;
    }

    public String getOdometerReading() {
        return OdometerReading;
    }

    public void setOdometerReading(String odometerReading) {
        OdometerReading = odometerReading;
    }

    public String getOfferSK() {
        return OfferSK;
    }

    public void setOfferSK(String offerSK) {
        OfferSK = offerSK;
    }

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK) {
        CustomerSK = customerSK;
    }

    public int getShopSK() {
        return ShopSK;
    }

    public void setShopSK(int shopSK) {
        ShopSK = shopSK;
    }


    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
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

    public void setWorkdescription(List<WorkdescriptionInput> workdescription) {
        Workdescription = workdescription;
    }
    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }
}
