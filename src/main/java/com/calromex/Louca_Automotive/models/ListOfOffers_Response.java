/*
 * Holds one offers-related response as plain data: string flags, a location count and key, a start
 * day, and four nested record types for offers, app tools, a server message and a referral.
 * Nothing is computed here. Each getter returns its stored field and each setter overwrites it,
 * and no method needs another to be called first. ServerMsg, Refferal and ListOfShopAppTools are
 * inner classes, so creating one needs an enclosing ListOfOffers_Response instance, while
 * OffersList is static and stands alone. Several fields are public, so code can change them
 * without going through the setters.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class ListOfOffers_Response {
	/**
	 * The field and the inner type share the name ListOfShopAppTools, and Java resolves it by
	 * context. Inside the generic brackets it names the class, while a bare ListOfShopAppTools in
	 * an expression means this field. Renaming one without the other changes which is meant.
	 */
	private ArrayList<ListOfShopAppTools> ListOfShopAppTools;
    private ServerMsg ServerMsg;
	/**
	 * Public, so it can be read and written directly as well as through its accessors. Being an
	 * int it reads 0 until set, unlike the String fields, which start as null.
	 */
	public int LocationCount;
	public String LocationSK;

	/**
	 * Flags in this class are kept as Strings, not booleans, so callers compare text, and an unset
	 * flag is null rather than false.
	 */
	private String ShowWarningLightVideos;


	public String getShowWarningLightVideos() {
		return ShowWarningLightVideos;
	}

	public void setShowWarningLightVideos(String showWarningLightVideos) {
		this.ShowWarningLightVideos = showWarningLightVideos;
	}

	public int getLocationCount() {
		return LocationCount;
	}

	public void setLocationCount(int LocationCount) {
		this.LocationCount = LocationCount;
	}

	public String getLocationSK() {
		return LocationSK;
	}

	public void setLocationSK(String LocationSK) {
		this.LocationSK = LocationSK;
	}

	public String getShowServiceAdvisor() {
		return ShowServiceAdvisor;
	}

	public void setShowServiceAdvisor(String ShowServiceAdvisor) {
		this.ShowServiceAdvisor = ShowServiceAdvisor;
	}
	public String ShowServiceAdvisor;

	public String getShowOdometer() {
		return ShowOdometer;
	}

	public void setShowOdometer(String showOdometer) {
		this.ShowOdometer = showOdometer;
	}

	public String ShowOdometer;

	public String getShowOffer() {
		return ShowOffer;
	}

	public void setShowOffer(String showOffer) {
		this.ShowOffer = showOffer;
	}

	public String ShowOffer;

	public String getShowShopOption() {
		return ShowShopOption;
	}

	public void setShowShopOption(String showShopOption) {
		this.ShowShopOption = showShopOption;
	}

	public String ShowShopOption;

	public String getStartDay() {
		return StartDay;
	}

	public void setStartDay(String startDay) {
		this.StartDay = startDay;
	}

	public String StartDay;

    /**
     * Returns the stored list itself rather than a copy, so changes made through the result change
     * this response. It is null until a list is set.
     */
    public ArrayList<ListOfShopAppTools> getListOfShopAppTools() {
		return ListOfShopAppTools;
	}

	public void setListOfShopAppTools(ArrayList<ListOfShopAppTools> listOfShopAppTools) {
		this.ListOfShopAppTools = listOfShopAppTools;
	}

	public ServerMsg getServerMsg() {
		return ServerMsg;
	}

	/**
	 * ServerMsg is an inner class, so the value passed here was created from some
	 * ListOfOffers_Response instance, not necessarily this one.
	 */
	public void setServerMsg(ServerMsg serverMsg) {
		this.ServerMsg = serverMsg;
	}

	private String ShowVoyo;

	public String getShowVoyo() {
		return ShowVoyo;
	}

	public void setShowVoyo(String showVoyo) {
		this.ShowVoyo = showVoyo;
	}

	/**
	 * Holds OffersList records, which are static nested and can be built without a response
	 * object, unlike the entries of ListOfShopAppTools.
	 */
	private ArrayList<OffersList> OffersList;

	public ArrayList<OffersList> getOffersList() {
		return OffersList;
	}

	public void setOffersList(ArrayList<OffersList> offersList) {
		this.OffersList = offersList;
	}

	private String OfferBanner;

	public String getOfferBanner() {
		return OfferBanner;
	}

	public void setOfferBanner(String offerBanner) {
		this.OfferBanner = offerBanner;
	}

	private Refferal Refferal;

	public Refferal getRefferal() {
		return Refferal;
	}

	public void setRefferal(Refferal refferal) {
		this.Refferal = refferal;
	}

	private String AppToolsEnabled;

	public String getAppToolsEnabled() {
		return AppToolsEnabled;
	}

	public void setAppToolsEnabled(String appToolsEnabled) {
		this.AppToolsEnabled = appToolsEnabled;
	}


	/**
	 * Record for one offer, created with new ListOfOffers_Response.OffersList() and needing no
	 * outer instance. Its ShowOffer and ShowOdometer fields are its own and do not follow the
	 * outer response's fields of the same name.
	 */
	public static class OffersList {

		private String OfferName;
		private String DateCreated;
		private String OfferSK;
		private String OfferSiteURL;
		private String UserCreatedName;
		private String IsActive;
		private String ValidTill;
		private String OfferCode;
		private String ImageID;
		private String ValidFrom;
		private String DateModified;
		private String OfferDesc;
		private String UserModifiedName;
		private String Image;
		private String ShopSK;
		private String UserCreated;
		private String UserModified;
		/**
		 * Public with no accessors, so it can only be reached by direct field access.
		 */
		public String IAmMobileMechanic;


		/**
		 * getShowOffers and setShowOffers use the same ShowOffer field as getShowOffer and
		 * setShowOffer, so a value set through either pair is seen by both.
		 */
		public String getShowOffers() {
			return ShowOffer;
		}

		public void setShowOffers(String showOffers) {
			this.ShowOffer = showOffers;
		}

		/**
		 * Same sharing as above: the plural and singular odometer accessors both use the one
		 * ShowOdometer field.
		 */
		public String getShowOdometers() {
			return ShowOdometer;
		}

		public void setShowOdometers(String showOdometers) {
			this.ShowOdometer = showOdometers;
		}

		public String getShowTime() {
			return ShowTime;
		}

		public void setShowTime(String showTime) {
			this.ShowTime = showTime;
		}

		private String ShowTime;

		public String getShowComment() {
			return ShowComment;
		}

		public void setShowComment(String showComment) {
			this.ShowComment = showComment;
		}

		private String ShowComment;

		public String getDay() {
			return Day;
		}

		public void setDay(String day) {
			this.Day = day;
		}

		private String Day;

		public String getShopName() {
			return ShopName;
		}

		public void setShopName(String shopName) {
			this.ShopName = shopName;
		}

		private String ShopName;



		public String getShowOffer() {
			return ShowOffer;
		}

		public void setShowOffer(String showOffer) {
			this.ShowOffer = showOffer;
		}

		public String getShowOdometer() {
			return ShowOdometer;
		}

		public void setShowOdometer(String showOdometer) {
			this.ShowOdometer = showOdometer;
		}

		public String getShopSK() {
			return ShopSK;
		}

		public void setShopSK(String shopSK) {
			this.ShopSK = shopSK;
		}

		/**
		 * These back both the plural and the singular accessor pairs above. Declaring them after
		 * those methods is legal, because field order does not affect method bodies.
		 */
		private String ShowOffer;
		private String ShowOdometer;

		public String getUserModified() {
			return UserModified;
		}

		public void setUserModified(String userModified) {
			this.UserModified = userModified;
		}

		public String getIsActive() {
			return IsActive;
		}

		public void setIsActive(String active) {
			this.IsActive = active;
		}

		public String getUserCreated() {
			return UserCreated;
		}

		public void setUserCreated(String userCreated) {
			this.UserCreated = userCreated;
		}

		public String getUserModifiedName() {
			return UserModifiedName;
		}

		public void setUserModifiedName(String userModifiedName) {
			this.UserModifiedName = userModifiedName;
		}

		public String getDateCreated() {
			return DateCreated;
		}

		public void setDateCreated(String dateCreated) {
			this.DateCreated = dateCreated;
		}

		public String getImage() {
			return Image;
		}

		public void setImage(java.lang.String image) {
			this.Image = image;
		}

		public String getOfferName() {
			return OfferName;
		}

		public void setOfferName(String offerName) {
			this.OfferName = offerName;
		}

		public String getOfferSiteURL() {
			return OfferSiteURL;
		}

		public void setOfferSiteURL(String offerSiteURL) {
			this.OfferSiteURL = offerSiteURL;
		}

		public String getOfferSK() {
			return OfferSK;
		}

		public void setOfferSK(String offerSK) {
			// No this is needed here, because Java is case-sensitive: offerSK is the parameter and
			// the bare OfferSK is the field.
			OfferSK = offerSK;
		}

		public String getUserCreatedName() {
			return UserCreatedName;
		}

		public void setUserCreatedName(String userCreatedName) {
			this.UserCreatedName = userCreatedName;
		}

		public String getValidTill() {
			return ValidTill;
		}

		public void setValidTill(String validTill) {
			this.ValidTill = validTill;
		}

		public String getOfferCode() {
			return OfferCode;
		}

		/**
		 * Whatever is passed is stored in OfferCode; the parameter name does not match the field
		 * it sets, and Image is left unchanged.
		 */
		public void setOfferCode(String image) {
			this.OfferCode = image;
		}



		public String getImageID() {
			return ImageID;
		}

		public void setImageID(String imageID) {
			this.ImageID = imageID;
		}

		public String getValidFrom() {
			return ValidFrom;
		}

		public void setValidFrom(String validFrom) {
			this.ValidFrom = validFrom;
		}

		public String getDateModified() {
			return DateModified;
		}

		public void setDateModified(String dateModified) {
			this.DateModified = dateModified;
		}

		public String getOfferDesc() {
			return OfferDesc;
		}

		public void setOfferDesc(String offerDesc) {
			this.OfferDesc = offerDesc;
		}

		/**
		 * Public and without accessors, like IAmMobileMechanic.
		 */
		public String AnnouncementOffer;
	}

	/**
	 * Non-static inner class, so an instance must be created as response.new ServerMsg() and keeps
	 * a reference to that response. Its three strings are independent, and no method derives one
	 * from another.
	 */
	public class ServerMsg {

		private String Msg;

		private String DisplayMsg;

		private String ExMsg;

		public String getMsg() {
			return Msg;
		}

		public void setMsg(String msg) {
			this.Msg = msg;
		}

		public String getDisplayMsg() {
			return DisplayMsg;
		}

		public void setDisplayMsg(String displayMsg) {
			this.DisplayMsg = displayMsg;
		}

		public String getExMsg() {
			return ExMsg;
		}

		public void setExMsg(String exMsg) {
			this.ExMsg = exMsg;
		}
	}

	/**
	 * Inner class like ServerMsg, so creating one needs an enclosing response instance. The type
	 * and the field that holds it share the name Refferal.
	 */
	public class Refferal {

		private String RefferalImage;
		private String RefferalCode;
		private String RefferalText;

		public String getRefferalImage() {
			return RefferalImage;
		}

		public void setRefferalImage(String image) {
			this.RefferalImage = image;
		}

		public String getRefferalCode() {
			return RefferalCode;
		}

		public void setRefferalCode(String refferalCode) {
			this.RefferalCode = refferalCode;
		}

		public String getRefferalText() {
			return RefferalText;
		}

		public void setRefferalText(String reffText) {
			this.RefferalText = reffText;
		}

	}

	/**
	 * One app tool entry. Seven of its fields are public and reachable directly, while Type and
	 * shoptools are reached only through their accessors.
	 */
	public class ListOfShopAppTools {

		public String WebURL;
		public String ShopAppToolSK;
		public String AppToolDesc;
		/**
		 * The enabled state is held as text and is null until set.
		 */
		public String IsEnable;
		public String AppToolSK;
		public String AppToolCode;
		public String ShopSK;
		private String Type;
		private ArrayList<Shoptools> shoptools;

		public String getType() {
			return Type;
		}

		public void setType(String type) {
			this.Type = type;
		}

		public ArrayList<Shoptools> getShoptools() {
			return shoptools;
		}

		public void setShoptools(ArrayList<Shoptools> shooptools) {
			// No this is needed because the parameter is spelled differently from the field. The
			// list is stored as passed, so the caller and this object share it.
			shoptools = shooptools;
		}

		public String getWebURL() {
			return WebURL;
		}

		public void setWebURL(String webURL) {
			this.WebURL = webURL;
		}

		public String getShopAppToolSK() {
			return ShopAppToolSK;
		}

		public void setShopAppToolSK(String shopAppToolSK) {
			this.ShopAppToolSK = shopAppToolSK;
		}

		public String getAppToolDesc() {
			return AppToolDesc;
		}

		public void setAppToolDesc(String appToolDesc) {
			this.AppToolDesc = appToolDesc;
		}

		public String getIsEnable() {
			return IsEnable;
		}

		public void setIsEnable(String enable) {
			this.IsEnable = enable;
		}

		public String getAppToolSK() {
			return AppToolSK;
		}

		public void setAppToolSK(String appToolSK) {
			this.AppToolSK = appToolSK;
		}

		public String getAppToolCode() {
			return AppToolCode;
		}

		public void setAppToolCode(String appToolCode) {
			this.AppToolCode = appToolCode;
		}

		public String getShopSK() {
			return ShopSK;
		}

		public void setShopSK(String shopSK) {
			this.ShopSK = shopSK;
		}
	}
}
