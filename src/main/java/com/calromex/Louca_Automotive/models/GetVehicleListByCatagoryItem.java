/*
 * Holds one result pair, a find type and its find value, as private Strings that stay null until
 * their setters run.
 */
package com.calromex.Louca_Automotive.models;

public class GetVehicleListByCatagoryItem {
    private String FindType;
    private String FindValue;

    public String getFindType() {
        return FindType;
    }

    public void setFindType(String findType) {
        FindType = findType;
    }

    public String getFindValue() {
        return FindValue;
    }

    public void setFindValue(String findValue) {
        FindValue = findValue;
    }
}
