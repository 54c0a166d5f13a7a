/*
 * Holds one customer's vehicle record, with make, model, year, trim, plate, colour, engine number,
 * VIN and picture, as public fields with accessors.
 */
package com.calromex.Louca_Automotive.models;

public class Fuel_Child_input {

    /**
     * CustomerSK is an int while every other key here is a String. When never set it reads 0, and
     * callers cannot tell that apart from a real 0, whereas an unset String key reads null.
     */
    public  int CustomerSK;
    public  String CustomerName;
    /**
     * CustomerVehicleSK and VehicleSK are separate keys, and nothing here enforces any link
     * between them.
     */
    public  String CustomerVehicleSK;
    public  String VehicleSK;
    public  String Make;
    public  String ModelName;
    /**
     * ModelYear is text with no enforced format, so comparing years needs a parse first.
     */
    public  String ModelYear;
    public  String VehiclePicture;
    public  String LicencePlateNo;
    public  String Color;
    public  String EngineNo;
    public  String VIN;
    public String ModelTrim;

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK) {
        this.CustomerSK = customerSK;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        this.CustomerName = customerName;
    }

    public String getCustomerVehicleSK() {
        return CustomerVehicleSK;
    }

    public void setCustomerVehicleSK(String customerVehicleSK) {
        CustomerVehicleSK = customerVehicleSK;
    }

    public String getVehicleSK() { return VehicleSK; }

    public void setVehicleSK(String vehicleSK) { VehicleSK = vehicleSK; }

    public String getMake() {
        return Make;
    }

    public void setMake(String make) {
        this.Make = make;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        this.ModelName = modelName;
    }

    public String getModelYear() {
        return ModelYear;
    }

    public void setModelYear(String modelYear) {
        this.ModelYear = modelYear;
    }

    public String getVehiclePicture() {
        return VehiclePicture;
    }

    public void setVehiclePicture(String vehiclePicture) {
        this.VehiclePicture = vehiclePicture;
    }

    public String getLicencePlateNo() {
        return LicencePlateNo;
    }

    public void setLicencePlateNo(String licencePlateNo) {
        this.LicencePlateNo = licencePlateNo;
    }

    public String getColor() { return Color; }

    public void setColor(String color) {
        this.Color = color;
    }

    public String getEngineNo() {
        return EngineNo;
    }

    public void setEngineNo(String engineNo) {
        this.EngineNo = engineNo;
    }

    public String getVIN() { return VIN; }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getModelTrim() { return ModelTrim; }

    public void setModelTrim(String modelTrim) {
        this.ModelTrim = modelTrim;
    }

}
