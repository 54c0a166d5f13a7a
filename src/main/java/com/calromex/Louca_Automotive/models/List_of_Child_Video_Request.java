/*
 * Holds five private text settings, each read and written through its own getter and setter with
 * no checks, so values pass through unchanged and unset ones stay null.
 */
package com.calromex.Louca_Automotive.models;

public class List_of_Child_Video_Request {

    private String DriverSide;
    private String Lang;
    private String NeedLangaugeLabel;
    private String ParentVideoSK;
    private String ShopSK;

    public String getDriverSide() {
        return DriverSide;
    }
    public void setDriverSide(String driverSide) { this.DriverSide = driverSide; }

    public String getLang() {
        return Lang;
    }
    public void setLang(String lang) { this.Lang = lang; }

    public String getParentVideoSK() {
        return ParentVideoSK;
    }
    public void setParentVideoSK(String parentVideoSK) { this.ParentVideoSK = parentVideoSK; }

    public String getShopSK() {
        return ShopSK;
    }
    public void setShopSK(String shopSK) { this.ShopSK = shopSK; }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }
    /**
     * The accessor pair keeps the field's NeedLangaugeLabel spelling, so callers must use exactly
     * that name.
     */
    public void setNeedLangaugeLabel(String needLangaugeLabel) { this.NeedLangaugeLabel = needLangaugeLabel;}
}
