/*
 * Holds five String inputs as public fields with matching accessors: device type, vehicle type,
 * customer key, NeedLangaugeLabel and shop key. Nothing is validated or converted here.
 */
package com.calromex.Louca_Automotive.models;

public class GetCustomer_Vehicle_Request {
    public String DeviceType;
    public String VehicleType;
    public String CustomerSK;
    /**
     * Kept as a String rather than a boolean, so whatever text the caller puts here passes through
     * unchanged. The accessors keep the same spelling: getNeedLangaugeLabel and
     * setNeedLangaugeLabel.
     */
    public String NeedLangaugeLabel;

    /**
     * ShopSK is a String here, whereas GetDetailsForEditAppointment stores ShopSK as an int.
     * Moving a value between them needs a conversion.
     */
    public String ShopSK;



    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(String vehicleType) {
        VehicleType = vehicleType;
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

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }
}
