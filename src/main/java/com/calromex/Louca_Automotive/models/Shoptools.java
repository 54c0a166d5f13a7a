/*
 * Describes one app tool for a shop with Type, IsEnable, AppToolCode, AppToolDesc and WebURL as
 * strings. It can also hold a list of further Shoptools, so one object may serve as a single tool
 * or as a container.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class Shoptools {
    private String Type ;
    private String  ShopSK;
    /**
     * A String, not a boolean, so callers compare its text.
     */
    private String IsEnable ;
    /**
     * ShopAppToolSK and AppToolSK are separate values, and nothing here links them.
     */
    private String ShopAppToolSK;
    private String AppToolCode;
    private String AppToolSK;
    /**
     * Holds entries of this same type, so an object can carry both its own tool fields and a
     * nested list. The list is null until set and is stored by reference.
     */
    private ArrayList<Shoptools> shoptools ;
    private String WebURL ;
    private String AppToolDesc ;

    public ArrayList<Shoptools> getShoptools() {
        return shoptools;
    }

    public void setShoptools(ArrayList<Shoptools> shoptools) {
        this.shoptools = shoptools;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }

    public String getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(String isEnable) {
        IsEnable = isEnable;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getAppToolCode() {
        return AppToolCode;
    }

    public void setAppToolCode(String appToolCode) {
        AppToolCode = appToolCode;
    }

    public String getAppToolSK() {
        return AppToolSK;
    }

    public void setAppToolSK(String appToolSK) {
        AppToolSK = appToolSK;
    }

    public String getWebURL() {
        return WebURL;
    }

    public void setWebURL(String webURL) {
        WebURL = webURL;
    }

    public String getAppToolDesc() {
        return AppToolDesc;
    }

    public void setAppToolDesc(String appToolDesc) {
        AppToolDesc = appToolDesc;
    }

    public String getShopAppToolSK() {
        return ShopAppToolSK;
    }

    public void setShopAppToolSK(String shopAppToolSK) {
        ShopAppToolSK = shopAppToolSK;
    }
}
