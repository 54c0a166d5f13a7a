/*
 * Carries the fields sent to confirm an OTP: a customer key, the code, a language flag and user
 * credentials, each stored as a String exactly as set.
 */
package com.calromex.Louca_Automotive.models;

public class Confirm_Otp_input {
    /**
     * Every field is a String, including the customer key, so nothing is parsed or checked here,
     * and an unset field stays null.
     */
    private String CustomerSK,OTP,NeedLangaugeLabel,UserName,Password;

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String customerSK) {
        CustomerSK = customerSK;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }
}
