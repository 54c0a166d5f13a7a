/*
 * Holds the values of one response: a count, a location count and key, language settings, vehicle
 * colour and body type lists, a speed limit block, a server message and a large block of shop and
 * customer settings. Almost all values are text, so callers parse numbers and flags themselves.
 * Most fields are private with plain getters and setters that store and return the same reference.
 * Four fields are public and have no accessors. Three nested types are inner classes, so an
 * instance of each needs an enclosing NotificationCountResponse. VehicleColors is static and does
 * not.
 */
package com.calromex.Louca_Automotive.models;

import com.calromex.Louca_Automotive.Language_Preference.LanguageLabels;

import java.util.ArrayList;

public class NotificationCountResponse {

    /**
     * Several fields share their type's name. Java resolves the name by context: in a declaration
     * such as the next line it means the type, and in an expression inside this class it means the
     * field.
     */
    private LanguageLabels LanguageLabels;
    private ArrayList<BodyTypeGroup> BodyTypeGroup;
    /**
     * The qualified type names the nested SpeedLimit class below. An instance must be created
     * through an outer object, as in outer.new SpeedLimit().
     */
    private NotificationCountResponse.SpeedLimit SpeedLimit;
    /**
     * Count is held as text, so a caller needs Integer.parseInt or similar. It is null until set,
     * and a parse then throws.
     */
    private String Count;
    private String LanguageLabelsAndroid;
    private ServerMsg ServerMsg;
    private LoginReturn LoginReturn;
    /**
     * The list elements are the static nested VehicleColors type, so they can be built without a
     * NotificationCountResponse.
     */
    private ArrayList<VehicleColors> VehicleColors;
    private String LocationSK;
    private String LocationCount;
    private String SelectedLanguage;
    /**
     * GMapKey, IntegrationType, GoogleReview and NotifSoundName are public and have no getter or
     * setter, so code reads and writes them directly. Accessor-based code does not see them.
     */
    public String GMapKey;
    public String IntegrationType;
    public String GoogleReview;
    public String NotifSoundName;

    public NotificationCountResponse.SpeedLimit getSpeedLimit() {
        return SpeedLimit;
    }

    public void setSpeedLimit(NotificationCountResponse.SpeedLimit SpeedLimit) {
        this.SpeedLimit = SpeedLimit;
    }

    /**
     * Returns the stored list itself. Adding or removing through the result changes this object,
     * and the result is null if the setter was never called.
     */
    public ArrayList<BodyTypeGroup> getBodyTypeGroup() {
        return BodyTypeGroup;
    }

    /**
     * Stores the caller's list reference. Later changes the caller makes to that list show up
     * here.
     */
    public void setBodyTypeGroup(ArrayList<BodyTypeGroup> BodyTypeGroup) {
        this.BodyTypeGroup = BodyTypeGroup;
    }

    /**
     * LocationCount is text like Count, so any arithmetic needs parsing first. LocationSK below is
     * returned unchanged.
     */
    public String getLocationCount() {
        return LocationCount;
    }

    public void setLocationCount(String LocationCount) {
        this.LocationCount = LocationCount;
    }

    public String getLocationSK() {
        return LocationSK;
    }

    public void setLocationSK(String LocationSK) {
        this.LocationSK = LocationSK;
    }

    /**
     * LanguageLabelsAndroid is kept as a plain string, separate from the typed LanguageLabels
     * object in the next accessors.
     */
    public String getLanguageLabelsAndroid() {
        return LanguageLabelsAndroid;
    }

    public void setLanguageLabelsAndroid(String LanguageLabelsAndroid) {
        this.LanguageLabelsAndroid = LanguageLabelsAndroid;
    }


    /**
     * LanguageLabels is a type from the Language_Preference package. This getter returns the
     * stored object or null.
     */
    public LanguageLabels getLanguageLabels() {
        return LanguageLabels;
    }

    public String getSelectedLanguage()
    {
        return SelectedLanguage;
    }

    public void setSelectedLanguage(String SelectedLanguage)
    {
        this.SelectedLanguage = SelectedLanguage;
    }


    public void setLanguageLabels(LanguageLabels LanguageLabels)
    {
        this.LanguageLabels = LanguageLabels;
    }

