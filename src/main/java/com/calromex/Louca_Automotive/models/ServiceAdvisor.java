/*
 * Holds a receiver code, a receiving name, a record ID and a list of Hour entries, each behind a
 * plain getter and setter.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class ServiceAdvisor {
    private  String ReceiverCode;

    public String getReceivingName() {
        return ReceivingName;
    }

    public void setReceivingName(String receivingName) {
        ReceivingName = receivingName;
    }

    private  String ReceivingName;
    private String RecId;
    private ArrayList<Hour> hour;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up here; the
     * list is null until setHour is called.
     */
    public ArrayList<Hour> getHour() {
        return hour;
    }

    public void setHour(ArrayList<Hour> hour) {
        this.hour = hour;
    }

    public String getRecId() {
        return RecId;
    }

    public void setRecId(String recId) {
        RecId = recId;
    }

    public String getReceiverCode() {
        return ReceiverCode;
    }

    public void setReceiverCode(String receiverCode) {
        ReceiverCode = receiverCode;
    }
}
