/*
 * Carries the fields for an offer list request: device type, language-label flag, customer key and
 * shop key, each private behind accessors, plus a public demo field with none. The private fields
 * are declared after the methods that use them, which Java allows, and each stays null until set.
 */
package com.calromex.Louca_Automotive.models;

public class ListOfOffers_Request {

    private String DeviceType;
    public String demo;

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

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

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }

    private String CustomerSK;

    private String ShopSK;
}
