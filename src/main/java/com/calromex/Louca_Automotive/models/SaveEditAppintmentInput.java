/*
 * Bundles an appointment object, a list of job entries and two strings, LoginType and
 * NeedLangaugeLabel. Each has a plain getter and setter, and none is checked.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class SaveEditAppintmentInput {
    private AppointmentData EditAppointment;
    private ArrayList<AddJobEntry> NewAppJobEntry;
    private String LoginType;
    private String NeedLangaugeLabel;

    public AppointmentData getEditAppointment() {
        return EditAppointment;
    }

    public void setEditAppointment(AppointmentData editAppointment) {
        EditAppointment = editAppointment;
    }

    /**
     * Returns the stored list itself, so a caller that adds entries changes this object; the list
     * is null until setNewAppJobEntry is called.
     */
    public ArrayList<AddJobEntry> getNewAppJobEntry() {
        return NewAppJobEntry;
    }

    public void setNewAppJobEntry(ArrayList<AddJobEntry> newAppJobEntry) {
        NewAppJobEntry = newAppJobEntry;
    }

    public String getLoginType() {
        return LoginType;
    }

    public void setLoginType(String loginType) {
        LoginType = loginType;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }
}
