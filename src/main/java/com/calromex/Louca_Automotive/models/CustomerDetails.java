/*
 * Carries a customer's profile: names, contact details, referral data, image data, password and
 * the linked shop. Each accessor reads or writes one String field and nothing else, so every value
 * is null until set.
 */
package com.calromex.Louca_Automotive.models;

public class CustomerDetails {
    /**
     * ImageData is held as one String, and this class does not decode or check it.
     */
    private String FirstName,EmailID,RefferalCode,DateCreated,ImageData,MobileNo;

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    /**
     * countryCode starts lowercase, unlike its neighbours. Any mapping that goes by field name
     * therefore sees a lowercase key here, while the accessors are still getCountryCode and
     * setCountryCode.
     */
    private String countryCode;
    private String ShopSK,UserName,ShopName;

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    /**
     * RefferalCode and RefferedBy keep this spelling in both field and accessor names. Renaming
     * either changes the name that callers and any name-based mapping rely on.
     */
    public String getRefferalCode() {
        return RefferalCode;
    }

    public void setRefferalCode(String refferalCode) {
        RefferalCode = refferalCode;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getImageData() {
        return ImageData;
    }

    public void setImageData(String imageData) {
        ImageData = imageData;
    }



    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getRefferedBy() {
        return RefferedBy;
    }

    public void setRefferedBy(String refferedBy) {
        RefferedBy = refferedBy;
    }

    /**
     * These accessors store and return the password as the String given, with no transformation.
     */
    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    private String LastName;
    private String RefferedBy;
    private String Password;

}
