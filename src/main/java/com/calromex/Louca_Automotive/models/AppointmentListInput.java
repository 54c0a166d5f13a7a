/*
 * Carries the filters for an appointment list request (shop, vehicle type, customer, status and
 * NeedLangaugeLabel), each stored and returned exactly as given.
 */
package com.calromex.Louca_Automotive.models;

public class AppointmentListInput {

    private String ShopSK;

    private String VehicleType;

    /**
     * Because this is an int, an unset customer reads 0 rather than null.
     */
    private int CustomerSK;

    /**
     * This is a String rather than a boolean, so any value, including null, is passed on
     * unchanged.
     */
    private String NeedLangaugeLabel;

    private String Status;

    public String getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(String vehicleType) {
        VehicleType = vehicleType;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK) {
        CustomerSK = customerSK;
    }


    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getNeedLangaugeLabel ()
    {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel (String NeedLangaugeLabel)
    {
        this.NeedLangaugeLabel = NeedLangaugeLabel;
    }

}