    /**
     * The fully qualified return type is the same nested ServerMsg as the field. It is not the
     * ServerMsg declared in other response classes.
     */
    public com.calromex.Louca_Automotive.models.NotificationCountResponse.ServerMsg getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    /**
     * Returns the raw text, with no trimming or default.
     */
    public String getCount ()
    {
        return Count;
    }

    public void setCount (String Count)
    {
        this.Count = Count;
    }

    public LoginReturn getLoginReturn ()
    {
        return LoginReturn;
    }

    public void setLoginReturn (LoginReturn LoginReturn)
    {
        this.LoginReturn = LoginReturn;
    }

    public ArrayList<VehicleColors> getVehicleColors ()
    {
        return VehicleColors;
    }

    public void setVehicleColors (ArrayList<VehicleColors> VehicleColors)
    {
        this.VehicleColors = VehicleColors;
    }

    /**
     * Prints only ServerMsg, Count, LoginReturn and VehicleColors. Nested values use their own
     * toString, the list prints as bracketed elements, and unset fields print "null". With only
     * Count set to "3", the result is "ClassPojo [ServerMsg = null, Count = 3, LoginReturn = null,
     * VehicleColors = null]".
     */
    @Override
    public String toString()
    {
        return "ClassPojo [ServerMsg = "+ServerMsg+", Count = "+Count+", LoginReturn = "+LoginReturn+", VehicleColors = "+VehicleColors+"]";
    }

    /**
     * Static nested class, so new NotificationCountResponse.VehicleColors() works without an outer
     * instance. The other nested types here cannot be built that way.
     */
    public static class VehicleColors
    {

        /**
         * All four colour fields are strings and start as null. No format is checked on set.
         */
        private String id;

        private String color_label;

        private String color_code;

        private String color_name;

        /**
         * The color_label accessors sit apart from the rest. The field is also left out of this
         * class's toString.
         */
        public String getColor_label() {
            return color_label;
        }

        public void setColor_label(String color_label) {
            this.color_label = color_label;
        }

        public String getId ()
        {
            return id;
        }

        public void setId (String id)
        {
            this.id = id;
        }

        public String getColor_code ()
        {
            return color_code;
        }

        public void setColor_code (String color_code)
        {
            this.color_code = color_code;
        }

        public String getColor_name ()
        {
            return color_name;
        }

        public void setColor_name (String color_name)
        {
            this.color_name = color_name;
        }

        /**
         * Prints id, color_code and color_name but not color_label. For id "1", code "C" and name
         * "N", it gives "ClassPojo [id = 1, color_code = C, color_name = N]".
         */
        @Override
        public String toString()
        {
            return "ClassPojo [id = "+id+", color_code = "+color_code+", color_name = "+color_name+"]";
        }
    }

    /**
     * Inner (non-static) class, so creating one needs an enclosing response, as in response.new
     * ServerMsg(). It holds three message strings with no checks.
     */
    public class ServerMsg
    {
        private String Msg;

        private String DisplayMsg;

        private String ExMsg;

        public String getMsg ()
        {
            return Msg;
        }

        public void setMsg (String Msg)
        {
            this.Msg = Msg;
        }

        public String getDisplayMsg ()
        {
            return DisplayMsg;
        }

        public void setDisplayMsg (String DisplayMsg)
        {
            this.DisplayMsg = DisplayMsg;
        }

        public String getExMsg ()
        {
            return ExMsg;
        }

        public void setExMsg (String ExMsg)
        {
            this.ExMsg = ExMsg;
        }

