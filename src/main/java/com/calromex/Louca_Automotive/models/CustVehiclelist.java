/*
 * Holds the full listing of one customer vehicle, from make, model and trim to service and
 * inspection dates, all as Strings. The fields are public and also have getters and setters, so
 * callers may read or write either way with the same effect.
 */
package com.calromex.Louca_Automotive.models;

public class CustVehiclelist {


    public String getEngineNo() {
        return EngineNo;
    }

    public void setEngineNo(String engineNo) {
        EngineNo = engineNo;
    }

    public String getVehiclePartnerID() {
        return VehiclePartnerID;
    }

    public void setVehiclePartnerID(String vehiclePartnerID) {
        VehiclePartnerID = vehiclePartnerID;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getVehiclePicture() {
        return VehiclePicture;
    }

    public void setVehiclePicture(String vehiclePicture) {
        VehiclePicture = vehiclePicture;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getTrim() {
        return Trim;
    }

    public void setTrim(String trim) {
        Trim = trim;
    }

    /**
     * These fields are public and declared after the accessors that use them, which Java allows.
     * Writing them directly skips the setters, but the setters do nothing beyond assignment
     * anyway.
     */
    public String EngineNo, VehiclePartnerID, Model, VehiclePicture,VIN,Trim;

    /**
     * Keys such as CustomerSK and VehicleSK are Strings here, unlike the int keys in
     * CustVehicleDataList, so moving values between the two types needs parsing or formatting.
     */
    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String customerSK) {
        CustomerSK = customerSK;
    }

    public String getLicencePlateNo() {
        return LicencePlateNo;
    }

    public void setLicencePlateNo(String licencePlateNo) {
        LicencePlateNo = licencePlateNo;
    }

    /**
     * Dates are kept as raw Strings with no format enforced, so comparing or sorting them needs
     * parsing by the caller.
     */
    public String getNextServiceDate() {
        return NextServiceDate;
    }

    public void setNextServiceDate(String nextServiceDate) {
        NextServiceDate = nextServiceDate;
    }

    public String getModelYear() {
        return ModelYear;
    }

    public void setModelYear(String modelYear) {
        ModelYear = modelYear;
    }

    public String getVehicleSK() {
        return VehicleSK;
    }

    public void setVehicleSK(String vehicleSK) {
        VehicleSK = vehicleSK;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getCustomerVehicleSK() {
        return CustomerVehicleSK;
    }

    public void setCustomerVehicleSK(String customerVehicleSK) {
        CustomerVehicleSK = customerVehicleSK;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public String getAnnualInspectionDate() {
        return AnnualInspectionDate;
    }

    public void setAnnualInspectionDate(String annualInspectionDate) {
        AnnualInspectionDate = annualInspectionDate;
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

    /**
     * Model, ModelName and ModelTrim, Year and ModelYear, and Trim are separate fields with no
     * link between them; setting one leaves the others unchanged.
     */
    public String CustomerSK,LicencePlateNo,NextServiceDate,ModelYear,VehicleSK,Color,Year,CustomerVehicleSK,ModelName,AnnualInspectionDate,ModelTrim,Make;
}
