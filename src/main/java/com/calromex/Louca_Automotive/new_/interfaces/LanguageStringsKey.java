/*
 * Holds English text constants, mostly short labels, prompts and status messages, plus two values
 * that LoginDetails uses as preference key names. As interface fields they are implicitly public
 * static final compile-time constants, so callers get the text inlined and must be rebuilt when a
 * value changes. Nothing here selects or translates text; every string is a fixed literal.
 */
package com.calromex.Louca_Automotive.new_.interfaces;

public interface LanguageStringsKey {
    /**
     * Constant names are shortened and do not always match their text, so locate a label by its
     * quoted value rather than by guessing the name; for example the text "Appointment Status"
     * sits under VEHICL_STATS.
     */
    String LOYALTY = "Loyalty";
    String ASK_MY_MECH = "Ask My Mechanic";
    String NOTIFICTN_LOG = "Notification Logs";
    String PRMO_COD = "Promo Code";
    String MILES = "Miles";
    /**
     * LOADING, LOADING_OFR, BUFFER, RECDNG and FETCH_ROUTE end in three separate period characters
     * rather than a single ellipsis character, which matters when comparing text.
     */
    String LOADING = "Loading...";
    String DATE = "Date";
    String MAKE = "Make";
    String MODEL = "Model";
    String YEAR = "Year";
    String TRIM = "Trim";
    String OFFER = "Offer";
    String ENGIN_NO = "Engine No";
    String LICNSE_NO = "License no";
    String VIN_NO = "VIN No";
    String COLOR = "Color";
    String UPDATE_FAILD = "Update Failed";
    String SUCESFULY_ADDED = "Successfully Added";
    String ALERT = "Alert!..";
    String PASWORD = "";
    String PASWORD_CHNGD_SUCS = "Password successfully changed";
    String PROFILE = "Profile";
    String HOME = "Home";
    /**
     * Lower-case value, unlike most labels here; ABT is likewise lower-case "about".
     */
    String VEHICLES = "vehicles";
    String RLTED_ANIM = "Related Animation";
    String TOOLS = "Tools";
    String NOTES = "Notes";
    String INVALID_DATE = "Invalid Date";
    String RECALLS = "Recalls";
    String APOINMNTS = "Appointments";
    String SIGN_OUT = "Sign Out";
    String NO_DETAL_FOND = "No details found!";
    String TO = "To";
    String FROM = "From";
    String SEND = "Send";
    String ENT_ID = "Enter ID";
    String FAQ = "FAQ";
    String MY_QUSTN = "My Question";
    String ABT = "about";
    String FETCH_ROUTE = "Fetching route, Please wait...";
    String CALL = "Call";
    String HORS_AND_LOCATN = "Hours & Location";
    String SPECIFICATION = "Specification";
    String REQST_DIRCTN = "Request Direction";
    String ENTR_USER_ID = "Enter UserID";
    String PASWRD_SNT_BY_SMS = "Password Sent by SMS";
    String ENTR_REASN = "Enter the reason";
    String CANCL = "Cancel";
    String SAVE_LOCTN = "Save Location";
    String UPDATE = "Update";
    String APPLY = "Apply";
    String SHOP_ADRES = "Shop Address";
    String CANCL_RSN = "Cancel Reason";
    String PLS_ENTR_FUEL_QTY = "Please enter fuel quantity";
    String PLS_ENTR_OTP = "Please enter OTP";
    String PLS_ENTR_REG_MAIL = "Please enter registered E-mail ID";
    String PLS_ENTR_USR_ID = "Please enter User ID";
    /**
     * The values do not mirror the names: DELIVERED holds "Past" and ACTIVE holds "Upcoming",
     * while CLOSED and CANCELLED hold their own words, so code comparing a string to DELIVERED
     * must expect "Past".
     */
    String DELIVERED = "Past";
    String CLOSED = "Closed";
    String ACTIVE ="Upcoming";
    String CANCELLED = "Cancelled";
    String FROM_DATE = "From Date";
    String CHOSE_VEHICL = "Choose Vehicle";
    String SEND_TO = "Send To";
    String RGSTR = "Register";
    String PHONE = "Phone";
    String ENTER_MAIL = "Enter Email ID";
    String RTRIV_PASWRD = "Retrieve Password";
    String WT_COLR_UR_WRNG_LGHT = "What color is your warning light?";
    String WARNG_LGHT = "Warning Lights";
    String LOADING_OFR = "Loading Offers...";
    String BOOK_APNMNT = "Book Appointment";
    String STOP = "Stop";
    String FIND_MY_CAR = "Find My Car";
    String BUSNES_MIL_TRCKR = "Business Miles Tracker";
    String SHOP_LOCTN = "Shop Location";
    String NOTI_MSG = "Notification Message";
    String OK = "OK";
    String NO = "No";
    String YES = "Yes";
    String CAMERA = "Camera";
    String CHOSE_FRM_GLRY = "Choose from Gallery";
    String CONFIRMATION = "Confirmation";
    String DELETE = "Delete";

