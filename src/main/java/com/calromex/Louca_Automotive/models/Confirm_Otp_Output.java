/*
 * Holds the three message strings returned after an OTP confirmation; the fields are private and
 * are read and written only through plain getters and setters, with no checks.
 */
package com.calromex.Louca_Automotive.models;

public class Confirm_Otp_Output {
    private String DisplayMsg,ExMsg,Msg;

    public String getDisplayMsg() {
        return DisplayMsg;
    }

    public void setDisplayMsg(String displayMsg) {
        DisplayMsg = displayMsg;
    }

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
