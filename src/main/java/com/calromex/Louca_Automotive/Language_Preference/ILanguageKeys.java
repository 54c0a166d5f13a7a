/*
 * String constants used as lookup keys, grouped into nested interfaces. Preference_Lang reads
 * stored entries by some of these keys, and Update_Language_Service writes two entries under keys
 * from Preference_Label_Keys, all through PreferenceManager. Interface fields are implicitly
 * public static final and nested interfaces are implicitly static, so callers write
 * ILanguageKeys.Group.Name without creating anything. Lookups go by the string value, not the
 * constant's name, so editing a value changes which stored entry every user of that constant
 * reaches.
 */
package com.calromex.Louca_Automotive.Language_Preference;

public interface ILanguageKeys {

    /**
     * Label keys. Apart from LanguageDate and Didnt_get_the_code, each value here spells its
     * constant's name exactly. Java forbids two fields with the same name in one interface, and
     * the two exceptions collide with nothing, so every value in this group is distinct and no two
     * constants here share an entry. Adding a constant whose value copies an existing one would
     * make both names reach the same stored text.
     */
    interface Preference_Label_Keys {
         String Username = "Username";
         String remember_me = "remember_me";
         String Password = "Password";
         String enter_make = "enter_make";
         String Model = "Model";
         String Filter = "Filter";
         String Send = "Send";
         String enter_year = "enter_year";
         String some_went_wrong = "some_went_wrong";
         /**
          * Twelve month keys, January through December, each holding its own name as its value.
          */
         String January = "January";
         String February = "February";
         String March = "March";
         String April = "April";
         String May = "May";
         String June = "June";
         String July = "July";
         String August = "August";
         String September = "September";
         String October = "October";
         String November = "November";
         String December = "December";
         String Make = "Make";
         String Year = "Year";
         String Service_History = "Service_History";
         String Vehicles = "Vehicles";
         String select_one_shop = "select_one_shop";
         String exterior_color = "exterior_color";
         String interior_color = "interior_color";
         String Version = "Version";
         String completed_trips = "completed_trips";
         String Select_Shop = "Select_Shop";
         String Select_Vehicle = "Select_Vehicle";
         String to_date = "to_date";
         String input_from_date = "input_from_date";
         String from_date = "from_date";
         String Valid_from = "Valid_from";
         String expires_on = "expires_on";
         String contact_shop = "contact_shop";
         /**
          * Also used as a preference key: Update_Language_Service stores LanguageLabels'
          * terminate_diaplay_content text under this exact value, spelling included, so changing
          * the value would leave text stored earlier under the old key where it can no longer be
          * found.
          */
         String terminate_diaplay_content = "terminate_diaplay_content";
         String Select_vehicleColor = "Select_vehicleColor";
         String Transmission_Fluid_Type = "Transmission_Fluid_Type";
         String Coolant_Type = "Coolant_Type";
         String Brake_Fluid_Type = "Brake_Fluid_Type";
         String Power_Steering_Fluid_Type = "Power_Steering_Fluid_Type";
         String Wiper_Blade_Length_Right = "Wiper_Blade_Length_Right";
         String Wiper_Blade_Length_Left = "Wiper_Blade_Length_Left";
         String Wiper_Blade_Length_Rear = "Wiper_Blade_Length_Rear";
         String Is_Active = "Is_Active";
         String Is_Trip_Completed = "Is_Trip_Completed";
         String Line_Data = "Line_Data";
         String KM_L = "KM_L";
         String MPG = "MPG";
         /**
          * The value ends with a trailing space, so the stored key is "LanguageDate " and not
          * "LanguageDate". Update_Language_Service writes it and
          * Preference_Lang.GetLanguageModified_Date reads it through this same constant, so they
          * agree; a retyped literal without the space would miss the entry.
          */
         String LanguageDate = "LanguageDate ";
         String Mic_icon_record = "Mic_icon_record";
         String Buffer_label = "Buffer_label";
         String Verify_Number = "Verify_Number";
         String Will_Get_OTP = "Will_Get_OTP";
         String send_otp = "send_otp";
         String Please_Enter_OTP = "Please_Enter_OTP";
         String Please_wait = "Please_wait";
         String Resend = "Resend";
         String Verification_Code = "Verification_Code";
         String Verify_Email = "Verify_Email";
         String Get_username = "Get_username";
         String Identify_Yourself = "Identify_Yourself";
         String OTP_MAIL_MOBILE = "OTP_MAIL_MOBILE";
         String Email_mobile = "Email_mobile";
         String Didnt_get_code = "Didnt_get_code";
         String Didnt_get_the_code = "Didn\u2019t_get_the_code";
         String Register = "Register";
         String Forgot_Username = "Forgot_Username";
         String we_did_not_find_you = "we_did_not_find_you";
         String Continue = "Continue";
         String Mobile_not_registered = "Mobile_not_registered";
         String Email_not_registered = "Email_not_registered";
         String Send_OTP_Confirmation = "Send_OTP_Confirmation";
         String Forgot_Password = "Forgot_Password";
         String Verify_Number_Email = "Verify_Number_Email";
         String Please_enter_the_verification_code_sent_to = "Please_enter_the_verification_code_sent_to";
         String Create_Password = "Create_Password";
         String Enter_First_Name = "Enter_First_Name";
         String Enter_Email = "Enter_Email";
         String Enter_mobile = "Enter_mobile";
         String Enter_Password = "Enter_Password";
         String Signin = "Signin";
         String Add_photo = "Add_photo";
         String Choose_gallery = "Choose_gallery";
         String Take_photo = "Take_photo";
         String Invalid_mobile = "Invalid_mobile";
         String Sorry = "Sorry";
         String Forgot_Pass = "Forgot_Pass";
         String Tools = "Tools";
         String Password_mismatch = "Password_mismatch";
         String Charecters = "Charecters";
         String Signup = "Signup";
         String Reset = "Reset";
         String Scanned_Barcode = "Scanned_Barcode";
         String Stop = "Stop";
         String Appointment_status = "Appointment_status";
         String SMS = "SMS";
         String Registration_details = "Registration_details";
         String Reg_invalid = "Reg_invalid";
         String Odometer = "Odometer";
         String Oil_Capacity = "Oil_Capacity";
         String Tyre_Size_Front = "Tyre_Size_Front";
         String Tyre_Size_Rear = "Tyre_Size_Rear";
         String Tyre_Size_Spare = "Tyre_Size_Spare";
         String Tyre_Pressure_Front = "Tyre_Pressure_Front";
         String Tyre_Pressure_Rear = "Tyre_Pressure_Rear";
         String Tyre_Pressure_Spare = "Tyre_Pressure_Spare";
         String Oil_Specification = "Oil_Specification";
         String Confirm = "Confirm";
         String title_type = "title_type";
         String BarCode = "BarCode";
         String Confirm_User_Details = "Confirm_User_Details";
         String Username_Available = "Username_Available";
         String Username_already_exists = "Username_already_exists";
         String Recalls_Data_Not_Found = "Recalls_Data_Not_Found";
         String Appointment_History_Data_Not_Found = "Appointment_History_Data_Not_Found";
         String Error_Camera_access = "Error_Camera_access";
         String Permission_deny = "Permission_deny";
         String Storage_Read_perm = "Storage_Read_perm";
         String Cancelled = "Cancelled";
         String Enter_Last_Name = "Enter_Last_Name";
         String Use = "Use";
         String Empty_message = "Empty_message";
         String Choose_Make = "Choose_Make";
         String Choose_Model = "Choose_Model";
         String Make_Required = "Make_Required";
         String Model_Required = "Model_Required";
         String Year_Required = "Year_Required";
         String Select_time = "Select_time";
         String Select_appint_Date = "Select_appint_Date";
         String Select_Appointment = "Select_Appointment";
         String Enter_Odometer_Reading = "Enter_Odometer_Reading";
         String Enter_Valid_Odometer_Reading = "Enter_Valid_Odometer_Reading";
         String Alert = "Alert";
         String Markers = "Markers";
         String Start = "Start";
         String Select_Marker = "Select_Marker";
         String Delivered = "Delivered";
         String Notes = "Notes";
         String Recording = "Recording";
         String Add_fuel = "Add_fuel";
         String enter_valid_details = "enter_valid_details";
         String Enter_Fuel_Quantity = "Enter_Fuel_Quantity";
         String Liters = "Liters";
         String Gallon = "Gallon";
         String OTP_TO_MAIL = "OTP_TO_MAIL";
         String OTP_TO_Mobile = "OTP_TO_Mobile";
         String Mail_Send = "Mail_Send";
         String Profile = "Profile";
         String License_No = "License_No";
         String Body_type = "Body_type";
         String Seq_NO = "Seq_NO";
         String VIN_No = "VIN_No";
         String Rescan = "Rescan";
         String Last_Name = "Last_Name";
         String First_Name = "First_Name";
         String Enter_valid_mobile = "Enter_valid_mobile";
         String Active = "Active";
         String Summary = "Summary";
         String password_minimum = "password_minimum";
         String List = "List";
         String Trim = "Trim";
         String Mobile_Number = "Mobile_Number";
         String Enter_New_Password = "Enter_New_Password";
         String Please_enter_new_Password = "Please_enter_new_Password";
         String Please_confirm_Password = "Please_confirm_Password";
         String Voice = "Voice";
         String How_get_otp = "How_get_otp";
         String No_Services = "No_Services";
         String By_Sms = "By_Sms";
         String By_Voicecall = "By_Voicecall";
         String Home = "Home";
         String not_Found = "not_Found";
         String loading = "loading";
         String enter_correct_username = "enter_correct_username";
         String enter_trim = "enter_trim";
         String Trim_not_avail = "Trim_not_avail";
         String referral_sent_Successfully = "referral_sent_Successfully";
         String INVITE_FRIENDS = "INVITE_FRIENDS";
         String register_mobile_number = "register_mobile_number";
         String You_already_registered_with_us = "You_already_registered_with_us";
         String Share_Invite = "Share_Invite";
         String Refer_friend = "Refer_friend";
         String Send_Referral = "Send_Referral";
         String refer_msg = "refer_msg";
        String Enter_valid_email = "Enter_valid_email";
        String export_send = "export_send";
        String valid_Email_Id = "valid_Email_Id";
         String Cant_play_video = "Cant_play_video";
         String Video_Not_Found = "Video_Not_Found";
         String Cant_retrieve_Selimg = "Cant_retrieve_Selimg";
         String Image_nt_found = "Image_nt_found";
         String File_nt_found = "File_nt_found";
         String tank_completely_filled = "tank_completely_filled";
        String register_mobile_email="register_mobile_email";
        String Enter_Email_mobile="Enter_Email_mobile";
        String enter_Model="enter_Model";
        String datenotavailable="datenotavailable";
        String noslotsdate="noslotsdate";
        String servicedetail="servicedetail";
        String is_already_taken="is_already_taken";
        String pick_appint_time="pick_appint_time";
        String promoempty="promoempty";
        String notification_not_found="notification_not_found";
        String invalidates="invalidates";
        String date_already_full="date_already_full";
        String transmission="transmission";
        String Plz_Select_Service="Plz_Select_Service";
        String appointmentfailure="appointmentfailure";
        String license_plate="license_plate";
        String Validate_Make="Validate_Make";
        String Validate_Model="Validate_Model";
        String Validate_Year="Validate_Year";
        String upload_failed="upload_failed";
        String Possible_Causes="Possible_Causes";
        String Remedy="Remedy";
        String Consequence="Consequence";
        String Related_Animation="Related_Animation";
        String powered_by="powered_by";
        String Cancelled_Successfully="Cancelled_Successfully";
        String Choose_year="Choose_year";
        String Confirm_label="Confirm_label";
        String Enter_Message_Here="Enter_Message_Here";
        String Enter_Username="Enter_Username";
        String New_User_Registration="New_User_Registration";
        String Notification_Logs="Notification_Logs";
        String OTP_you_entered_incorrect="OTP_you_entered_incorrect";
        String Please="Please";
        String Trip_Description="Trip_Description";
        String VINORLIC="VINORLIC";
        String app_permission_camera="app_permission_camera";
        String no_data="no_data";

    }

