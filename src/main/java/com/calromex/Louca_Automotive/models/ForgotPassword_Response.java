/*
 * Holds a message block and a result that carries a status, a customer count and a list of
 * customer records, each with contact and shop details. Reading goes through getForgotPassword,
 * then getCustomerList, then each entry's getters, and the result or its list is null if never
 * set. All nested types are inner classes, so building one by hand needs an enclosing instance, as
 * in response.new CustomerList(). Every value is a String, including the count and the keys.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class ForgotPassword_Response {
    private ForgotPassword ForgotPassword;
    private ServerMsg ServerMsg;

    public ForgotPassword_Response.ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ForgotPassword_Response.ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    public ForgotPassword_Response.ForgotPassword getForgotPassword() {
        return ForgotPassword;
    }

    public void setForgotPassword(ForgotPassword_Response.ForgotPassword forgotPassword) {
        ForgotPassword = forgotPassword;
    }

    public class ForgotPassword
    {
        /**
         * CustomerCount is text and is not derived from CustomerList. A reply could hold "2" here
         * while the list has one entry, and nothing in this class would notice.
         */
        private String CustomerCount;
        private ArrayList<CustomerList> CustomerList;
        /**
         * Status is free text, and this class defines no allowed values for it.
         */
        private String Status;

        public String getCustomerCount() {
            return CustomerCount;
        }

        public void setCustomerCount(String customerCount) {
            CustomerCount = customerCount;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public ArrayList<ForgotPassword_Response.CustomerList> getCustomerList() {
            return CustomerList;
        }

        public void setCustomerList(ArrayList<ForgotPassword_Response.CustomerList> customerList) {
            CustomerList = customerList;
        }
    }
    /**
     * One customer record, in which every field, the keys included, is a String.
     */
    public class CustomerList
    {
        private String CustomerName;
        private String ShopSK;
        private String Address;
        /**
         * AllowSMS is text rather than a boolean, so callers must parse it and handle null.
         */
        private String AllowSMS;
        private String EmailID;
        private String ProfileImage;
        private String MobileNo;
        private String CustomerSK;
        private String ShopName;
        private String Logo;

        /**
         * Unlike its neighbours, this field starts lowercase. Its accessors are still
         * getCountryCode and setCountryCode, and the setter needs this. because its parameter has
         * the same name.
         */
        private String countryCode;

        public String getAllowSMS() {
            return AllowSMS;
        }

        public void setAllowSMS(String allowSMS) {
            AllowSMS = allowSMS;
        }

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

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public String getCustomerSK() {
            return CustomerSK;
        }

        public void setCustomerSK(String customerSK) {
            CustomerSK = customerSK;
        }


        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }
        public String getProfileImage() {
            return ProfileImage;
        }

        public void setProfileImage(String profileImage) {
            ProfileImage = profileImage;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String logo) {
            Logo = logo;
        }
    }


    /**
     * Holds the same three message strings as the other responses in this package, but it is a
     * separate type.
     */
    public class ServerMsg
    {
        private String Msg;
        private String DisplayMsg;
        private String ExMsg;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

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
    }
}
