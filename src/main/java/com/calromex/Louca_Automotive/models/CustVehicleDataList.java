/*
 * Describes one customer vehicle with its plate, picture, engine number, colour, VIN and three
 * integer keys; getters and setters pass values through unchanged.
 */
package com.calromex.Louca_Automotive.models;

public class CustVehicleDataList {

    /**
     * The String fields start as null until set, and no setter trims or checks its input.
     */
    private String LicencePlateNo;
    private String VehiclePicture;
    private String EngineNo;
    private String Color;
    private String VIN;
    /**
     * These three keys are int, so an instance whose keys were never set reports 0 rather than
     * null. A caller can tell a missing key only by that 0.
     */
    private int VehicleSK;
    private int CustomerSK;
    private int CustomerVehicleSK;

    public String getVehiclePicture() {
        return VehiclePicture;
    }

    public void setVehiclePicture(String vehiclePicture) {
        VehiclePicture = vehiclePicture;
    }

    public int getCustomerVehicleSK() {
        return CustomerVehicleSK;
    }

    public void setCustomerVehicleSK(int customerVehicleSK) {
        CustomerVehicleSK = customerVehicleSK;
    }

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK) {
        CustomerSK = customerSK;
    }

    public int getVehicleSK() {
        return VehicleSK;
    }

    public void setVehicleSK(int vehicleSK) {
        VehicleSK = vehicleSK;
    }


    public String getLicencePlateNo() {
        return LicencePlateNo;
    }

    public void setLicencePlateNo(String licencePlateNo) {
        LicencePlateNo = licencePlateNo;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getEngineNo() {
        return EngineNo;
    }

    public void setEngineNo(String engineNo) {
        EngineNo = engineNo;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }
}
