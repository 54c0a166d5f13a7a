/*
 * Holds the two parts of a login reply as plain data: a ServerMsg with three message strings and a
 * LoginReturn with account, shop, format, unit and color values, all kept as String. Both nested
 * classes are inner (non-static) classes, so creating one with new needs an enclosing
 * LoginResponse, written as response.new ServerMsg() or response.new LoginReturn(). The outer
 * getters and setters only pass references through. Nothing here validates, copies or links
 * values, and any field left unset reads back as null.
 */
package com.calromex.Louca_Automotive.models;

public class LoginResponse {
    /**
     * The field has the same name as its nested type. Java keeps field names and type names apart,
     * so this holds an instance of the inner ServerMsg class, and it stays null until setServerMsg
     * is called.
     */
    private ServerMsg ServerMsg;
    /**
     * Named like the field above, this holds the inner LoginReturn instance, or null when none has
     * been set.
     */
    private LoginReturn LoginReturn;

    /**
     * The fully qualified return type makes clear that the nested LoginResponse.ServerMsg class is
     * meant, not the field of the same name. The stored reference itself is returned, so changes
     * made through it change this response.
     */
    public com.calromex.Louca_Automotive.models.LoginResponse.ServerMsg getServerMsg() {
        return ServerMsg;
    }

    /**
     * Stores the reference as given, including null. No copy is taken, so a ServerMsg the caller
     * changes later is seen here too.
     */
    public void setServerMsg(com.calromex.Louca_Automotive.models.LoginResponse.ServerMsg serverMsg) {
        this.ServerMsg = serverMsg;
    }

    /**
     * Returns the stored LoginReturn without copying it. Callers must check for null before
     * reading its fields, because nothing assigns it when the object is created.
     */
    public LoginReturn getLoginReturn() {
        return LoginReturn;
    }

    /**
     * Replaces the whole LoginReturn reference. Values held by an earlier instance are not merged
     * into the new one.
     */
    public void setLoginReturn(LoginReturn loginReturn) {
        this.LoginReturn = loginReturn;
    }

    /**
     * Three separate message strings with no rule tying them together: any subset may be set, and
     * the unset ones read as null. As an inner class, each instance keeps a hidden reference to
     * the LoginResponse it was created with.
     */
    public class ServerMsg {
        private String DisplayMsg;
        private String Msg;
        private String ExMsg;

        /**
         * Returns Msg exactly as stored; no fallback to DisplayMsg or ExMsg happens when it is
         * null.
         */
        public String getMsg() {
            return this.Msg;
        }

        public void setMsg(String value) {
            this.Msg = value;
        }

        public String getDisplayMsg() {
            return this.DisplayMsg;
        }

        public void setDisplayMsg(String value) {
            this.DisplayMsg = value;
        }

        /**
         * Like the other two getters, this returns the raw field, so callers that show a message
         * must decide for themselves which of the three to use and handle null.
         */
        public String getExMsg() {
            return this.ExMsg;
        }

        public void setExMsg(String value) {
            this.ExMsg = value;
        }
    }