    interface Selected_Language {
         /**
          * The value is "Selected_languag", one letter shorter than the constant's name.
          * Preference_Lang.GetSelectedLanguage reads by this exact literal, so writers must use
          * the constant, and changing the value would stop selections stored earlier from being
          * found.
          */
         String Selected_language = "Selected_languag";
    }

    /**
     * Keys for stored language data: Preference_Lang.GetLanguageResponse reads Languagelist, and
     * GetLanguageLabelsResponse reads LanguageLabels, the JSON that Update_Language_Service parses
     * with Gson.
     */
    interface LanguageList {
         String LanguageLabelsString = "LanguageLabelsString";
         String Languagelist = "Languagelist";
         String LanguageLabels = "LanguageLabels";
    }

    interface CommonKeys {
        /**
         * The value is all lowercase while the constant is CamelCase; any stored or compared text
         * uses the lowercase form exactly.
         */
        String ValidationFailed = "validationfailed";
    }

    /**
     * Every value here repeats one in Preference_Label_Keys: RememberMe equals remember_me,
     * ForgotPassword equals Forgot_Password, and the other five match by name. Both names
     * therefore resolve to the same entry, and changing a value in only one group would split
     * them.
     */
    interface LoginFragmentKeys {
        String Signup = "Signup";
        String Signin = "Signin";
        String Username = "Username";
        String Password = "Password";
        String Enter_Username = "Enter_Username";
        String RememberMe = "remember_me";
        String ForgotPassword = "Forgot_Password";
    }

    public interface Common {
        /**
         * Used as the fallback argument in Preference_Lang's reads and as the worker name
         * Update_Language_Service passes to IntentService.
         */
        String EMPTY = "";

    }
}
