/*
 * Mutable bean that groups one AppointmentData, a list of AddJobEntry items, a login type and a
 * language-label value. It has no logic: each field starts as null and the setters store it as
 * given.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class AddAppoinmentInput {
    private String NeedLangaugeLabel;
    private String LoginType;
    private AppointmentData AppointmentData;
    /**
     * Holds the caller's list by reference, so later changes to that list are visible through
     * getAppJobEntry.
     */
    private ArrayList<AddJobEntry> AppJobEntry;

    public AddAppoinmentInput() {

    }

    public String getLoginType() {
        return LoginType;
    }

    public void setLoginType(String value) {
        this.LoginType = value;
    }

    public AppointmentData getAppointmentData() {
        return AppointmentData;
    }

    public void setAppointmentData(AppointmentData AppointmentData) {
        this.AppointmentData = AppointmentData;
    }

    public ArrayList<AddJobEntry> getAppJobEntry() {
        return AppJobEntry;
    }

    public void setAppJobEntry(ArrayList<AddJobEntry> value) {
        this.AppJobEntry = value;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String value) {
        this.NeedLangaugeLabel = value;
    }

}
