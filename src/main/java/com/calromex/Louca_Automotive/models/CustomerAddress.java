/*
 * Groups the parts of one customer address, including its key, type and coordinates, as public
 * String fields with no accessors or checks.
 */
package com.calromex.Louca_Automotive.models;

public class CustomerAddress {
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
