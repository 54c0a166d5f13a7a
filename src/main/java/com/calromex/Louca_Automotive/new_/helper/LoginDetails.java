/*
 * Reads the signed-in user's profile, shop, unit, theme-colour and session values from one shared
 * PreferenceManager, and resets part of them on logout. Each getter is a single lookup in
 * mPrefsMgr with a fixed default: most string getters default to "" and trim the result, int and
 * long getters default to 0 and boolean getters to false. Key names come mostly from
 * IPreferenceKeys.UserKeys, a few from LanguageStringsKey or Faq_Keys, and two are literals.
 * AppLogout writes reset values back under a subset of those keys, so after it the matching
 * getters return the reset values, while keys it does not touch keep what was stored.
 */
package com.calromex.Louca_Automotive.new_.helper;

import com.calromex.Louca_Automotive.new_.interfaces.IPreferenceKeys;
import com.calromex.Louca_Automotive.new_.interfaces.IPreferenceKeys.Common;
import com.calromex.Louca_Automotive.new_.interfaces.IPreferenceKeys.Faq_Keys;
import com.calromex.Louca_Automotive.new_.interfaces.IPreferenceKeys.UserKeys;
import com.calromex.Louca_Automotive.new_.interfaces.LanguageStringsKey;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

public class LoginDetails {

    /**
     * Fetched once when the class is initialised and shared by every static method here; all reads
     * and the writes in AppLogout go through this one instance.
     */
    protected static final PreferenceManager mPrefsMgr = PreferenceManager.getInstance();
    /**
     * Process-wide mutable static starting at 0; it is not saved through mPrefsMgr, so it lives
     * only as long as the loaded class, and AppLogout does not reset it.
     */
    public static int offerClicked = 0;

    // =+=+=========================================================+=+=
    // =-= LoginActivityValues
    // =+=+=========================================================+=+=

    public static String GetReferralCode(){
        // A missing key yields "" and trim strips surrounding whitespace, so a stored " AB12 "
        // comes back as "AB12"; most string getters below repeat this default-then-trim pattern.
        return mPrefsMgr.getString(UserKeys.ReferralCode, "").trim();
    }

    public static String GetIntegrationType(){
        return mPrefsMgr.getString(UserKeys.IntegrationType, "").trim();
    }

    public static String GetIAmMobileMechanic(){
        return mPrefsMgr.getString(UserKeys.IAmMobileMechanic, "").trim();
    }

    public static String GetNotificationSound(){
        return mPrefsMgr.getString(UserKeys.NotificationSound, "").trim();
    }

    public static String GetReferralImage(){
        return mPrefsMgr.getString(UserKeys.ReferralImage, "").trim();
    }

    public static boolean isRememberMe() {
        return mPrefsMgr.getBoolean(UserKeys.REMEMBER_ME, false);
    }


    public static String GetLanguageLabelsResponse() {
        // Uses a literal key rather than a UserKeys constant, and unlike most getters returns the
        // value untrimmed.
        return mPrefsMgr.getString("LanguageLabelsString", "");
    }

    public static boolean isToolsShow() {
        // Defaults to false when never written, but AppLogout stores true, so after a logout this
        // returns true.
        return mPrefsMgr.getBoolean(UserKeys.TOOLSSHOW_HIDE,  false);
    }


    public static String Background_Clone() {
        return mPrefsMgr.getString(UserKeys.BCK_CLONE, "").trim();
    }


    public static String getModified_Date() {
        return mPrefsMgr.getString(UserKeys.Modified_Date, "").trim();
    }



    public static String GetNotifyCount_Response() {
        // Reads the UserKeys.VEHICLECOLOR entry; when the key is absent the default "vehiclecolor"
        // comes back instead of "", so a caller testing for an empty string will not get one here.
        return mPrefsMgr.getString(UserKeys.VEHICLECOLOR, "vehiclecolor").trim();
    }

    public static String getAPPBackground() {
        // The key is LanguageStringsKey.BACkGROUND_IMAGE ("BackgroundImage"), a text constant used
        // as a preference name; GetProfile_Image does the same with PROFILE_ICON ("profilelogo").
        return mPrefsMgr.getString(LanguageStringsKey.BACkGROUND_IMAGE, "").trim();
    }

    public static String GetFaq_List(){

        return mPrefsMgr.getString(Faq_Keys.mFaq_Response, "").trim();
    }


    public static boolean isBTTActive() {
        return mPrefsMgr.getBoolean(UserKeys.BTTActive,  false);
    }