        /**
         * Fields print in the order DisplayMsg, ExMsg, Msg. Every toString in this file starts
         * with the same "ClassPojo" label, so the label alone does not tell which type printed it.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [DisplayMsg = "+DisplayMsg+", ExMsg = "+ExMsg+", Msg = "+Msg+"]";
        }
    }


    /**
     * Inner class with one accessor pair per private field. An instance needs an enclosing
     * NotificationCountResponse.
     */
    public class LoginReturn
    {
        /**
         * Flags such as IsSingleShop, IsVVSubscribed and IsOTPVerified are strings, not booleans.
         * Checks on them compare text, and a null value must be handled before calling equals on
         * it.
         */
        private String IsSingleShop;
        private String PreferredLocation;
        private String ParentShopSK;
        private String Listtype;
        /**
         * RecallWebURL is reached through getWebURL and setWebURL. The accessor names do not match
         * the field name.
         */
        private String RecallWebURL;
        private String MobileStatusBar;
        private String EmailID;
        private String DateTimeDisplayFormat;
        private String And_DateTimeMerFormat;
        private String And_DateTimeUTCFormat;
        private String ShopName;
        /**
         * Status is the only primitive field in this class. It reads false until setStatus is
         * called.
         */
        private boolean Status;
        /**
         * The colour, image and logo fields below are returned exactly as stored. Nothing here
         * checks their format.
         */
        private String IconColor;
        private String Created_by;
        private String TopStatusBarBGColor;
        private String Logo;
        private String Created_Date;
        private String LengthUnitCode;
        private String VolumeUnit;
        private String CustomerSK;
        private String LastName;
        private String MobileNo;
        private String LengthUnit;
        private String IsVVSubscribed;
        private String FirstName;
        private String TimeDisplayFormat;
        private String AppName;
        /**
         * NoOfServiceLanes and MinPerAppointment further down are text. Any count or duration
         * arithmetic needs parsing first.
         */
        private String NoOfServiceLanes;
        private String Modified_Date;
        private String SubTitleTextColor;
        private String HomeBGColor;
        private String Modified_by;
        private String IsOTPVerified;
        private String AppToolsEnabled;
        private String TitleTextColor;
        private String ChatNotification;
        private String StatusBarBGColor;
        private String ShopConfigSK;
        private String ProfileImage;
        private String TapHighLightedColor;
        private String MinPerAppointment;
        private String DateDisplayFormat;
        private String UNIQUE_PREFIX;
        private String BackgroundImage;
        private String RegistrationNotification;
        private String AppointmentNotification;
        private String TabFontColor;
        private String CustomerID;
        private String VolumeUnitCode;
        private String ButtonBGColor;
        private String ButtonTextColor;
        private String LocaleCode;
        private String BannerImage;
        private String LocaleDesc;
        private String SidebarLogo;
        private String ShopSK;
        /**
         * IAmMobileMechanic is public with no accessors, unlike every other field in this class.
         * It is also absent from toString.
         */
        public String IAmMobileMechanic;

        public String getIsSingleShop ()
        {
            return IsSingleShop;
        }

        public void setIsSingleShop (String IsSingleShop)
        {
            this.IsSingleShop = IsSingleShop;
        }

        public String getPreferredLocation ()
        {
            return PreferredLocation;
        }

        public void setPreferredLocation (String PreferredLocation)
        {
            this.PreferredLocation = PreferredLocation;
        }


        public String getParentShopSK ()
        {
            return ParentShopSK;
        }

        public void setParentShopSK (String ParentShopSK)
        {
            this.ParentShopSK = ParentShopSK;
        }

        public String getListtype ()
        {
            return Listtype;
        }

        public void setListtype (String Listtype)
        {
            this.Listtype = Listtype;
        }



        /**
         * Reads RecallWebURL. Renaming the field or these methods must keep the two in step,
         * because nothing else ties them together.
         */
        public String getWebURL ()
        {
            return RecallWebURL;
        }

        public void setWebURL (String RecallWebURL)
        {
            this.RecallWebURL = RecallWebURL;
        }

        public String getMobileStatusBar ()
        {
            return MobileStatusBar;
        }

        public void setMobileStatusBar (String MobileStatusBar)
        {
            this.MobileStatusBar = MobileStatusBar;
        }

        public String getEmailID ()
        {
            return EmailID;
        }

        public void setEmailID (String EmailID)
        {
            this.EmailID = EmailID;
        }

        public String getDateTimeDisplayFormat ()
        {
            return DateTimeDisplayFormat;
        }

        public void setDateTimeDisplayFormat (String DateTimeDisplayFormat)
        {
            this.DateTimeDisplayFormat = DateTimeDisplayFormat;
        }

        public String getAnd_DateTimeMerFormat ()
        {
            return And_DateTimeMerFormat;
        }

        public void setAnd_DateTimeMerFormat (String And_DateTimeMerFormat)
        {
            this.And_DateTimeMerFormat = And_DateTimeMerFormat;
        }

        public String getAnd_DateTimeUTCFormat ()
        {
            return And_DateTimeUTCFormat;
        }