    /**
     * A flat holder of login-time values, all kept as String, so numbers, flags, ids and colors
     * all arrive and leave as text. Callers parse them where needed:
     * Integer.parseInt(getNoOfServiceLanes()) throws NumberFormatException when the value is null
     * or not numeric. The private fields can be reached only through plain getters and setters
     * that read or assign a single field, with no checks and no updates to other fields.
     */
    public class LoginReturn {
        private String AllowRefferal;
        /**
         * The two And_ formats are strings separate from DateDisplayFormat, TimeDisplayFormat and
         * DateTimeDisplayFormat. This class never derives one from another, so each must be set on
         * its own.
         */
        private String And_DateTimeMerFormat;
        private String And_DateTimeUTCFormat;
        private String AppName;
        private String AppToolsEnabled;
        private String AppointmentNotification;
        private String BackgroundImage;
        private String BannerImage;
        /**
         * These color fields, and the ones further down, are raw text. Nothing here checks their
         * form, so a bad value fails only later, where a caller parses it as a color.
         */
        private String ButtonBGColor;
        private String ButtonTextColor;
        private String ChatNotification;
        private String Created_Date;
        private String Created_by;
        /**
         * A count stored as text. When unset it reads null rather than 0, so code that sums or
         * compares it must handle both null and non-numeric strings.
         */
        private String CustomerCount;
        private String CustomerID;
        private String CustomerSK;
        private String CustomerVoyoDetails;
        private String DateDisplayFormat;
        private String DateTimeDisplayFormat;
        private String EmailID;
        private String FirstName;
        private String HomeBGColor;
        private String HomeBGColor_AppStatus;
        /**
         * The only public field in this class, and it has no getter or setter, so other code reads
         * and writes it directly on the object. Like the rest, it defaults to null.
         */
        public String IAmMobileMechanic;
        private String IconColor;
        /**
         * The Is... and isHide_... flags are strings, not booleans. A check such as
         * "true".equals(getIsHideTime()) is false for null and for any other text, and
         * Boolean.parseBoolean also returns false for null.
         */
        private String IsHideComments;
        private String IsHideTime;
        private String IsOTPVerified;
        private String IsSingleShop;
        private String IsVVSubscribed;
        private String LastName;
        private String LengthUnit;
        private String LengthUnitCode;
        private String Listtype;
        private String LocaleCode;
        private String LocaleDesc;
        private String Logo;
        /**
         * Minutes kept as text: a stored "30" needs Integer.parseInt to become 30. Writing
         * getMinPerAppointment() + 15 would join the strings into "3015" instead of adding.
         */
        private String MinPerAppointment;
        private String MobileNo;
        private String Modified_Date;
        private String Modified_by;
        private String NoOfServiceLanes;
        /**
         * OTP and IsOTPVerified are independent fields; setting one leaves the other unchanged.
         */
        private String OTP;
        private String Offerimage;
        private String ParentShopSK;
        private String PreferredLocation;
        private String PreferredLocationName;
        private String ProfileImage;
        private String RecallWebURL;
        private String RegistrationNotification;
        private String ShopAddress;
        private String ShopConfigSK;
        private String ShopName;
        private String ShopSK;
        private String ShopcountryCode;
        private String ShopcountryName;
        private String SidebarLogo;
        private String StartDay;
        private String StatusBarBGColor;
        private String SubTitleTextColor;
        private String TabFontColor;
        private String TapHighLightedColor;
        private String TimeDisplayFormat;
        private String TimeZone;
        private String TitleTextColor;
        private String TopStatusBarBGColor;
        private String UNIQUE_PREFIX;
        private String UserName;
        private String VolumeUnit;
        private String VolumeUnitCode;
        /**
         * The fields from here down start with a lowercase letter, while their getters capitalize
         * it, for example getAddrdate. Any code that binds by field name must use these exact
         * spellings.
         */
        private String addrdate;
        private String countryCode;
        private String enable_Dashboard;
        private String firstChat;
        private String isHide_odometer;
        private String isHide_offerCode;
        private String tab_chk;
        private String top_chk;

        /**
         * Returns null until setAnd_DateTimeUTCFormat has run; the same is true of every getter in
         * this class.
         */
        public String getAnd_DateTimeUTCFormat() {
            return And_DateTimeUTCFormat;
        }

        public void setAnd_DateTimeUTCFormat(String value) {
            this.And_DateTimeUTCFormat = value;
        }

        public String getEmailID() {
            return EmailID;
        }

        public void setEmailID(String value) {
            this.EmailID = value;
        }

        /**
         * PreferredLocationName and PreferredLocation are stored separately, so updating one does
         * not refresh the other.
         */
        public String getPreferredLocationName() {
            return PreferredLocationName;
        }

        public void setPreferredLocationName(String value) {
            this.PreferredLocationName = value;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String value) {
            this.ShopName = value;
        }

        public String getTopStatusBarBGColor() {
            return TopStatusBarBGColor;
        }

        public void setTopStatusBarBGColor(String value) {
            this.TopStatusBarBGColor = value;
        }

        public String getVolumeUnitCode() {
            return VolumeUnitCode;
        }

