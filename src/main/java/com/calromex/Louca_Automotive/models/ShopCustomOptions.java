/*
 * Holds a ShopToolsSK string, an IsEnabled int and a Name string behind plain getters and setters.
 */
package com.calromex.Louca_Automotive.models;

public class ShopCustomOptions {
    private String ShopToolsSK;
    /**
     * A primitive int, so an unset IsEnabled reads as 0; nothing in this class limits it to
     * particular values.
     */
    private  int IsEnabled;

    private  String Name;
    public int getIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(int isEnabled) {
        IsEnabled = isEnabled;
    }

    public String getShopToolsSK() {
        return ShopToolsSK;
    }

    public void setShopToolsSK(String shopToolsSK) {
        ShopToolsSK = shopToolsSK;
    }



    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

}