        public void setAnd_DateTimeUTCFormat (String And_DateTimeUTCFormat)
        {
            this.And_DateTimeUTCFormat = And_DateTimeUTCFormat;
        }

        public String getShopName ()
        {
            return ShopName;
        }

        public void setShopName (String ShopName)
        {
            this.ShopName = ShopName;
        }

        /**
         * Uses the is-prefix form for the boolean Status rather than a get-prefix.
         */
        public boolean isStatus()
        {
            return Status;
        }

        public void setStatus (boolean Status)
        {
            this.Status = Status;
        }


        public String getIconColor ()
        {
            return IconColor;
        }

        public void setIconColor (String IconColor)
        {
            this.IconColor = IconColor;
        }

        public String getCreated_by ()
        {
            return Created_by;
        }

        public void setCreated_by (String Created_by)
        {
            this.Created_by = Created_by;
        }

        public String getTopStatusBarBGColor ()
        {
            return TopStatusBarBGColor;
        }

        public void setTopStatusBarBGColor (String TopStatusBarBGColor)
        {
            this.TopStatusBarBGColor = TopStatusBarBGColor;
        }

        public String getLogo ()
        {
            return Logo;
        }

        public void setLogo (String Logo)
        {
            this.Logo = Logo;
        }

        public String getCreated_Date ()
        {
            return Created_Date;
        }

        public void setCreated_Date (String Created_Date)
        {
            this.Created_Date = Created_Date;
        }

        public String getLengthUnitCode ()
        {
            return LengthUnitCode;
        }

        public void setLengthUnitCode (String LengthUnitCode)
        {
            this.LengthUnitCode = LengthUnitCode;
        }

        public String getVolumeUnit ()
        {
            return VolumeUnit;
        }

        public void setVolumeUnit (String VolumeUnit)
        {
            this.VolumeUnit = VolumeUnit;
        }

        public String getCustomerSK ()
        {
            return CustomerSK;
        }

        public void setCustomerSK (String CustomerSK)
        {
            this.CustomerSK = CustomerSK;
        }

        public String getLastName ()
        {
            return LastName;
        }

        public void setLastName (String LastName)
        {
            this.LastName = LastName;
        }

        public String getMobileNo ()
        {
            return MobileNo;
        }

        public void setMobileNo (String MobileNo)
        {
            this.MobileNo = MobileNo;
        }

        public String getLengthUnit ()
        {
            return LengthUnit;
        }

        public void setLengthUnit (String LengthUnit)
        {
            this.LengthUnit = LengthUnit;
        }

        public String getIsVVSubscribed ()
        {
            return IsVVSubscribed;
        }

        public void setIsVVSubscribed (String IsVVSubscribed)
        {
            this.IsVVSubscribed = IsVVSubscribed;
        }

        public String getFirstName ()
        {
            return FirstName;
        }

        public void setFirstName (String FirstName)
        {
            this.FirstName = FirstName;
        }

        public String getTimeDisplayFormat ()
        {
            return TimeDisplayFormat;
        }

        public void setTimeDisplayFormat (String TimeDisplayFormat)
        {
            this.TimeDisplayFormat = TimeDisplayFormat;
        }

        public String getAppName ()
        {
            return AppName;
        }

        public void setAppName (String AppName)
        {
            this.AppName = AppName;
        }

        public String getNoOfServiceLanes ()
        {
            return NoOfServiceLanes;
        }

        public void setNoOfServiceLanes (String NoOfServiceLanes)
        {
            this.NoOfServiceLanes = NoOfServiceLanes;
        }

        public String getModified_Date ()
        {
            return Modified_Date;
        }

        public void setModified_Date (String Modified_Date)
        {
            this.Modified_Date = Modified_Date;
        }

        public String getSubTitleTextColor ()
        {
            return SubTitleTextColor;
        }

        public void setSubTitleTextColor (String SubTitleTextColor)
        {
            this.SubTitleTextColor = SubTitleTextColor;
        }

        public String getHomeBGColor ()
        {
            return HomeBGColor;
        }

        public void setHomeBGColor (String HomeBGColor)
        {
            this.HomeBGColor = HomeBGColor;
        }

        public String getModified_by ()
        {
            return Modified_by;
        }

        public void setModified_by (String Modified_by)
        {
            this.Modified_by = Modified_by;
        }

