/*
 * Stores a large set of independent text values, one private String field per value, each
 * reachable only through a public getter that returns it and a public setter that replaces it.
 * There is no constructor, validation or derived value. A new instance has every field null, a
 * caller fills whichever fields it has through the setters in any order, and readers then fetch
 * single values through the getters. Each getter returns just its own field and each setter
 * assigns just its own field, so members share no state and the only ordering rule is to set a
 * value before reading it.
 */
package com.calromex.Louca_Automotive.Language_Preference;

/**
 * No constructor is declared, so the compiler supplies a public one that takes no arguments and
 * assigns nothing, leaving every field null. The class overrides none of equals, hashCode or
 * toString, so two instances holding identical texts are unequal under equals. It does not
 * implement Serializable, so writing an instance with ObjectOutputStream throws
 * NotSerializableException. Fields are neither volatile nor guarded by locks, so a thread reading
 * values set by another thread is only assured of seeing them after a synchronizing hand-off such
 * as a lock, a volatile write or a thread start.
 */
public class LanguageLabels {
    /**
     * Declared before its accessors, while the next field, apmt_approve_waiting, is declared after
     * its own. The placement carries no meaning, because an instance field is visible to every
     * method body in the class wherever it appears in the text.
     */
    private String terminate_diaplay_content;

    /**
     * Returns the stored reference with no fallback value, so it yields null until the setter has
     * run. Code that concatenates the result then gets the four characters null, and code that
     * calls a method on it throws NullPointerException. Every other getter in the class behaves
     * the same way.
     */
    public String getTerminate_diaplay_content() {
        return terminate_diaplay_content;
    }

    /**
     * Stores the argument exactly as given, with no trimming, null check or length limit, so a
     * null or empty string passed here is what the getter later returns. The this qualifier is
     * required because the parameter has exactly the field's name; without it the statement would
     * assign the parameter to itself and leave the field unchanged. Setters return void rather
     * than the instance, so calls cannot be chained.
     */
    public void setTerminate_diaplay_content(String terminate_diaplay_content) {
        this.terminate_diaplay_content = terminate_diaplay_content;
    }

    public String getApmt_approve_waiting() {
        return apmt_approve_waiting;
    }

    public void setApmt_approve_waiting(String apmt_approve_waiting) {
        this.apmt_approve_waiting = apmt_approve_waiting;
    }

    /**
     * Used by the getter and setter above it. Java resolves a field name inside a method body
     * against the whole class, so moving this declaration anywhere in the class body leaves
     * behaviour unchanged.
     */
    private String apmt_approve_waiting;


    /**
     * One of a pair with new_cust_added_failed, and both fields are declared together just below
     * the pair's accessors. They have separate setters, so filling the success text leaves the
     * failure text null until its own setter runs. The class never chooses between them; the
     * caller picks which getter to read.
     */
    public String getNew_cust_added_success() {
        return new_cust_added_success;
    }

    public void setNew_cust_added_success(String new_cust_added_success) {
        this.new_cust_added_success = new_cust_added_success;
    }

    public String getNew_cust_added_failed() {
        return new_cust_added_failed;
    }

    public void setNew_cust_added_failed(String new_cust_added_failed) {
        this.new_cust_added_failed = new_cust_added_failed;
    }

    private String new_cust_added_success;
    private String new_cust_added_failed;

    /**
     * The accessor names begin with a lower-case c while the field begins with an upper-case C.
     * The JavaBeans rule lower-cases the first letter unless the first two letters are both
     * capitals, so getChat_msg_inserted_failed yields the property chat_msg_inserted_failed. A
     * mapping by field name and a mapping by accessor name therefore see keys that differ in case
     * for this one value.
     */
    public String getChat_msg_inserted_failed() {
        return Chat_msg_inserted_failed;
    }

    public void setChat_msg_inserted_failed(String chat_msg_inserted_failed) {
        // No this qualifier is needed because the parameter chat_msg_inserted_failed and the field
        // Chat_msg_inserted_failed differ in the case of their first letter, and Java names are
        // case sensitive, so the left-hand side resolves to the field. If the parameter were
        // renamed to the field's exact spelling without adding this, the statement would become a
        // self-assignment that leaves the field unchanged.
        Chat_msg_inserted_failed = chat_msg_inserted_failed;
    }

    private String Chat_msg_inserted_failed;
    /**
     * Declared ahead of its getter and setter, unlike most fields here, which follow their setter.
     * Either order compiles and behaves the same.
     */
    private String save;

    public String getSave() {
        return save;
    }

    public void setSave(String save) {
        this.save = save;
    }

    /**
     * need_reschedule, service_not_required, vehicle_not_own, work_done and other are five
     * consecutive but separate fields. Nothing in the class gathers them into a list or array, so
     * code that needs them together must call each of the five getters and build the collection
     * itself, in whatever order it wants.
     */
    public String getNeed_reschedule() {
        return need_reschedule;
    }

    public void setNeed_reschedule(String need_reschedule) {
        this.need_reschedule = need_reschedule;
    }

    private String need_reschedule;

    public String getService_not_required() {
        return service_not_required;
    }

    public void setService_not_required(String service_not_required) {
        this.service_not_required = service_not_required;
    }

    private String service_not_required;

    public String getVehicle_not_own() {
        return vehicle_not_own;
    }

    public void setVehicle_not_own(String vehicle_not_own) {
        this.vehicle_not_own = vehicle_not_own;
    }

    private String vehicle_not_own;

    public String getWork_done() {
        return work_done;
    }

    public void setWork_done(String work_done) {
        this.work_done = work_done;
    }

    private String work_done;

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    private String other;

    /**
     * Returns the text exactly as stored. The class does no formatting, substitution or unit
     * handling of its own. If the stored text carries placeholders or needs a number inserted, the
     * caller does that after this getter returns.
     */
    public String getFuel_tracker_incorrect_odometer() {
        return fuel_tracker_incorrect_odometer;
    }

    public void setFuel_tracker_incorrect_odometer(String fuel_tracker_incorrect_odometer) {
        this.fuel_tracker_incorrect_odometer = fuel_tracker_incorrect_odometer;
    }

    private String fuel_tracker_incorrect_odometer;

    public String getKeep_appointment() {
        return keep_appointment;
    }

    public void setKeep_appointment(String keep_appointment) {
        this.keep_appointment = keep_appointment;
    }

    private String keep_appointment;

    public String getVisit_details() {
        return visit_details;
    }

    public void setVisit_details(String visit_details) {
        this.visit_details = visit_details;
    }

    private String visit_details;

    /**
     * rate_success, rate_our_service, rate_us and provide_rating are four separate fields spread
     * over this stretch of the class. Setting one never copies into another, so a caller that
     * wants the same text under two of these names must call both setters.
     */
    public String getRate_success() {
        return rate_success;
    }

    public void setRate_success(String rate_success) {
        this.rate_success = rate_success;
    }

    private String rate_success;

