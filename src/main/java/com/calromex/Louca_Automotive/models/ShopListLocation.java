/*
 * Holds one shop entry as plain String fields (ShopSK, ShopName, Address, Logo, ReferralShopSk,
 * countryCode), each with a getter and setter, no checks and nothing derived. Every field is null
 * until set.
 */
package com.calromex.Louca_Automotive.models;

public class ShopListLocation {
    private String ShopSK ;
    private String ShopName ;
    private String Address ;
    private String Logo ;
    private String ReferralShopSk ;
    private String countryCode ;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }


    public String getShopSK() {
        return ShopSK;
    }

    /**
     * The parameter differs from the field only in case, so the bare name here assigns the field.
     */
    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getReferralShopSk() {
        return ReferralShopSk;
    }

    public void setReferralShopSk(String referralShopSk) {
        ReferralShopSk = referralShopSk;
    }
}
