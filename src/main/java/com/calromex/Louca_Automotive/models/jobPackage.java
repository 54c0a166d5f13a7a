/*
 * Holds the vehicle type, make, job type, shop key and NeedLangaugeLabel values, with plain
 * getters and setters and no checks.
 */
package com.calromex.Louca_Automotive.models;

public class jobPackage {
private String NeedLangaugeLabel;

    public String getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(String vehicleType) {
        VehicleType = vehicleType;
    }

    /**
     * Public, so it can be set directly as well as through setVehicleType.
     */
    public String VehicleType;
private String Make,JobType;
    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    /**
     * Stays 0 until setShopSK is called.
     */
    private int ShopSK;

    public String getMake() {
        return Make;
    }

    public void setMake(String make) {
        Make = make;
    }

    public String getJobType() {
        return JobType;
    }

    public void setJobType(String jobType) {
        JobType = jobType;
    }

    public int getShopSK() {
        return ShopSK;
    }

    public void setShopSK(int shopSK) {
        ShopSK = shopSK;
    }
}
