/*
 * Describes one customer vehicle with its key, VIN, make, model, year, plate, colour, creation
 * date and image data, all as Strings. Each accessor only assigns or returns its field, so nothing
 * is trimmed, parsed or checked.
 */
package com.calromex.Louca_Automotive.models;

public class CustomerVehicle {

    /**
     * ModelYear and DateCreated are Strings, so sorting by them compares text, not numbers or
     * dates. For example, "2019" sorts before "2020" correctly, but "01/02/2021" sorts before
     * "15/01/2020" even though it is later.
     */
    private String VehicleSK, VIN, Make, ModelYear, LicencePlateNo, VehicleImageData, Color, DateCreated,ModelName,ModelTrim;

    public String getModelTrim() {
        return ModelTrim;
    }

    public void setModelTrim(String modelTrim) {
        ModelTrim = modelTrim;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public String getVehicleSK() {
        return VehicleSK;
    }

    public void setVehicleSK(String vehicleSK) {
        VehicleSK = vehicleSK;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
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

    public String getLicencePlateNo() {
        return LicencePlateNo;
    }

    public void setLicencePlateNo(String licencePlateNo) {
        LicencePlateNo = licencePlateNo;
    }

    public String getVehicleImageData() {
        return VehicleImageData;
    }

    public void setVehicleImageData(String vehicleImageData) {
        VehicleImageData = vehicleImageData;
    }
}
