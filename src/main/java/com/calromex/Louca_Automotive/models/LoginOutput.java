/*
 * Holds the result of a login call as a plain object tree: an outer holder with two parts, a
 * server message and a login payload, and the payload carries a list of per-shop customer entries.
 * No method here computes or checks anything. Each getter returns the stored value and each setter
 * overwrites it, so every field stays null (or 0 for the one int) until set. The three nested
 * classes are inner, not static, so each instance must be created through an existing LoginOutput,
 * as in outer.new LoginReturn(). In LoginReturn, two accessor pairs are named differently from
 * their fields, and one field is shared by two pairs.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

/**
 * Top-level holder whose two parts are set independently, so either may be null while the other is
 * set; callers should check each one before reading through it.
 */
public class LoginOutput {
	
	/**
	 * The field has the same spelling as the nested type. Where that plain name is read or
	 * assigned as an expression inside this class, Java resolves it to the field; in a declaration
	 * such as this one, it names the type.
	 */
	private ServerMsg ServerMsg;
	
	private LoginReturn LoginReturn;

	public ServerMsg getServerMsg() {
		return ServerMsg;
	}

	/**
	 * Stores the given object as is, with no copy, so a later change to the passed ServerMsg shows
	 * through this holder too.
	 */
	public void setServerMsg(ServerMsg serverMsg) {
		ServerMsg = serverMsg;
	}

	public LoginReturn getLoginReturn() {
		return LoginReturn;
	}

	public void setLoginReturn(LoginReturn loginReturn) {
		LoginReturn = loginReturn;
	}
	
	/**
	 * Three text parts of a server reply, each null until set. Nothing here picks which one to
	 * show, so that choice stays with the code reading it.
	 */
	public class ServerMsg{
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
	 * Login payload holding identity, shop, locale, display and branding values. Nearly all of
	 * them are strings, including flags, counts, dates and colours, and none is parsed or
	 * validated here. Any conversion, such as turning a count string into a number, happens in the
	 * caller, and so does its failure on null or non-numeric text.
	 */
	public class LoginReturn {
		
		/**
		 * The only primitive field. Unlike the strings, it reads as 0 rather than null when never
		 * set, so a caller cannot tell an unset value from a real 0.
		 */
		private int BTGroupSK;
		/**
		 * Flag kept as text; no values are checked, so code reading it must decide which strings
		 * count as true and how to treat null.
		 */
		private String IsSingleShop;
		private String PreferredLocation;
		private String ParentShopSK;
		/**
		 * Format patterns kept as plain strings; nothing here checks their syntax, so a bad
		 * pattern only fails where it is applied.
		 */
		private String And_DateTimeMerFormat;
		private String And_DateTimeUTCFormat;
		private String AllowRefferal;
		private String EmailID;
		/**
		 * Held as text and not tied to the list below. Nothing keeps it equal to CustomerList's
		 * size, and the list may also be null.
		 */
		private String CustomerCount;
		/**
		 * The setter stores the caller's list itself and the getter returns that same list, so
		 * adding or removing entries through either reference changes what this object holds.
		 */
		private ArrayList<CustomerList> CustomerList;
		
		
		private String ShopcountryCode;
		private String countryCode;
		
		private String RecallWebURL;
		private String Listtype;
		private String IconColor;
		private String Logo;
		private String AppName;
		private String Created_Date;
		private String Created_by;
		private String LengthUnit;
		private String LengthUnitCode;
		private String MobileNo;
		private String VolumeUnit;
		private String VolumeUnitCode;
		private String RegistrationNotification;
		private String AppointmentNotification;
		private String ChatNotification;
		private String TimeDisplayFormat;
		private String CustomerSK;
		private String CustomerID;
		
		/**
		 * This is the only field here that is public and has no getter or setter. Code reads and
		 * writes it directly, and tools that only look at get/set methods will not see it.
		 */
		public String IAmMobileMechanic;

		private String AppToolsEnabled;
		private String HomeBGColor;
		private String TitleTextColor;
		private String ShopSK;
		private String TabFontColor;
		
		private String SidebarLogo;
		private String MobileStatusBar;
		private String TopStatusBarBGColor;
		private String StatusBarBGColor;
		private String SubTitleTextColor;
		private String BackgroundImage;
		private String BannerImage;
		private String TapHighLightedColor;
		private String ButtonBGColor;
		private String ButtonTextColor;
		private String Offerimage;
		private String Modified_Date;
		private String Modified_by;
		private String ShopName;
		private String FirstName;
		
		
		private String LastName;
		private String IsVVSubscribed;
		private String ProfileImage;
		