        public void setVolumeUnitCode(String value) {
            this.VolumeUnitCode = value;
        }

        public String getShopAddress() {
            return ShopAddress;
        }

        public void setShopAddress(String value) {
            this.ShopAddress = value;
        }

        /**
         * Returns the OTP text as stored. No comparison or check against IsOTPVerified happens
         * here.
         */
        public String getOTP() {
            return OTP;
        }

        public void setOTP(String value) {
            this.OTP = value;
        }

        /**
         * CustomerID and CustomerSK are two distinct fields, and reading one never falls back to
         * the other.
         */
        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String value) {
            this.CustomerID = value;
        }

        /**
         * Returns the pattern text without checking it. If a caller passes it to SimpleDateFormat,
         * an invalid pattern throws IllegalArgumentException at that point, not here.
         */
        public String getDateDisplayFormat() {
            return DateDisplayFormat;
        }

        public void setDateDisplayFormat(String value) {
            this.DateDisplayFormat = value;
        }

        public String getHomeBGColor_AppStatus() {
            return HomeBGColor_AppStatus;
        }

        public void setHomeBGColor_AppStatus(String value) {
            this.HomeBGColor_AppStatus = value;
        }

        public String getButtonTextColor() {
            return ButtonTextColor;
        }

        public void setButtonTextColor(String value) {
            this.ButtonTextColor = value;
        }

        public String getTab_chk() {
            return tab_chk;
        }

        /**
         * The parameter has the same name as the field, so this. is required. Without it the
         * assignment would only change the parameter and the field would stay null.
         */
        public void setTab_chk(String tab_chk) {
            this.tab_chk = tab_chk;
        }

        public String getCustomerVoyoDetails() {
            return CustomerVoyoDetails;
        }

        public void setCustomerVoyoDetails(String value) {
            this.CustomerVoyoDetails = value;
        }

        /**
         * VolumeUnit and VolumeUnitCode are set separately; neither getter derives its value from
         * the other.
         */
        public String getVolumeUnit() {
            return VolumeUnit;
        }

        public void setVolumeUnit(String value) {
            this.VolumeUnit = value;
        }

        public String getAnd_DateTimeMerFormat() {
            return And_DateTimeMerFormat;
        }

        public void setAnd_DateTimeMerFormat(String value) {
            this.And_DateTimeMerFormat = value;
        }

        public String getTimeDisplayFormat() {
            return TimeDisplayFormat;
        }

        public void setTimeDisplayFormat(String value) {
            this.TimeDisplayFormat = value;
        }

        /**
         * ShopcountryName, ShopcountryCode and countryCode are three unrelated fields as far as
         * this class goes; none is copied into another.
         */
        public String getShopcountryName() {
            return ShopcountryName;
        }

        public void setShopcountryName(String value) {
            this.ShopcountryName = value;
        }

        public String getStartDay() {
            return StartDay;
        }

        public void setStartDay(String value) {
            this.StartDay = value;
        }

        public String getAppToolsEnabled() {
            return AppToolsEnabled;
        }

        public void setAppToolsEnabled(String value) {
            this.AppToolsEnabled = value;
        }

        /**
         * LengthUnit and LengthUnitCode are held apart in the same way, so a caller that changes
         * one must set the other as well.
         */
        public String getLengthUnit() {
            return LengthUnit;
        }

        public void setLengthUnit(String value) {
            this.LengthUnit = value;
        }

        public String getTop_chk() {
            return top_chk;
        }

        public void setTop_chk(String top_chk) {
            this.top_chk = top_chk;
        }

        public String getModified_by() {
            return Modified_by;
        }

        public void setModified_by(String value) {
            this.Modified_by = value;
        }

        /**
         * Returns the zone text unchanged. If it is passed to java.util.TimeZone.getTimeZone, an
         * id that is not recognized quietly gives GMT, so a bad value raises no error.
         */
        public String getTimeZone() {
            return TimeZone;
        }

        public void setTimeZone(String value) {
            this.TimeZone = value;
        }

        public String getBackgroundImage() {
            return BackgroundImage;
        }

        public void setBackgroundImage(String value) {
            this.BackgroundImage = value;
        }

