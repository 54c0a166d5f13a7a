package com.calromex.Louca_Automotive.Utils;

import com.calromex.Louca_Automotive.models.Offer_Response;
import com.calromex.Louca_Automotive.models.VehicleforSale;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static state shared between the screens for the life of the process. Nothing here is persisted:
 * every field is back at its starting value when the process restarts.
 */
public class Constants {

    // =+=+=========================================================+=+=
    // =-= Fixed names
    // =+=+=========================================================+=+=

    /**
     * Bundle key under which the opening screen's number is handed to MenuDetailsPage.
     */
    public static final String ACTIVITY = "ACTIVITY";
    /**
     * Name of the SharedPreferences file holding the "logout" flag and the remembered login.
     */
    public static final String LOGIN = "LOGIN";
    /**
     * Server message of a successful call; callers compare it ignoring case.
     */
    public static final String SUCCESS = "Success";

    // =+=+=========================================================+=+=
    // =-= Dashboard and tabs
    // =+=+=========================================================+=+=

    /**
     * Which dashboard tab to load: 0 home, 1 tools, 2 vehicles, 3 profile.
     */
    public static int mTab_Loading = 0;
    /**
     * Fields without an initializer start null, unlike those set to "". Code reading them must
     * allow for null until some screen has set them.
     */
    public static boolean mTab_Click = false;
    public static boolean mMainactivity_onResume = false;
    /**
     * These start as "", not null, so they can be compared without a null check.
     */
    public static String mBackground_Source = "";
    public static String notifyToken = "";
    public static int mShowSignupTab = 0;
    public static int mShowRegisterUserButton = 0;
    public static int mSkipLogin = 0;
    /**
     * Null until set, and lost with the process like every field here.
     */
    public static String mRefCode;
    public static String mReferralCustomerSK;
    public static boolean mNotification_Receive = false;
    public static String mClickednotificationType = "";
    public static int mChannelId = 0;
    public static int mChat_notify = 0;
    public static String mChat_Msg;
    public static boolean mIspreferredaskmymechanic = false;

    // =+=+=========================================================+=+=
    // =-= Shops and offers
    // =+=+=========================================================+=+=

    public static int mPreferred_ShopSk = 0;
    public static boolean mPreferred_ShopSelection = false;
    /**
     * Which preferred-location screen is open: 0 to 3.
     */
    public static int aPosition_PrefLoc = 0;
    /**
     * SHOP_SK, shopSk and mShopSk are three separate fields. Setting one does not change the
     * others.
     */
    public static String SHOP_SK;
    public static String Shopname;
    public static String shopSk;
    public static String mShopSk;
    public static String customerSk;
    public static String statusCode;
    public static String offersk;
    public static String promocode;
    public static boolean promode_status = false;
    public static boolean isOfferclick = false;
    public static boolean isFromCurrOffers = false;
    public static int mOffers_Clickedpos = 0;
    /**
     * One list shared by every screen. Clearing or refilling it changes what all of them see. It
     * is a plain ArrayList, so it should be touched only from the main thread.
     */
    public static ArrayList<Offer_Response.OffersList> offerList = new ArrayList<>();

    // =+=+=========================================================+=+=
    // =-= Vehicles
    // =+=+=========================================================+=+=

    /**
     * Body type group of the vehicles shown: "1", "2" or "3"; null when none is chosen.
     */
    public static String mSelectedVTSK;
    /**
     * Separate from mSelectedVTSK above; changing one leaves the other as it was.
     */
    public static String mVehicleTypeSK;
    /**
     * An int starting at 0, apart from the String CustomerVehicleSK below, which starts null.
     */
    public static int mCustomerVehicleSk = 0;
    public static String mCustomer_ModifyVSk;
    public static String mCustomerVehicleMake;
    public static String vehiclesk;
    /**
     * 1 while a vehicle is being added, 2 once it has been added, 0 otherwise.
     */
    public static int mAdd_vehicles_stat = 0;
    public static int Modify_Vehicle = 0;
    public static int Modify_Vehicle_Position = 0;
    public static int mDeleteVehicle = 0;
    public static boolean isFromVehiclespecs = false;
    public static boolean mApprove_vehicle = false;
    public static boolean IsRegistered = false;
    /**
     * "vinno" while a camera or gallery pick is for the VIN.
     */
    public static String Camera_Type = "";
    public static String mVehicleInfo;
    public static ArrayList<VehicleforSale> mListDetailsVehicle = new ArrayList<>();

    // =+=+=========================================================+=+=
    // =-= Appointments
    // =+=+=========================================================+=+=

    public static boolean mEdit_Appointment = false;
    public static boolean mFirst_Appointment = false;
    public static boolean mResume_Appointment = false;
    public static boolean mAppointment_Click = false;
    public static boolean IsClicked_AddAppoint = false;
    public static boolean IsLoadfromAppointment = false;
    public static boolean isFromAddAppointment = false;
    public static boolean Book_Appoint = false;
    public static boolean Autoselect = false;
    public static int mAppVehType = 0;
    /**
     * Status filter of the appointment list: "ACTV", "DLVD", "CNLD" or "MISSED".
     */
    public static String mBottom_Sheet_App_list = "";
    /**
     * Job list filter: "JOB", "JPK" or "BOTH".
     */
    public static String mJob_Package_list = "";
    public static String mMakeJobs;
    /**
     * Selected jobs by job type key; each value is "jobType#true" or "jobType#false".
     */
    public static HashMap<Integer, String> mChecked_Position = new HashMap<>();
    /**
     * The vehicle chosen for the appointment: keys "pos", "custvehsk", "make" and "vehicleinfo".
     */
    public static ArrayList<HashMap<String, String>> mList_hash = new ArrayList<>();
    public static String AppointmentSK;
    public static String AppointmentVehicle;
    public static String ApptJobDetailsSK;
    public static String CustomerVehicleSK;
    public static String SendLink;
    public static String InvoiceURL;

    // =+=+=========================================================+=+=
    // =-= Customer address
    // =+=+=========================================================+=+=

    public static String mAddress;
    public static String mAddressHouse;
    public static String mAddresstype;
    public static String mCoordinates;
    public static boolean AddressModiy = false;
    public static boolean isClickedMobileAddress = false;

    // =+=+=========================================================+=+=
    // =-= Payment
    // =+=+=========================================================+=+=

    public static String StripePublishableKey;
    public static String PaymentAmount;
    public static String CurrencyCode;
    public static String CurrencySymbol;
}
