/*
 * Request bean with a date, a shop key, a present-shop key and a language-label value, all
 * Strings, stored as given.
 */
package com.calromex.Louca_Automotive.models;

public class Apply_Offer_Request {

    /**
     * A String named Date; no date type or format is involved.
     */
    private String Date;
    private String ShopSK;
    /**
     * Held apart from ShopSK, so the request can carry two different shop keys.
     */
    private String PresentShopSK;
    private String NeedLangaugeLabel;

    public Apply_Offer_Request() {

    }

    public String getPresentShopSK() {
        return PresentShopSK;
    }

    public void setPresentShopSK(String presentShopSK) {
        PresentShopSK = presentShopSK;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String value) {
        this.Date = value;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String value) {
        this.ShopSK = value;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String value) {
        this.NeedLangaugeLabel = value;
    }
}