    public static boolean isFromAddCustVehicle() {
        return mPrefsMgr.getBoolean(UserKeys.FromAddCustVehicle,  false);
    }


   public static long getBusinessTripTrackerSK() {
        // Read as a long with 0L when absent, unlike the other SK getters here, which read int or
        // String.
        return mPrefsMgr.getLong(UserKeys.BusinessTripTrackerSK,0L);
    }

    public static String getCUSTOMER_VEHICLE_SK() {
        return mPrefsMgr.getString(UserKeys.CUSTOMER_VEHICLE_SK, "").trim();
    }

    public static String getUserName() {
        // Reads LOGIN_ID ("LoginID"), a different key from the Username entry read by
        // getLoginUserName; AppLogout resets neither.
        return mPrefsMgr.getString(UserKeys.LOGIN_ID, "").trim();
    }

    public static String getLoginUserName() {
        return mPrefsMgr.getString(UserKeys.Username, "").trim();
    }

    public static String getBusinessTrip_PolyLine() {
        return mPrefsMgr.getString(UserKeys.BusinessTrip_PolyLine, "").trim();
    }

    public static String getTabTextColor() {
        return mPrefsMgr.getString(UserKeys.TAB_TEXT_COLOR, "").trim();
    }

    public static String LengthUnit() {
        return mPrefsMgr.getString(UserKeys.LengthUnit, "").trim();
    }

    public static String VolumeUnit() {
        return mPrefsMgr.getString(UserKeys.VolumeUnit, "").trim();
    }

    public static String VolumeUnitCode() {
        return mPrefsMgr.getString(UserKeys.VolumeUnitCode, "").trim();
    }

    public static String START_LAT() {
        return mPrefsMgr.getString(UserKeys.START_LAT, "").trim();
    }

    public static String START_LONG() {
        return mPrefsMgr.getString(UserKeys.START_LONG, "").trim();
    }


    public static String getFirstName() {
        return mPrefsMgr.getString(UserKeys.FIRST_NAME, "").trim();
    }

    public static String getLastName() {
        return mPrefsMgr.getString(UserKeys.LAST_NAME, "").trim();
    }


    public static String getIsActive() {
        return mPrefsMgr.getString(UserKeys.IS_ACTIVE, "").trim();
    }


    public static int getCUSTOMERSK() {
        // 0 is both the default for a missing key and the value AppLogout writes, so a 0 here
        // cannot tell a logged-out state from one never set.
        return mPrefsMgr.getInt(UserKeys.CUSTOMER_SK, 0);
    }


    public static String getName() {
        return mPrefsMgr.getString(UserKeys.NAME, "").trim();
    }


    public static String getMobile() {
        return mPrefsMgr.getString(UserKeys.MOBILE, "").trim();
    }

    public static String getParentShopSK() {
        // Returned without trim, as are GetDRIVERSIDE, GetAllowRefferal, GetPreferredLocation and
        // GetSingleLocation, so any surrounding whitespace is kept.
        return mPrefsMgr.getString(UserKeys.ParentShopSK, "");
    }


    public static String getEMail() {
        return mPrefsMgr.getString(UserKeys.E_MAIL, "").trim();
    }

    public static int getSHOP_CUSTOMER_SK() {
        return mPrefsMgr.getInt(UserKeys.SHOP_CUSTOMER_SK, 0);
    }

    public static int getShopSK() {
        return mPrefsMgr.getInt(UserKeys.SHOP_SK, 0);
    }



    public static String getTitleTextColor() {
        return mPrefsMgr.getString(UserKeys.TitleTextColor, "").trim();
    }
    public static String getHomeBGColor() {
        return mPrefsMgr.getString(UserKeys.HomeBGColor, "").trim();
    }

    public static String getSubTitleTextColor() {
        return mPrefsMgr.getString(UserKeys.SubTitleTextColor, "").trim();
    }

    public static String getButtonBGColor() {
        return mPrefsMgr.getString(UserKeys.ButtonBGColor, "").trim();
    }

    public static String getButtonTextColor() {
        return mPrefsMgr.getString(UserKeys.ButtonTextColor, "").trim();
    }

    public static String getIconColor() {
        return mPrefsMgr.getString(UserKeys.IconColor, "").trim();
    }

    public static String getTopStatusBarBGColor() {
        return mPrefsMgr.getString(UserKeys.TopStatusBarBGColor, "").trim();
    }

    public static String getMobileStatusBar() {
        return mPrefsMgr.getString(UserKeys.MobileStatusBar, "").trim();
    }