        public String getHomeBGColor() {
            return HomeBGColor;
        }

        public void setHomeBGColor(String value) {
            this.HomeBGColor = value;
        }

        public String getIsHide_offerCode() {
            return isHide_offerCode;
        }

        public void setIsHide_offerCode(String isHide_offerCode) {
            this.isHide_offerCode = isHide_offerCode;
        }

        public String getButtonBGColor() {
            return ButtonBGColor;
        }

        public void setButtonBGColor(String value) {
            this.ButtonBGColor = value;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String value) {
            this.LastName = value;
        }

        /**
         * ParentShopSK, ShopSK and ShopConfigSK are separate text ids, with no link kept between
         * them here.
         */
        public String getParentShopSK() {
            return ParentShopSK;
        }

        public void setParentShopSK(String value) {
            this.ParentShopSK = value;
        }

        public String getModified_Date() {
            return Modified_Date;
        }

        public void setModified_Date(String value) {
            this.Modified_Date = value;
        }

        public String getIsVVSubscribed() {
            return IsVVSubscribed;
        }

        public void setIsVVSubscribed(String value) {
            this.IsVVSubscribed = value;
        }

        public String getAllowRefferal() {
            return AllowRefferal;
        }

        public void setAllowRefferal(String value) {
            this.AllowRefferal = value;
        }

        public String getSubTitleTextColor() {
            return SubTitleTextColor;
        }

        public void setSubTitleTextColor(String value) {
            this.SubTitleTextColor = value;
        }

        public String getShopConfigSK() {
            return ShopConfigSK;
        }

        public void setShopConfigSK(String value) {
            this.ShopConfigSK = value;
        }

        public String getIsHideComments() {
            return IsHideComments;
        }

        public void setIsHideComments(String value) {
            this.IsHideComments = value;
        }

        /**
         * LocaleCode and LocaleDesc are independent; nothing builds the description from the code.
         */
        public String getLocaleCode() {
            return LocaleCode;
        }

        public void setLocaleCode(String value) {
            this.LocaleCode = value;
        }

        public String getCustomerSK() {
            return CustomerSK;
        }

        public void setCustomerSK(String value) {
            this.CustomerSK = value;
        }

        public String getAddrdate() {
            return addrdate;
        }

        /**
         * The parameter shadows the field, which is why this. is used, as in the other setters
         * whose parameter takes the field's own name.
         */
        public void setAddrdate(String addrdate) {
            this.addrdate = addrdate;
        }

        /**
         * Returned as plain text. No URL parsing happens here, so a malformed value shows up only
         * where a caller builds a URL from it.
         */
        public String getRecallWebURL() {
            return RecallWebURL;
        }

        public void setRecallWebURL(String value) {
            this.RecallWebURL = value;
        }

        public String getEnable_Dashboard() {
            return enable_Dashboard;
        }

        public void setEnable_Dashboard(String enable_Dashboard) {
            this.enable_Dashboard = enable_Dashboard;
        }

        public String getStatusBarBGColor() {
            return StatusBarBGColor;
        }

        public void setStatusBarBGColor(String value) {
            this.StatusBarBGColor = value;
        }

        public String getPreferredLocation() {
            return PreferredLocation;
        }

        public void setPreferredLocation(String value) {
            this.PreferredLocation = value;
        }

        public String getFirstChat() {
            return firstChat;
        }

