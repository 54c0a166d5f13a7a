/*
 * Bundles customer details, a vehicle and the NeedLangaugeLabel text into one object. Each setter
 * keeps the reference it is given, and any part left unset reads as null.
 */
package com.calromex.Louca_Automotive.models;

public class NewUser_Request {
    private CustomerDetails CustomerDetails;
    /**
     * The qualified type name separates the CustomerVehicle class from the field of the same name.
     */
    private com.calromex.Louca_Automotive.models.CustomerVehicle CustomerVehicle;
    private String NeedLangaugeLabel;

    public com.calromex.Louca_Automotive.models.CustomerVehicle getCustomerVehicle() {
        return CustomerVehicle;
    }

    public void setCustomerVehicle(com.calromex.Louca_Automotive.models.CustomerVehicle vehicle) {
        this.CustomerVehicle = vehicle;
    }

    public com.calromex.Louca_Automotive.models.CustomerDetails getCustomerDetails() {
        return CustomerDetails;
    }

    public void setCustomerDetails(com.calromex.Louca_Automotive.models.CustomerDetails details) {
        this.CustomerDetails = details;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String value) {
        this.NeedLangaugeLabel = value;
    }
}
