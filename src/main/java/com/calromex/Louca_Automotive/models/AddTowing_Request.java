/*
 * Request bean for a towing enquiry: customer, vehicle, towing-company and parent-shop keys,
 * contact details, pickup and drop locations with geo and three-word forms, passenger count,
 * membership, vehicle status and notes. Every field is a String, including the keys and the
 * passenger count, and none is checked or converted.
 */
package com.calromex.Louca_Automotive.models;

public class AddTowing_Request {

    /**
     * Read and written only through getBusinessSK and setBusinessSK; no accessor uses the
     * ParentShopSK name.
     */
    private String ParentShopSK;
    private String VehicleStatus;
    private String Notes;
    private String Email;
    /**
     * Text, not a number, so any value the caller sets is kept unparsed.
     */
    private String NumberOfPeople;
    /**
     * Begins with a lower-case letter, unlike most fields, and its accessors keep that exact
     * field.
     */
    private String vehicleGeoLocation;
    private String CustomerSK;
    private String WhatThreeWords;
    private String VehicleSK;
    private String DropGeoLocation;
    private String PhoneNo;
    private String TowingCompanySK;
    private String LocationMedium;
    private String MembershipNumber;
    private String ShareToShop;
    private String vehicleLocation;

    private String DropLocation;

    public AddTowing_Request() {

    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String CustomerSK) {
        this.CustomerSK = CustomerSK;
    }

    public String getLocationMedium() {
        return LocationMedium;
    }

    public void setLocationMedium(String LocationMedium) {
        this.LocationMedium = LocationMedium;
    }

    public String getDropGeoLocation() {
        return DropGeoLocation;
    }

    public void setDropGeoLocation(String DropGeoLocation) {
        this.DropGeoLocation = DropGeoLocation;
    }

    public String getVehicleSK() {
        return VehicleSK;
    }

    public void setVehicleSK(String VehicleSK) {
        this.VehicleSK = VehicleSK;
    }

    public String getWhatThreeWords() {
        return WhatThreeWords;
    }

    public void setWhatThreeWords(String WhatThreeWords) {
        this.WhatThreeWords = WhatThreeWords;
    }

    public String getMembershipNumber() {
        return MembershipNumber;
    }

    public void setMembershipNumber(String MembershipNumber) {
        this.MembershipNumber = MembershipNumber;
    }

    public String getShareToShop() {
        return ShareToShop;
    }

    public void setShareToShop(String ShareToShop) {
        this.ShareToShop = ShareToShop;
    }

    public String getVehicleLocation() {
        return vehicleLocation;
    }

    public void setVehicleLocation(String vehicleLocation) {
        this.vehicleLocation = vehicleLocation;
    }

    public String getTowingCompanySK() {
        return TowingCompanySK;
    }

    public void setTowingCompanySK(String TowingCompanySK) {
        this.TowingCompanySK = TowingCompanySK;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String PhoneNo) {
        this.PhoneNo = PhoneNo;
    }

    public String getVehicleGeoLocation() {
        return vehicleGeoLocation;
    }

    public void setVehicleGeoLocation(String vehicleGeoLocation) {
        this.vehicleGeoLocation = vehicleGeoLocation;
    }

    public String getNumberOfPeople() {
        return NumberOfPeople;
    }

    public void setNumberOfPeople(String NumberOfPeople) {
        this.NumberOfPeople = NumberOfPeople;
    }

    /**
     * Returns ParentShopSK; the accessor name does not match the field it reads.
     */
    public String getBusinessSK() {
        return ParentShopSK;
    }

    /**
     * Writes the given value into ParentShopSK.
     */
    public void setBusinessSK(String BusinessSK) {
        this.ParentShopSK = BusinessSK;
    }

    public String getDropLocation() {
        return DropLocation;
    }

    public void setDropLocation(String DropLocation) {
        this.DropLocation = DropLocation;
    }

    public String getVehicleStatus() {
        return VehicleStatus;
    }

    public void setVehicleStatus(String value) {
        this.VehicleStatus = value;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String value) {
        this.Notes = value;
    }


}
