/*
 * Groups a message object, a list of shop or branch entries and a PreferredLocation string into
 * one object, with a plain getter and setter for each. The message and shop types are nested
 * non-static inner classes, so each instance belongs to an enclosing PreferredLocation_Response,
 * and Java code that builds one needs that enclosing instance, as in response.new ServerMsg(). No
 * method validates or transforms anything: every value is stored and returned exactly as given,
 * and unset fields read back as null.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class PreferredLocation_Response {


    /**
     * Inside this class the name ServerMsg resolves to the nested class below, not the
     * package-level ServerMsg, so objects of the two types cannot be assigned to each other.
     */
    private ServerMsg ServerMsg;
    /**
     * The field shares its name with the nested ShopAndBranchList class; Java keeps field and type
     * names apart, so this compiles and the list's element type is the nested class.
     */
    private ArrayList<ShopAndBranchList> ShopAndBranchList;
    private String PreferredLocation;

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this response.
     */
    public ArrayList<ShopAndBranchList> getShopAndBranchList() {
        return ShopAndBranchList;
    }

    public void setShopAndBranchList(ArrayList<ShopAndBranchList> shopAndBranchList) {
        ShopAndBranchList = shopAndBranchList;
    }

    public String getPreferredLocation() {
        return PreferredLocation;
    }

    public void setPreferredLocation(String preferredLocation) {
        PreferredLocation = preferredLocation;
    }

    /**
     * Three message strings with a getter and setter each; nothing links them, so any one may be
     * null while the others are set.
     */
    public class ServerMsg {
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


    /**
     * One shop or branch entry in which every attribute is a String, including ones that read as
     * flags, counts, dates or links. Callers must parse values such as OfferCount or IsActive
     * themselves and must handle null.
     */
    public  class ShopAndBranchList
    {
        private String ShopSK;
        private String ShopName;
        private String Address;
        private String IsActive;
        private String UserCreated;
        private String DateCreated;
        private String DistrictSK;
        /**
         * Each entry has its own IsPreferredLocation, separate from the outer PreferredLocation
         * string; nothing in this class keeps the two in step.
         */
        private String IsPreferredLocation;
        private String RegionSK;
        private String ParentShopSK;
        private String AddressSK;
        private String TermsURL;
        private String PrivacyURL;

        /**
         * Its getter and setter are named getaIAmMobileMechanic and setaIAmMobileMechanic, so
         * callers must use those names to reach this field.
         */
        private String IAmMobileMechanic;

        private String UnReadAMM;
        private String OfferCount;
        private String Logo;
        private String ActiveFrom;
        private String UserCreatedName;
        private String ParentShopName;

        public String getaIAmMobileMechanic() {
            return IAmMobileMechanic;
        }

        public void setaIAmMobileMechanic(String IAmMobileMechanic) {
            this.IAmMobileMechanic = IAmMobileMechanic;
        }
        public String getUnReadAMM() {
            return UnReadAMM;
        }

        public void setUnReadAMM(String UnReadAMM) {
            this.UnReadAMM = UnReadAMM;
        }

        /**
         * OfferCount is kept as a String, so a missing value comes back as null rather than zero.
         */
        public String getOfferCount() {
            return OfferCount;
        }

        public void setOfferCount(String offerCount) {
            OfferCount = offerCount;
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

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getIsActive() {
            return IsActive;
        }

        public void setIsActive(String isActive) {
            IsActive = isActive;
        }

        public String getUserCreated() {
            return UserCreated;
        }

        public void setUserCreated(String userCreated) {
            UserCreated = userCreated;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public String getDistrictSK() {
            return DistrictSK;
        }

        public void setDistrictSK(String districtSK) {
            DistrictSK = districtSK;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String logo) {
            Logo = logo;
        }

        public String getActiveFrom() {
            return ActiveFrom;
        }

        public void setActiveFrom(String activeFrom) {
            ActiveFrom = activeFrom;
        }

        public String getUserCreatedName() {
            return UserCreatedName;
        }

        public void setUserCreatedName(String userCreatedName) {
            UserCreatedName = userCreatedName;
        }

        public String getParentShopName() {
            return ParentShopName;
        }

        public void setParentShopName(String parentShopName) {
            ParentShopName = parentShopName;
        }

        public String getIsPreferredLocation() {
            return IsPreferredLocation;
        }

        public void setIsPreferredLocation(String isPreferredLocation) {
            IsPreferredLocation = isPreferredLocation;
        }

        public String getRegionSK() {
            return RegionSK;
        }

        public void setRegionSK(String regionSK) {
            RegionSK = regionSK;
        }

        public String getParentShopSK() {
            return ParentShopSK;
        }

        public void setParentShopSK(String parentShopSK) {
            ParentShopSK = parentShopSK;
        }

        public String getAddressSK() {
            return AddressSK;
        }

        public void setAddressSK(String addressSK) {
            AddressSK = addressSK;
        }

        public String getTermsURL() {
            return TermsURL;
        }

        public void setTermsURL(String termsURL) {
            TermsURL = termsURL;
        }

        public String getPrivacyURL() {
            return PrivacyURL;
        }

        public void setPrivacyURL(String privacyURL) {
            PrivacyURL = privacyURL;
        }
    }
}
