/*
 * Groups input values (lang, web_site_id, part_id, brand, driver_side) as private Strings with
 * getters and setters. Nothing is required or checked, so unset values stay null.
 */
package com.calromex.Louca_Automotive.models;

public class VideoParentChildInput {
    private String lang;
    private String web_site_id;

    public String getPart_id() {
        return part_id;
    }

    public void setPart_id(String part_id) {
        this.part_id = part_id;
    }

    private String part_id;

    public String getLang ()
    {
        return lang;
    }

    public void setLang (String lang)
    {
        this.lang = lang;
    }

    public String getWeb_site_id ()
    {
        return web_site_id;
    }

    public void setWeb_site_id (String web_site_id)
    {
        this.web_site_id = web_site_id;
    }

    /**
     * brand and driver_side are declared after accessors that use them; Java resolves fields
     * across the whole class, so this order does not matter.
     */
    private String brand;

    private String driver_side;

    public String getBrand ()
    {
        return brand;
    }

    public void setBrand (String brand)
    {
        this.brand = brand;
    }


    public String getDriver_side ()
    {
        return driver_side;
    }

    public void setDriver_side (String driver_side)
    {
        this.driver_side = driver_side;
    }


}
