/*
 * Holds a numeric customer key, a device ID and a language-label string behind plain getters and
 * setters.
 */
package com.calromex.Louca_Automotive.models;

public class RemoveDeviceIdInput {
    /**
     * A primitive long, so an unset CustomerSK reads as 0 rather than null.
     */
    private long CustomerSK;
    private String DeviceID;
    private String NeedLangaugeLabel;

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    public long getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(long customerSK) {
        CustomerSK = customerSK;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }
}
