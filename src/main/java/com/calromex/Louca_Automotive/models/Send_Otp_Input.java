/*
 * Holds customer key, email address, new mobile number, country code, OTPOption and language-label
 * strings, each behind a plain getter and setter. Nothing checks them, so unset fields read as
 * null.
 */
package com.calromex.Louca_Automotive.models;

public class Send_Otp_Input {
    private String CustomerSK;
    private  String EmailAddress;
    private String NewMobileNo;
    private String NeedLangaugeLabel;
    /**
     * Unlike the other fields, this one starts with a lower-case letter, but its accessors are
     * still getCountryCode and setCountryCode.
     */
    private String countryCode;
    private  String OTPOption;
    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

 public   String getEmailAddress() {
        return EmailAddress;
    }

 public   void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public String getOTPOption() {
        return OTPOption;
    }

    /**
     * The parameter shares the field's name, so this. is needed for the assignment to reach the
     * field.
     */
    public void setOTPOption(String OTPOption) {
        this.OTPOption = OTPOption;
    }

    public  String getCustomerSK() {
        return CustomerSK;
    }

    public  void setCustomerSK(String customerSK) {
        CustomerSK = customerSK;
    }

    public String getNewMobileNo() {
        return NewMobileNo;
    }

    public void setNewMobileNo(String newMobileNo) {
        NewMobileNo = newMobileNo;
    }


    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

}
