/*
 * Holds a request's locale, ShopSK and image path. The lang accessors read and write the
 * LocaleCode field, and NeedLangaugeLabel is a public field with no accessors.
 */
package com.calromex.Louca_Automotive.models;

public class VideoTrack_Request
{
    public String getLang() { return LocaleCode; }
    public void setLang(String lang) { this.LocaleCode = lang; }
    private String LocaleCode;

    public String getShopSK() { return ShopSK; }
    public void setShopSK(String ShopSK) { this.ShopSK = ShopSK; }
    private String ShopSK;

    public String getImagePath() { return ImagePath; }
    public void setImagePath(String ImagePath) { this.ImagePath = ImagePath; }
    private String ImagePath;

    public String NeedLangaugeLabel;


}
