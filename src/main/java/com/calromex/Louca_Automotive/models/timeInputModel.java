/*
 * Holds the date, shop, receiver, record, vehicle type and customer values, with matching getters
 * and setters and no validation. All fields except NeedLangaugeLabel are package-private, so code
 * in the same package can also set them directly.
 */
package com.calromex.Louca_Automotive.models;

public class timeInputModel {
    /**
     * CurrentDate is a String, so its format is set entirely by the caller; these fields stay null
     * until set.
     */
    String CurrentDate,PresentShopSK,ReceiverCode,RecId,VehicleType;
    /**
     * These primitive ints read back 0 when they are never set.
     */
    int CustomerSK,ShopSK;
    private String NeedLangaugeLabel;

    public String getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(String vehiclType) {
        VehicleType = vehiclType;
    }

    public String getPresentShopSK() {
        return PresentShopSK;
    }

    public void setPresentShopSK(String presentShopSK) {
        PresentShopSK = presentShopSK;
    }

    public String getReceiverCode() {
        return ReceiverCode;
    }

    public void setReceiverCode(String receiverCode) {
        ReceiverCode = receiverCode;
    }

    public String getRecId() {
        return RecId;
    }

    public void setRecId(String recId) {
        RecId = recId;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(String currentDate) {
        CurrentDate = currentDate;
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
    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

}
