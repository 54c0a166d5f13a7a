/*
 * Public String fields for a card payment request, with no accessors or checks. Amount is also
 * text, not a number.
 */
package com.calromex.Louca_Automotive.models;

public class BraintreeCard_Request
{
    public String DeviceID;
    public String Email;
    public String Phone;
    public String FirstName;
    public String LastName;
    public String BraintreeCustomerID;
    public String Nonce;
    public String Amount;
    public String CustomerSK;
    public String ShopSK;
    public String Type;

}
