/*
 * Request holder of four strings (LocaleCode, RefferalCode, ParentShopSK, NeedLangaugeLabel), each
 * with a plain getter and setter and no checks, so unset values stay null.
 */
package com.calromex.Louca_Automotive.models;

public class ShopListReferralRequest {

    private String LocaleCode;
    private String RefferalCode;
    private String ParentShopSK;
    private String NeedLangaugeLabel;

    public String getLocaleCode() {
        return LocaleCode;
    }

    public void setLocaleCode(String localeCode) {
        LocaleCode = localeCode;
    }

    public String getRefferalCode() {
        return RefferalCode;
    }

    public void setRefferalCode(String refferalCode) {
        RefferalCode = refferalCode;
    }

    public String getParentShopSK() {
        return ParentShopSK;
    }

    public void setParentShopSK(String parentShopSK) {
        ParentShopSK = parentShopSK;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    /**
     * Kept as a String, not a boolean, so whatever text the caller sets is stored as is.
     */
    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }
}
