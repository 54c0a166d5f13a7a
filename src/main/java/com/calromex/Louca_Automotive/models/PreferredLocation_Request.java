/*
 * Holds three string values, CustomerSK, PreferredLocation and NeedLangaugeLabel, each read and
 * written only through its own getter and setter. Nothing is validated, so every field stays null
 * until its setter is called.
 */
package com.calromex.Louca_Automotive.models;

public class PreferredLocation_Request {

    private String CustomerSK;
    private String PreferredLocation;

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    private String NeedLangaugeLabel;


    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String customerSK) {
        CustomerSK = customerSK;
    }

    public String getPreferredLocation() {
        return PreferredLocation;
    }

    public void setPreferredLocation(String preferredLocation) {
        PreferredLocation = preferredLocation;
    }
}
