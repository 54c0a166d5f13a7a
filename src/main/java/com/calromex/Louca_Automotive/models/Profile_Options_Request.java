/*
 * Carries customer, shop, options, name and language-label strings, each through a getter and
 * setter. Options and demo are also public, so they can be set directly.
 */
package com.calromex.Louca_Automotive.models;

public class Profile_Options_Request {
   private    String CustomerSK;
    private  String ShopSK;
    /**
     * This field is public and also has accessors, so a direct write and setOptions change the
     * same value.
     */
    public String Options;

    /**
     * demo has no getter or setter and can be reached only as a public field.
     */
    public String demo;
    private  String Name;

    public String getOptions() {
        return Options;
    }

    public void setOptions(String options) {
        Options = options;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }
}
