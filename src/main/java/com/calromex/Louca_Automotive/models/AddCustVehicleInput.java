/*
 * Mutable bean that describes one customer vehicle: its customer, vehicle and link keys, make,
 * model, trim, year, body type, colour, plate, engine number, VIN, picture, and inspection and
 * service dates. It only stores values; nothing is parsed or validated, so dates, years and the
 * VIN are free text.
 */
package com.calromex.Louca_Automotive.models;

public class AddCustVehicleInput {
    private String BTGroupSK;
    private String ModelTrim;
    private String ModelName;
    private String LicencePlateNo;
    /**
     * The three keys below are primitive longs, so an unset key reads as 0. The BT and body-type
     * keys are Strings, so they read as null when unset.
     */
    private long CustomerVehicleSK;
    private long CustomerSK;
    private long VehicleSK;
    private String VehiclePicture;
    private String BodyTypeSK;
    private String BodyTypeName;
    private String ModelYear;
    private String Make;
    private String Color;
    /**
     * Both dates are stored as plain Strings; no format is enforced here.
     */
    private String AnnualInspectionDate;
    private String NextServiceDate;
    private String EngineNo;
    private String VIN;

    public AddCustVehicleInput() {

    }

    public String getAnnualInspectionDate() {
        return AnnualInspectionDate;
    }

    /**
     * Assigns without this. because the parameter name differs from the field only in its first
     * letter's case.
     */
    public void setAnnualInspectionDate(String annualInspectionDate) {
        AnnualInspectionDate = annualInspectionDate;
    }

    public String getNextServiceDate() {
        return NextServiceDate;
    }

    public void setNextServiceDate(String nextServiceDate) {
        NextServiceDate = nextServiceDate;
    }

    /**
     * Reads the BodyTypeName field even though the accessor pair is named BTName, so code that
     * works by field name must use BodyTypeName.
     */
    public String getBTName() {
        return BodyTypeName;
    }

    public void setBTName(String value) {
        this.BodyTypeName = value;
    }

    public String getBodyTypeSK() {
        return BodyTypeSK;
    }

    public void setBodyTypeSK(String value) {
        this.BodyTypeSK = value;
    }

    public String getBTGroupSK() {
        return BTGroupSK;
    }

    public void setBTGroupSK(String value) {
        // Stored as a String, unlike the long keys such as CustomerSK.
        this.BTGroupSK = value;
    }

    public String getModelTrim() {
        return ModelTrim;
    }

    public void setModelTrim(String value) {
        this.ModelTrim = value;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String value) {
        this.ModelName = value;
    }

    public String getModelYear() {
        return ModelYear;
    }

    public void setModelYear(String value) {
        this.ModelYear = value;
    }

    public String getMake() {
        return Make;
    }

    public void setMake(String value) {
        this.Make = value;
    }

    public long getCustomerVehicleSK() {
        return CustomerVehicleSK;
    }

    public void setCustomerVehicleSK(long CustomerVehicleSK) {
        this.CustomerVehicleSK = CustomerVehicleSK;
    }

    public long getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(long CustomerSK) {
        this.CustomerSK = CustomerSK;
    }

    public long getVehicleSK() {
        return VehicleSK;
    }

    public void setVehicleSK(long VehicleSK) {
        this.VehicleSK = VehicleSK;
    }

    public String getVehiclePicture() {
        return VehiclePicture;
    }

    public void setVehiclePicture(String VehiclePicture) {
        this.VehiclePicture = VehiclePicture;
    }

    public String getLicencePlateNo() {
        return LicencePlateNo;
    }

    public void setLicencePlateNo(String LicencePlateNo) {
        this.LicencePlateNo = LicencePlateNo;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String value) {
        this.Color = value;
    }

    public String getEngineNo() {
        return EngineNo;
    }

    public void setEngineNo(String value) {
        this.EngineNo = value;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String value) {
        // Stored as given; length and characters are not checked.
        this.VIN = value;
    }
}
