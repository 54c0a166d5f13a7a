/*
 * Holds extra registration inputs: the language flag, a parent shop key, a vehicle parameter given
 * as a type and value pair, and the last name.
 */
package com.calromex.Louca_Automotive.models;

public class CustomerRegistartionInput {

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    /**
     * lastname is lowercase, unlike the other fields. VehicleParamType and VehicleParamValue are
     * separate fields, and nothing here requires both to be set together.
     */
    private String NeedLangaugeLabel,ParentShopSK,VehicleParamType,VehicleParamValue,lastname;

    public String getParentShopSK() {
        return ParentShopSK;
    }

    public void setParentShopSK(String parentShopSK) {
        ParentShopSK = parentShopSK;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getVehicleParamType() {
        return VehicleParamType;
    }

    public void setVehicleParamType(String vehicleParamType) {
        VehicleParamType = vehicleParamType;
    }

    public String getVehicleParamValue() {
        return VehicleParamValue;
    }

    public void setVehicleParamValue(String vehicleParamValue) {
        VehicleParamValue = vehicleParamValue;
    }
}
