/*
 * Request holder for a customer's speed-limit setting: CustomerSK, SpeedLimitType, SpeedLimitMPH
 * and SpeedLimitPercent, all as strings with no checks.
 */
package com.calromex.Louca_Automotive.models;

public class SpeedLimitRequest {

    /**
     * These fields are package-private, so other classes in this package can read them without the
     * getters; the setters assign through parameters that differ only in case.
     */
    String CustomerSK;
    String SpeedLimitMPH;
    String SpeedLimitPercent;
    String SpeedLimitType;

    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String customerSK) {
        CustomerSK = customerSK;
    }

    public String getSpeedLimitMPH() {
        return SpeedLimitMPH;
    }

    public void setSpeedLimitMPH(String speedLimitMPH) {
        SpeedLimitMPH = speedLimitMPH;
    }

    public String getSpeedLimitPercent() {
        return SpeedLimitPercent;
    }

    public void setSpeedLimitPercent(String speedLimitPercent) {
        SpeedLimitPercent = speedLimitPercent;
    }

    public String getSpeedLimitType() {
        return SpeedLimitType;
    }

    public void setSpeedLimitType(String speedLimitType) {
        SpeedLimitType = speedLimitType;
    }
}