    /**
     * completed and booked hold only their text. The class has no status code or enumeration that
     * links a value to either field, so any mapping from a status to one of these getters is up to
     * the caller.
     */
    public String getCompleted() {
        return completed;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    private String completed;

    public String getBooked() {
        return booked;
    }

    public void setBooked(String booked) {
        this.booked = booked;
    }

    private String booked;

    public String getThanks_bring() {
        return thanks_bring;
    }

    public void setThanks_bring(String thanks_bring) {
        this.thanks_bring = thanks_bring;
    }

    private String thanks_bring;

    public String getRate_our_service() {
        return rate_our_service;
    }

    public void setRate_our_service(String rate_our_service) {
        this.rate_our_service = rate_our_service;
    }

    private String rate_our_service;

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    private String feedback;

    public String getRate_us() {
        return rate_us;
    }

    public void setRate_us(String rate_us) {
        this.rate_us = rate_us;
    }

    private String rate_us;

    public String getProvide_rating() {
        return provide_rating;
    }

    public void setProvide_rating(String provide_rating) {
        this.provide_rating = provide_rating;
    }

    private String provide_rating;

    /**
     * vin_char, my_vin_length, my_vin_char and my_vin_less are four separate fields that hold text
     * only. The class applies no VIN check, length count or character filter, so it enforces
     * nothing about a VIN itself.
     */
    public String getVin_char() {
        return vin_char;
    }

    public void setVin_char(String vin_char) {
        this.vin_char = vin_char;
    }

    private String vin_char;

    public String getDont_know() {
        return dont_know;
    }

    public void setDont_know(String dont_know) {
        this.dont_know = dont_know;
    }

    private String dont_know;

    public String getMy_vin_length() {
        return my_vin_length;
    }

    public void setMy_vin_length(String my_vin_length) {
        this.my_vin_length = my_vin_length;
    }

    private String my_vin_length;

    public String getMy_vin_char() {
        return my_vin_char;
    }

    public void setMy_vin_char(String my_vin_char) {
        this.my_vin_char = my_vin_char;
    }

    private String my_vin_char;

    public String getMy_vin_less() {
        return my_vin_less;
    }

    public void setMy_vin_less(String my_vin_less) {
        this.my_vin_less = my_vin_less;
    }

    private String my_vin_less;

    public String getCust_status_approve_failed() {
        return cust_status_approve_failed;
    }

    public void setCust_status_approve_failed(String cust_status_approve_failed) {
        this.cust_status_approve_failed = cust_status_approve_failed;
    }

    private String cust_status_approve_failed;

    /**
     * new_version, view_play_store and update_playstore_version are separate from the Version,
     * Update_App, app_update and update fields declared much later. Each accessor pair touches
     * only its own field, so filling any one of these leaves all the others as they were.
     */
    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    private String new_version;

    public String getView_play_store() {
        return view_play_store;
    }

    public void setView_play_store(String view_play_store) {
        this.view_play_store = view_play_store;
    }

    private String view_play_store;

    public String getUpdate_playstore_version() {
        return update_playstore_version;
    }

    public void setUpdate_playstore_version(String update_playstore_version) {
        this.update_playstore_version = update_playstore_version;
    }

    private String update_playstore_version;

    /**
     * update_preferred_location, select_preferred_location, choose_location,
     * set_as_preferred_location, choose_one_location and preferred_location are each stored
     * separately, as are the success and failed variants that follow. Several share a name stem,
     * so exact accessor names are needed to reach a particular one.
     */
    public String getUpdate_preferred_location() {
        return update_preferred_location;
    }

    public void setUpdate_preferred_location(String update_preferred_location) {
        this.update_preferred_location = update_preferred_location;
    }

    private String update_preferred_location;

    public String getSelect_preferred_location() {
        return select_preferred_location;
    }

    public void setSelect_preferred_location(String select_preferred_location) {
        this.select_preferred_location = select_preferred_location;
    }

    private String select_preferred_location;

    public String getChoose_location() {
        return choose_location;
    }

    public void setChoose_location(String choose_location) {
        this.choose_location = choose_location;
    }

    private String choose_location;

    public String getRegister_new_user() {
        return register_new_user;
    }

    public void setRegister_new_user(String register_new_user) {
        this.register_new_user = register_new_user;
    }

    private String register_new_user;

    /**
     * referral_code is independent of Refer_friend, refer_msg, Send_Referral and
     * referral_sent_Successfully declared elsewhere. Each keeps its own text, and no setter writes
     * to more than its own field.
     */
    public String getReferral_code() {
        return referral_code;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
    }

    private String referral_code;

    /**
     * cant_change_shop is separate from cant_chage_vehicle and cant_edit_appoint declared later.
     * The accessor names copy each field's spelling exactly, so a search for one spelling will not
     * find the others.
     */
    public String getCant_change_shop() {
        return cant_change_shop;
    }

    public void setCant_change_shop(String cant_change_shop) {
        this.cant_change_shop = cant_change_shop;
    }

    private String cant_change_shop;

    public String getSet_as_preferred_location() {
        return set_as_preferred_location;
    }

    public void setSet_as_preferred_location(String set_as_preferred_location) {
        this.set_as_preferred_location = set_as_preferred_location;
    }

    private String set_as_preferred_location;

    public String getChoose_one_location() {
        return choose_one_location;
    }

    public void setChoose_one_location(String choose_one_location) {
        this.choose_one_location = choose_one_location;
    }

    private String choose_one_location;

    public String getPreferred_location() {
        return preferred_location;
    }

    public void setPreferred_location(String preferred_location) {
        this.preferred_location = preferred_location;
    }

    private String preferred_location;

    public String getChange_language() {
        return change_language;
    }

    public void setChange_language(String change_language) {
        this.change_language = change_language;
    }

    private String change_language;

    public String getPreferred_location_success() {
        return preferred_location_success;
    }

    public void setPreferred_location_success(String preferred_location_success) {
        this.preferred_location_success = preferred_location_success;
    }

    private String preferred_location_success;

    public String getPreferred_location_failed() {
        return preferred_location_failed;
    }

    public void setPreferred_location_failed(String preferred_location_failed) {
        this.preferred_location_failed = preferred_location_failed;
    }

    private String preferred_location_failed;

    public String getPinch_stretch() {
        return pinch_stretch;
    }

    public void setPinch_stretch(String pinch_stretch) {
        this.pinch_stretch = pinch_stretch;
    }

    private String pinch_stretch;

    /**
     * access_camera, cant_start_barcode, app_permission_camera, Camera_permission_need,
     * Error_Camera_access, Camera, Camera_Sacnner and Pick_camera are scattered, independent
     * fields. No getter falls back to another when its own field is null.
     */
    public String getAccess_camera() {
        return access_camera;
    }

    public void setAccess_camera(String access_camera) {
        this.access_camera = access_camera;
    }

    private String access_camera;
    public String getCant_start_barcode() {
        return cant_start_barcode;
    }

    public void setCant_start_barcode(String cant_start_barcode) {
        this.cant_start_barcode = cant_start_barcode;
    }

    private String cant_start_barcode;

    public String getStock_images() {
        return stock_images;
    }

    public void setStock_images(String stock_images) {
        this.stock_images = stock_images;
    }

    private String stock_images;
    /**
     * The accessors for veh_already_list_VIN and veh_already_list_Licence come first, and both
     * fields are declared together after the second setter. A third field,
     * veh_already_list_VIN_Licence, appears much further down and is stored separately from both,
     * so setting the two here does not fill it.
     */
    public String getVeh_already_list_VIN() {
        return veh_already_list_VIN;
    }

    public void setVeh_already_list_VIN(String veh_already_list_VIN) {
        this.veh_already_list_VIN = veh_already_list_VIN;
    }
    public String getVeh_already_list_Licence() {
        return veh_already_list_Licence;
    }

    public void setVeh_already_list_Licence(String veh_already_list_Licence) {
        this.veh_already_list_Licence = veh_already_list_Licence;
    }

    private String veh_already_list_VIN;
    private String veh_already_list_Licence;

    /**
     * read_accept_terms_privacy and the later accept_terms_privacy are different fields with
     * different accessors. Each must be set on its own, and reading one never returns the other's
     * text.
     */
    public String getRead_accept_terms_privacy() {
        return read_accept_terms_privacy;
    }

    public void setRead_accept_terms_privacy(String read_accept_terms_privacy) {
        this.read_accept_terms_privacy = read_accept_terms_privacy;
    }

    private String read_accept_terms_privacy;
    public String getTerm_use() {
        return term_use;
    }

    public void setTerm_use(String term_use) {
        this.term_use = term_use;
    }

    private String term_use;

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    private String privacy_policy;

    /**
     * The getter name repeats get because the field itself starts with get_. Under the JavaBeans
     * rule the property is get_terms_email, matching the field exactly, so introspection finds it
     * under the same name the setter uses.
     */
    public String getGet_terms_email() {
        return get_terms_email;
    }

    public void setGet_terms_email(String get_terms_email) {
        this.get_terms_email = get_terms_email;
    }

    private String get_terms_email;

    /**
     * Has the same doubled prefix as getGet_terms_email; the derived property name is
     * get_privacy_email, identical to the field.
     */
    public String getGet_privacy_email() {
        return get_privacy_email;
    }

    public void setGet_privacy_email(String get_privacy_email) {
        this.get_privacy_email = get_privacy_email;
    }

    private String get_privacy_email;

    public String getEmail_sent_success() {
        return email_sent_success;
    }

    public void setEmail_sent_success(String email_sent_success) {
        this.email_sent_success = email_sent_success;
    }
    private String email_sent_success;

    public String getEmail_sent_failed() {
        return email_sent_failed;
    }

    public void setEmail_sent_failed(String email_sent_failed) {
        this.email_sent_failed = email_sent_failed;
    }

    private String email_sent_failed;

    public String getAccept_terms_privacy() {
        return accept_terms_privacy;
    }

    public void setAccept_terms_privacy(String accept_terms_privacy) {
        this.accept_terms_privacy = accept_terms_privacy;
    }

    private String accept_terms_privacy;

    public String getSelect_advisor() {
        return select_advisor;
    }

    public void setSelect_advisor(String select_advisor) {
        this.select_advisor = select_advisor;
    }

    private String select_advisor;

    public String getAny_advisor() {
        return any_advisor;
    }

    public void setAny_advisor(String any_advisor) {
        this.any_advisor = any_advisor;
    }

    private String any_advisor;

    /**
     * Holds only message text. The class stores no numeric minimum, so any length limit the
     * message mentions is not applied by this class.
     */
    public String getPassword_minimum() {
        return password_minimum;
    }

    public void setPassword_minimum(String password_minimum) {
        this.password_minimum = password_minimum;
    }

    private String password_minimum;

    public String getSearchby() {
        return searchby;
    }

    public void setSearchby(String searchby) {
        this.searchby = searchby;
    }

    private String searchby;

    public String getIncorrect_login() {
        return incorrect_login;
    }

    public void setIncorrect_login(String incorrect_login) {
        this.incorrect_login = incorrect_login;
    }

    private String incorrect_login;

    /**
     * mobileno_valid is separate from Invalid_mobile, Enter_valid_mobile, empty_mobile and
     * Mobile_not_registered. Each validation-related text is reached only through its own pair of
     * accessors.
     */
    public String getMobileno_valid() {
        return mobileno_valid;
    }

    public void setMobileno_valid(String mobileno_valid) {
        this.mobileno_valid = mobileno_valid;
    }

    private String mobileno_valid;

    /**
     * receive_pass_email_one and receive_and_email_one are separate from receive_pass_email and
     * receive_and_email declared later, which have the same names without the _one suffix. The
     * suffixed getter never falls back to the unsuffixed field, so both versions must be set
     * independently.
     */
    public String getReceive_pass_email_one() {
        return receive_pass_email_one;
    }

    public void setReceive_pass_email_one(String receive_pass_email_one) {
        this.receive_pass_email_one = receive_pass_email_one;
    }

    private String receive_pass_email_one;

    public String getReceive_and_email_one() {
        return receive_and_email_one;
    }

    public void setReceive_and_email_one(String receive_and_email_one) {
        this.receive_and_email_one = receive_and_email_one;
    }

    private String receive_and_email_one;

    /**
     * otp_label is one of many fields whose names contain otp in varying case, such as
     * OTP_MAIL_MOBILE, OTP_TO_Mobile, Please_Enter_OTP and How_get_otp. Each accessor copies its
     * field's casing, so getOtp_label and getOTP_TO_Mobile follow different patterns and must be
     * called by their exact names.
     */
    public String getOtp_label() {
        return otp_label;
    }

    public void setOtp_label(String otp_label) {
        this.otp_label = otp_label;
    }

    private String otp_label;

    public String getFuel_del_success() {
        return fuel_del_success;
    }

    public void setFuel_del_success(String fuel_del_success) {
        this.fuel_del_success = fuel_del_success;
    }

    private String fuel_del_success;

    public String getComment_hint() {
        return comment_hint;
    }

    public void setComment_hint(String comment_hint) {
        this.comment_hint = comment_hint;
    }

    private String comment_hint;



    /**
     * Stored apart from veh_already_list_VIN and veh_already_list_Licence. Filling those two
     * leaves this field null, and setting this one changes neither of them.
     */
    public String getVeh_already_list_VIN_Licence() {
        return veh_already_list_VIN_Licence;
    }

    public void setVeh_already_list_VIN_Licence(String veh_already_list_VIN_Licence) {
        this.veh_already_list_VIN_Licence = veh_already_list_VIN_Licence;
    }

    private String veh_already_list_VIN_Licence;

    public String getVeh_not_belong_to_cust() {
        return veh_not_belong_to_cust;
    }

    public void setVeh_not_belong_to_cust(String veh_not_belong_to_cust) {
        this.veh_not_belong_to_cust = veh_not_belong_to_cust;
    }

    private String veh_not_belong_to_cust;

    public String getPwd_send_to_you() {
        return pwd_send_to_you;
    }

    public void setPwd_send_to_you(String pwd_send_to_you) {
        this.pwd_send_to_you = pwd_send_to_you;
    }

    private String pwd_send_to_you;

    public String getOtp_request() {
        return otp_request;
    }

    public void setOtp_request(String otp_request) {
        this.otp_request = otp_request;
    }

    private String otp_request;

    /**
     * Verify is independent of verifyint, Verify_Email, Verify_Number and Verify_Number_Email. The
     * getter returns the capitalized field Verify, and introspection reports it as the property
     * verify.
     */
    public String getVerify() {
        return Verify;
    }

    /**
     * The parameter verify differs from the field Verify only in case, so the unqualified
     * assignment on the next statement reaches the field.
     */
    public void setVerify(String verify) {
        Verify = verify;
    }

    private String Verify;

    /**
     * PND through AMSD form a run of fields whose names are entirely upper case. Because their
     * first two letters are both capitals, the JavaBeans property keeps the name unchanged, for
     * example PND rather than pND. The class stores and returns their text like any other field
     * and relates none of them to one another.
     */
    public String getPND() {
        return PND;
    }

    /**
     * Here the parameter has the field's exact name, so, unlike in setVerify, the this qualifier
     * is required; dropping it would leave PND unchanged.
     */
    public void setPND(String PND) {
        this.PND = PND;
    }

    private String PND;

    public String getBKD() {
        return BKD;
    }

    public void setBKD(String BKD) {
        this.BKD = BKD;
    }

    private String BKD;

    public String getARVD() {
        return ARVD;
    }

    public void setARVD(String ARVD) {
        this.ARVD = ARVD;
    }

    private String ARVD;

    public String getIPG() {
        return IPG;
    }

    public void setIPG(String IPG) {
        this.IPG = IPG;
    }

    private String IPG;

    public String getWFUA() {
        return WFUA;
    }

    public void setWFUA(String WFUA) {
        this.WFUA = WFUA;
    }

    private String WFUA;

    public String getWFP() {
        return WFP;
    }

    public void setWFP(String WFP) {
        this.WFP = WFP;
    }

    private String WFP;

    public String getWIP() {
        return WIP;
    }

    public void setWIP(String WIP) {
        this.WIP = WIP;
    }

    private String WIP;

    public String getFLC() {
        return FLC;
    }

    public void setFLC(String FLC) {
        this.FLC = FLC;
    }

    private String FLC;

    public String getWASH() {
        return WASH;
    }

    public void setWASH(String WASH) {
        this.WASH = WASH;
    }

    private String WASH;

    public String getAWB() {
        return AWB;
    }

    public void setAWB(String AWB) {
        this.AWB = AWB;
    }

    private String AWB;

    public String getRFD() {
        return RFD;
    }

    public void setRFD(String RFD) {
        this.RFD = RFD;
    }

    private String RFD;

    public String getDLVD() {
        return DLVD;
    }

    public void setDLVD(String DLVD) {
        this.DLVD = DLVD;
    }

    private String DLVD;

    public String getCNLD() {
        return CNLD;
    }

    public void setCNLD(String CNLD) {
        this.CNLD = CNLD;
    }

    private String CNLD;

    public String getAMSD() {
        return AMSD;
    }

    public void setAMSD(String AMSD) {
        this.AMSD = AMSD;
    }

    private String AMSD;

    /**
     * Five event_ fields start here: event_title_vin, event_title_lpn, event_confirmation,
     * event_saved and event_not_saved. Each keeps its own text, and event_saved and
     * event_not_saved are both held at once, so choosing between them is up to the caller.
     */
    public String getEvent_title_vin() {
        return event_title_vin;
    }

    public void setEvent_title_vin(String event_title_vin) {
        this.event_title_vin = event_title_vin;
    }

    private String event_title_vin;

    public String getEvent_title_lpn() {
        return event_title_lpn;
    }

    public void setEvent_title_lpn(String event_title_lpn) {
        this.event_title_lpn = event_title_lpn;
    }

    private String event_title_lpn;

    public String getEvent_confirmation() {
        return event_confirmation;
    }

    public void setEvent_confirmation(String event_confirmation) {
        this.event_confirmation = event_confirmation;
    }

    private String event_confirmation;

    public String getEvent_saved() {
        return event_saved;
    }

    public void setEvent_saved(String event_saved) {
        this.event_saved = event_saved;
    }

    private String event_saved;

    public String getEvent_not_saved() {
        return event_not_saved;
    }

    public void setEvent_not_saved(String event_not_saved) {
        this.event_not_saved = event_not_saved;
    }

    private String event_not_saved;


    public String getShop_waiting() {
        return shop_waiting;
    }

    public void setShop_waiting(String shop_waiting) {
        this.shop_waiting = shop_waiting;
    }

    private String shop_waiting;

    /**
     * Approve, Approve_Desc, customer_approved, cust_status_approve_failed and
     * apmt_approve_waiting are separate fields. The field Approve yields the JavaBeans property
     * approve, the same spelling as the setter's parameter.
     */
    public String getApprove() {
        return Approve;
    }

    public void setApprove(String approve) {
        Approve = approve;
    }

    private String Approve;

    /**
     * contact_3dshop and contact_shop, declared later, are separate fields. A digit inside a Java
     * identifier is legal as long as it is not the first character.
     */
    public String getContact_3dshop() {
        return contact_3dshop;
    }

    public void setContact_3dshop(String contact_3dshop) {
        this.contact_3dshop = contact_3dshop;
    }

    private String contact_3dshop;

    /**
     * Typed as String like every other field, so this class never parses or compares its value as
     * a date. A caller that needs ordering or age checks must parse the text itself. Its property
     * name under the JavaBeans rule is languageDate, which differs in case from the field
     * LanguageDate.
     */
    public String getLanguageDate() {
        return LanguageDate;
    }

    public void setLanguageDate(String languageDate) {
        LanguageDate = languageDate;
    }

    private String LanguageDate;

    public String getBack_title() {
        return back_title;
    }

    public void setBack_title(String back_title) {
        this.back_title = back_title;
    }

    /**
     * back_title is a separate field from Back, declared much later. otp_title below is declared
     * before its accessors rather than after them, which has no effect on behaviour.
     */
    private String back_title;
    private String otp_title;

    public String getOtp_title() {
        return otp_title;
    }

    public void setOtp_title(String otp_title) {
        this.otp_title = otp_title;
    }


    public String getModify_fuel() {
        return modify_fuel;
    }

    public void setModify_fuel(String modify_fuel) {
        this.modify_fuel = modify_fuel;
    }

    private String modify_fuel;

    public String getCapture_vin() {
        return capture_vin;
    }

    public void setCapture_vin(String capture_vin) {
        this.capture_vin = capture_vin;
    }

    private String capture_vin;

    public String getChar_of_count() {
        return char_of_count;
    }

    public void setChar_of_count(String char_of_count) {
        this.char_of_count = char_of_count;
    }

    private String char_of_count;

    public String getReceive_and_email() {
        return receive_and_email;
    }

    public void setReceive_and_email(String receive_and_email) {
        this.receive_and_email = receive_and_email;
    }
    private String receive_and_email;


    public String getReceive_pass_mobile() {
        return receive_pass_mobile;
    }

    public void setReceive_pass_mobile(String receive_pass_mobile) {
        this.receive_pass_mobile = receive_pass_mobile;
    }

    private String receive_pass_mobile;

    public String getReceive_pass_email() {
        return receive_pass_email;
    }

    public void setReceive_pass_email(String receive_pass_email) {
        this.receive_pass_email = receive_pass_email;
    }

    private String receive_pass_email;

    /**
     * one_time_pin_email, and_email and one_time_pin_mobile are three independent fields. Any
     * sentence built from them is assembled by the caller, since no method here concatenates
     * fields.
     */
    public String getOne_time_pin_email() {
        return one_time_pin_email;
    }

    public void setOne_time_pin_email(String one_time_pin_email) {
        this.one_time_pin_email = one_time_pin_email;
    }

    private String one_time_pin_email;

    public String getAnd_email() {
        return and_email;
    }

    public void setAnd_email(String and_email) {
        this.and_email = and_email;
    }

    private String and_email;

    public String getOne_time_pin_mobile() {
        return one_time_pin_mobile;
    }

    public void setOne_time_pin_mobile(String one_time_pin_mobile) {
        this.one_time_pin_mobile = one_time_pin_mobile;
    }

    private String one_time_pin_mobile;

    public String getShop_reg_mob_email() {
        return shop_reg_mob_email;
    }

    public void setShop_reg_mob_email(String shop_reg_mob_email) {
        this.shop_reg_mob_email = shop_reg_mob_email;
    }

    private String shop_reg_mob_email;

    public String getMissed_appt() {
        return missed_appt;
    }

    public void setMissed_appt(String missed_appt) {
        this.missed_appt = missed_appt;
    }

    private String missed_appt;

    public String getEmpty_mobile() {
        return empty_mobile;
    }

    public void setEmpty_mobile(String empty_mobile) {
        this.empty_mobile = empty_mobile;
    }

    private String empty_mobile;

    /**
     * Didnt_get_the_code and Didnt_get_code, declared later, are distinct fields that differ only
     * by the word the. Setting one leaves the other null.
     */
    public String getDidnt_get_the_code() {
        return Didnt_get_the_code;
    }

    public void setDidnt_get_the_code(String didnt_get_the_code) {
        Didnt_get_the_code = didnt_get_the_code;
    }

    private String Didnt_get_the_code;

    /**
     * Empty_message is separate from empty_mobile, Comment_empty and promoempty. Each empty-value
     * text is read through its own getter, with no shared default.
     */
    public String getEmpty_message() {
        return Empty_message;
    }

    public void setEmpty_message(String empty_message) {
        Empty_message = empty_message;
    }

    private String Empty_message;

    /**
     * The field Delete is independent of Remove, vehicle_deleted and notification_log_deleted. Its
     * setter parameter delete is an ordinary identifier, because delete is not a Java keyword.
     */
    public String getDelete() {
        return Delete;
    }

    public void setDelete(String delete) {
        Delete = delete;
    }

    private String Delete;

    /**
     * Enter_VIN_No, VIN_No, Confirm_Vinno and VINORLIC are four separate fields, each reached only
     * through accessors that copy its own spelling and casing.
     */
    public String getEnter_VIN_No() {
        return Enter_VIN_No;
    }

    public void setEnter_VIN_No(String enter_VIN_No) {
        Enter_VIN_No = enter_VIN_No;
    }

    private String Enter_VIN_No;

    /**
     * Wiper_Blade_Length_Rear, Wiper_Blade_Length_Left and Wiper_Blade_Length_Right are spread
     * through the class rather than grouped. Nothing links them, so each is set and read through
     * its own accessors.
     */
    public String getWiper_Blade_Length_Rear() {
        return Wiper_Blade_Length_Rear;
    }

    public void setWiper_Blade_Length_Rear(String wiper_Blade_Length_Rear) {
        Wiper_Blade_Length_Rear = wiper_Blade_Length_Rear;
    }

    private String Wiper_Blade_Length_Rear;

    public String getAnimations() {
        return Animations;
    }

    public void setAnimations(String animations) {
        Animations = animations;
    }

    private String Animations;

    public String getStop() {
        return Stop;
    }

    public void setStop(String stop) {
        Stop = stop;
    }

    private String Stop;

    public String getPlease_select_vehicle() {
        return please_select_vehicle;
    }

    public void setPlease_select_vehicle(String please_select_vehicle) {
        this.please_select_vehicle = please_select_vehicle;
    }

    private String please_select_vehicle;

    public String getVehicle_list_data_not_found() {
        return vehicle_list_data_not_found;
    }

    public void setVehicle_list_data_not_found(String vehicle_list_data_not_found) {
        this.vehicle_list_data_not_found = vehicle_list_data_not_found;
    }

    private String vehicle_list_data_not_found;

    public String getPasswordfailure() {
        return passwordfailure;
    }

    public void setPasswordfailure(String passwordfailure) {
        this.passwordfailure = passwordfailure;
    }

    private String passwordfailure;

    public String getLoyality_not_found_for_this_User() {
        return Loyality_not_found_for_this_User;
    }

    public void setLoyality_not_found_for_this_User(String loyality_not_found_for_this_User) {
        Loyality_not_found_for_this_User = loyality_not_found_for_this_User;
    }

    private String Loyality_not_found_for_this_User;

    public String getMail_Send() {
        return Mail_Send;
    }

    public void setMail_Send(String mail_Send) {
        Mail_Send = mail_Send;
    }

    private String Mail_Send;

    /**
     * Despite the Is_ prefix, this is a String read through a get method, not a boolean read
     * through an is method. JavaBeans introspection reports a String property named is_Active, and
     * the class holds no boolean flag at all.
     */
    public String getIs_Active() {
        return Is_Active;
    }

    public void setIs_Active(String is_Active) {
        Is_Active = is_Active;
    }

    private String Is_Active;

    public String getScanner() {
        return scanner;
    }

    public void setScanner(String scanner) {
        this.scanner = scanner;
    }

    private String scanner;

    public String getRegister_mobile_number() {
        return register_mobile_number;
    }

    public void setRegister_mobile_number(String register_mobile_number) {
        this.register_mobile_number = register_mobile_number;
    }

    private String register_mobile_number;

    /**
     * Month names live in twelve separate fields, January through December, scattered through the
     * class in no calendar order. There is no array or index lookup, so code that maps a month
     * number to its text must switch over the twelve getters itself.
     */
    public String getJuly() {
        return July;
    }

    public void setJuly(String july) {
        July = july;
    }

    private String July;

    public String getAppointment_already() {
        return appointment_already;
    }

    public void setAppointment_already(String appointment_already) {
        this.appointment_already = appointment_already;
    }

    private String appointment_already;

    public String getFuel_tracker_added() {
        return fuel_tracker_added;
    }

    public void setFuel_tracker_added(String fuel_tracker_added) {
        this.fuel_tracker_added = fuel_tracker_added;
    }

    private String fuel_tracker_added;

    /**
     * Liters, Gallon, KM_L and MPG are stored separately, and this class computes nothing from
     * them. Choosing which one to show rests with the caller.
     */
    public String getLiters() {
        return Liters;
    }

    public void setLiters(String liters) {
        Liters = liters;
    }

    private String Liters;

    public String getExit_title() {
        return Exit_title;
    }

    public void setExit_title(String exit_title) {
        Exit_title = exit_title;
    }

    private String Exit_title;

    public String getValidate_Model() {
        return Validate_Model;
    }

    public void setValidate_Model(String validate_Model) {
        Validate_Model = validate_Model;
    }

    private String Validate_Model;

    public String getBusiness_trip_tracker_added_failed() {
        return business_trip_tracker_added_failed;
    }

    public void setBusiness_trip_tracker_added_failed(String business_trip_tracker_added_failed) {
        this.business_trip_tracker_added_failed = business_trip_tracker_added_failed;
    }

    private String business_trip_tracker_added_failed;

    public String getNotification_log_read() {
        return notification_log_read;
    }

    public void setNotification_log_read(String notification_log_read) {
        this.notification_log_read = notification_log_read;
    }

    private String notification_log_read;

    public String getChoose_Make() {
        return Choose_Make;
    }

    public void setChoose_Make(String choose_Make) {
        Choose_Make = choose_Make;
    }

    private String Choose_Make;

    /**
     * Forgot_Pass, Forgot_Password and Forgot_Username are three separate fields. Reading one
     * returns only its own text, whether or not the others have been set.
     */
    public String getForgot_Pass() {
        return Forgot_Pass;
    }

    public void setForgot_Pass(String forgot_Pass) {
        Forgot_Pass = forgot_Pass;
    }

    private String Forgot_Pass;

    /**
     * The class never joins this text with any other value. Anything that should follow it is
     * appended by the caller after the getter returns.
     */
    public String getPlease_enter_the_verification_code_sent_to() {
        return Please_enter_the_verification_code_sent_to;
    }

    public void setPlease_enter_the_verification_code_sent_to(String please_enter_the_verification_code_sent_to) {
        Please_enter_the_verification_code_sent_to = please_enter_the_verification_code_sent_to;
    }

    private String Please_enter_the_verification_code_sent_to;

    public String getJune() {
        return June;
    }

    public void setJune(String june) {
        June = june;
    }

    private String June;

    public String getBusiness_trip_tracker_update_failed() {
        return business_trip_tracker_update_failed;
    }

    public void setBusiness_trip_tracker_update_failed(String business_trip_tracker_update_failed) {
        this.business_trip_tracker_update_failed = business_trip_tracker_update_failed;
    }

    private String business_trip_tracker_update_failed;

    public String getStorage_Read_perm() {
        return Storage_Read_perm;
    }

    public void setStorage_Read_perm(String storage_Read_perm) {
        Storage_Read_perm = storage_Read_perm;
    }

    private String Storage_Read_perm;

    /**
     * booksucess is separate from apt_created_suss and New_Appointment. The accessor names follow
     * the field's spelling exactly as it stands.
     */
    public String getBooksucess() {
        return booksucess;
    }

    public void setBooksucess(String booksucess) {
        this.booksucess = booksucess;
    }

    private String booksucess;

    public String getSelect_time() {
        return Select_time;
    }

    public void setSelect_time(String select_time) {
        Select_time = select_time;
    }

    private String Select_time;

    public String getOctober() {
        return October;
    }

    public void setOctober(String october) {
        October = october;
    }

    private String October;

    public String getJobs() {
        return Jobs;
    }

    public void setJobs(String jobs) {
        Jobs = jobs;
    }

    private String Jobs;

    public String getSelect_appint_Date() {
        return Select_appint_Date;
    }

    public void setSelect_appint_Date(String select_appint_Date) {
        Select_appint_Date = select_appint_Date;
    }

    private String Select_appint_Date;


    /**
     * Signin is a separate field from Sign_In, declared much later, and from Signup. Introspection
     * reports them as the properties signin and sign_In, which do not collide.
     */
    public String getSignin() {
        return Signin;
    }

    public void setSignin(String signin) {
        Signin = signin;
    }

    private String Signin;

    public String getFailed_to_load() {
        return Failed_to_load;
    }

    public void setFailed_to_load(String failed_to_load) {
        Failed_to_load = failed_to_load;
    }

    private String Failed_to_load;

    public String getCancelled_Successfully() {
        return Cancelled_Successfully;
    }

    public void setCancelled_Successfully(String cancelled_Successfully) {
        Cancelled_Successfully = cancelled_Successfully;
    }

    private String Cancelled_Successfully;

    public String getAppointmentfailure() {
        return appointmentfailure;
    }

    public void setAppointmentfailure(String appointmentfailure) {
        this.appointmentfailure = appointmentfailure;
    }

    private String appointmentfailure;

    public String getMobile_exists() {
        return mobile_exists;
    }

    public void setMobile_exists(String mobile_exists) {
        this.mobile_exists = mobile_exists;
    }

    private String mobile_exists;

    public String getCreate_Password() {
        return Create_Password;
    }

    public void setCreate_Password(String create_Password) {
        Create_Password = create_Password;
    }

    private String Create_Password;

    public String getSelect_Fromdate() {
        return Select_Fromdate;
    }

    public void setSelect_Fromdate(String select_Fromdate) {
        Select_Fromdate = select_Fromdate;
    }

    private String Select_Fromdate;

    public String getNew_Appointment() {
        return New_Appointment;
    }

    public void setNew_Appointment(String new_Appointment) {
        New_Appointment = new_Appointment;
    }

    private String New_Appointment;

    public String getNew_Vehicle() {
        return New_Vehicle;
    }

    public void setNew_Vehicle(String new_Vehicle) {
        New_Vehicle = new_Vehicle;
    }

    private String New_Vehicle;

    public String getLast_Name() {
        return Last_Name;
    }

    public void setLast_Name(String last_Name) {
        Last_Name = last_Name;
    }

    private String Last_Name;

    public String getClosed() {
        return Closed;
    }

    public void setClosed(String closed) {
        Closed = closed;
    }

    private String Closed;

    public String getFuel() {
        return Fuel;
    }

    public void setFuel(String fuel) {
        Fuel = fuel;
    }

    private String Fuel;

    public String getSelect_one_shop() {
        return select_one_shop;
    }

    public void setSelect_one_shop(String select_one_shop) {
        this.select_one_shop = select_one_shop;
    }

    private String select_one_shop;

    public String getView_Specification() {
        return View_Specification;
    }

    public void setView_Specification(String view_Specification) {
        View_Specification = view_Specification;
    }

    private String View_Specification;

    /**
     * The field Ok yields the JavaBeans property ok, differing from the field in case. A mapping
     * by field name would use Ok, while one by accessor name would use ok.
     */
    public String getOk() {
        return Ok;
    }

    public void setOk(String ok) {
        Ok = ok;
    }

    private String Ok;

    public String getWarning_Lights() {
        return Warning_Lights;
    }

    public void setWarning_Lights(String warning_Lights) {
        Warning_Lights = warning_Lights;
    }

    private String Warning_Lights;

    public String getVoice() {
        return Voice;
    }

    public void setVoice(String voice) {
        Voice = voice;
    }

    private String Voice;

    public String getForgot_Password() {
        return Forgot_Password;
    }

    public void setForgot_Password(String forgot_Password) {
        Forgot_Password = forgot_Password;
    }

    private String Forgot_Password;

    public String getBy_Sms() {
        return By_Sms;
    }

    public void setBy_Sms(String by_Sms) {
        By_Sms = by_Sms;
    }

    private String By_Sms;

    public String getEdit() {
        return Edit;
    }

    public void setEdit(String edit) {
        Edit = edit;
    }

    private String Edit;

    /**
     * Day names occupy seven separate fields, Monday through Sunday, in no weekday order. The
     * single-string fields weekShortName and WeekFullName are stored independently of these seven.
     */
    public String getSaturday() {
        return Saturday;
    }

    public void setSaturday(String saturday) {
        Saturday = saturday;
    }

    private String Saturday;

    public String getReg_invalid() {
        return Reg_invalid;
    }

    public void setReg_invalid(String reg_invalid) {
        Reg_invalid = reg_invalid;
    }

    private String Reg_invalid;

    public String getExport_send() {
        return export_send;
    }

    public void setExport_send(String export_send) {
        this.export_send = export_send;
    }

    private String export_send;

    public String getEnter_trim() {
        return enter_trim;
    }

    public void setEnter_trim(String enter_trim) {
        this.enter_trim = enter_trim;
    }

    private String enter_trim;

    public String getApt_updated_suss() {
        return apt_updated_suss;
    }

    public void setApt_updated_suss(String apt_updated_suss) {
        this.apt_updated_suss = apt_updated_suss;
    }

    private String apt_updated_suss;

    public String getCant_play_video() {
        return Cant_play_video;
    }

    public void setCant_play_video(String cant_play_video) {
        Cant_play_video = cant_play_video;
    }

    private String Cant_play_video;

    public String getJanuary() {
        return January;
    }

    public void setJanuary(String january) {
        January = january;
    }

    private String January;

    public String getCustomer_approved() {
        return customer_approved;
    }

    public void setCustomer_approved(String customer_approved) {
        this.customer_approved = customer_approved;
    }

    private String customer_approved;

    /**
     * The matching setter is declared further down, after the license_plate, view_appointment and
     * appoinment_dtls members, and the field follows that setter. The split is textual only and
     * has no effect on behaviour.
     */
    public String getEmail_mobile() {
        return Email_mobile;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    private String license_plate;

    public String getView_appointment() {
        return view_appointment;
    }

    public void setView_appointment(String view_appointment) {
        this.view_appointment = view_appointment;
    }

    private String view_appointment;

    public String getAppoinment_dtls() {
        return appoinment_dtls;
    }

    public void setAppoinment_dtls(String appoinment_dtls) {
        this.appoinment_dtls = appoinment_dtls;
    }

    private String appoinment_dtls;

    /**
     * The setter for Email_mobile sits apart from its getter. The parameter email_mobile differs
     * from the field in case only, so the assignment reaches the field without this.
     */
    public void setEmail_mobile(String email_mobile) {
        Email_mobile = email_mobile;
    }

    private String Email_mobile;

    public String getVehicle_deleted() {
        return vehicle_deleted;
    }

    public void setVehicle_deleted(String vehicle_deleted) {
        this.vehicle_deleted = vehicle_deleted;
    }

    private String vehicle_deleted;

    public String getEnter_Password() {
        return Enter_Password;
    }

    public void setEnter_Password(String enter_Password) {
        Enter_Password = enter_Password;
    }

    private String Enter_Password;

    public String getMake() {
        return Make;
    }

    public void setMake(String make) {
        Make = make;
    }

    private String Make;

    public String getValid_Email_Id() {
        return valid_Email_Id;
    }

    public void setValid_Email_Id(String valid_Email_Id) {
        this.valid_Email_Id = valid_Email_Id;
    }

    private String valid_Email_Id;

    public String getWe_did_not_find_you() {
        return we_did_not_find_you;
    }

    public void setWe_did_not_find_you(String we_did_not_find_you) {
        this.we_did_not_find_you = we_did_not_find_you;
    }

    private String we_did_not_find_you;

    public String getIdentify_Yourself() {
        return Identify_Yourself;
    }

    public void setIdentify_Yourself(String identify_Yourself) {
        Identify_Yourself = identify_Yourself;
    }

    private String Identify_Yourself;

    public String getScanned_Barcode() {
        return Scanned_Barcode;
    }

    public void setScanned_Barcode(String scanned_Barcode) {
        Scanned_Barcode = scanned_Barcode;
    }

    private String Scanned_Barcode;

    public String getEnter_remarks() {
        return enter_remarks;
    }

    public void setEnter_remarks(String enter_remarks) {
        this.enter_remarks = enter_remarks;
    }

    private String enter_remarks;

    public String getNo_Videos() {
        return No_Videos;
    }

    public void setNo_Videos(String no_Videos) {
        No_Videos = no_Videos;
    }

    private String No_Videos;

    public String getPassword_has_been_changed() {
        return Password_has_been_changed;
    }

    public void setPassword_has_been_changed(String password_has_been_changed) {
        Password_has_been_changed = password_has_been_changed;
    }

    private String Password_has_been_changed;

    public String getCamera_Sacnner() {
        return Camera_Sacnner;
    }

    public void setCamera_Sacnner(String camera_Sacnner) {
        Camera_Sacnner = camera_Sacnner;
    }

    private String Camera_Sacnner;

    public String getValid_from() {
        return Valid_from;
    }

    public void setValid_from(String valid_from) {
        Valid_from = valid_from;
    }

    private String Valid_from;

    public String getVerifyint() {
        return verifyint;
    }

    public void setVerifyint(String verifyint) {
        this.verifyint = verifyint;
    }

    private String verifyint;

    public String getEnter_your_Old_Password() {
        return Enter_your_Old_Password;
    }

    public void setEnter_your_Old_Password(String enter_your_Old_Password) {
        Enter_your_Old_Password = enter_your_Old_Password;
    }

    private String Enter_your_Old_Password;

    public String getShare_Invite() {
        return Share_Invite;
    }

    public void setShare_Invite(String share_Invite) {
        Share_Invite = share_Invite;
    }

    private String Share_Invite;

    public String getLogout_stmt() {
        return logout_stmt;
    }

    public void setLogout_stmt(String logout_stmt) {
        this.logout_stmt = logout_stmt;
    }

    private String logout_stmt;

    public String getSend_OTP_Confirmation() {
        return Send_OTP_Confirmation;
    }

    public void setSend_OTP_Confirmation(String send_OTP_Confirmation) {
        Send_OTP_Confirmation = send_OTP_Confirmation;
    }

    private String Send_OTP_Confirmation;

    public String getFind_My_Car() {
        return Find_My_Car;
    }

    public void setFind_My_Car(String find_My_Car) {
        Find_My_Car = find_My_Car;
    }

    private String Find_My_Car;

    public String getMarch() {
        return March;
    }

    public void setMarch(String march) {
        March = march;
    }

    private String March;

    public String getVIN_No() {
        return VIN_No;
    }

    public void setVIN_No(String VIN_No) {
        this.VIN_No = VIN_No;
    }

    private String VIN_No;

    public String getServicedetail() {
        return servicedetail;
    }

    public void setServicedetail(String servicedetail) {
        this.servicedetail = servicedetail;
    }

    private String servicedetail;

    public String getCant_retrieve_Selimg() {
        return Cant_retrieve_Selimg;
    }

    public void setCant_retrieve_Selimg(String cant_retrieve_Selimg) {
        Cant_retrieve_Selimg = cant_retrieve_Selimg;
    }

    private String Cant_retrieve_Selimg;

    public String getDatenotavailable() {
        return datenotavailable;
    }

    public void setDatenotavailable(String datenotavailable) {
        this.datenotavailable = datenotavailable;
    }

    private String datenotavailable;

    public String getTake_Me_There() {
        return Take_Me_There;
    }

    public void setTake_Me_There(String take_Me_There) {
        Take_Me_There = take_Me_There;
    }

    private String Take_Me_There;

    public String getLogout() {
        return Logout;
    }

    public void setLogout(String logout) {
        Logout = logout;
    }

    private String Logout;

    public String getAppointment_cancel_failed() {
        return appointment_cancel_failed;
    }

    public void setAppointment_cancel_failed(String appointment_cancel_failed) {
        this.appointment_cancel_failed = appointment_cancel_failed;
    }

    private String appointment_cancel_failed;

    public String getMic_icon_record() {
        return Mic_icon_record;
    }

    public void setMic_icon_record(String mic_icon_record) {
        Mic_icon_record = mic_icon_record;
    }

    private String Mic_icon_record;

    public String getRemember_me() {
        return remember_me;
    }

    public void setRemember_me(String remember_me) {
        this.remember_me = remember_me;
    }

    private String remember_me;

    public String getCustomer_add_failed() {
        return customer_add_failed;
    }

    public void setCustomer_add_failed(String customer_add_failed) {
        this.customer_add_failed = customer_add_failed;
    }

    private String customer_add_failed;


    public String getVehicle_added() {
        return vehicle_added;
    }

    public void setVehicle_added(String vehicle_added) {
        this.vehicle_added = vehicle_added;
    }

    private String vehicle_added;


    public String getChat_add_failed() {
        return chat_add_failed;
    }

    public void setChat_add_failed(String chat_add_failed) {
        this.chat_add_failed = chat_add_failed;
    }

    private String chat_add_failed;

    public String getCall() {
        return Call;
    }

    public void setCall(String call) {
        Call = call;
    }

    private String Call;

    public String getMarkers() {
        return Markers;
    }

    public void setMarkers(String markers) {
        Markers = markers;
    }

    private String Markers;

    public String getPlease_confirm_Password() {
        return Please_confirm_Password;
    }

    public void setPlease_confirm_Password(String please_confirm_Password) {
        Please_confirm_Password = please_confirm_Password;
    }

    private String Please_confirm_Password;

    /**
     * Its name is all capitals, so its JavaBeans property stays VINORLIC. The setter parameter
     * shares that exact name, which is why the assignment is qualified with this.
     */
    public String getVINORLIC() {
        return VINORLIC;
    }

    public void setVINORLIC(String VINORLIC) {
        this.VINORLIC = VINORLIC;
    }

    private String VINORLIC;

    public String getRecalls_Data_Not_Found() {
        return Recalls_Data_Not_Found;
    }

    public void setRecalls_Data_Not_Found(String recalls_Data_Not_Found) {
        Recalls_Data_Not_Found = recalls_Data_Not_Found;
    }

    private String Recalls_Data_Not_Found;

    public String getChoose_Model() {
        return Choose_Model;
    }

    public void setChoose_Model(String choose_Model) {
        Choose_Model = choose_Model;
    }

    private String Choose_Model;

    public String getBusiness_trip_tracker_updated() {
        return business_trip_tracker_updated;
    }

    public void setBusiness_trip_tracker_updated(String business_trip_tracker_updated) {
        this.business_trip_tracker_updated = business_trip_tracker_updated;
    }

    private String business_trip_tracker_updated;

    public String getPlease_wait() {
        return Please_wait;
    }

    public void setPlease_wait(String please_wait) {
        Please_wait = please_wait;
    }

    private String Please_wait;

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    private String to;

    public String getAppointment_History_Data_Not_Found() {
        return Appointment_History_Data_Not_Found;
    }

    public void setAppointment_History_Data_Not_Found(String appointment_History_Data_Not_Found) {
        Appointment_History_Data_Not_Found = appointment_History_Data_Not_Found;
    }

    private String Appointment_History_Data_Not_Found;

    public String getChoose_year() {
        return Choose_year;
    }

    public void setChoose_year(String choose_year) {
        Choose_year = choose_year;
    }

    private String Choose_year;

    public String getEnter_year() {
        return enter_year;
    }

    public void setEnter_year(String enter_year) {
        this.enter_year = enter_year;
    }

    private String enter_year;

    public String getFile_nt_found() {
        return File_nt_found;
    }

    public void setFile_nt_found(String file_nt_found) {
        File_nt_found = file_nt_found;
    }

    private String File_nt_found;

    public String getVehicle_add_failed() {
        return vehicle_add_failed;
    }

    public void setVehicle_add_failed(String vehicle_add_failed) {
        this.vehicle_add_failed = vehicle_add_failed;
    }

    private String vehicle_add_failed;

    public String getOTP_MAIL_MOBILE() {
        return OTP_MAIL_MOBILE;
    }

    public void setOTP_MAIL_MOBILE(String OTP_MAIL_MOBILE) {
        this.OTP_MAIL_MOBILE = OTP_MAIL_MOBILE;
    }

    private String OTP_MAIL_MOBILE;

    public String getOpening_Hours() {
        return Opening_Hours;
    }

    public void setOpening_Hours(String opening_Hours) {
        Opening_Hours = opening_Hours;
    }

    private String Opening_Hours;

    public String getTrip_Description() {
        return Trip_Description;
    }

    public void setTrip_Description(String trip_Description) {
        Trip_Description = trip_Description;
    }

    private String Trip_Description;

    public String getPick_appint_time() {
        return pick_appint_time;
    }

    public void setPick_appint_time(String pick_appint_time) {
        this.pick_appint_time = pick_appint_time;
    }

    private String pick_appint_time;

    public String getCustomer_added() {
        return customer_added;
    }

    public void setCustomer_added(String customer_added) {
        this.customer_added = customer_added;
    }

    private String customer_added;


    public String getYou_already_registered_with_us() {
        return You_already_registered_with_us;
    }

    public void setYou_already_registered_with_us(String you_already_registered_with_us) {
        You_already_registered_with_us = you_already_registered_with_us;
    }

    private String You_already_registered_with_us;

    public String getSearch() {
        return Search;
    }

    public void setSearch(String search) {
        Search = search;
    }

    private String Search;

    public String getWiper_Blade_Length_Left() {
        return Wiper_Blade_Length_Left;
    }

    public void setWiper_Blade_Length_Left(String wiper_Blade_Length_Left) {
        Wiper_Blade_Length_Left = wiper_Blade_Length_Left;
    }

    private String Wiper_Blade_Length_Left;

    public String getPlz_Select_Service() {
        return Plz_Select_Service;
    }

    public void setPlz_Select_Service(String plz_Select_Service) {
        Plz_Select_Service = plz_Select_Service;
    }

    private String Plz_Select_Service;

    public String getCustomer_not_found() {
        return customer_not_found;
    }

    public void setCustomer_not_found(String customer_not_found) {
        this.customer_not_found = customer_not_found;
    }
    private String customer_not_found;

    public String getShop_is_Closed_on_this_Date() {
        return Shop_is_Closed_on_this_Date;
    }

    public void setShop_is_Closed_on_this_Date(String shop_is_Closed_on_this_Date) {
        Shop_is_Closed_on_this_Date = shop_is_Closed_on_this_Date;
    }

    private String Shop_is_Closed_on_this_Date;

    public String getProfile_updated() {
        return profile_updated;
    }

    public void setProfile_updated(String profile_updated) {
        this.profile_updated = profile_updated;
    }

    private String profile_updated;

    public String getSignup() {
        return Signup;
    }

    public void setSignup(String signup) {
        Signup = signup;
    }

    private String Signup;

    public String getError_Camera_access() {
        return Error_Camera_access;
    }

    public void setError_Camera_access(String error_Camera_access) {
        Error_Camera_access = error_Camera_access;
    }

    private String Error_Camera_access;

    public String getSeq_NO() {
        return Seq_NO;
    }

    public void setSeq_NO(String seq_NO) {
        Seq_NO = seq_NO;
    }

    private String Seq_NO;

    public String getNo_data() {
        return no_data;
    }

    public void setNo_data(String no_data) {
        this.no_data = no_data;
    }

    private String no_data;

    public String getConsequence() {
        return Consequence;
    }

    public void setConsequence(String consequence) {
        Consequence = consequence;
    }

    private String Consequence;

    public String getOdometer() {
        return Odometer;
    }

    public void setOdometer(String odometer) {
        Odometer = odometer;
    }

    private String Odometer;

    public String getPlease() {
        return Please;
    }

    public void setPlease(String please) {
        Please = please;
    }

    private String Please;

    public String getOffer() {
        return Offer;
    }

    public void setOffer(String offer) {
        Offer = offer;
    }

    private String Offer;

    public String getShoptime_Unavail() {
        return Shoptime_Unavail;
    }

    public void setShoptime_Unavail(String shoptime_Unavail) {
        Shoptime_Unavail = shoptime_Unavail;
    }

    private String Shoptime_Unavail;

    public String getProfile_retrived_success() {
        return profile_retrived_success;
    }

    public void setProfile_retrived_success(String profile_retrived_success) {
        this.profile_retrived_success = profile_retrived_success;
    }

    private String profile_retrived_success;

    public String getRegister_mobile_email() {
        return register_mobile_email;
    }

    public void setRegister_mobile_email(String register_mobile_email) {
        this.register_mobile_email = register_mobile_email;
    }

    private String register_mobile_email;

    public String getAppointment_dates_are_not_available() {
        return Appointment_dates_are_not_available;
    }

    public void setAppointment_dates_are_not_available(String appointment_dates_are_not_available) {
        Appointment_dates_are_not_available = appointment_dates_are_not_available;
    }

    private String Appointment_dates_are_not_available;

    public String getSubmit() {
        return submit;
    }

    public void setSubmit(String submit) {
        this.submit = submit;
    }

    private String submit;

    public String getModel_Required() {
        return Model_Required;
    }

    public void setModel_Required(String model_Required) {
        Model_Required = model_Required;
    }

    private String Model_Required;

    public String getSeptember() {
        return September;
    }

    public void setSeptember(String september) {
        September = september;
    }

    private String September;

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    private String Time;

    /**
     * The field is Continue with a capital C, which Java accepts as an identifier because keywords
     * are case sensitive and only the lower-case continue is reserved. The getter is an ordinary
     * method named getContinue.
     */
    public String getContinue() {
        return Continue;
    }

    /**
     * The parameter is named aContinue because continue is a reserved word and cannot be used as a
     * variable name. Since aContinue differs from the field Continue, no this qualifier is needed.
     */
    public void setContinue(String aContinue) {
        Continue = aContinue;
    }

    private String Continue;

    public String getPackage_Data_Not_Found() {
        return Package_Data_Not_Found;
    }

    public void setPackage_Data_Not_Found(String package_Data_Not_Found) {
        Package_Data_Not_Found = package_Data_Not_Found;
    }

    private String Package_Data_Not_Found;

    public String getPhotos() {
        return Photos;
    }

    public void setPhotos(String photos) {
        Photos = photos;
    }

    private String Photos;

    public String getEnter_Email_mobile() {
        return Enter_Email_mobile;
    }

    public void setEnter_Email_mobile(String enter_Email_mobile) {
        Enter_Email_mobile = enter_Email_mobile;
    }

    private String Enter_Email_mobile;

    public String getAppointment_cancel_no_permission() {
        return appointment_cancel_no_permission;
    }

    public void setAppointment_cancel_no_permission(String appointment_cancel_no_permission) {
        this.appointment_cancel_no_permission = appointment_cancel_no_permission;
    }

    private String appointment_cancel_no_permission;

    public String getDate_already_full() {
        return date_already_full;
    }

    public void setDate_already_full(String date_already_full) {
        this.date_already_full = date_already_full;
    }

    private String date_already_full;

    public String getTuesday() {
        return Tuesday;
    }

    public void setTuesday(String tuesday) {
        Tuesday = tuesday;
    }

    private String Tuesday;

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    private String Notes;

    public String getVehicle_specification_data_not_found() {
        return Vehicle_specification_data_not_found;
    }

    public void setVehicle_specification_data_not_found(String vehicle_specification_data_not_found) {
        Vehicle_specification_data_not_found = vehicle_specification_data_not_found;
    }

    private String Vehicle_specification_data_not_found;

    /**
     * Password is separate from Old_Password, New_Password, Confirm_Password and the several
     * Enter_ and Please_ password fields. Each holds its own text, and none is compared with
     * another inside this class.
     */
    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    private String Password;

    public String getNoslotsdate() {
        return noslotsdate;
    }

    public void setNoslotsdate(String noslotsdate) {
        this.noslotsdate = noslotsdate;
    }

    private String noslotsdate;

    public String getRescan() {
        return Rescan;
    }

    public void setRescan(String rescan) {
        Rescan = rescan;
    }

    private String Rescan;

    public String getOTP_you_entered_incorrect() {
        return OTP_you_entered_incorrect;
    }

    public void setOTP_you_entered_incorrect(String OTP_you_entered_incorrect) {
        this.OTP_you_entered_incorrect = OTP_you_entered_incorrect;
    }

    private String OTP_you_entered_incorrect;

    public String getYes() {
        return yes;
    }

    public void setYes(String yes) {
        this.yes = yes;
    }

    private String yes;

    public String getBrake_Fluid_Type() {
        return Brake_Fluid_Type;
    }

    public void setBrake_Fluid_Type(String brake_Fluid_Type) {
        Brake_Fluid_Type = brake_Fluid_Type;
    }

    private String Brake_Fluid_Type;

    public String getCharecters() {
        return Charecters;
    }

    public void setCharecters(String charecters) {
        Charecters = charecters;
    }

    private String Charecters;

    public String getConfirm_label() {
        return Confirm_label;
    }

    public void setConfirm_label(String confirm_label) {
        Confirm_label = confirm_label;
    }

    private String Confirm_label;

    /**
     * Cancelled, Cancel, cancel_appointment, Cancelled_Successfully and Cancel_Apt_confir are
     * independent fields, each filled and read through its own accessors.
     */
    public String getCancelled() {
        return Cancelled;
    }

    public void setCancelled(String cancelled) {
        Cancelled = cancelled;
    }

    private String Cancelled;

    public String getUpload_failed() {
        return upload_failed;
    }

    public void setUpload_failed(String upload_failed) {
        this.upload_failed = upload_failed;
    }

    private String upload_failed;

    public String getConfirm_Password() {
        return Confirm_Password;
    }

    public void setConfirm_Password(String confirm_Password) {
        Confirm_Password = confirm_Password;
    }

    private String Confirm_Password;

    public String getEnter_Your_Offer_Code() {
        return Enter_Your_Offer_Code;
    }

    public void setEnter_Your_Offer_Code(String enter_Your_Offer_Code) {
        Enter_Your_Offer_Code = enter_Your_Offer_Code;
    }

    private String Enter_Your_Offer_Code;

    public String getPossible_Causes() {
        return Possible_Causes;
    }

    public void setPossible_Causes(String possible_Causes) {
        Possible_Causes = possible_Causes;
    }

    private String Possible_Causes;

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    private String Answer;

    public String getRecalls_load_failed() {
        return recalls_load_failed;
    }

    public void setRecalls_load_failed(String recalls_load_failed) {
        this.recalls_load_failed = recalls_load_failed;
    }

    private String recalls_load_failed;


    public String getPasswordsuccess() {
        return passwordsuccess;
    }

    public void setPasswordsuccess(String passwordsuccess) {
        this.passwordsuccess = passwordsuccess;
    }

    private String passwordsuccess;

    public String getFilter() {
        return Filter;
    }

    public void setFilter(String filter) {
        Filter = filter;
    }

    private String Filter;

    /**
     * All capitals, so the property name stays FAQ. FAQ_Not_found, declared later, is a separate
     * field.
     */
    public String getFAQ() {
        return FAQ;
    }

    public void setFAQ(String FAQ) {
        this.FAQ = FAQ;
    }

    private String FAQ;

    public String getSorry() {
        return Sorry;
    }

    public void setSorry(String sorry) {
        Sorry = sorry;
    }

    private String Sorry;

    public String getAlert() {
        return Alert;
    }

    public void setAlert(String alert) {
        Alert = alert;
    }

    private String Alert;

    public String getRefer_friend() {
        return Refer_friend;
    }

    public void setRefer_friend(String refer_friend) {
        Refer_friend = refer_friend;
    }

    private String Refer_friend;

    public String getChoose_Services() {
        return Choose_Services;
    }

    public void setChoose_Services(String choose_Services) {
        Choose_Services = choose_Services;
    }

    private String Choose_Services;

    public String getShop_Address() {
        return Shop_Address;
    }

    public void setShop_Address(String shop_Address) {
        Shop_Address = shop_Address;
    }

    private String Shop_Address;

    public String getMPG() {
        return MPG;
    }

    public void setMPG(String MPG) {
        this.MPG = MPG;
    }

    private String MPG;

    public String getVerify_Email() {
        return Verify_Email;
    }

    public void setVerify_Email(String verify_Email) {
        Verify_Email = verify_Email;
    }

    private String Verify_Email;

    public String getNo_jobs() {
        return No_jobs;
    }

    public void setNo_jobs(String no_jobs) {
        No_jobs = no_jobs;
    }

    private String No_jobs;

    public String getCould_nt_settup() {
        return Could_nt_settup;
    }

    public void setCould_nt_settup(String could_nt_settup) {
        Could_nt_settup = could_nt_settup;
    }

    private String Could_nt_settup;

    public String getEnter_First_Name() {
        return Enter_First_Name;
    }

    public void setEnter_First_Name(String enter_First_Name) {
        Enter_First_Name = enter_First_Name;
    }

    private String Enter_First_Name;

    public String getINVITE_FRIENDS() {
        return INVITE_FRIENDS;
    }

    public void setINVITE_FRIENDS(String INVITE_FRIENDS) {
        this.INVITE_FRIENDS = INVITE_FRIENDS;
    }

    private String INVITE_FRIENDS;

    public String getScan_label() {
        return Scan_label;
    }

    public void setScan_label(String scan_label) {
        Scan_label = scan_label;
    }

    private String Scan_label;

    public String getBusiness_trip_tracker_added() {
        return business_trip_tracker_added;
    }

    public void setBusiness_trip_tracker_added(String business_trip_tracker_added) {
        this.business_trip_tracker_added = business_trip_tracker_added;
    }

    private String business_trip_tracker_added;

    public String getVehicle_updated() {
        return vehicle_updated;
    }

    public void setVehicle_updated(String vehicle_updated) {
        this.vehicle_updated = vehicle_updated;
    }

    private String vehicle_updated;


    public String getDidnt_get_code() {
        return Didnt_get_code;
    }

    public void setDidnt_get_code(String didnt_get_code) {
        Didnt_get_code = didnt_get_code;
    }

    private String Didnt_get_code;

    public String getCancel_Apt_confir() {
        return Cancel_Apt_confir;
    }

    public void setCancel_Apt_confir(String cancel_Apt_confir) {
        Cancel_Apt_confir = cancel_Apt_confir;
    }

    private String Cancel_Apt_confir;

    public String getCant_chage_vehicle() {
        return cant_chage_vehicle;
    }

    public void setCant_chage_vehicle(String cant_chage_vehicle) {
        this.cant_chage_vehicle = cant_chage_vehicle;
    }

    private String cant_chage_vehicle;

    /**
     * Tyre_Size_Front, Tyre_Size_Rear, Tyre_Size_Spare and the three Tyre_Pressure_ fields are six
     * independent fields spread through the class, with no structure tying front, rear and spare
     * together.
     */
    public String getTyre_Size_Front() {
        return Tyre_Size_Front;
    }

    public void setTyre_Size_Front(String tyre_Size_Front) {
        Tyre_Size_Front = tyre_Size_Front;
    }

    private String Tyre_Size_Front;

    public String getEdit_Appointment() {
        return Edit_Appointment;
    }

    public void setEdit_Appointment(String edit_Appointment) {
        Edit_Appointment = edit_Appointment;
    }

    private String Edit_Appointment;

    public String getPassword_updated() {
        return password_updated;
    }

    public void setPassword_updated(String password_updated) {
        this.password_updated = password_updated;
    }

    private String password_updated;

    public String getEnter_your_New_Password() {
        return Enter_your_New_Password;
    }

    public void setEnter_your_New_Password(String enter_your_New_Password) {
        Enter_your_New_Password = enter_your_New_Password;
    }

    private String Enter_your_New_Password;

    public String getEmail_to() {
        return Email_to;
    }

    public void setEmail_to(String email_to) {
        Email_to = email_to;
    }

    private String Email_to;

    public String getBusiness_Miles_Tracker() {
        return Business_Miles_Tracker;
    }

    public void setBusiness_Miles_Tracker(String business_Miles_Tracker) {
        Business_Miles_Tracker = business_Miles_Tracker;
    }

    private String Business_Miles_Tracker;

    public String getOld_Password() {
        return Old_Password;
    }

    public void setOld_Password(String old_Password) {
        Old_Password = old_Password;
    }

    private String Old_Password;

    public String getRecord_Audio() {
        return Record_Audio;
    }

    public void setRecord_Audio(String record_Audio) {
        Record_Audio = record_Audio;
    }

    private String Record_Audio;

    public String getNo_Internet() {
        return No_Internet;
    }

    public void setNo_Internet(String no_Internet) {
        No_Internet = no_Internet;
    }

    private String No_Internet;

    /**
     * getPackage is an ordinary instance method of this class. Object has no getPackage, so it
     * overrides nothing, and it is unrelated to Class.getPackage, which is reached through
     * getClass().
     */
    public String getPackage() {
        return Package;
    }

    /**
     * The parameter is named aPackage because package is a reserved word; the field Package with a
     * capital P is a legal identifier.
     */
    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    /**
     * A field named Package obscures java.lang.Package inside this class. In an ambiguous name
     * such as Package.getPackages() written here, Java prefers the variable over the type, so such
     * code would not compile without the full name java.lang.Package.
     */
    private String Package;

    public String getEnter_valid_details() {
        return enter_valid_details;
    }

    public void setEnter_valid_details(String enter_valid_details) {
        this.enter_valid_details = enter_valid_details;
    }

    private String enter_valid_details;

    public String getVerify_Number() {
        return Verify_Number;
    }

    public void setVerify_Number(String verify_Number) {
        Verify_Number = verify_Number;
    }

    private String Verify_Number;

    public String getAdd_photo() {
        return Add_photo;
    }

    public void setAdd_photo(String add_photo) {
        Add_photo = add_photo;
    }

    private String Add_photo;

    public String getEnter_Model() {
        return enter_Model;
    }

    public void setEnter_Model(String enter_Model) {
        this.enter_Model = enter_Model;
    }

    private String enter_Model;

    public String getSelect_date_first() {
        return select_date_first;
    }

    public void setSelect_date_first(String select_date_first) {
        this.select_date_first = select_date_first;
    }

    private String select_date_first;

    public String getRegistration_details() {
        return Registration_details;
    }

    public void setRegistration_details(String registration_details) {
        Registration_details = registration_details;
    }

    private String Registration_details;

    public String getEnter_New_Password() {
        return Enter_New_Password;
    }

    public void setEnter_New_Password(String enter_New_Password) {
        Enter_New_Password = enter_New_Password;
    }

    private String Enter_New_Password;

    public String getSome_went_wrong() {
        return some_went_wrong;
    }

    public void setSome_went_wrong(String some_went_wrong) {
        this.some_went_wrong = some_went_wrong;
    }

    private String some_went_wrong;

    public String getTrim_not_avail() {
        return Trim_not_avail;
    }

    public void setTrim_not_avail(String trim_not_avail) {
        Trim_not_avail = trim_not_avail;
    }

    private String Trim_not_avail;

    public String getVerification_Code() {
        return Verification_Code;
    }

    public void setVerification_Code(String verification_Code) {
        Verification_Code = verification_Code;
    }

    private String Verification_Code;

    public String getTyre_Size_Rear() {
        return Tyre_Size_Rear;
    }

    public void setTyre_Size_Rear(String tyre_Size_Rear) {
        Tyre_Size_Rear = tyre_Size_Rear;
    }

    private String Tyre_Size_Rear;

    public String getNo_Vehicles_Available() {
        return No_Vehicles_Available;
    }

    public void setNo_Vehicles_Available(String no_Vehicles_Available) {
        No_Vehicles_Available = no_Vehicles_Available;
    }

    private String No_Vehicles_Available;


    /**
     * Enter_Username is separate from Username, Forgot_Username, Get_username,
     * Username_already_exists, username_exists and Username_Available, each with accessors that
     * copy its own casing.
     */
    public String getEnter_Username() {
        return Enter_Username;
    }

    public void setEnter_Username(String enter_Username) {
        Enter_Username = enter_Username;
    }

    private String Enter_Username;

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    private String Model;

    public String getMobile_Number() {
        return Mobile_Number;
    }

    public void setMobile_Number(String mobile_Number) {
        Mobile_Number = mobile_Number;
    }

    private String Mobile_Number;

    public String getRecording() {
        return Recording;
    }

    public void setRecording(String recording) {
        Recording = recording;
    }

    private String Recording;

    public String getSelect_Make() {
        return Select_Make;
    }

    public void setSelect_Make(String select_Make) {
        Select_Make = select_Make;
    }

    private String Select_Make;

    public String getSelect_Avail_date() {
        return Select_Avail_date;
    }

    public void setSelect_Avail_date(String select_Avail_date) {
        Select_Avail_date = select_Avail_date;
    }

    private String Select_Avail_date;

    /**
     * The field, getter and setter all share the spelling passwrod as it stands. Renaming any one
     * means renaming all three together, and any external key that matches by name must follow the
     * same change.
     */
    public String getPasswrod_incorrect() {
        return passwrod_incorrect;
    }

    public void setPasswrod_incorrect(String passwrod_incorrect) {
        this.passwrod_incorrect = passwrod_incorrect;
    }

    private String passwrod_incorrect;

    public String getDone() {
        return Done;
    }

    public void setDone(String done) {
        Done = done;
    }

    private String Done;

    public String getFinish_label() {
        return Finish_label;
    }

    public void setFinish_label(String finish_label) {
        Finish_label = finish_label;
    }

    private String Finish_label;

    public String getVehicle_update_failed() {
        return vehicle_update_failed;
    }

    public void setVehicle_update_failed(String vehicle_update_failed) {
        this.vehicle_update_failed = vehicle_update_failed;
    }

    private String vehicle_update_failed;

    public String getAsk_My_Mechanic() {
        return Ask_My_Mechanic;
    }

    public void setAsk_My_Mechanic(String ask_My_Mechanic) {
        Ask_My_Mechanic = ask_My_Mechanic;
    }

    private String Ask_My_Mechanic;

    public String getSave_Location() {
        return Save_Location;
    }

    public void setSave_Location(String save_Location) {
        Save_Location = save_Location;
    }

    private String Save_Location;

    public String getEmail_not_registered() {
        return Email_not_registered;
    }

    public void setEmail_not_registered(String email_not_registered) {
        Email_not_registered = email_not_registered;
    }

    private String Email_not_registered;

    public String getSend_emailto() {
        return Send_emailto;
    }

    public void setSend_emailto(String send_emailto) {
        Send_emailto = send_emailto;
    }

    private String Send_emailto;

    public String getSend() {
        return Send;
    }

    public void setSend(String send) {
        Send = send;
    }

    private String Send;

    public String getOTP_TO_MAIL() {
        return OTP_TO_MAIL;
    }

    public void setOTP_TO_MAIL(String OTP_TO_MAIL) {
        this.OTP_TO_MAIL = OTP_TO_MAIL;
    }

    private String OTP_TO_MAIL;

    public String getEnter_Last_Name() {
        return Enter_Last_Name;
    }

    public void setEnter_Last_Name(String enter_Last_Name) {
        Enter_Last_Name = enter_Last_Name;
    }

    private String Enter_Last_Name;


    public String getEnter_Email() {
        return Enter_Email;
    }

    public void setEnter_Email(String enter_Email) {
        Enter_Email = enter_Email;
    }

    private String Enter_Email;

    public String getRefer_msg() {
        return refer_msg;
    }

    public void setRefer_msg(String refer_msg) {
        this.refer_msg = refer_msg;
    }

    private String refer_msg;

    public String getJob() {
        return Job;
    }

    public void setJob(String job) {
        Job = job;
    }

    private String Job;

    public String getContact_shop() {
        return contact_shop;
    }

    public void setContact_shop(String contact_shop) {
        this.contact_shop = contact_shop;
    }

    private String contact_shop;

    public String getFAQ_Not_found() {
        return FAQ_Not_found;
    }

    public void setFAQ_Not_found(String FAQ_Not_found) {
        this.FAQ_Not_found = FAQ_Not_found;
    }

    private String FAQ_Not_found;

    public String getVideo_Not_Found() {
        return Video_Not_Found;
    }

    public void setVideo_Not_Found(String video_Not_Found) {
        Video_Not_Found = video_Not_Found;
    }

    private String Video_Not_Found;

    public String getComment_empty() {
        return Comment_empty;
    }

    public void setComment_empty(String comment_empty) {
        Comment_empty = comment_empty;
    }

    private String Comment_empty;

    public String getForgot_Username() {
        return Forgot_Username;
    }

    public void setForgot_Username(String forgot_Username) {
        Forgot_Username = forgot_Username;
    }

    private String Forgot_Username;

    public String getSelect_vehicleColor() {
        return Select_vehicleColor;
    }

    public void setSelect_vehicleColor(String select_vehicleColor) {
        Select_vehicleColor = select_vehicleColor;
    }

    private String Select_vehicleColor;

    public String getSend_To() {
        return Send_To;
    }

    public void setSend_To(String send_To) {
        Send_To = send_To;
    }

    private String Send_To;

    public String getEnter_Fuel_Quantity() {
        return Enter_Fuel_Quantity;
    }

    public void setEnter_Fuel_Quantity(String enter_Fuel_Quantity) {
        Enter_Fuel_Quantity = enter_Fuel_Quantity;
    }

    private String Enter_Fuel_Quantity;

    public String getSend_otp() {
        return send_otp;
    }

    public void setSend_otp(String send_otp) {
        this.send_otp = send_otp;
    }

    private String send_otp;

    public String getPower_Steering_Fluid_Type() {
        return Power_Steering_Fluid_Type;
    }

    public void setPower_Steering_Fluid_Type(String power_Steering_Fluid_Type) {
        Power_Steering_Fluid_Type = power_Steering_Fluid_Type;
    }

    private String Power_Steering_Fluid_Type;

    public String getNotification_not_found() {
        return notification_not_found;
    }

    public void setNotification_not_found(String notification_not_found) {
        this.notification_not_found = notification_not_found;
    }

    private String notification_not_found;

    public String getAugust() {
        return August;
    }

    public void setAugust(String august) {
        August = august;
    }

    private String August;

    public String getSelect_Vehicle() {
        return Select_Vehicle;
    }

    public void setSelect_Vehicle(String select_Vehicle) {
        Select_Vehicle = select_Vehicle;
    }

    private String Select_Vehicle;


    /**
     * Active is independent of Is_Active. Both are plain Strings, and neither accessor returns the
     * other's value.
     */
    public String getActive() {
        return Active;
    }

    public void setActive(String active) {
        Active = active;
    }

    private String Active;

    public String getSelect_LicensePlate() {
        return Select_LicensePlate;
    }

    public void setSelect_LicensePlate(String select_LicensePlate) {
        Select_LicensePlate = select_LicensePlate;
    }

    private String Select_LicensePlate;

    public String getIs_already_taken() {
        return is_already_taken;
    }

    public void setIs_already_taken(String is_already_taken) {
        this.is_already_taken = is_already_taken;
    }

    private String is_already_taken;

    public String getSelected_Services() {
        return Selected_Services;
    }

    public void setSelected_Services(String selected_Services) {
        Selected_Services = selected_Services;
    }

    private String Selected_Services;

    public String getBOOK_Appointment() {
        return BOOK_Appointment;
    }

    public void setBOOK_Appointment(String BOOK_Appointment) {
        this.BOOK_Appointment = BOOK_Appointment;
    }

    private String BOOK_Appointment;

    public String getAdd_fill_label() {
        return Add_fill_label;
    }

    public void setAdd_fill_label(String add_fill_label) {
        Add_fill_label = add_fill_label;
    }

    private String Add_fill_label;

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    private String BarCode;

    public String getApp_permission_camera() {
        return app_permission_camera;
    }

    public void setApp_permission_camera(String app_permission_camera) {
        this.app_permission_camera = app_permission_camera;
    }

    private String app_permission_camera;


    public String getValidate_Year() {
        return Validate_Year;
    }

    public void setValidate_Year(String validate_Year) {
        Validate_Year = validate_Year;
    }

    private String Validate_Year;


    public String getNo_Chartdata() {
        return No_Chartdata;
    }

    public void setNo_Chartdata(String no_Chartdata) {
        No_Chartdata = no_Chartdata;
    }

    private String No_Chartdata;

    public String getOfferalready() {
        return offeralready;
    }

    public void setOfferalready(String offeralready) {
        this.offeralready = offeralready;
    }

    private String offeralready;

    public String getFirst_Name() {
        return First_Name;
    }

    public void setFirst_Name(String first_Name) {
        First_Name = first_Name;
    }

    private String First_Name;


    public String getInvalid_mobile() {
        return Invalid_mobile;
    }

    public void setInvalid_mobile(String invalid_mobile) {
        Invalid_mobile = invalid_mobile;
    }

    private String Invalid_mobile;

    public String getEnter_Odometer_Reading() {
        return Enter_Odometer_Reading;
    }

    public void setEnter_Odometer_Reading(String enter_Odometer_Reading) {
        Enter_Odometer_Reading = enter_Odometer_Reading;
    }

    private String Enter_Odometer_Reading;

    public String getSelect_Todate() {
        return Select_Todate;
    }

    public void setSelect_Todate(String select_Todate) {
        Select_Todate = select_Todate;
    }

    private String Select_Todate;


    public String getFebruary() {
        return February;
    }

    public void setFebruary(String february) {
        February = february;
    }

    private String February;


    public String getPlease_enter_valid_credentials() {
        return Please_enter_valid_credentials;
    }

    public void setPlease_enter_valid_credentials(String please_enter_valid_credentials) {
        Please_enter_valid_credentials = please_enter_valid_credentials;
    }

    private String Please_enter_valid_credentials;


    public String getEngine_No() {
        return Engine_No;
    }

    public void setEngine_No(String engine_No) {
        Engine_No = engine_No;
    }
    private String Engine_No;
    public String getTransmission_Fluid_Type() {
        return Transmission_Fluid_Type;
    }

    public void setTransmission_Fluid_Type(String transmission_Fluid_Type) {
        Transmission_Fluid_Type = transmission_Fluid_Type;
    }
    private String Transmission_Fluid_Type;
    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    private String from_date;

    public String getSelect_Model() {
        return Select_Model;
    }

    public void setSelect_Model(String select_Model) {
        Select_Model = select_Model;
    }

    private String Select_Model;


    public String getPlease_Enter_OTP() {
        return Please_Enter_OTP;
    }

    public void setPlease_Enter_OTP(String please_Enter_OTP) {
        Please_Enter_OTP = please_Enter_OTP;
    }

    private String Please_Enter_OTP;


    /**
     * A field named Date obscures any type named Date in ambiguous names inside this class. If
     * java.util.Date were imported, an expression such as Date.from(...) written here would
     * resolve to this String field and fail to compile.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
    private String Date;
    public String getPromoempty() {
        return promoempty;
    }

    public void setPromoempty(String promoempty) {
        this.promoempty = promoempty;
    }

    private String promoempty;
    public String getImage_nt_found() {
        return Image_nt_found;
    }

    public void setImage_nt_found(String image_nt_found) {
        Image_nt_found = image_nt_found;
    }
    private String Image_nt_found;

    public String getNo_offers_available() {
        return No_offers_available;
    }

    public void setNo_offers_available(String no_offers_available) {
        No_offers_available = no_offers_available;
    }

    private String No_offers_available;

    public String getPick_camera() {
        return Pick_camera;
    }

    public void setPick_camera(String pick_camera) {
        Pick_camera = pick_camera;
    }

    private String Pick_camera;

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    private String Summary ;

    public String getSelect_Shop() {
        return Select_Shop;
    }

    public void setSelect_Shop(String select_Shop) {
        Select_Shop = select_Shop;
    }

    private String Select_Shop;



    public String getTry_again_register() {
        return try_again_register;
    }

    public void setTry_again_register(String try_again_register) {
        this.try_again_register = try_again_register;
    }

    private String try_again_register;

    public String getSelect_Services() {
        return Select_Services;
    }

    public void setSelect_Services(String select_Services) {
        Select_Services = select_Services;
    }

    private String Select_Services;

    public String getMobile_not_registered() {
        return Mobile_not_registered;
    }

    public void setMobile_not_registered(String mobile_not_registered) {
        Mobile_not_registered = mobile_not_registered;
    }

    private String Mobile_not_registered;

    public String getModify_Appointment_label() {
        return Modify_Appointment_label;
    }

    public void setModify_Appointment_label(String modify_Appointment_label) {
        Modify_Appointment_label = modify_Appointment_label;
    }

    private String Modify_Appointment_label;

    public String getEdit_Vehicle() {
        return Edit_Vehicle;
    }

    public void setEdit_Vehicle(String edit_Vehicle) {
        Edit_Vehicle = edit_Vehicle;
    }

    private String Edit_Vehicle;


    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    private String Year;


    public String getThursday() {
        return Thursday;
    }

    public void setThursday(String thursday) {
        Thursday = thursday;
    }

    private String Thursday;


    public String getRegister() {
        return Register;
    }

    public void setRegister(String register) {
        Register = register;
    }

    private String Register;


    public String getUsername_already_exists() {
        return Username_already_exists;
    }

    public void setUsername_already_exists(String username_already_exists) {
        Username_already_exists = username_already_exists;
    }

    private String Username_already_exists;

    public String getEnter_valid_email() {
        return Enter_valid_email;
    }

    public void setEnter_valid_email(String enter_valid_email) {
        Enter_valid_email = enter_valid_email;
    }

    private String Enter_valid_email;

    public String getNot_Found() {
        return not_Found;
    }

    public void setNot_Found(String not_Found) {
        this.not_Found = not_Found;
    }

    private String not_Found;


    public String getAdd() {
        return Add;
    }

    public void setAdd(String add) {
        Add = add;
    }

    private String Add;

    public String getAppointment_update_failed() {
        return appointment_update_failed;
    }

    public void setAppointment_update_failed(String appointment_update_failed) {
        this.appointment_update_failed = appointment_update_failed;
    }

    private String appointment_update_failed;


    public String getCompleted_trips() {
        return completed_trips;
    }

    public void setCompleted_trips(String completed_trips) {
        this.completed_trips = completed_trips;
    }

    private String completed_trips;


    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    private String Email;

    public String getMonday() {
        return Monday;
    }

    public void setMonday(String monday) {
        Monday = monday;
    }

    private String Monday;

    public String getStart() {
        return Start;
    }

    public void setStart(String start) {
        Start = start;
    }

    private String Start;

    public String getApply() {
        return Apply;
    }

    public void setApply(String apply) {
        Apply = apply;
    }

    private String Apply;

    public String getCant_retrieve_Cropimg() {
        return Cant_retrieve_Cropimg;
    }

    public void setCant_retrieve_Cropimg(String cant_retrieve_Cropimg) {
        Cant_retrieve_Cropimg = cant_retrieve_Cropimg;
    }

    private String Cant_retrieve_Cropimg;

    public String getExpires_on() {
        return expires_on;
    }

    public void setExpires_on(String expires_on) {
        this.expires_on = expires_on;
    }

    private String expires_on;


    public String getPowered_by() {
        return powered_by;
    }

    public void setPowered_by(String powered_by) {
        this.powered_by = powered_by;
    }

    private String powered_by;


    public String getAttachment() {
        return Attachment;
    }

    public void setAttachment(String attachment) {
        Attachment = attachment;
    }

    private String Attachment;

    /**
     * Its first two letters are capitals, so the JavaBeans property keeps the name KM_L. The
     * setter parameter shares that exact name, hence the this qualifier.
     */
    public String getKM_L() {
        return KM_L;
    }

    public void setKM_L(String KM_L) {
        this.KM_L = KM_L;
    }

    private String KM_L;

    public String getChange_password() {
        return change_password;
    }

    public void setChange_password(String change_password) {
        this.change_password = change_password;
    }

    private String change_password;

    public String getAudio_nt_found() {
        return Audio_nt_found;
    }

    public void setAudio_nt_found(String audio_nt_found) {
        Audio_nt_found = audio_nt_found;
    }

    private String Audio_nt_found;

    public String getApply_Offer() {
        return Apply_Offer;
    }

    public void setApply_Offer(String apply_Offer) {
        Apply_Offer = apply_Offer;
    }




    private String Apply_Offer;

    public String getIncorrect_pin() {
        return incorrect_pin;
    }

    public void setIncorrect_pin(String incorrect_pin) {
        this.incorrect_pin = incorrect_pin;
    }

    private String incorrect_pin;

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    private String Remarks;



    public String getFriday() {
        return Friday;
    }

    public void setFriday(String friday) {
        Friday = friday;
    }

    private String Friday;

    public String getAppointments() {
        return Appointments;
    }

    public void setAppointments(String appointments) {
        Appointments = appointments;
    }

    private String Appointments;

    public String getFuel_Tracker() {
        return Fuel_Tracker;
    }

    public void setFuel_Tracker(String fuel_Tracker) {
        Fuel_Tracker = fuel_Tracker;
    }

    private String Fuel_Tracker;

    public String getVerify_Number_Email() {
        return Verify_Number_Email;
    }

    public void setVerify_Number_Email(String verify_Number_Email) {
        Verify_Number_Email = verify_Number_Email;
    }

    private String Verify_Number_Email;

    public String getNo_Trim_Available() {
        return No_Trim_Available;
    }

    public void setNo_Trim_Available(String no_Trim_Available) {
        No_Trim_Available = no_Trim_Available;
    }

    private String No_Trim_Available;



    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    private String Version;


    public String getUpdate_App() {
        return Update_App;
    }

    public void setUpdate_App(String update_App) {
        Update_App = update_App;
    }

    private String Update_App;


    /**
     * Like Date, this field named List would take precedence over an imported List type in
     * ambiguous names inside the class, so a qualified call such as List.of would need the full
     * package name here.
     */
    public String getList() {
        return List;
    }

    public void setList(String list) {
        List = list;
    }

    private String List;



    public String getCamera() {
        return Camera;
    }

    public void setCamera(String camera) {
        Camera = camera;
    }

    private String Camera;



    public String getEnter_correct_username() {
        return enter_correct_username;
    }

    /**
     * The field for this pair is declared on the same line as the setter's closing brace; it is a
     * normal private field and behaves like the others.
     */
    public void setEnter_correct_username(String enter_correct_username) {
        this.enter_correct_username = enter_correct_username;
    } private String enter_correct_username;



    public String getAdd_fuel() {
        return Add_fuel;
    }

    public void setAdd_fuel(String add_fuel) {
        Add_fuel = add_fuel;
    }

    private String Add_fuel;



    public String getEnter_Valid_Odometer_Reading() {
        return Enter_Valid_Odometer_Reading;
    }

    public void setEnter_Valid_Odometer_Reading(String enter_Valid_Odometer_Reading) {
        Enter_Valid_Odometer_Reading = enter_Valid_Odometer_Reading;
    }

    private String Enter_Valid_Odometer_Reading;


    /**
     * A field named Color would likewise take precedence over any imported Color type in ambiguous
     * names inside this class.
     */
    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    private String Color;



    public String getAppointment_status() {
        return Appointment_status;
    }

    public void setAppointment_status(String appointment_status) {
        Appointment_status = appointment_status;
    }

    private String Appointment_status;

    public String getFuel_tracker_add_failed() {
        return fuel_tracker_add_failed;
    }

    public void setFuel_tracker_add_failed(String fuel_tracker_add_failed) {
        this.fuel_tracker_add_failed = fuel_tracker_add_failed;
    }

    private String fuel_tracker_add_failed;





    public String getRemedy() {
        return Remedy;
    }

    public void setRemedy(String remedy) {
        Remedy = remedy;
    }

    private String Remedy;



    public String getYear_Required() {
        return Year_Required;
    }

    public void setYear_Required(String year_Required) {
        Year_Required = year_Required;
    }

    private String Year_Required;


    public String getLicense_No() {
        return License_No;
    }

    public void setLicense_No(String license_No) {
        License_No = license_No;
    }

    private String License_No;


    public String getEnter_make() {
        return enter_make;
    }

    public void setEnter_make(String enter_make) {
        this.enter_make = enter_make;
    }

    private String enter_make;


    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    private String no;


    public String getGallery() {
        return Gallery;
    }

    public void setGallery(String gallery) {
        Gallery = gallery;
    }
    private String Gallery;


    public String getLoyalty() {
        return Loyalty;
    }

    public void setLoyalty(String loyalty) {
        Loyalty = loyalty;
    }

    private String Loyalty;

    public String getSend_Referral() {
        return Send_Referral;
    }

    public void setSend_Referral(String send_Referral) {
        Send_Referral = send_Referral;
    }

    private String Send_Referral;

    public String getJobs_Packages() {
        return Jobs_Packages;
    }

    public void setJobs_Packages(String jobs_Packages) {
        Jobs_Packages = jobs_Packages;
    }

    private String Jobs_Packages;

    public String getMake_Required() {
        return Make_Required;
    }

    public void setMake_Required(String make_Required) {
        Make_Required = make_Required;
    }

    private String Make_Required;

    public String getChoose() {
        return choose;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }

    private String choose;

    public String getSelect_your_choice() {
        return Select_your_choice;
    }

    public void setSelect_your_choice(String select_your_choice) {
        Select_your_choice = select_your_choice;
    }

    private String Select_your_choice;

    public String getValidationfailed() {
        return validationfailed;
    }

    public void setValidationfailed(String validationfailed) {
        this.validationfailed = validationfailed;
    }

    private String validationfailed;

    public String getPassword_Does_Not_Match() {
        return Password_Does_Not_Match;
    }

    public void setPassword_Does_Not_Match(String password_Does_Not_Match) {
        Password_Does_Not_Match = password_Does_Not_Match;
    }

    private String Password_Does_Not_Match;



    public String getEnter_valid_mobile() {
        return Enter_valid_mobile;
    }

    public void setEnter_valid_mobile(String enter_valid_mobile) {
        Enter_valid_mobile = enter_valid_mobile;
    }

    private String Enter_valid_mobile;

    public String getTyre_Pressure_Spare() {
        return Tyre_Pressure_Spare;
    }

    public void setTyre_Pressure_Spare(String tyre_Pressure_Spare) {
        Tyre_Pressure_Spare = tyre_Pressure_Spare;
    }

    private String Tyre_Pressure_Spare;

    public String getRecalls() {
        return Recalls;
    }

    public void setRecalls(String recalls) {
        Recalls = recalls;
    }

    private String Recalls;



    public String getProfile_retrived_failed() {
        return profile_retrived_failed;
    }

    public void setProfile_retrived_failed(String profile_retrived_failed) {
        this.profile_retrived_failed = profile_retrived_failed;
    }

    private String profile_retrived_failed;

    public String getNew_Password() {
        return New_Password;
    }

    public void setNew_Password(String new_Password) {
        New_Password = new_Password;
    }

    private String New_Password;

    public String getShow_My_Car() {
        return Show_My_Car;
    }

    public void setShow_My_Car(String show_My_Car) {
        Show_My_Car = show_My_Car;
    }

    private String Show_My_Car;

    public String getHome() {
        return Home;
    }

    public void setHome(String home) {
        Home = home;
    }

    private String Home;

    public String getTyre_Pressure_Rear() {
        return Tyre_Pressure_Rear;
    }

    public void setTyre_Pressure_Rear(String tyre_Pressure_Rear) {
        Tyre_Pressure_Rear = tyre_Pressure_Rear;
    }

    private String Tyre_Pressure_Rear;

    public String getNovember() {
        return November;
    }

    public void setNovember(String november) {
        November = november;
    }

    private String November;

    public String getAdd_vehicle_to_appt() {
        return add_vehicle_to_appt;
    }

    public void setAdd_vehicle_to_appt(String add_vehicle_to_appt) {
        this.add_vehicle_to_appt = add_vehicle_to_appt;
    }

    private String add_vehicle_to_appt;

    public String getAdd_Vehicle() {
        return Add_Vehicle;
    }

    public void setAdd_Vehicle(String add_Vehicle) {
        Add_Vehicle = add_Vehicle;
    }

    private String Add_Vehicle;

    public String getCoolant_Type() {
        return Coolant_Type;
    }

    public void setCoolant_Type(String coolant_Type) {
        Coolant_Type = coolant_Type;
    }

    private String Coolant_Type;

    public String getWiper_Blade_Length_Right() {
        return Wiper_Blade_Length_Right;
    }

    public void setWiper_Blade_Length_Right(String wiper_Blade_Length_Right) {
        Wiper_Blade_Length_Right = wiper_Blade_Length_Right;
    }

    private String Wiper_Blade_Length_Right;

    /**
     * A single String, not an array of seven. The class does not split it, so if one value carries
     * several day names, the separator and order are whatever the setter received.
     */
    public String getWeekShortName() {
        return weekShortName;
    }

    public void setWeekShortName(String weekShortName) {
        this.weekShortName = weekShortName;
    }

    private String weekShortName;

    public String getGet_username() {
        return Get_username;
    }

    public void setGet_username(String get_username) {
        Get_username = get_username;
    }

    private String Get_username;

    public String getTake_photo() {
        return Take_photo;
    }

    public void setTake_photo(String take_photo) {
        Take_photo = take_photo;
    }

    private String Take_photo;

    public String getCamera_permission_need() {
        return Camera_permission_need;
    }

    public void setCamera_permission_need(String camera_permission_need) {
        Camera_permission_need = camera_permission_need;
    }

    private String Camera_permission_need;

    public String getPassword_mismatch() {
        return Password_mismatch;
    }

    public void setPassword_mismatch(String password_mismatch) {
        Password_mismatch = password_mismatch;
    }

    private String Password_mismatch;

    public String getOil_Specification() {
        return Oil_Specification;
    }

    public void setOil_Specification(String oil_Specification) {
        Oil_Specification = oil_Specification;
    }

    private String Oil_Specification;

    public String getNo_Chat_Messages_History_Found() {
        return No_Chat_Messages_History_Found;
    }

    public void setNo_Chat_Messages_History_Found(String no_Chat_Messages_History_Found) {
        No_Chat_Messages_History_Found = no_Chat_Messages_History_Found;
    }

    private String No_Chat_Messages_History_Found;

    /**
     * The counterpart of weekShortName, but capitalized. Introspection reports it as weekFullName,
     * which differs in case from the field WeekFullName.
     */
    public String getWeekFullName() {
        return WeekFullName;
    }

    public void setWeekFullName(String weekFullName) {
        WeekFullName = weekFullName;
    }

    private String WeekFullName;

    public String getTank_completely_filled() {
        return tank_completely_filled;
    }

    public void setTank_completely_filled(String tank_completely_filled) {
        this.tank_completely_filled = tank_completely_filled;
    }

    private String tank_completely_filled;

    public String getSunday() {
        return Sunday;
    }

    public void setSunday(String sunday) {
        Sunday = sunday;
    }

    private String Sunday;

    public String getTyre_Pressure_Front() {
        return Tyre_Pressure_Front;
    }

    public void setTyre_Pressure_Front(String tyre_Pressure_Front) {
        Tyre_Pressure_Front = tyre_Pressure_Front;
    }

    private String Tyre_Pressure_Front;

    public String getSelect_Trim() {
        return Select_Trim;
    }

    public void setSelect_Trim(String select_Trim) {
        Select_Trim = select_Trim;
    }

    private String Select_Trim;

    public String getWednesday() {
        return Wednesday;
    }

    public void setWednesday(String wednesday) {
        Wednesday = wednesday;
    }

    private String Wednesday;

    public String getPermission_deny() {
        return Permission_deny;
    }

    public void setPermission_deny(String permission_deny) {
        Permission_deny = permission_deny;
    }

    private String Permission_deny;

    public String getVehicle_Visuals() {
        return Vehicle_Visuals;
    }

    public void setVehicle_Visuals(String vehicle_Visuals) {
        Vehicle_Visuals = vehicle_Visuals;
    }

    private String Vehicle_Visuals;

    public String getApprove_Desc() {
        return Approve_Desc;
    }

    public void setApprove_Desc(String approve_Desc) {
        Approve_Desc = approve_Desc;
    }

    private String Approve_Desc;


    public String getUsername_exists() {
        return username_exists;
    }

    public void setUsername_exists(String username_exists) {
        this.username_exists = username_exists;
    }

    private String username_exists;


    public String getUpdate_Vehicle() {
        return Update_Vehicle;
    }

    public void setUpdate_Vehicle(String update_Vehicle) {
        Update_Vehicle = update_Vehicle;
    }

    private String Update_Vehicle;

    public String getLocateme_label() {
        return Locateme_label;
    }

    public void setLocateme_label(String locateme_label) {
        Locateme_label = locateme_label;
    }

    private String Locateme_label;

    public String getIs_Trip_Completed() {
        return Is_Trip_Completed;
    }

    public void setIs_Trip_Completed(String is_Trip_Completed) {
        Is_Trip_Completed = is_Trip_Completed;
    }

    private String Is_Trip_Completed;

    public String getService_sel_label() {
        return Service_sel_label;
    }

    public void setService_sel_label(String service_sel_label) {
        Service_sel_label = service_sel_label;
    }

    private String Service_sel_label;

    public String getGive_Your_Remarks() {
        return Give_Your_Remarks;
    }

    public void setGive_Your_Remarks(String give_Your_Remarks) {
        Give_Your_Remarks = give_Your_Remarks;
    }

    private String Give_Your_Remarks;

    public String getCurrent_offers() {
        return Current_offers;
    }

    public void setCurrent_offers(String current_offers) {
        Current_offers = current_offers;
    }

    private String Current_offers;

    public String getService_History() {
        return Service_History;
    }

    public void setService_History(String service_History) {
        Service_History = service_History;
    }

    private String Service_History;


    public String getApt_created_suss() {
        return apt_created_suss;
    }

    public void setApt_created_suss(String apt_created_suss) {
        this.apt_created_suss = apt_created_suss;
    }

    private String apt_created_suss;

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    private String to_date;

    public String getNo_offers_found() {
        return No_offers_found;
    }

    public void setNo_offers_found(String no_offers_found) {
        No_offers_found = no_offers_found;
    }

    private String No_offers_found;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    private String Phone;

    public String getPermission_ExternalStorage() {
        return Permission_ExternalStorage;
    }

    public void setPermission_ExternalStorage(String permission_ExternalStorage) {
        Permission_ExternalStorage = permission_ExternalStorage;
    }

    private String Permission_ExternalStorage;

    public String getConfirm_Vinno() {
        return Confirm_Vinno;
    }

    public void setConfirm_Vinno(String confirm_Vinno) {
        Confirm_Vinno = confirm_Vinno;
    }

    private String Confirm_Vinno;

    public String getHours_Location() {
        return Hours_Location;
    }

    public void setHours_Location(String hours_Location) {
        Hours_Location = hours_Location;
    }

    private String Hours_Location;

    public String getEnter_your_Confirm_Password() {
        return Enter_your_Confirm_Password;
    }

    public void setEnter_your_Confirm_Password(String enter_your_Confirm_Password) {
        Enter_your_Confirm_Password = enter_your_Confirm_Password;
    }

    private String Enter_your_Confirm_Password;

    public String getEnter_Message_Here() {
        return Enter_Message_Here;
    }

    public void setEnter_Message_Here(String enter_Message_Here) {
        Enter_Message_Here = enter_Message_Here;
    }

    private String Enter_Message_Here;

    public String getNo_Services() {
        return No_Services;
    }

    public void setNo_Services(String no_Services) {
        No_Services = no_Services;
    }

    private String No_Services;

    public String getGallon() {
        return Gallon;
    }

    public void setGallon(String gallon) {
        Gallon = gallon;
    }

    private String Gallon;

    public String getResend() {
        return Resend;
    }

    public void setResend(String resend) {
        Resend = resend;
    }

    private String Resend;

    public String getConfirm_User_Details() {
        return Confirm_User_Details;
    }

    public void setConfirm_User_Details(String confirm_User_Details) {
        Confirm_User_Details = confirm_User_Details;
    }

    private String Confirm_User_Details;

    public String getFuel_tracker_updated() {
        return fuel_tracker_updated;
    }

    public void setFuel_tracker_updated(String fuel_tracker_updated) {
        this.fuel_tracker_updated = fuel_tracker_updated;
    }

    private String fuel_tracker_updated;

    public String getNo_Jobs_Found() {
        return No_Jobs_Found;
    }

    public void setNo_Jobs_Found(String no_Jobs_Found) {
        No_Jobs_Found = no_Jobs_Found;
    }

    private String No_Jobs_Found;

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    private String Username;

    public String getAppointment_Details() {
        return Appointment_Details;
    }

    public void setAppointment_Details(String appointment_Details) {
        Appointment_Details = appointment_Details;
    }

    private String Appointment_Details;

    public String getGo() {
        return Go;
    }

    public void setGo(String go) {
        Go = go;
    }

    private String Go;

    public String getOil_Capacity() {
        return Oil_Capacity;
    }

    public void setOil_Capacity(String oil_Capacity) {
        Oil_Capacity = oil_Capacity;
    }

    /**
     * Oil_Capacity, Oil_Specification, Coolant_Type, Brake_Fluid_Type, Power_Steering_Fluid_Type
     * and Transmission_Fluid_Type are six separate fields. The class stores their text and derives
     * nothing from them.
     */
    private String Oil_Capacity;


    public String getPromo_code() {
        return promo_code;
    }

    public void setPromo_code(String promo_code) {
        this.promo_code = promo_code;
    }

    private String promo_code;

    public String getPlease_enter_new_Password() {
        return Please_enter_new_Password;
    }

    public void setPlease_enter_new_Password(String please_enter_new_Password) {
        Please_enter_new_Password = please_enter_new_Password;
    }

    private String Please_enter_new_Password;

    public String getRemove() {
        return Remove;
    }

    public void setRemove(String remove) {
        Remove = remove;
    }

    private String Remove;

    public String getVehicles() {
        return Vehicles;
    }

    public void setVehicles(String vehicles) {
        Vehicles = vehicles;
    }

    private String Vehicles;

    public String getDecember() {
        return December;
    }

    public void setDecember(String december) {
        December = december;
    }

    private String December;

    public String getAdditional_Notes() {
        return Additional_Notes;
    }

    public void setAdditional_Notes(String additional_Notes) {
        Additional_Notes = additional_Notes;
    }

    private String Additional_Notes;

    public String getBack() {
        return Back;
    }

    public void setBack(String back) {
        Back = back;
    }

    private String Back;

    public String getChoose_gallery() {
        return Choose_gallery;
    }

    public void setChoose_gallery(String choose_gallery) {
        Choose_gallery = choose_gallery;
    }

    private String Choose_gallery;

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    private String Distance;

    public String getSelect_Appointment() {
        return Select_Appointment;
    }

    public void setSelect_Appointment(String select_Appointment) {
        Select_Appointment = select_Appointment;
    }

    private String Select_Appointment;

    public String getBuffer_label() {
        return Buffer_label;
    }

    public void setBuffer_label(String buffer_label) {
        Buffer_label = buffer_label;
    }

    private String Buffer_label;

    public String getTyre_Size_Spare() {
        return Tyre_Size_Spare;
    }

    public void setTyre_Size_Spare(String tyre_Size_Spare) {
        Tyre_Size_Spare = tyre_Size_Spare;
    }

    private String Tyre_Size_Spare;

    public String getLoading() {
        return loading;
    }

    public void setLoading(String loading) {
        this.loading = loading;
    }

    private String loading;

    public String getRe_connect() {
        return Re_connect;
    }

    public void setRe_connect(String re_connect) {
        Re_connect = re_connect;
    }

    private String Re_connect;

    /**
     * All capitals, so the property name stays SMS. It is separate from By_Sms and By_Voicecall.
     */
    public String getSMS() {
        return SMS;
    }

    public void setSMS(String SMS) {
        this.SMS = SMS;
    }

    private String SMS;

    public String getSelect_Date() {
        return Select_Date;
    }

    public void setSelect_Date(String select_Date) {
        Select_Date = select_Date;
    }

    private String Select_Date;

    public String getSelect_Marker() {
        return Select_Marker;
    }

    public void setSelect_Marker(String select_Marker) {
        Select_Marker = select_Marker;
    }

    private String Select_Marker;

    public String getNotification_log_deleted() {
        return notification_log_deleted;
    }

    public void setNotification_log_deleted(String notification_log_deleted) {
        this.notification_log_deleted = notification_log_deleted;
    }

    private String notification_log_deleted;

    public String getNo_appointment() {
        return no_appointment;
    }

    public void setNo_appointment(String no_appointment) {
        this.no_appointment = no_appointment;
    }

    private String no_appointment;

    public String getCancel_appointment() {
        return cancel_appointment;
    }

    public void setCancel_appointment(String cancel_appointment) {
        this.cancel_appointment = cancel_appointment;
    }

    private String cancel_appointment;

    public String getTrip_Tracker() {
        return Trip_Tracker;
    }

    public void setTrip_Tracker(String trip_Tracker) {
        Trip_Tracker = trip_Tracker;
    }

    private String Trip_Tracker;

    public String getTools() {
        return Tools;
    }

    public void setTools(String tools) {
        Tools = tools;
    }

    private String Tools;

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    private String Specification;

    public String getMay() {
        return May;
    }

    public void setMay(String may) {
        May = may;
    }

    private String May;

    public String getCancel() {
        return Cancel;
    }

    public void setCancel(String cancel) {
        Cancel = cancel;
    }

    private String Cancel;

    public String getConfirm() {
        return Confirm;
    }

    public void setConfirm(String confirm) {
        Confirm = confirm;
    }

    private String Confirm;

    public String getBy_Voicecall() {
        return By_Voicecall;
    }

    public void setBy_Voicecall(String by_Voicecall) {
        By_Voicecall = by_Voicecall;
    }

    private String By_Voicecall;

    public String getOtp_success() {
        return otp_success;
    }

    public void setOtp_success(String otp_success) {
        this.otp_success = otp_success;
    }

    private String otp_success;

    public String getFrom_label() {
        return From_label;
    }

    public void setFrom_label(String from_label) {
        From_label = from_label;
    }

    private String From_label;

    public String getProfile() {
        return Profile;
    }

    public void setProfile(String profile) {
        Profile = profile;
    }

    private String Profile;

    /**
     * OTP_TO_Mobile mixes capitals and mixed case, while OTP_TO_MAIL is all capitals. Both keep
     * their names as JavaBeans properties because each begins with two capitals.
     */
    public String getOTP_TO_Mobile() {
        return OTP_TO_Mobile;
    }

    public void setOTP_TO_Mobile(String OTP_TO_Mobile) {
        this.OTP_TO_Mobile = OTP_TO_Mobile;
    }

    private String OTP_TO_Mobile;
    public String getUpdate_Appointment() {
        return Update_Appointment;
    }

    public void setUpdate_Appointment(String update_Appointment) {
        Update_Appointment = update_Appointment;
    }

    private String Update_Appointment;
    public String getNew_User_Registration() {
        return New_User_Registration;
    }

    public void setNew_User_Registration(String new_User_Registration) {
        New_User_Registration = new_User_Registration;
    }
    private String New_User_Registration;
    public String getSign_In() {
        return Sign_In;
    }

    public void setSign_In(String sign_In) {
        Sign_In = sign_In;
    }
    private String Sign_In;
    public String getLine_Data() {
        return Line_Data;
    }

    public void setLine_Data(String line_Data) {
        Line_Data = line_Data;
    }

    private String Line_Data;


    public String getSelect_package() {
        return select_package;
    }

    public void setSelect_package(String select_package) {
        this.select_package = select_package;
    }

    private String select_package;

    public String getShop_number_is_not_available() {
        return shop_number_is_not_available;
    }

    public void setShop_number_is_not_available(String shop_number_is_not_available) {
        this.shop_number_is_not_available = shop_number_is_not_available;
    }

    private String shop_number_is_not_available;

    public String getEnter_License_No() {
        return Enter_License_No;
    }

    public void setEnter_License_No(String enter_License_No) {
        Enter_License_No = enter_License_No;
    }

    private String Enter_License_No;

    public String getDelivered() {
        return Delivered;
    }

    public void setDelivered(String delivered) {
        Delivered = delivered;
    }

    private String Delivered;


    public String getEnter_mobile() {
        return Enter_mobile;
    }

    public void setEnter_mobile(String enter_mobile) {
        Enter_mobile = enter_mobile;
    }

    private String Enter_mobile;

    public String getUsername_Available() {
        return Username_Available;
    }

    public void setUsername_Available(String username_Available) {
        Username_Available = username_Available;
    }

    private String Username_Available;

    public String getUse() {
        return Use;
    }

    public void setUse(String use) {
        Use = use;
    }

    private String Use;

    public String getWill_Get_OTP() {
        return Will_Get_OTP;
    }

    public void setWill_Get_OTP(String will_Get_OTP) {
        Will_Get_OTP = will_Get_OTP;
    }

    private String Will_Get_OTP;

    public String getValidate_Make() {
        return Validate_Make;
    }

    public void setValidate_Make(String validate_Make) {
        Validate_Make = validate_Make;
    }

    private String Validate_Make;

    public String getAppointment_History() {
        return Appointment_History;
    }

    public void setAppointment_History(String appointment_History) {
        Appointment_History = appointment_History;
    }

    private String Appointment_History;


    public String getPermission_Microphone() {
        return Permission_Microphone;
    }

    public void setPermission_Microphone(String permission_Microphone) {
        Permission_Microphone = permission_Microphone;
    }

    private String Permission_Microphone;

    public String getCant_edit_appoint() {
        return cant_edit_appoint;
    }

    public void setCant_edit_appoint(String cant_edit_appoint) {
        this.cant_edit_appoint = cant_edit_appoint;
    }

    private String cant_edit_appoint;


    public String getReferral_sent_Successfully() {
        return referral_sent_Successfully;
    }

    public void setReferral_sent_Successfully(String referral_sent_Successfully) {
        this.referral_sent_Successfully = referral_sent_Successfully;
    }

    private String referral_sent_Successfully;

    public String getLoading_more() {
        return Loading_more;
    }

    public void setLoading_more(String loading_more) {
        Loading_more = loading_more;
    }

    private String Loading_more;

    public String getError_pin() {
        return error_pin;
    }

    public void setError_pin(String error_pin) {
        this.error_pin = error_pin;
    }

    private String error_pin;

    public String getFuel_tracker_update_failed() {
        return fuel_tracker_update_failed;
    }

    public void setFuel_tracker_update_failed(String fuel_tracker_update_failed) {
        this.fuel_tracker_update_failed = fuel_tracker_update_failed;
    }

    private String fuel_tracker_update_failed;

    public String getNotification_Logs() {
        return Notification_Logs;
    }

    public void setNotification_Logs(String notification_Logs) {
        Notification_Logs = notification_Logs;
    }

    private String Notification_Logs;

    public String getRelated_Animation() {
        return Related_Animation;
    }

    public void setRelated_Animation(String related_Animation) {
        Related_Animation = related_Animation;
    }

    private String Related_Animation;

    public String getSelect_Year() {
        return Select_Year;
    }

    public void setSelect_Year(String select_Year) {
        Select_Year = select_Year;
    }

    private String Select_Year;

    public String getPackages() {
        return Packages;
    }

    public void setPackages(String packages) {
        Packages = packages;
    }

    private String Packages;

    public String getInput_from_date() {
        return input_from_date;
    }

    public void setInput_from_date(String input_from_date) {
        this.input_from_date = input_from_date;
    }

    private String input_from_date;

    public String getScan_Failed() {
        return Scan_Failed;
    }

    public void setScan_Failed(String scan_Failed) {
        Scan_Failed = scan_Failed;
    }

    private String Scan_Failed;

    public String getReset() {
        return Reset;
    }

    public void setReset(String reset) {
        Reset = reset;
    }

    private String Reset;

    public String getSptg() {
        return sptg;
    }

    public void setSptg(String sptg) {
        this.sptg = sptg;
    }

    private String sptg;

    public String getHow_get_otp() {
        return How_get_otp;
    }

    public void setHow_get_otp(String how_get_otp) {
        How_get_otp = how_get_otp;
    }

    private String How_get_otp;

    public String getInvalidates() {
        return invalidates;
    }

    public void setInvalidates(String invalidates) {
        this.invalidates = invalidates;
    }

    private String invalidates;

    public String getApril() {
        return April;
    }

    public void setApril(String april) {
        April = april;
    }

    private String April;


    public String getInvites_book_service() {
        return invites_book_service;
    }

    public void setInvites_book_service(String invites_book_service) {
        this.invites_book_service = invites_book_service;
    }

    private String invites_book_service;

    public String getShare_with() {
        return share_with;
    }

    public void setShare_with(String share_with) {
        this.share_with = share_with;
    }

    private String share_with;


    /**
     * app_update, update, Update_App and update_playstore_version are four separate fields.
     * Setting app_update here leaves the other three unchanged.
     */
    public String getApp_update() {
        return app_update;
    }

    public void setApp_update(String app_update) {
        this.app_update = app_update;
    }


    private String app_update;


    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }


    private String update;


    public String getSave_changes() {
        return save_changes;
    }

    public void setSave_changes(String save_changes) {
        this.save_changes = save_changes;
    }


    /**
     * The last member. A new text added after it follows the same pattern: a private String field,
     * a getter and a setter whose names mirror the field, with this used in the setter when the
     * parameter spells the field exactly.
     */
    private String save_changes;

}
