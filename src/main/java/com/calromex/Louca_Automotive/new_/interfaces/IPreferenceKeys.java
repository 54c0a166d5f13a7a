/*
 * Groups the string names under which values are stored in and read from the preference store,
 * split into nested interfaces for FAQ data, user and session data, and shared defaults. Every
 * field of an interface is implicitly public static final, so these are compile-time constants
 * inlined into the classes that use them, and changing one means rebuilding those classes.
 * Changing a value also renames the storage key, so anything saved under the old string is no
 * longer found through the constant.
 */
package com.calromex.Louca_Automotive.new_.interfaces;

public interface IPreferenceKeys {

	public interface Faq_Keys {

		/**
		 * Key read by LoginDetails.GetFaq_List.
		 */
		public static final String mFaq_Response = "faqresponse";



	}
	/**
	 * The constant name and its stored string often differ in case or wording, so match stored
	 * data by the string value; for example START_LAT is "Startlat" and Warning_Lights_Lang is
	 * "W_Language".
	 */
	public interface UserKeys {
		public static final String USER = "USER";
		public static final String NAME = "Name";
		public static final String USER_TYPE = "UserType";
		public static final String LOGIN_ID = "LoginID";
		public final static String IS_ACTIVE = "IsActive";

		public final static String TAB_TEXT_COLOR = "TabFontColor";
		public final static String IntegrationType = "IntegrationType";

		public final static String AppNAME = "AppName";
		/**
		 * AppCOLOR is "BGColor", a different string from HomeBGColor ("HomeBGColor") and
		 * HOMEBGCOLOR ("HOMEBGCOLOR"); the three constants name three distinct keys.
		 */
		public final static String AppCOLOR = "BGColor";
		public final static String AppLOGO = "Logo";

		/**
		 * LoginDetails.GetNotifyCount_Response reads this key.
		 */
		public final static String VEHICLECOLOR = "vehiclecolor";
		public final static String WebURL = "WebURL";
		public final static String Listtype = "Listtype";
		public final static String WayPoints = "WayPoints";
		public final static String DEVICE_ID = "Deviceid";

		public static final String CUSTOMER_ID = "Customerid";
		public static final String CUSTOMER_SK = "CustomerSK";

		public final static String CUSTOMER_VEHICLE_SK = "CustomerVehicleSK";
		public final static String StartDay = "StartDay";
		public final static String MOBILE = "Mobile";
		public final static String PASSWORD = "Password";
		public final static String PROFILE_PICTURE = "ProfilePicture";

		public final static String LAST_NAME = "LastName";
		public final static String FIRST_NAME = "FirstName";
		public final static String E_MAIL = "E_MAIL";

		public static final String SHOP_SK = "ShopSK";
		/**
		 * ShopName and SHOPNAME hold the same string, so both constants address one stored entry
		 * and a write through either replaces the value seen through the other.
		 */
		public static final String ShopName = "ShopName";
		public static final String SHOPNAME = "ShopName";
		public static final String SHOP_CUSTOMER_SK = "ShopCustomerSK";
		public static final String START_LAT = "Startlat";
		public static final String REGISTRATION_STATUS = "RegistrationStatus";
		public static final String USER_TYPE_CODE = "UserTypeCode";
		public static final String MobileStatusBar = "MobileStatusBar";
		public static final String REGISTRATION_SK = "RegistrationSK";
		public static final String OTP = "OTP";
		public static final String REMEMBER_ME = "RememberMe";
		public static final String ParentShopSK = "ParentShopSK";
		public static final String ShowServiceAdvisor = "ShowServiceAdvisor";
		public static final String IsSingleShop = "IsSingleShop";
		public static final String ShowComment = "ShowComment";
		public static final String LOGOUTSession = "LOGOUTSession";

		public static final String ShowTime = "ShowTime";


