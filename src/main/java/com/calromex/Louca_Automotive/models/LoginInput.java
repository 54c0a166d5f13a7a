/*
 * Carries the values sent for a login: credentials, a parent shop key, a customer key, two text
 * options and a DeviceData_ object. Each value has a plain getter and setter with no checks.
 */
package com.calromex.Louca_Automotive.models;

public class LoginInput {
    private String UserName;
    private String Password;
    private String ParentShopSK;
    private String NeedLangaugeLabel;
    /**
     * SkipLogin and NeedLangaugeLabel are text options, not booleans, so any value, including
     * null, is stored as given.
     */
    private String SkipLogin;
    /**
     * A primitive, so it reads 0 until set. A String customer key from the login reply must be
     * parsed before it can be stored here.
     */
    private int CustomerSK;

    public String getSkipLogin() {
        return SkipLogin;
    }

    public void setSkipLogin(String skipLogin) {
        SkipLogin = skipLogin;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    public String getParentShopSK() {
        return ParentShopSK;
    }

    public void setParentShopSK(String parentShopSK) {
        ParentShopSK = parentShopSK;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public DeviceData_ getDeviceData() {
        return DeviceData;
    }

    public void setDeviceData(DeviceData_ deviceData) {
        DeviceData = deviceData;
    }

    /**
     * Declared after its accessors, which Java allows because field position does not affect
     * member lookup. The setter stores the given reference without copying it.
     */
    private DeviceData_ DeviceData;

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK) {
        CustomerSK = customerSK;
    }


}
