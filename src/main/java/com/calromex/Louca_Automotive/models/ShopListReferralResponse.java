/*
 * Holds a shop-list reply as one ServerMsg block, a ShowStatus string, one CustomerDetails record,
 * a list of ShopList entries and a list of VehicleColors. ServerMsg, ShopList and CustomerDetails
 * are non-static inner classes, so each instance is tied to an enclosing ShopListReferralResponse
 * and cannot be built with a plain new outside one. Setters store the given objects and lists by
 * reference without copying, and every field is null until set.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class ShopListReferralResponse {

    /**
     * Each field shares its name with its type (ServerMsg ServerMsg, ShopList ShopList), so the
     * setters need this. to reach the field rather than the parameter.
     */
    private ServerMsg ServerMsg;
    /**
     * Kept as text rather than a boolean; no value is checked here.
     */
    private String ShowStatus;
    private CustomerDetails CustomerDetails;
    /**
     * Elements are the inner ShopList class below, not the top-level ShopListLocation, although
     * both carry ShopSK, ShopName, Address, Logo and countryCode.
     */
    private ArrayList<ShopList> ShopList;
    private ArrayList<VehicleColors> VehicleColors;

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg ServerMsg) {
        this.ServerMsg = ServerMsg;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this response; null if
     * never set.
     */
    public ArrayList<ShopList> getShopList() {
        return ShopList;
    }

    public void setShopList(ArrayList<ShopList> ShopList) {
        this.ShopList = ShopList;
    }

    public String getShowStatus() {
        return ShowStatus;
    }

    public void setShowStatus(String ShowStatus) {
        this.ShowStatus = ShowStatus;
    }

    public ArrayList<VehicleColors> getVehicleColors() {
        return VehicleColors;
    }

    public void setVehicleColors(ArrayList<VehicleColors> VehicleColors) {
        this.VehicleColors = VehicleColors;
    }

    public CustomerDetails getCustomerDetails() {
        return CustomerDetails;
    }

    public void setCustomerDetails(CustomerDetails CustomerDetails) {
        this.CustomerDetails = CustomerDetails;
    }

    /**
     * A separate type from the ServerMsg classes in the other models; they are not interchangeable
     * even though the three fields match.
     */
    public class ServerMsg {

        private String Msg;
        private String DisplayMsg;
        private String ExMsg;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String DisplayMsg) {
            this.DisplayMsg = DisplayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String ExMsg) {
            this.ExMsg = ExMsg;
        }
    }

    public class ShopList {

        private String ShopSK;
        private String ShopName;
        private String Address;
        private String Logo;
        private String countryCode;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String ShopSK) {
            this.ShopSK = ShopSK;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }
    }

    /**
     * One customer record: like ShopList it holds the shop fields, and it also carries CustomerSK,
     * RefferalCode and ParentShopSK.
     */
    public class CustomerDetails {

        private String ShopSK;
        private String ShopName;
        private String CustomerSK;
        private String Address;
        private String RefferalCode;
        private String ParentShopSK;
        private String Logo;
        private String countryCode;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }
        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String ShopSK) {
            this.ShopSK = ShopSK;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getCustomerSK() {
            return CustomerSK;
        }

        public void setCustomerSK(String CustomerSK) {
            this.CustomerSK = CustomerSK;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getRefferalCode() {
            return RefferalCode;
        }

        public void setRefferalCode(String RefferalCode) {
            this.RefferalCode = RefferalCode;
        }

        public String getParentShopSK() {
            return ParentShopSK;
        }

        public void setParentShopSK(String ParentShopSK) {
            this.ParentShopSK = ParentShopSK;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }
    }
}
