/*
 * Holds the parsed reply of a login call as two nested records: a ServerMsg with three message
 * strings, and a LoginReturn with account, shop, unit, format, notification and theme settings.
 * The outer object only stores and hands back references to the two nested objects. Nothing here
 * creates them, so both outer getters return null until a setter has run. Both nested classes are
 * inner rather than static, so each instance is bound to an enclosing Logged_Response and must be
 * built through one. Every LoginReturn value except BTGroupSK is kept as a String, which leaves
 * parsing of flags, numbers, dates and colours to callers.
 */
package com.calromex.Louca_Automotive.models;

public class Logged_Response {
    /**
     * The field and the nested class share the name ServerMsg. Java keeps variable and type names
     * apart, so in expressions such as the getter body the bare name means this field, while in
     * declarations it means the class.
     */
    private ServerMsg ServerMsg;
    private LoginReturn LoginReturn;

    /**
     * The return type is written in qualified form to name the nested class. The getter hands back
     * the stored reference itself, or null if no setter has run.
     */
    public Logged_Response.ServerMsg getServerMsg() {
        return ServerMsg;
    }

    /**
     * Accepts null and stores the given object without copying it, so later changes made through
     * that object are visible through this response too.
     */
    public void setServerMsg(Logged_Response.ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    /**
     * Callers reading nested values must check this result for null first. A chain such as
     * getLoginReturn().getShopSK() throws NullPointerException when no LoginReturn was set.
     */
    public Logged_Response.LoginReturn getLoginReturn() {
        return LoginReturn;
    }

    /**
     * Replaces the previous LoginReturn reference outright; no values are merged from the old
     * object.
     */
    public void setLoginReturn(Logged_Response.LoginReturn loginReturn) {
        LoginReturn = loginReturn;
    }

    /**
     * Inner, not static: code outside Logged_Response must create it from an existing outer
     * instance, e.g. response.new ServerMsg(), and each instance keeps a hidden reference to that
     * outer object.
     */
    public class ServerMsg{
        /**
         * The three message strings are independent and all start as null. Nothing here requires
         * any of them to be present or ties one to another.
         */
        private String DisplayMsg;
        private String ExMsg;
        private String Msg;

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
    }

    /**
     * The same outer-instance rule as ServerMsg applies here. All fields start as null except
     * BTGroupSK, which starts at 0.
     */
    public class LoginReturn{
        /**
         * TerminateApp, BTGroupSK and IAmMobileMechanic are public and have no getter or setter,
         * so callers read and write them directly.
         */
        public String TerminateApp;
        private String AppName;
        private String AppVersion;
        /**
         * Flags such as ForceUpdate, ForceLogout, IsSingleShop and IsOTPVerified are stored as
         * text. Callers must compare strings and allow for null whenever a flag was never set.
         */
        private String ForceUpdate;
        private String ForceLogout;
        private String EmailID;
        private String IsSingleShop;
        private String PreferredLocation;
        /**
         * MinPerAppointment and NoOfServiceLanes hold numbers as text. Integer.parseInt("30")
         * gives 30, while null or non-digit text makes it throw NumberFormatException.
         */
        private String MinPerAppointment;
        private String DateDisplayFormat;
        private String TimeDisplayFormat;
        private String DateTimeDisplayFormat;
        /**
         * These two format strings are stored as given. Nothing here checks that they are valid
         * patterns before a caller uses them.
         */
        private String And_DateTimeMerFormat;
        private String And_DateTimeUTCFormat;
        private String LengthUnit;
        private String LengthUnitCode;
        private String VolumeUnit;
        private String VolumeUnitCode;
        private String AppToolsEnabled;
        /**
         * The modified and created dates are plain strings, not date types, so no parsing or
         * validation happens in this class.
         */
        private String Modified_Date;
        private String Modified_by;
        private String Created_Date;
        private String Created_by;
        /**
         * TopStatusBarBGColor, StatusBarBGColor, IconColor and the other colour fields below are
         * stored verbatim. Turning them into colour values is left to whoever reads them.
         */
        private String TopStatusBarBGColor;
        private String StatusBarBGColor;
        private String MobileStatusBar;
        private String IconColor;
        private String TapHighLightedColor;
        private String NoOfServiceLanes;
        private String IsOTPVerified;
        private String Listtype;
        private String SubTitleTextColor;
        private String CustomerID;
        private String LastName;
        private String TitleTextColor;
        private String FirstName;
        private String ChatNotification;
        private String ProfileImage;
        private String UNIQUE_PREFIX;
        private String ShopSK;
        private String ShopName;
        private String BackgroundImage;

        /**
         * This is a String here, while LoginInput keeps CustomerSK as an int, so moving the value
         * between the two always needs a conversion.
         */
        private String CustomerSK;
        /**
         * A primitive int, so an unset value reads as 0 rather than null, and a genuine 0 cannot
         * be told apart from a missing one.
         */
        public int BTGroupSK;

        public String IAmMobileMechanic;
        private String RegistrationNotification;
        private String AppointmentNotification;
        private String TabFontColor;
        private String ParentShopSK;
        private String MobileNo;
        /**
         * RecallWebURL backs two accessor pairs, getRecallWebURL/setRecallWebURL and
         * getWebURL/setWebURL. A write through either pair is what both getters then return.
         */
        private String RecallWebURL;
        private String IsVVSubscribed;
        private String ShopcountryCode;
        private String CountryCode;
        private String Logo;
        private String HomeBGColor;
        private String SidebarLogo;
        private String LocaleDesc;
        private String LocaleCode;
        private String BannerImage;
        private String ButtonBGColor;
        private String ButtonTextColor;
        private String ShopConfigSK;
        private String AllowRefferal;

        /**
         * Reads AppVersion, the only version field in this class. After setAndroidVersion("2.1"),
         * this returns "2.1".
         */
        public String getAndroidVersion() {
            return AppVersion;
        }

        /**
         * Overwrites AppVersion; no other accessor reads or writes that field.
         */
        public void setAndroidVersion(String androidVersion) {
            AppVersion = androidVersion;
        }

        public String getForceUpdate() {
            return ForceUpdate;
        }

        public void setForceUpdate(String forceUpdate) {
            ForceUpdate = forceUpdate;
        }

        public String getForceLogout() {
            return ForceLogout;
        }

        public void setForceLogout(String forceLogout) {
            ForceLogout = forceLogout;
        }

        public String getEmailID() {
            return EmailID;
        }

        public void setEmailID(String emailID) {
            EmailID = emailID;
        }

        public String getIsSingleShop() {
            return IsSingleShop;
        }

        public void setIsSingleShop(String isSingleShop) {
            IsSingleShop = isSingleShop;
        }

        public String getPreferredLocation() {
            return PreferredLocation;
        }

        public void setPreferredLocation(String preferredLocation) {
            PreferredLocation = preferredLocation;
        }

        /**
         * Also a String in LoginInput, so this value can be passed to LoginInput.setParentShopSK
         * without conversion.
         */
        public String getParentShopSK() {
            return ParentShopSK;
        }

        public void setParentShopSK(String parentShopSK) {
            ParentShopSK = parentShopSK;
        }

        public String getDateTimeDisplayFormat() {
            return DateTimeDisplayFormat;
        }

        public void setDateTimeDisplayFormat(String dateTimeDisplayFormat) {
            DateTimeDisplayFormat = dateTimeDisplayFormat;
        }

        public String getAnd_DateTimeMerFormat() {
            return And_DateTimeMerFormat;
        }

        public void setAnd_DateTimeMerFormat(String and_DateTimeMerFormat) {
            And_DateTimeMerFormat = and_DateTimeMerFormat;
        }

        public String getAnd_DateTimeUTCFormat() {
            return And_DateTimeUTCFormat;
        }

        public void setAnd_DateTimeUTCFormat(String and_DateTimeUTCFormat) {
            And_DateTimeUTCFormat = and_DateTimeUTCFormat;
        }

        public String getAllowRefferal() {
            return AllowRefferal;
        }

        public void setAllowRefferal(String allowRefferal) {
            AllowRefferal = allowRefferal;
        }

        public String getRecallWebURL() {
            return RecallWebURL;
        }

        public void setRecallWebURL(String recallWebURL) {
            RecallWebURL = recallWebURL;
        }

        public String getListtype() {
            return Listtype;
        }

        public void setListtype(String listtype) {
            Listtype = listtype;
        }

        /**
         * A second getter over RecallWebURL; it always returns the same value as
         * getRecallWebURL().
         */
        public String getWebURL() {
            return RecallWebURL;
        }

        /**
         * Writes RecallWebURL, so it replaces whatever setRecallWebURL stored, and the reverse
         * also holds; whichever call runs later wins.
         */
        public void setWebURL(String webURL) {
            RecallWebURL = webURL;
        }

        /**
         * CountryCode and ShopcountryCode are separate fields, so setting one leaves the other
         * unchanged.
         */
        public String getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(String countryCode) {
            CountryCode = countryCode;
        }

        public String getShopcountryCode() {
            return ShopcountryCode;
        }

        public void setShopcountryCode(String shopcountryCode) {
            ShopcountryCode = shopcountryCode;
        }

        public String getMobileStatusBar() {
            return MobileStatusBar;
        }

        public void setMobileStatusBar(String mobileStatusBar) {
            MobileStatusBar = mobileStatusBar;
        }

        public String getIconColor() {
            return IconColor;
        }

        public void setIconColor(String iconColor) {
            IconColor = iconColor;
        }

        public String getCreated_by() {
            return Created_by;
        }

        public void setCreated_by(String created_by) {
            Created_by = created_by;
        }

        public String getTopStatusBarBGColor() {
            return TopStatusBarBGColor;
        }

        public void setTopStatusBarBGColor(String topStatusBarBGColor) {
            TopStatusBarBGColor = topStatusBarBGColor;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String logo) {
            Logo = logo;
        }

        public String getCreated_Date() {
            return Created_Date;
        }

        public void setCreated_Date(String created_Date) {
            Created_Date = created_Date;
        }

        public String getLengthUnitCode() {
            return LengthUnitCode;
        }

        public void setLengthUnitCode(String lengthUnitCode) {
            LengthUnitCode = lengthUnitCode;
        }

        public String getVolumeUnit() {
            return VolumeUnit;
        }

        public void setVolumeUnit(String volumeUnit) {
            VolumeUnit = volumeUnit;
        }

        /**
         * Returns text such as "42". Integer.parseInt turns that into 42 for
         * LoginInput.setCustomerSK(int), but throws NumberFormatException for null or non-numeric
         * text. String.valueOf(42) gives "42" in the other direction.
         */
        public String getCustomerSK() {
            return CustomerSK;
        }

        public void setCustomerSK(String customerSK) {
            CustomerSK = customerSK;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }

        public String getLengthUnit() {
            return LengthUnit;
        }

        public void setLengthUnit(String lengthUnit) {
            LengthUnit = lengthUnit;
        }

        public String getIsVVSubscribed() {
            return IsVVSubscribed;
        }

        public void setIsVVSubscribed(String isVVSubscribed) {
            IsVVSubscribed = isVVSubscribed;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getTimeDisplayFormat() {
            return TimeDisplayFormat;
        }

        public void setTimeDisplayFormat(String timeDisplayFormat) {
            TimeDisplayFormat = timeDisplayFormat;
        }

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String appName) {
            AppName = appName;
        }

        public String getNoOfServiceLanes() {
            return NoOfServiceLanes;
        }

        public void setNoOfServiceLanes(String noOfServiceLanes) {
            NoOfServiceLanes = noOfServiceLanes;
        }

        public String getModified_Date() {
            return Modified_Date;
        }

        public void setModified_Date(String modified_Date) {
            Modified_Date = modified_Date;
        }

        public String getSubTitleTextColor() {
            return SubTitleTextColor;
        }

        public void setSubTitleTextColor(String subTitleTextColor) {
            SubTitleTextColor = subTitleTextColor;
        }

        public String getHomeBGColor() {
            return HomeBGColor;
        }

        public void setHomeBGColor(String homeBGColor) {
            HomeBGColor = homeBGColor;
        }

        public String getModified_by() {
            return Modified_by;
        }

        public void setModified_by(String modified_by) {
            Modified_by = modified_by;
        }

        public String getIsOTPVerified() {
            return IsOTPVerified;
        }

        public void setIsOTPVerified(String isOTPVerified) {
            IsOTPVerified = isOTPVerified;
        }

        public String getAppToolsEnabled() {
            return AppToolsEnabled;
        }

        public void setAppToolsEnabled(String appToolsEnabled) {
            AppToolsEnabled = appToolsEnabled;
        }

        public String getTitleTextColor() {
            return TitleTextColor;
        }

        public void setTitleTextColor(String titleTextColor) {
            TitleTextColor = titleTextColor;
        }

        public String getChatNotification() {
            return ChatNotification;
        }

        public void setChatNotification(String chatNotification) {
            ChatNotification = chatNotification;
        }

        public String getStatusBarBGColor() {
            return StatusBarBGColor;
        }

        public void setStatusBarBGColor(String statusBarBGColor) {
            StatusBarBGColor = statusBarBGColor;
        }

        public String getShopConfigSK() {
            return ShopConfigSK;
        }

        public void setShopConfigSK(String shopConfigSK) {
            ShopConfigSK = shopConfigSK;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public String getProfileImage() {
            return ProfileImage;
        }

        public void setProfileImage(String profileImage) {
            ProfileImage = profileImage;
        }

        public String getTapHighLightedColor() {
            return TapHighLightedColor;
        }

        public void setTapHighLightedColor(String tapHighLightedColor) {
            TapHighLightedColor = tapHighLightedColor;
        }

        public String getMinPerAppointment() {
            return MinPerAppointment;
        }

        public void setMinPerAppointment(String minPerAppointment) {
            MinPerAppointment = minPerAppointment;
        }

        public String getDateDisplayFormat() {
            return DateDisplayFormat;
        }

        public void setDateDisplayFormat(String dateDisplayFormat) {
            DateDisplayFormat = dateDisplayFormat;
        }

        /**
         * This accessor pair keeps the field's all-caps name instead of the capitalised style used
         * by the others.
         */
        public String getUNIQUE_PREFIX() {
            return UNIQUE_PREFIX;
        }

        /**
         * The parameter has the same name as the field, so this. is required. Without it the line
         * would assign the parameter to itself and leave the field unchanged.
         */
        public void setUNIQUE_PREFIX(String UNIQUE_PREFIX) {
            this.UNIQUE_PREFIX = UNIQUE_PREFIX;
        }

        public String getBackgroundImage() {
            return BackgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            BackgroundImage = backgroundImage;
        }

        public String getRegistrationNotification() {
            return RegistrationNotification;
        }

        public void setRegistrationNotification(String registrationNotification) {
            RegistrationNotification = registrationNotification;
        }

        public String getAppointmentNotification() {
            return AppointmentNotification;
        }

        public void setAppointmentNotification(String appointmentNotification) {
            AppointmentNotification = appointmentNotification;
        }

        public String getTabFontColor() {
            return TabFontColor;
        }

        public void setTabFontColor(String tabFontColor) {
            TabFontColor = tabFontColor;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String customerID) {
            CustomerID = customerID;
        }

        public String getVolumeUnitCode() {
            return VolumeUnitCode;
        }

        public void setVolumeUnitCode(String volumeUnitCode) {
            VolumeUnitCode = volumeUnitCode;
        }

        public String getButtonBGColor() {
            return ButtonBGColor;
        }

        public void setButtonBGColor(String buttonBGColor) {
            ButtonBGColor = buttonBGColor;
        }

        public String getButtonTextColor() {
            return ButtonTextColor;
        }

        public void setButtonTextColor(String buttonTextColor) {
            ButtonTextColor = buttonTextColor;
        }

        public String getLocaleCode() {
            return LocaleCode;
        }

        public void setLocaleCode(String localeCode) {
            LocaleCode = localeCode;
        }

        public String getBannerImage() {
            return BannerImage;
        }

        public void setBannerImage(String bannerImage) {
            BannerImage = bannerImage;
        }

        public String getLocaleDesc() {
            return LocaleDesc;
        }

        public void setLocaleDesc(String localeDesc) {
            LocaleDesc = localeDesc;
        }

        public String getSidebarLogo() {
            return SidebarLogo;
        }

        public void setSidebarLogo(String sidebarLogo) {
            SidebarLogo = sidebarLogo;
        }

        /**
         * No key field is validated, so an empty string or null is stored and returned exactly as
         * given.
         */
        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String shopSK) {
            ShopSK = shopSK;
        }





    }

}