        public String getIsOTPVerified ()
        {
            return IsOTPVerified;
        }

        public void setIsOTPVerified (String IsOTPVerified)
        {
            this.IsOTPVerified = IsOTPVerified;
        }

        public String getAppToolsEnabled ()
        {
            return AppToolsEnabled;
        }

        public void setAppToolsEnabled (String AppToolsEnabled)
        {
            this.AppToolsEnabled = AppToolsEnabled;
        }

        public String getTitleTextColor ()
        {
            return TitleTextColor;
        }

        public void setTitleTextColor (String TitleTextColor)
        {
            this.TitleTextColor = TitleTextColor;
        }

        public String getChatNotification ()
        {
            return ChatNotification;
        }

        public void setChatNotification (String ChatNotification)
        {
            this.ChatNotification = ChatNotification;
        }

        public String getStatusBarBGColor ()
        {
            return StatusBarBGColor;
        }

        public void setStatusBarBGColor (String StatusBarBGColor)
        {
            this.StatusBarBGColor = StatusBarBGColor;
        }

        public String getShopConfigSK ()
        {
            return ShopConfigSK;
        }

        public void setShopConfigSK (String ShopConfigSK)
        {
            this.ShopConfigSK = ShopConfigSK;
        }

        public String getProfileImage ()
        {
            return ProfileImage;
        }

        public void setProfileImage (String ProfileImage)
        {
            this.ProfileImage = ProfileImage;
        }

        public String getTapHighLightedColor ()
        {
            return TapHighLightedColor;
        }

        public void setTapHighLightedColor (String TapHighLightedColor)
        {
            this.TapHighLightedColor = TapHighLightedColor;
        }

        public String getMinPerAppointment ()
        {
            return MinPerAppointment;
        }

        public void setMinPerAppointment (String MinPerAppointment)
        {
            this.MinPerAppointment = MinPerAppointment;
        }

        public String getDateDisplayFormat ()
        {
            return DateDisplayFormat;
        }

        public void setDateDisplayFormat (String DateDisplayFormat)
        {
            this.DateDisplayFormat = DateDisplayFormat;
        }

        public String getUNIQUE_PREFIX ()
        {
            return UNIQUE_PREFIX;
        }

        public void setUNIQUE_PREFIX (String UNIQUE_PREFIX)
        {
            this.UNIQUE_PREFIX = UNIQUE_PREFIX;
        }

        public String getBackgroundImage ()
        {
            return BackgroundImage;
        }

        public void setBackgroundImage (String BackgroundImage)
        {
            this.BackgroundImage = BackgroundImage;
        }

        public String getRegistrationNotification ()
        {
            return RegistrationNotification;
        }

        public void setRegistrationNotification (String RegistrationNotification)
        {
            this.RegistrationNotification = RegistrationNotification;
        }

        public String getAppointmentNotification ()
        {
            return AppointmentNotification;
        }

        public void setAppointmentNotification (String AppointmentNotification)
        {
            this.AppointmentNotification = AppointmentNotification;
        }

        public String getTabFontColor ()
        {
            return TabFontColor;
        }

        public void setTabFontColor (String TabFontColor)
        {
            this.TabFontColor = TabFontColor;
        }

        public String getCustomerID ()
        {
            return CustomerID;
        }

        public void setCustomerID (String CustomerID)
        {
            this.CustomerID = CustomerID;
        }

        public String getVolumeUnitCode ()
        {
            return VolumeUnitCode;
        }

        public void setVolumeUnitCode (String VolumeUnitCode)
        {
            this.VolumeUnitCode = VolumeUnitCode;
        }

        public String getButtonBGColor ()
        {
            return ButtonBGColor;
        }

        public void setButtonBGColor (String ButtonBGColor)
        {
            this.ButtonBGColor = ButtonBGColor;
        }

        public String getButtonTextColor ()
        {
            return ButtonTextColor;
        }

        public void setButtonTextColor (String ButtonTextColor)
        {
            this.ButtonTextColor = ButtonTextColor;
        }

        /**
         * One-line accessors that behave the same as the multi-line ones.
         */
        public String getLocaleCode() {return LocaleCode;}

        public void setLocaleCode(String LocaleCode) {this.LocaleCode = LocaleCode;}

        public String getBannerImage() {
            return BannerImage;
        }