		public final static String TimeDisplayFormat = "TimeDisplayFormat";
		public final static String DateDisplayFormat = "DateDisplayFormat";
		public final static String And_DateFormat = "And_DateFormat";
		public final static String And_TimeFormat = "And_TimeFormat";
		public final static String And_DateTimeFormat = "And_DateTimeFormat";
		public final static String And_DateTimeMerFormat = "And_DateTimeMerFormat";
		public final static String And_DateTimeUTCFormat = "And_DateTimeUTCFormat";


		public final static String LocaleCode = "LocaleCode";
		public final static String TopStatusBarBGColor = "TopStatusBarBGColor";
		public final static String StatusBarBGColor = "StatusBarBGColor";
		public final static String ButtonTextColor = "ButtonTextColor";
		public final static String ButtonBGColor = "ButtonBGColor";
		public final static String TitleTextColor = "TitleTextColor";
		public final static String SubTitleTextColor = "SubTitleTextColor";



		public static final String HomeBGColor = "HomeBGColor";
		public static final String TapHighLightedColor = "TapHighLightedColor";
		public static final String IconColor = "IconColor";

		public static final String ReferralContent = "ReferralContent";
		/**
		 * HOSPITAL_SK and User_SK are both "UserSK" and therefore name one entry.
		 */
		public static final String HOSPITAL_SK = "UserSK";
		public static final String User_SK = "UserSK";

		public static final String HOSPITAL_STATUS = "HospitalStatus";
		public static final String LengthUnit = "LengthUnit";
		public static final String VolumeUnit = "VolumeUnit";
		public static final String LengthUnitCode = "LengthUnitCode";
		public static final String VolumeUnitCode = "VolumeUnitCode";
		public static final String HideOffer = "HideOffer";
		public static final String END_LAT = "ENDlat";
		public static final String END_LONG = "ENDlong";
		public static final String START_LONG = "Startlong";
		/**
		 * AppLogout sets this to true, while isToolsShow defaults to false when it is absent.
		 */
		public static final String TOOLSSHOW_HIDE = "ToolsShow_Hide";
		public static final String BTTActive = "BTTActive";
		public static final String ReferralImage = "ReferralImage";
		public static final String ReferralCode = "ReferralCode";
		public final static String WARNINGLIGHTS_SHOW = "WARNINGLIGHTS_SHOW";
		/**
		 * LoginDetails reads this key as a long; the other SK keys it reads are int or String.
		 */
		public static final String BusinessTripTrackerSK = "BusinessTripTrackerSK";
		public final static String BusinessTrip_PolyLine = "BusinessTrip_PolyLine";
		public final static String Username = "Username";
		public final static String FromAddCustVehicle = "FromAddCustVehicle";
		public final static String BCK_CLONE = "BCK_CLONE";
		public final static String Modified_Date = "Modified_Date";
		public static final String Ask_My_Mechanic = "Ask_My_Mechanic";
		public static final String ListOfShopAppTools = "ListOfShopAppTools";
		public static final String HOMEBGCOLOR = "HOMEBGCOLOR";
		public static final String PreferredLocation = "PreferredLocation";
		public static final String AllowRefferal = "AllowRefferal";
		public static final String DRIVERSIDE = "DRIVERSIDE";
		public static final String HideOdometer = "HideOdometer";
		public static final String IsVVSubscribed = "IsVVSubscribed";
		public static final String Warning_Lights_Lang = "W_Language";
		public static final String NotificationSound = "NotificationSound";
		public static final String IAmMobileMechanic = "IAmMobileMechanic";
	}

	/**
	 * EMPTY is what AppLogout writes for the language date key, and DATEFORMAT is the fallback
	 * returned by getDateDisplayFormat.
	 */
	public interface Common {
		public static final String EMPTY = "";
		/**
		 * In java.time and SimpleDateFormat patterns, upper-case MM is the month whereas
		 * lower-case mm would be minutes, so the case of each letter matters.
		 */
		public static final String DATEFORMAT = "MM-dd-yyyy";
		/**
		 * HH is the 0-23 hour in those pattern syntaxes, so times render in 24-hour form;
		 * LoginDetails does not read this constant.
		 */
		public static final String TIMEFORMAT = "HH:mm";
	}
}