    public static String getTapHighLightedColor() {
        return mPrefsMgr.getString(UserKeys.TapHighLightedColor, "").trim();
    }

    public static String getStatusBarBGColor() {
        return mPrefsMgr.getString(UserKeys.StatusBarBGColor, "").trim();
    }


    public static String getAPPNAME() {
        return mPrefsMgr.getString(UserKeys.AppNAME, "").trim();
    }

    public static String getAPPLOGO() {
        return mPrefsMgr.getString(UserKeys.AppLOGO, "").trim();
    }

    public static String getShopname() {
        // UserKeys.ShopName and UserKeys.SHOPNAME are both "ShopName", so either constant reaches
        // this same entry.
        return mPrefsMgr.getString(UserKeys.ShopName, "").trim();
    }

    public static String getLengthUnitCode() {
        return mPrefsMgr.getString(UserKeys.LengthUnitCode, "").trim();
    }

    public static String getDateDisplayFormat() {
        // Falls back to Common.DATEFORMAT, the pattern "MM-dd-yyyy", instead of "" when no format
        // is stored.
        return mPrefsMgr.getString(UserKeys.DateDisplayFormat, IPreferenceKeys.Common.DATEFORMAT).trim();
    }


    public static String GetProfile_Image() {
        return mPrefsMgr.getString(LanguageStringsKey.PROFILE_ICON, "").trim();
    }

    public static String GetWebURL() {
        return mPrefsMgr.getString(UserKeys.WebURL, "").trim();
    }


    public static String GetListtype() {
        return mPrefsMgr.getString(UserKeys.Listtype, "").trim();
    }

    public static String GetDRIVERSIDE() {
        return mPrefsMgr.getString(UserKeys.DRIVERSIDE, "");
    }

    public static String GetAllowRefferal() {
        return mPrefsMgr.getString(UserKeys.AllowRefferal, "");
    }


    public static String GetPreferredLocation() {
        return mPrefsMgr.getString(UserKeys.PreferredLocation, "");
    }

    public static String GetSingleLocation() {
        // Reads the IsSingleShop key.
        return mPrefsMgr.getString(UserKeys.IsSingleShop, "");
    }


    public static int getLogput() {
        // Returns the LOGOUTSession int, which reads as 0 when never written and which AppLogout
        // resets to 0.
        return mPrefsMgr.getInt(UserKeys.LOGOUTSession, 0);
    }

    /**
     * Overwrites values in place rather than removing keys, so afterwards the reset string getters
     * return "" and the reset int getters 0. Keys not written here, such as LOGIN_ID, Username,
     * FIRST_NAME, LAST_NAME, E_MAIL, SHOP_SK, REMEMBER_ME, TopStatusBarBGColor and
     * MobileStatusBar, keep their stored values.
     */
    public static void AppLogout() {
        // The literal key includes a trailing space, so it matches only code that uses exactly
        // "LanguageDate " with that space.
        mPrefsMgr.setString("LanguageDate ", Common.EMPTY);
        mPrefsMgr.setInt(UserKeys.SHOP_CUSTOMER_SK, 0);
        mPrefsMgr.setInt(UserKeys.CUSTOMER_SK, 0);
        mPrefsMgr.setString(UserKeys.NAME, "");
        mPrefsMgr.setString(UserKeys.CUSTOMER_ID, "");
        mPrefsMgr.setString(UserKeys.MOBILE, "");
        mPrefsMgr.setString(UserKeys.AppNAME, "");
        mPrefsMgr.setString(UserKeys.HomeBGColor, "");
        mPrefsMgr.setString(UserKeys.AppLOGO, "");
        mPrefsMgr.setString(UserKeys.TitleTextColor, "");
        mPrefsMgr.setString(UserKeys.SubTitleTextColor, "");
        mPrefsMgr.setString(UserKeys.ButtonBGColor, "");
        mPrefsMgr.setString(UserKeys.ButtonTextColor, "");
        mPrefsMgr.setString(UserKeys.IconColor, "");
        mPrefsMgr.setString(UserKeys.TapHighLightedColor, "");
        mPrefsMgr.setString(UserKeys.StatusBarBGColor, "");
        // Sets the tools flag to true rather than its false default, so isToolsShow reports true
        // after logout.
        mPrefsMgr.setBoolean(UserKeys.TOOLSSHOW_HIDE,  true);
        mPrefsMgr.setInt(UserKeys.LOGOUTSession, 0);
    }

}
