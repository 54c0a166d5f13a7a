/*
 * Two-field query holder. FindValue and FindType are plain strings with a getter and a setter
 * each, and nothing here checks them or relates one to the other.
 */
package com.calromex.Louca_Automotive.models;

public class GetCustVehicleListByCatagory {

    private String FindValue ;
    private String FindType ;

    public String getFindValue() {
        return FindValue;
    }

    public void setFindValue(String findValue) {
        FindValue = findValue;
    }

    public String getFindType() {
        return FindType;
    }

    public void setFindType(String findType) {
        FindType = findType;
    }

}
