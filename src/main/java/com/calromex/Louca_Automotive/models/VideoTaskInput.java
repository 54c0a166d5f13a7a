/*
 * Holds task input as four private Strings with accessors: Lang, DriverSide, ShopSK and
 * NeedLangaugeLabel.
 */
package com.calromex.Louca_Automotive.models;

public class VideoTaskInput
{


    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        // Assigns the field without this., which works because the parameter name differs in
        // letter case from the field.
        NeedLangaugeLabel = needLangaugeLabel;
    }

    private String NeedLangaugeLabel;

    public String getLang ()
    {
        return Lang;
    }

    public void setLang (String Lang)
    {
        this.Lang = Lang;
    }

    private String DriverSide;

    private String Lang;

    private String ShopSK;

    public String getDriverSide ()
    {
        return DriverSide;
    }

    public void setDriverSide (String DriverSide)
    {
        this.DriverSide = DriverSide;
    }

    public String getShopSK ()
    {
        return ShopSK;
    }

    public void setShopSK (String ShopSK)
    {
        this.ShopSK = ShopSK;
    }

    @Override
    public String toString()
    {
        // Only Lang and ShopSK appear in the text. DriverSide and NeedLangaugeLabel are left out,
        // so logging this object does not show them.
        return "ClassPojo [Lang = "+Lang+", ShopSK = "+ShopSK+"]";
    }
}
