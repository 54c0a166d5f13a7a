/*
 * Pairs an hour label with its availability, both kept as Strings, so availability is whatever
 * text was set, or null.
 */
package com.calromex.Louca_Automotive.models;

public class Hour {
    private String Hour;

    private String IsAvailable;

    public String getHour() {
        return Hour;
    }

    public void setHour(String hour) {
        Hour = hour;
    }

    public String getIsAvailable() {
        return IsAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        IsAvailable = isAvailable;
    }

}