        public void setFirstChat(String firstChat) {
            this.firstChat = firstChat;
        }

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String value) {
            this.AppName = value;
        }

        public String getIconColor() {
            return IconColor;
        }

        public void setIconColor(String value) {
            this.IconColor = value;
        }

        public String getRegistrationNotification() {
            return RegistrationNotification;
        }

        public void setRegistrationNotification(String value) {
            this.RegistrationNotification = value;
        }

        public String getAppointmentNotification() {
            return AppointmentNotification;
        }

        public void setAppointmentNotification(String value) {
            this.AppointmentNotification = value;
        }

        public String getIsHide_odometer() {
            return isHide_odometer;
        }

        public void setIsHide_odometer(String isHide_odometer) {
            this.isHide_odometer = isHide_odometer;
        }

        public String getIsHideTime() {
            return IsHideTime;
        }

        public void setIsHideTime(String value) {
            this.IsHideTime = value;
        }

        public String getTapHighLightedColor() {
            return TapHighLightedColor;
        }

        public void setTapHighLightedColor(String value) {
            this.TapHighLightedColor = value;
        }

        /**
         * This lowercase field is separate from ShopcountryCode; getCountryCode never returns the
         * shop's value when this one is null.
         */
        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getUNIQUE_PREFIX() {
            return UNIQUE_PREFIX;
        }

        public void setUNIQUE_PREFIX(String value) {
            this.UNIQUE_PREFIX = value;
        }

        public String getProfileImage() {
            return ProfileImage;
        }

        public void setProfileImage(String value) {
            this.ProfileImage = value;
        }

        public String getIsOTPVerified() {
            return IsOTPVerified;
        }

        public void setIsOTPVerified(String value) {
            this.IsOTPVerified = value;
        }

        public String getMinPerAppointment() {
            return MinPerAppointment;
        }

        public void setMinPerAppointment(String value) {
            this.MinPerAppointment = value;
        }

        public String getTitleTextColor() {
            return TitleTextColor;
        }

        public void setTitleTextColor(String value) {
            this.TitleTextColor = value;
        }

        public String getCreated_by() {
            return Created_by;
        }

        public void setCreated_by(String value) {
            this.Created_by = value;
        }

        public String getDateTimeDisplayFormat() {
            return DateTimeDisplayFormat;
        }

        public void setDateTimeDisplayFormat(String value) {
            this.DateTimeDisplayFormat = value;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String value) {
            this.MobileNo = value;
        }

        public String getLengthUnitCode() {
            return LengthUnitCode;
        }

        public void setLengthUnitCode(String value) {
            this.LengthUnitCode = value;
        }

        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String value) {
            this.ShopSK = value;
        }

        public String getOfferimage() {
            return Offerimage;
        }

        public void setOfferimage(String value) {
            this.Offerimage = value;
        }

        public String getIsSingleShop() {
            return IsSingleShop;
        }

        public void setIsSingleShop(String value) {
            this.IsSingleShop = value;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String value) {
            this.UserName = value;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String value) {
            this.FirstName = value;
        }

        public String getListtype() {
            return Listtype;
        }

        public void setListtype(String value) {
            this.Listtype = value;
        }

        public String getBannerImage() {
            return BannerImage;
        }

        public void setBannerImage(String value) {
            this.BannerImage = value;
        }

        /**
         * Text, not a number: "3" must be parsed before use in a loop or comparison, and null or
         * empty text makes Integer.parseInt throw.
         */
        public String getNoOfServiceLanes() {
            return NoOfServiceLanes;
        }

        public void setNoOfServiceLanes(String value) {
            this.NoOfServiceLanes = value;
        }

        public String getSidebarLogo() {
            return SidebarLogo;
        }

        public void setSidebarLogo(String value) {
            this.SidebarLogo = value;
        }

        public String getLocaleDesc() {
            return LocaleDesc;
        }

        public void setLocaleDesc(String value) {
            this.LocaleDesc = value;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String value) {
            this.Logo = value;
        }

        public String getTabFontColor() {
            return TabFontColor;
        }

        public void setTabFontColor(String value) {
            this.TabFontColor = value;
        }

        public String getShopcountryCode() {
            return ShopcountryCode;
        }

        public void setShopcountryCode(String value) {
            this.ShopcountryCode = value;
        }

        /**
         * Returned as text, so comparing two counts with compareTo orders them as strings, which
         * puts "10" before "9".
         */
        public String getCustomerCount() {
            return CustomerCount;
        }

        public void setCustomerCount(String value) {
            this.CustomerCount = value;
        }

        public String getChatNotification() {
            return ChatNotification;
        }

        public void setChatNotification(String value) {
            this.ChatNotification = value;
        }

        public String getCreated_Date() {
            return Created_Date;
        }

        public void setCreated_Date(String value) {
            this.Created_Date = value;
        }

    }
}