		private String HomeBGColor_AppStatus;
		private String LocaleCode;
		private String LocaleDesc;
		private String ShopConfigSK;
		private String IsOTPVerified;
		private String MinPerAppointment;
		private String DateDisplayFormat;
		private String UNIQUE_PREFIX;
		/**
		 * A count kept as a string like CustomerCount; parse it and handle null before doing
		 * arithmetic with it.
		 */
		private String NoOfServiceLanes;
		private String DateTimeDisplayFormat;
		
		/**
		 * Because of the int default, this returns 0 before any setter call.
		 */
		public int getBTGroupSK() {
			return BTGroupSK;
		}
		public void setBTGroupSK(int bTGroupSK) {
			BTGroupSK = bTGroupSK;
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
		/**
		 * Returns the EmailID field under a different accessor name. Code that goes by accessor
		 * names sees a property called emailAddress, while code that goes by field names sees
		 * EmailID.
		 */
		public String getEmailAddress() {
			return EmailID;
		}
		public void setEmailAddress(String emailAddress) {
			EmailID = emailAddress;
		}
		
		public String getCustomerCount() {
			return CustomerCount;
		}
		public void setCustomerCount(String customerCount) {
			CustomerCount = customerCount;
		}
		public ArrayList<CustomerList> getCustomerList() {
			return CustomerList;
		}
		public void setCustomerList(ArrayList<CustomerList> customerList) {
			CustomerList = customerList;
		}
		
		public String getShopcountryCode() {
			return ShopcountryCode;
		}
		public void setShopcountryCode(String shopcountryCode) {
			ShopcountryCode = shopcountryCode;
		}
		/**
		 * This field is lower-case, unlike most others here, so the setter below needs this.
		 * because its parameter has the same name.
		 */
		public String getCountryCode() {
			return countryCode;
		}
		public void setCountryCode(String countryCode) {
			// Without this., the assignment would write the parameter to itself and leave the
			// field null.
			this.countryCode = countryCode;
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
		 * A second accessor pair over RecallWebURL. Calling setWebURL replaces the value
		 * getRecallWebURL returns, and the reverse, so the two can never hold different values.
		 */
		public String getWebURL() {
			return RecallWebURL;
		}
		public void setWebURL(String webURL) {
			RecallWebURL = webURL;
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
		public String getOfferimage() {
			return Offerimage;
		}
		public void setOfferimage(String offerimage) {
			Offerimage = offerimage;
		}
		public String getVolumeUnit() {
			return VolumeUnit;
		}
		public void setVolumeUnit(String volumeUnit) {
			VolumeUnit = volumeUnit;
		}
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
		public String getHomeBGColor_AppStatus() {
			return HomeBGColor_AppStatus;
		}
		public void setHomeBGColor_AppStatus(String homeBGColor_AppStatus) {
			HomeBGColor_AppStatus = homeBGColor_AppStatus;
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
		public String getUNIQUE_PREFIX() {
			return UNIQUE_PREFIX;
		}
		public void setUNIQUE_PREFIX(String uNIQUE_PREFIX) {
			UNIQUE_PREFIX = uNIQUE_PREFIX;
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
		public String getShopSK() {
			return ShopSK;
		}
		public void setShopSK(String shopSK) {
			ShopSK = shopSK;
		}
		public String getMobileStatusBar() {
			return MobileStatusBar;
		}
		public void setMobileStatusBar(String mobileStatusBar) {
			MobileStatusBar = mobileStatusBar;
		}
		
	}
	
	/**
	 * One entry of LoginReturn's customer list, with its own id, contact and shop fields. Nothing
	 * links these to the same-named fields in LoginReturn, so the two may disagree. Being an inner
	 * class, each entry also holds a hidden reference to a LoginOutput.
	 */
	public class CustomerList {
		
		private String CustomerSK;
		
		private String EmailID;
		
		private String ShopSK;
		
		private String Address;
		
		
		private String countryCode;
		
		private String ShopName;
		
		private String Logo;
		
		private String MobileNo;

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
		public String getCountryCode() {
			return countryCode;
		}

		public void setCountryCode(String countryCode) {
			// As in LoginReturn, this. keeps the parameter from being assigned to itself.
			this.countryCode = countryCode;
		}
		public String getCustomerSK() {
			return CustomerSK;
		}

		public void setCustomerSK(String customerSK) {
			CustomerSK = customerSK;
		}
		public String getShopSK() {
			return ShopSK;
		}

		public void setShopSK(String shopSK) {
			ShopSK = shopSK;
		}
		/**
		 * Unlike LoginReturn, the accessors here keep the EmailID name, so the same kind of value
		 * is exposed as emailID in this class and as emailAddress in LoginReturn.
		 */
		public String getEmailID() {
			return EmailID;
		}

		public void setEmailID(String emailID) {
			EmailID = emailID;
		}
		public String getMobileNo() {
			return MobileNo;
		}

		public void setMobileNo(String mobileNo) {
			MobileNo = mobileNo;
		}
		
	}
}