    /**
     * Upper-case value, unlike the mixed-case labels around it.
     */
    String TRAILER = "TRAILER";
    String MAIL_NOT_SENT = "Email not sent";
    String MAIL_SENT_SUCS = "Email sent success";
    String ANTR_MSG = "Enter Message Here";
    String CANT_SND_EMPTY_MSG = "Cannot Send Empty Message";
    String RECDNG = "Recording...";
    String AUDIO_RCD = "Audio Record";
    String AUDIO_FRM_GLRY = "Audio from gallery";
    String BY_SMS = "By SMS";
    String BY_VOC_MAIL = "By Voice Mail";
    String BOTH ="Both";
    String TIME ="Time";
    String BUFFER ="Buffering...";
    String ADD_FUEL_TRCKR = "Add Fuel Tracker";
    String CONSEQUENCE = "Consequence";
    String REMEDY = "Remedy";
    String PSIBLE_CAS = "Possible Causes";
    String VALDTN_FAILD = "Validation failed. Please provide valid input";
    String JOBS = "Jobs";
    /**
     * VEHICL_STATS holds "Appointment Status", not vehicle wording.
     */
    String VEHICL_STATS = "Appointment Status";
    String VIEW_SPECIFCTN = "View Specification";
    String PACKG = "Package";
    String NONE = "None";
    String ODOMETR = "Odometer";
    String ENTR_COLR = "Please enter Color";
    String ENTR_VALID_ODOMTR = "Please enter valid odometer reading";
    String ENTR_ODOMTR_VALU = "Enter odometer value";
    String START = "Start";
    String ENTER_VIN = "Please enter VIN";
    String ENTER_LICNS_NO = "Please enter License Plate #";
    String LICNS_PLATE = "License Plate";
    String CHOSE_YEAR = "Please choose Year";
    String CHOSE_MAKE = "Please choose Make";
    String CHOSE_MODL = "Please choose Model";
    String CHOSE_TRIM = "Please choose Trim";
    String CHOSE_DATE = "Please choose Date";
    String CHOSE_TIME = "Please choose Time";
    String SLCT_YR = "Select Year";
    String SLCT_MAKE = "Select Make";
    String SLCT_MDL = "Select Model";
    String SLCT_TRIM = "Select Trim";
    String JOB_AND_PACKGS = "Jobs & Packages";
    String SERVCE_DETLS = "Service Detail";
    String SERVIC_HISTRY = "Service History";
    String JOB_PCKG = "Job Packages";
    String IMG_FRM_GALRY = "Image from gallery";
    String TAK_PTO = "Take Photo";
    String ADD_PTO = "Add Photo!";
    String CROP_IMG = "Crop Image";
    String AUTO = "Auto";
    String CANT_RETRV_IMG = "Cannot retrieve selected image";
    String CANT_RETRV_CRPD_IMG = "Cannot retrieve cropped image";
    String NO_RSLT_FOUND = "No Results,Failed";
    String BOOKNG_SUCES = "Booking Success";
    String ADD_APNMNT = "Add Appointment";
    String ADD_VEHICL = "Add Vehicle";
    String ADD = "Add";
    String EDIT = "Edit";
    String EDIT_APNMNT = "Edit Appointment";
    String VEHICL_VISUL = "Vehicle Visuals";
    String ADD_VEHICL_FAILD = "Add vehicle failed.";
    String EDIT_VEHICLE_FAILED = "Edit vehicle failed.";
    String SUCESFULY_VEHICL_UPDTD = "Vehicle Successfully Updated";
    String NO_RCALS = "No Recalls";
    String NO_APOINMNT = "No Appointment";
    String CURENT_OFER = "Current Offers";
    String NO_OFF_FOUND = "No offers found!";
    String CHOSE_SRVC = "Choose Services";
    String CMPLTD_TRIP = "Completed Trips";
    String FUEL_TRCKR = "Fuel Tracker";
    String NETWORK_NOT_AVAIL = "Network Not Available! Please turn on Wifi or use packet data";
    String NO_SLOT_AVAIL = "No Slots Available in this Date";
    String SHOP_CLSD_TIS_DATE = "Shop closed for this date";
    String FILTER = "Filter";
    String SUMMARY = "Summary";
    String NO_REC_FUND = "No Records Found";
    String BOOKING_FAILD = "Booking Failed";
    String FRGT_PASWRD = "Forgot Password";
    String PRMSN_NEDED = "Permission needed";
    String TRIP_COMPLTD = "Is Trip Completed?";
    /**
     * PROFILE_ICON and BACkGROUND_IMAGE are read as preference key names by
     * LoginDetails.GetProfile_Image and getAPPBackground, so their values identify stored entries;
     * changing either leaves previously stored values under the old key, where those getters no
     * longer find them.
     */
    String PROFILE_ICON = "profilelogo";
    String BACkGROUND_IMAGE = "BackgroundImage";
    String NO_SERVCS = "No Services";
    /**
     * GALLON here and MILES above are fixed unit words; LoginDetails reads the user's units
     * separately from the LengthUnit and VolumeUnit preferences.
     */
    String GALLON = "Gallon";
    String TANK_CMPLTLY_FLD = "Tank Completely Filled";
    String TRIP_DESC = "Trip Description";
    String VALID_MAIL = "Enter Valid Email ID";
    String TAK_ME_THR = "Take Me There";
    String DISTANCE = "Distance";
    String TRY_AGAIN = "Sorry! Please try again";
    String SUCCESS = "Success";
    /**
     * A full confirmation sentence ending in a question, unlike the short labels elsewhere.
     */
    String SIGN_OUT_CNTNUE = "If you sign out, you will no longer receive vehicle notifications, shop messages, or offers. Continue?";

