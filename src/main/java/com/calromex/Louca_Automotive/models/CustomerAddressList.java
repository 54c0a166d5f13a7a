/*
 * Declares the same twelve public String address fields as CustomerAddress, but as an unrelated
 * type, so a value of one cannot be assigned to the other.
 */
package com.calromex.Louca_Automotive.models;

public class CustomerAddressList {
    public String CustomerAddressSK;
    public String Address;
    public String Landmark;
    public String HouseNo;
    public String Street;
    public String City;
    public String State;
    public String Zipcode;
    public String Country;
    public String AddressType;
    public String CustomerSK;
    public String Coordinates;
}
