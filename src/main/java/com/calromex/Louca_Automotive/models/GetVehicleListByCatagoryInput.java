/*
 * Carries the filter values for a vehicle lookup: type, color, trim, make, model year, model name
 * and a language-label flag. Each is a private String behind a getter and setter with no checks.
 * Every field stays null until set, and a setter stores exactly what it is given, so nulls and
 * empty strings pass through unchanged.
 */
package com.calromex.Louca_Automotive.models;

public class GetVehicleListByCatagoryInput {
    private String VehicleType;
    private String Color;
    private String ModelTrim;
    private String Make;
    private String ModelYear;
    private String ModelName;
    /**
     * Held as a String rather than a boolean; no value is checked or converted here.
     */
    private String NeedLangaugeLabel;

    public String getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(String vehicleType) {
        VehicleType = vehicleType;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getModelTrim() {
        return ModelTrim;
    }

    public void setModelTrim(String modelTrim) {
        ModelTrim = modelTrim;
    }

    public String getMake() {
        return Make;
    }

    public void setMake(String make) {
        Make = make;
    }

    public String getModelYear() {
        return ModelYear;
    }

    public void setModelYear(String modelYear) {
        ModelYear = modelYear;
    }


    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }
}