    /**
     * From here to the end the entries are ordered alphabetically by constant name.
     */
    String ANSWR = "Answer";
    String CANCELLING = "Cancelling";
    String CHNG_PWD = "Change Password";
    String CHOSE_PACKGS = "Choose Package";
    String CONFIRM_PASWRD = "Confirm Password";
    String EXPORT_AND_SEND = "Export & Send";
    /**
     * FIRST_NAME and LAST_NAME also exist in IPreferenceKeys.UserKeys with different values
     * ("FirstName", "LastName"); LoginDetails imports both interfaces and writes
     * UserKeys.FIRST_NAME, so keep the qualifier when using either name.
     */
    String FIRST_NAME = "First Name";
    String JOB = "Job";
    String JOB_PCKG_DETAL = "Job Package Details";
    String LAST_NAME = "Last Name";
    String MODFY_FUEL_TRCKR = "Modify Fuel Tracker";
    String NEW_PASWRD = "New Password";
    String NO_RESLT_THIS_REQ = "No results found for this request";
    String OLD_PASWRD = "Old Password";
    String PASWORD_MISMATCH = "New password and Confirm password Mismatch";
    String PLS_ENTR_PRMO_COD = "Please enter PromoCode";
    String PLS_WAIT = "Please Wait!";
    String REMRK = "Remarks";
    String SEND_OTP = "Send OTP";
    String THIS_OFR_ALREADY_USD = "This offer Already used";
    String TO_DATE = "To Date";
    String VALD_FRM = "Valid From";
    String VERIFY_INTRNT = "Please verify internet connectivity.";
    String VIDEOS = "Videos";
}
