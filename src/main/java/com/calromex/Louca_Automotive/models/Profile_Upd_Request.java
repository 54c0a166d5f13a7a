/*
 * Holds ImageData, CustomerSK and NeedLangaugeLabel as strings behind plain getters and setters,
 * with no checks, so each stays null until it is set.
 */
package com.calromex.Louca_Automotive.models;

public class Profile_Upd_Request {
/**
 * Kept as a String; nothing here checks or converts its contents.
 */
private  String ImageData;

    private String CustomerSK;

    private String NeedLangaugeLabel;

    public String getImageData() {
        return ImageData;
    }

    public void setImageData(String imageData) {
        ImageData = imageData;
    }

    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String customerSK) {
        CustomerSK = customerSK;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }
}
