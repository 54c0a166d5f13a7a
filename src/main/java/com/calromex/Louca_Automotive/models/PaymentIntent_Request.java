/*
 * Holds four request values, DeviceType, Source, AppointmentSK and Token, as private Strings
 * behind getter/setter pairs that store and return them unchanged; nothing is checked, and unset
 * values are null.
 */
package com.calromex.Louca_Automotive.models;

public class PaymentIntent_Request {


    private String DeviceType;

    private String Source;

    private String AppointmentSK;

    /**
     * Token is only stored here; no method reads or alters it beyond its accessors.
     */
    private String Token;

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String DeviceType) {
        this.DeviceType = DeviceType;
    }

    public String getAppointmentSK() {
        return AppointmentSK;
    }

    public void setAppointmentSK(String AppointmentSK) {
        this.AppointmentSK = AppointmentSK;
    }
}
