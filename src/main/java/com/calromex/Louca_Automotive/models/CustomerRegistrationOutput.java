/*
 * Models the reply to a customer registration: a ServerMsg with three message strings and a list
 * of RegisterData records that combine customer, shop and vehicle details. Both nested classes are
 * inner classes, not static, so each instance is tied to an enclosing CustomerRegistrationOutput.
 * The list getter returns the stored list itself, so changes a caller makes to it show up in this
 * object.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class CustomerRegistrationOutput {
   /**
    * The field shares its name with its type. Java keeps field and type names apart, and the
    * accessors below spell the type as CustomerRegistrationOutput.ServerMsg to make the type
    * explicit.
    */
   private ServerMsg ServerMsg;
    /**
     * Null until setRegisterData is called, so callers that loop over it need a null check first.
     */
    private ArrayList<RegisterData> RegisterData;

    public CustomerRegistrationOutput.ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(CustomerRegistrationOutput.ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    public ArrayList<RegisterData> getRegisterData() {
        return RegisterData;
    }

    public void setRegisterData(ArrayList<RegisterData> registerData) {
        RegisterData = registerData;
    }

    /**
     * As a non-static inner class, a RegisterData can be built only with an enclosing instance,
     * for example outer.new RegisterData(), and it holds a reference to that outer object.
     */
    public class RegisterData{
        private String Address;


        public String getLogo() {
            return Logo;
        }

        public void setLogo(String logo) {
            Logo = logo;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String shopSK) {
            ShopSK = shopSK;
        }

        /**
         * ShopcountryCode and countryCode are two distinct fields; setting one leaves the other as
         * it was.
         */
        public String getShopcountryCode() {
            return ShopcountryCode;
        }

        public void setShopcountryCode(String shopcountryCode) {
            ShopcountryCode = shopcountryCode;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        private String Logo,ShopName,ShopSK,ShopcountryCode,countryCode;


        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        private String UserName;
        /**
         * TermsURL and PolicyURL are stored as plain Strings, and nothing here checks that they
         * are well formed.
         */
        public String getTermsURL() {
            return TermsURL;
        }

        public void setTermsURL(String termsURL) {
            TermsURL = termsURL;
        }

        public String getPolicyURL() {
            return PolicyURL;
        }

        public void setPolicyURL(String policyURL) {
            PolicyURL = policyURL;
        }

        private String PolicyURL,TermsURL;

        /**
         * Vehicle fields sit in the same record as the customer and shop fields, so one
         * RegisterData holds a customer, a shop and a vehicle at once. VehicleSK is a String here.
         */
        public String getEngineNo() {
            return EngineNo;
        }

        public void setEngineNo(String engineNo) {
            EngineNo = engineNo;
        }

        public String getVehiclePartnerID() {
            return VehiclePartnerID;
        }

        public void setVehiclePartnerID(String vehiclePartnerID) {
            VehiclePartnerID = vehiclePartnerID;
        }

        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public String getVehiclePicture() {
            return VehiclePicture;
        }

        public void setVehiclePicture(String vehiclePicture) {
            VehiclePicture = vehiclePicture;
        }

        private String EngineNo, VehiclePartnerID, VIN,VehiclePicture;

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getCustomerSK() {
            return CustomerSK;
        }

        public void setCustomerSK(String customerSK) {
            CustomerSK = customerSK;
        }

        public String getLicencePlateNo() {
            return LicencePlateNo;
        }

        public void setLicencePlateNo(String licencePlateNo) {
            LicencePlateNo = licencePlateNo;
        }

        public String getHomePhoneNo() {
            return HomePhoneNo;
        }

        public void setHomePhoneNo(String homePhoneNo) {
            HomePhoneNo = homePhoneNo;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public String getEmailID() {
            return EmailID;
        }

        public void setEmailID(String emailID) {
            EmailID = emailID;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String color) {
            Color = color;
        }

        public String getVehicleSK() {
            return VehicleSK;
        }

        public void setVehicleSK(String vehicleSK) {
            VehicleSK = vehicleSK;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }

        /**
         * All customer fields are Strings, including CustomerSK and the phone numbers, so leading
         * zeros or plus signs in numbers are kept exactly as given.
         */
        private String FirstName,CustomerSK,LicencePlateNo,HomePhoneNo,LastName ,EmailID,Color,VehicleSK,MobileNo;

    }
    /**
     * Has the same three messages as Confirm_Otp_Output and CustomerVeh_Response.ServerMsg, but is
     * a distinct inner type, so values cannot be assigned across them without copying.
     */
    public class ServerMsg{
        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            DisplayMsg = displayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            ExMsg = exMsg;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        private String DisplayMsg,ExMsg,Msg;
    }
}
