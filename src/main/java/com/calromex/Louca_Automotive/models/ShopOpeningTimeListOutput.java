/*
 * Holds a shop's opening-hours reply: a ServerMsg block, one Addresses block, a StartDay string, a
 * list of ShopOpeningHoursList rows and an IAmMobileMechanic value. All values are strings with
 * plain getters and setters. Nothing here parses times or days, checks FromTime against ToTime or
 * orders the rows, so callers must do any such work. The three inner classes are non-static, so
 * each instance needs an enclosing ShopOpeningTimeListOutput.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class ShopOpeningTimeListOutput {

    private ServerMsg ServerMsg;
    private Addresses Addresses;
    /**
     * Plain text; this class does not relate it to the Day values held in ShopOpeningHoursList
     * rows.
     */
    private String StartDay;
    /**
     * The field and its element type share one name, so the setter writes through this. to reach
     * the field.
     */
    private ArrayList<ShopOpeningHoursList> ShopOpeningHoursList;
    /**
     * Public with no getter or setter, unlike the other fields here, so it is read and written
     * directly.
     */
    public String IAmMobileMechanic;

    public String getStartDay() {
        return StartDay;
    }

    public void setStartDay(String StartDay) {
        this.StartDay = StartDay;
    }
    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg ServerMsg) {
        this.ServerMsg = ServerMsg;
    }

    public ArrayList<ShopOpeningHoursList> getShopOpeningHoursList() {
        return ShopOpeningHoursList;
    }

    /**
     * Replaces the whole list with the one passed in, stored by reference and not copied, so later
     * edits by the caller show here.
     */
    public void setShopOpeningHoursList(ArrayList<ShopOpeningHoursList> ShopOpeningHoursList) {
        this.ShopOpeningHoursList = ShopOpeningHoursList;
    }

    public Addresses getAddresses() {
        return Addresses;
    }

    public void setAddresses(Addresses Addresses) {
        this.Addresses = Addresses;
    }

    /**
     * Holds the same three message strings as the ServerMsg types in the other models, in a
     * different order, but it is a separate type.
     */
    public class ServerMsg {

        private String DisplayMsg;
        private String ExMsg;
        private String Msg;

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

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }
    }

    /**
     * One opening-hour row. Each row repeats ShopSK and ShopName and carries its own
     * ShopOpeningHourSK plus audit fields.
     */
    public class ShopOpeningHoursList {

        private String Comments;
        private String ShopOpeningHourSK;
        private String ShopName;
        private String DateCreated;
        /**
         * Day, FromTime and ToTime are free text, and this class fixes no format for them.
         */
        private String Day;
        /**
         * Remark1, Remark2 and Comments are separate free-text slots, and nothing enforces any
         * relation between them.
         */
        private String Remark2;
        private String Remark1;
        /**
         * The audit fields come in pairs, a user value and a matching ...Name value, plus
         * DateCreated and DateModified as text. Nothing keeps the pairs consistent.
         */
        private String UserModified;
        /**
         * A String, not a boolean, so callers compare its text; null means it was never set.
         */
        private String IsClosed;
        private String UserModifiedName;
        private String UserCreated;
        private String DateModified;
        /**
         * Stored as text with no parsing, so a ToTime earlier than FromTime is not caught here.
         */
        private String ToTime;
        private String FromTime;
        private String UserCreatedName;
        private String ShopSK;

        public String getComments() {
            return Comments;
        }

        public void setComments(String Comments) {
            this.Comments = Comments;
        }

        public String getShopOpeningHourSK() {
            return ShopOpeningHourSK;
        }

        public void setShopOpeningHourSK(String ShopOpeningHourSK) {
            this.ShopOpeningHourSK = ShopOpeningHourSK;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String DateCreated) {
            this.DateCreated = DateCreated;
        }

        public String getDay() {
            return Day;
        }

        public void setDay(String Day) {
            this.Day = Day;
        }

        public String getRemark2() {
            return Remark2;
        }

        public void setRemark2(String Remark2) {
            this.Remark2 = Remark2;
        }

        public String getRemark1() {
            return Remark1;
        }

        public void setRemark1(String Remark1) {
            this.Remark1 = Remark1;
        }

        public String getUserModified() {
            return UserModified;
        }

        public void setUserModified(String UserModified) {
            this.UserModified = UserModified;
        }

        public String getIsClosed() {
            return IsClosed;
        }

        public void setIsClosed(String IsClosed) {
            this.IsClosed = IsClosed;
        }

        public String getUserModifiedName() {
            return UserModifiedName;
        }

        public void setUserModifiedName(String UserModifiedName) {
            this.UserModifiedName = UserModifiedName;
        }

        public String getUserCreated() {
            return UserCreated;
        }

        public void setUserCreated(String UserCreated) {
            this.UserCreated = UserCreated;
        }

        public String getDateModified() {
            return DateModified;
        }

        public void setDateModified(String DateModified) {
            this.DateModified = DateModified;
        }

        public String getToTime() {
            return ToTime;
        }

        public void setToTime(String ToTime) {
            this.ToTime = ToTime;
        }

        public String getFromTime() {
            return FromTime;
        }

        public void setFromTime(String FromTime) {
            this.FromTime = FromTime;
        }

        public String getUserCreatedName() {
            return UserCreatedName;
        }

        public void setUserCreatedName(String UserCreatedName) {
            this.UserCreatedName = UserCreatedName;
        }

        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String ShopSK) {
            this.ShopSK = ShopSK;
        }
    }

    /**
     * One address and contact block: door number, two address lines, city, state, zip code,
     * country, phones with an extension, WebURL and EMailID, plus AddressSK and address-type
     * fields.
     */
    public class Addresses {

        private String AddressType;
        private String AddressLine1;
        /**
         * Sits beside AddressType; both are plain strings and nothing ties one to the other.
         */
        private String SKofAddressType;
        private String OfficePhone;
        private String City;
        private String Country;
        private String WebURL;
        private String EMailID;
        private String ZipCode;
        private String ShopName;
        /**
         * Kept apart from OfficePhone and never joined to it in this class.
         */
        private String OfficeExtn;
        private String ResidencePhone;
        /**
         * DoorNo, AddressLine1 and AddressLine2 are separate strings; nothing here joins them into
         * one address line.
         */
        private String DoorNo;
        private String AddressLine2;
        private String State;
        private String AddressSK;

        /**
         * The accessors follow a different order from the fields above; each still reads and
         * writes only its own field.
         */
        public String getWebURL() {
            return WebURL;
        }

        public void setWebURL(String WebURL) {
            this.WebURL = WebURL;
        }

        public String getEMailID() {
            return EMailID;
        }

        public void setEMailID(String EMailID) {
            this.EMailID = EMailID;
        }


        public String getAddressSK() {
            return AddressSK;
        }

        public void setAddressSK(String AddressSK) {
            this.AddressSK = AddressSK;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }



        public String getSKofAddressType() {
            return SKofAddressType;
        }

        public void setSKofAddressType(String SKofAddressType) {
            this.SKofAddressType = SKofAddressType;
        }

        public String getCountry() {
            return Country;
        }

        public void setCountry(String Country) {
            this.Country = Country;
        }

        public String getZipCode() {
            return ZipCode;
        }

        public void setZipCode(String ZipCode) {
            this.ZipCode = ZipCode;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getOfficePhone() {
            return OfficePhone;
        }

        public void setOfficePhone(String OfficePhone) {
            this.OfficePhone = OfficePhone;
        }

        public String getOfficeExtn() {
            return OfficeExtn;
        }

        public void setOfficeExtn(String OfficeExtn) {
            this.OfficeExtn = OfficeExtn;
        }

        public String getAddressType() {
            return AddressType;
        }

        public void setAddressType(String AddressType) {
            this.AddressType = AddressType;
        }

        public String getResidencePhone() {
            return ResidencePhone;
        }

        public void setResidencePhone(String ResidencePhone) {
            this.ResidencePhone = ResidencePhone;
        }

        public String getDoorNo() {
            return DoorNo;
        }

        public void setDoorNo(String DoorNo) {
            this.DoorNo = DoorNo;
        }

        public String getAddressLine1() {
            return AddressLine1;
        }

        public void setAddressLine1(String AddressLine1) {
            this.AddressLine1 = AddressLine1;
        }

        public String getAddressLine2() {
            return AddressLine2;
        }

        public void setAddressLine2(String AddressLine2) {
            this.AddressLine2 = AddressLine2;
        }
    }
}
