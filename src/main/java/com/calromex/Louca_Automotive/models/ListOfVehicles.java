/*
 * Holds the details of one vehicle and its owning customer as plain data, whatever the plural
 * class name suggests. Every field is public and each accessor only reads or writes its own field.
 * Direct access and the accessors are therefore interchangeable, and nothing is checked on the way
 * in.
 */
package com.calromex.Louca_Automotive.models;

public class ListOfVehicles {

	/**
	 * Key types are mixed: CustomerVehicleSK and VehicleSK are Strings, while CustomerSK,
	 * BodyTypeSK and BTGroupSK are ints. Code matching keys across these fields must convert
	 * between text and numbers.
	 */
	public String CustomerVehicleSK;
	public String EngineNo;
	public String Color;
	public String VehicleSK;
	public String VehiclePicture;
	/**
	 * The year is text, so sorting or range checks need parsing first. Like the other Strings, it
	 * is null until set.
	 */
	public String ModelYear;
	public String Make;
	public String ModelName;
	public String LicencePlateNo;
	public String VIN;
	public int CustomerSK;
	public String CustomerName;
	public String BodyTypeName;

	public String getBodyTypeName() {
		return BodyTypeName;
	}

	public void setBodyTypeName(String bodyTypeName) {
		this.BodyTypeName = bodyTypeName;
	}

	public int getBodyTypeSK() {
		return BodyTypeSK;
	}

	public void setBodyTypeSK(int bodyTypeSK) {
		this.BodyTypeSK = bodyTypeSK;
	}

	/**
	 * Int keys read 0 when never set, so from these fields alone a key of 0 cannot be told apart
	 * from a missing one.
	 */
	public int BodyTypeSK;
	public int BTGroupSK;


	public int getBTGroupSK() {
		return BTGroupSK;
	}

	public void setBTGroupSK(int BTGroupSK) {
		this.BTGroupSK = BTGroupSK;
	}
	/**
	 * Boolean accessors use the is prefix, isAppointmentAvailable and isShowSpects, and both flags
	 * read false until set.
	 */
	public boolean AppointmentAvailable;

	public boolean isAppointmentAvailable() {
		return AppointmentAvailable;
	}

	public void setAppointmentAvailable(boolean appointmentAvailable) {
		this.AppointmentAvailable = appointmentAvailable;
	}
	public boolean isShowSpects() {
		return showSpects;
	}

	public void setShowSpects(boolean showSpects) {
		this.showSpects = showSpects;
	}

	/**
	 * Starts with a lower-case letter unlike its neighbours, but its accessors are still
	 * isShowSpects and setShowSpects.
	 */
	public boolean showSpects;

	public String getModelTrim() {
		return ModelTrim;
	}

	public void setModelTrim(String modelTrim) {
		this.ModelTrim = modelTrim;
	}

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
		this.CustomerVehicleSK = customerVehicleSK;
	}

	public String getVehicleSK() {
		return VehicleSK;
	}

	public void setVehicleSK(String vehicleSK) {
		this.VehicleSK = vehicleSK;
	}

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

	public String getColor() {
		return Color;
	}

	public void setColor(String color) {
		this.Color = color;
	}

	public String getEngineNo() {
		return EngineNo;
	}

	public void setEngineNo(String engineNo) {
		this.EngineNo = engineNo;
	}

	public String getVIN() {
		return VIN;
	}

	/**
	 * Java is case-sensitive, so the parameter vIN and the field VIN are different names.
	 */
	public void setVIN(String vIN) {
		this.VIN = vIN;
	}
}