        public void setBannerImage(String BannerImage) {
            this.BannerImage = BannerImage;
        }

        public String getLocaleDesc() {
            return LocaleDesc;
        }

        public void setLocaleDesc(String LocaleDesc) {
            this.LocaleDesc = LocaleDesc;
        }

        public String getSidebarLogo() {
            return SidebarLogo;
        }

        public void setSidebarLogo(String SidebarLogo) {
            this.SidebarLogo = SidebarLogo;
        }

        public String getShopSK ()
        {
            return ShopSK;
        }

        public void setShopSK (String ShopSK)
        {
            this.ShopSK = ShopSK;
        }

        /**
         * Prints every field from IconColor through ShopSK in declaration order. The eleven string
         * fields before IconColor, Status and IAmMobileMechanic are left out. The output includes
         * FirstName, LastName, MobileNo and CustomerID values wherever it is printed.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [IconColor = "+IconColor+", Created_by = "+Created_by+", TopStatusBarBGColor = "+TopStatusBarBGColor+", Logo = "+Logo+", Created_Date = "+Created_Date+", LengthUnitCode = "+LengthUnitCode+", VolumeUnit = "+VolumeUnit+", CustomerSK = "+CustomerSK+", LastName = "+LastName+", MobileNo = "+MobileNo+", LengthUnit = "+LengthUnit+", IsVVSubscribed = "+IsVVSubscribed+", FirstName = "+FirstName+", TimeDisplayFormat = "+TimeDisplayFormat+", AppName = "+AppName+", NoOfServiceLanes = "+NoOfServiceLanes+", Modified_Date = "+Modified_Date+", SubTitleTextColor = "+SubTitleTextColor+", HomeBGColor = "+HomeBGColor+", Modified_by = "+Modified_by+", IsOTPVerified = "+IsOTPVerified+", AppToolsEnabled = "+AppToolsEnabled+", TitleTextColor = "+TitleTextColor+", ChatNotification = "+ChatNotification+", StatusBarBGColor = "+StatusBarBGColor+", ShopConfigSK = "+ShopConfigSK+", ProfileImage = "+ProfileImage+", TapHighLightedColor = "+TapHighLightedColor+", MinPerAppointment = "+MinPerAppointment+", DateDisplayFormat = "+DateDisplayFormat+", UNIQUE_PREFIX = "+UNIQUE_PREFIX+", BackgroundImage = "+BackgroundImage+", RegistrationNotification = "+RegistrationNotification+", AppointmentNotification = "+AppointmentNotification+", TabFontColor = "+TabFontColor+", CustomerID = "+CustomerID+", VolumeUnitCode = "+VolumeUnitCode+", ButtonBGColor = "+ButtonBGColor+", ButtonTextColor = "+ButtonTextColor+", LocaleCode = "+LocaleCode+", BannerImage = "+BannerImage+", LocaleDesc = "+LocaleDesc+", SidebarLogo = "+SidebarLogo+", ShopSK = "+ShopSK+"]";
        }
    }

    /**
     * Inner class whose three fields are public and also have accessors, so they can be changed
     * either way. The sample in the block comment below shows each value arriving as text.
     */
    public class SpeedLimit
    {
        /**
         * All three values are strings, so numeric ones need parsing first. In the sample,
         * SpeedLimitPercent has a decimal part, so integer parsing would throw on it.
         */
        public String SpeedLimitType;
        public String SpeedLimitPercent;
        public String SpeedLimitMPH;

        public String getSpeedLimitType ()
        {
            return SpeedLimitType;
        }

        public void setSpeedLimitType (String SpeedLimitType)
        {
            this.SpeedLimitType = SpeedLimitType;
        }

        public String getSpeedLimitPercent ()
        {
            return SpeedLimitPercent;
        }

        public void setSpeedLimitPercent (String SpeedLimitPercent)
        {
            this.SpeedLimitPercent = SpeedLimitPercent;
        }

        public String getSpeedLimitMPH ()
        {
            return SpeedLimitMPH;
        }

        public void setSpeedLimitMPH (String SpeedLimitMPH)
        {
            this.SpeedLimitMPH = SpeedLimitMPH;
        }

         /*"SpeedLimit":{"SpeedLimitType":"M",
                "SpeedLimitPercent":"20.5",
                "SpeedLimitMPH":"0"}*/
    }
}
