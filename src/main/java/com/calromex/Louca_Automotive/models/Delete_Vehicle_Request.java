/*
 * Identifies which vehicle of which customer to delete, by two String keys, plus a language flag;
 * the accessors store and return values unchanged.
 */
package com.calromex.Louca_Automotive.models;

public class Delete_Vehicle_Request {
    /**
     * Nothing here ties the vehicle key to the customer key.
     */
    private String CustomerVehicleSK,CustomerSK,NeedLangaugeLabel;

    public String getCustomerVehicleSK() {
        return CustomerVehicleSK;
    }

    public void setCustomerVehicleSK(String customerVehicleSK) {
        CustomerVehicleSK = customerVehicleSK;
    }

    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String customerSK) {
        CustomerSK = customerSK;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }
}
