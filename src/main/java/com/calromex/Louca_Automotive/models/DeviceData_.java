/*
 * Records one device tied to a customer: its two integer keys, device ID and type, an active flag
 * and a creation date, each behind a plain getter and setter.
 */
package com.calromex.Louca_Automotive.models;

public class DeviceData_ {
    /**
     * Both keys are int, so an unset key reads as 0, not null.
     */
    public int getCustomerDeviceDataSK() {
        return CustomerDeviceDataSK;
    }

    public void setCustomerDeviceDataSK(int customerDeviceDataSK) {
        CustomerDeviceDataSK = customerDeviceDataSK;
    }

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK) {
        CustomerSK = customerSK;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    /**
     * IsActive is a String rather than a boolean, so callers compare its text, and nothing here
     * limits which values it may hold.
     */
    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    private int CustomerDeviceDataSK;
    private int CustomerSK;
    private String  DeviceID;
    private String  DeviceType;
    private String  IsActive;
    private String  DateCreated;
}
