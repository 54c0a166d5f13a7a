/*
 * Carries device, locale and customer values as String fields, each with a getter/setter pair that
 * stores or returns the value unchanged and does no checking.
 */
package com.calromex.Louca_Automotive.models;

public class NotifyLgContReq {

    /**
     * DeviceID is public and has no accessors, so it is set and read only as a field.
     */
    public String DeviceID;

    /**
     * DeviceModelName and LanguageDate have package access, so other classes in this package can
     * reach them directly without the accessors; the remaining fields are private and reachable
     * only through them.
     */
    String DeviceModelName;
    private  String DeviceType;
    private  String LastReturnDate;
    private  String LocaleCode;
    String LanguageDate;
    /**
     * NeedLangaugeLabel is a String, not a boolean, and like every field here it is null until its
     * setter runs.
     */
    private  String NeedLangaugeLabel;
    private  String CustomerSK;


    public String getDeviceModelName() {
        return DeviceModelName;
    }

    public void setDeviceModelName(String DeviceModelName) {
        this.DeviceModelName = DeviceModelName;
    }

    /**
     *
     * @return The DeviceType
     */
    public  String getDeviceType() {
        return DeviceType;
    }

    /**
     *
     * @param DeviceType
     * The DeviceType
     */
    public void setDeviceType(String DeviceType) {
        this.DeviceType = DeviceType;
    }



    /**
     *
     * @return The LanguageDate
     */
    public  String getLanguageDate() {
        return LanguageDate;
    }

    /**
     *
     * @param LanguageDate
     * The LanguageDate
     */
    public void setLanguageDate(String LanguageDate) {this.LanguageDate = LanguageDate; }


    /**
     *
     * @return The LocaleCode
     */
    public  String getLocaleCode() {
        return LocaleCode;
    }

    /**
     *
     * @param LocaleCode
     * The LocaleCode
     */
    public void setLocaleCode(String LocaleCode) {
        this.LocaleCode = LocaleCode;
    }

    /**
     *
     * @return The NeedLangaugeLabel
     */
    public  String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    /**
     *
     * @param NeedLangaugeLabel
     * The NeedLangaugeLabel
     */
    public void setNeedLangaugeLabel(String NeedLangaugeLabel) {
        this.NeedLangaugeLabel = NeedLangaugeLabel;
    }

    /**
     *
     * @return The CustomerSK
     */
    public  String getCustomerSK() {
        return CustomerSK;
    }

    /**
     *
     * @param CustomerSK
     * The CustomerSK
     */
    public void setCustomerSK(String CustomerSK) {
        this.CustomerSK = CustomerSK;
    }

    /**
     *
     * @return The LastReturnDate
     */
    public  String getLastReturnDate() {
        return LastReturnDate;
    }

    /**
     *
     * @param LastReturnDate
     * The LastReturnDate
     */
    public void setLastReturnDate(String LastReturnDate) {
        this.LastReturnDate = LastReturnDate;
    }


}
