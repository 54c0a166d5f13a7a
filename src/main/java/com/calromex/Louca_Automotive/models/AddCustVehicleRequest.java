/*
 * Request wrapper that pairs one AddCustVehicleInput with a shop key, a language-label value, and
 * an optional vehicle image given as a name plus string data.
 */
package com.calromex.Louca_Automotive.models;

public class AddCustVehicleRequest {
    private String ShopSK;
    private AddCustVehicleInput CustomerVehicles;
    private String NeedLangaugeLabel;
    private String VehicleImageName;
    /**
     * The image payload is held as a String, and nothing here encodes or checks it.
     */
    private String VehicleImageData;

    public AddCustVehicleRequest() {

    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String value) {
        this.ShopSK = value;
    }

    public AddCustVehicleInput getCustomerVehicles() {
        return CustomerVehicles;
    }

    /**
     * Stores the caller's object by reference, so edits made to it after this call show up in the
     * request.
     */
    public void setCustomerVehicles(AddCustVehicleInput value) {
        this.CustomerVehicles = value;


    }

    public String getVehicleImageName() {
        return VehicleImageName;
    }

    public void setVehicleImageName(String vehicleImageName) {
        VehicleImageName = vehicleImageName;
    }

    public String getVehicleImageData() {
        return VehicleImageData;
    }

    public void setVehicleImageData(String vehicleImageData) {
        VehicleImageData = vehicleImageData;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String value) {
        this.NeedLangaugeLabel = value;
    }


}
