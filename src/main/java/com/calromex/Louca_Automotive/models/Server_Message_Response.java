/*
 * Holds ExMsg, Msg, DisplayMsg and ShopAddress strings, each private behind a plain getter and
 * setter, so every value is null until it is set.
 */
package com.calromex.Louca_Automotive.models;

public class Server_Message_Response {
    private String ExMsg;
    private String Msg;

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setShopAddress(String shopAddress) {
        ShopAddress = shopAddress;
    }

    /**
     * This field sits between accessor groups, which has no effect; ShopAddress is set and read in
     * the same way as the three message fields.
     */
    private String ShopAddress;


    public String getDisplayMsg() {
        return DisplayMsg;
    }

    public void setDisplayMsg(String displayMsg) {
        DisplayMsg = displayMsg;
    }

    private String DisplayMsg;

    public String getExMsg() {
        return ExMsg;
    }

    public void setExMsg(String exMsg) {
        ExMsg = exMsg;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
