/*
 * Carries the fields of a language request, each set only through its setter. There is no getter
 * in this class. A field whose setter is never called stays null, so a caller fills in just the
 * fields a given call needs.
 */
package com.calromex.Request_Model;

/**
 * Request for the shop's languages and labels (and, with Lang, for the warning lights in that
 * language).
 */
public class ListOfLanguage_Request {

    private String ParentShopSK;
    private String LanguageDate;
    private String DefaultLanguage;
    private String Device;
    private String Lang;
    private String NeedLangaugeLabel;
    public String demo;

    public void setParentShopSK(String parentShopSK) {
        ParentShopSK = parentShopSK;
    }

    public void setLanguageDate(String languageDate) {
        LanguageDate = languageDate;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        DefaultLanguage = defaultLanguage;
    }

    public void setDevice(String device) {
        Device = device;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }
}
