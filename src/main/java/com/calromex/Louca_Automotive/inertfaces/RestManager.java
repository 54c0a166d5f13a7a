/*
 * Declares the HTTP endpoints the app calls: customer login and registration, OTP, vehicles,
 * shops, appointments, payments, chat, offers, videos, FAQs, notifications, towing, and
 * business-trip and fuel tracking. Retrofit builds the implementation from the annotations, so
 * each method maps to one verb and one relative path. @Body objects are serialized by the Retrofit
 * instance's converter, and @Query arguments are appended to the URL. Nothing is sent until the
 * caller executes or enqueues the returned Call. The interface holds no state, and several paths
 * are declared more than once with different Java types.
 */
package com.calromex.Louca_Automotive.inertfaces;

import com.calromex.Louca_Automotive.Chat_Function.Get_Chat_Outputs;
import com.calromex.Louca_Automotive.Chat_Function.Send_Chat_Inputs;
import com.calromex.Louca_Automotive.Chat_Function.Send_Chat_Outputs;
import com.calromex.Louca_Automotive.Language_Preference.ListLanguage_Response;
import com.calromex.Louca_Automotive.adapters.Approve_Request;
import com.calromex.Louca_Automotive.models.AddBusinessTripResponse;
import com.calromex.Louca_Automotive.models.AddCustVehicleRequest;
import com.calromex.Louca_Automotive.models.AddFuelTrackerRequest;
import com.calromex.Louca_Automotive.models.AddTowing_Request;
import com.calromex.Louca_Automotive.models.AddTowing_Response;
import com.calromex.Louca_Automotive.models.App_Versions;
import com.calromex.Louca_Automotive.models.Apply_Offer_Request;
import com.calromex.Louca_Automotive.models.AppointDataResponse;
import com.calromex.Louca_Automotive.models.AppointmentAdvisor_Request;
import com.calromex.Louca_Automotive.models.AppointmentAdvisor_Response;
import com.calromex.Louca_Automotive.models.AppointmentDates_Response;
import com.calromex.Louca_Automotive.models.AppointmentListInput;
import com.calromex.Louca_Automotive.models.ApprovalQuote_Request;
import com.calromex.Louca_Automotive.models.ApprovalQuote_Response;
import com.calromex.Louca_Automotive.models.ApproveVehicles;
import com.calromex.Louca_Automotive.models.BodyTypeResponse;
import com.calromex.Louca_Automotive.models.BookResponse;
import com.calromex.Louca_Automotive.models.BraintreeCard_Request;
import com.calromex.Louca_Automotive.models.BraintreeCard_Response;
import com.calromex.Louca_Automotive.models.BusinessTripTracker;
import com.calromex.Louca_Automotive.models.Cancel_Appointment_Request;
import com.calromex.Louca_Automotive.models.ChangePasswordInput;
import com.calromex.Louca_Automotive.models.Confirm_Otp_Output;
import com.calromex.Louca_Automotive.models.Confirm_Otp_input;
import com.calromex.Louca_Automotive.models.CrashReport_Request;
import com.calromex.Louca_Automotive.models.CustomerAddressList;
import com.calromex.Louca_Automotive.models.CustomerApprove;
import com.calromex.Louca_Automotive.models.CustomerRegistartionInput;
import com.calromex.Louca_Automotive.models.CustomerRegistrationOutput;
import com.calromex.Louca_Automotive.models.CustomerVeh_Response;
import com.calromex.Louca_Automotive.models.Delete_Vehicle_Request;
import com.calromex.Louca_Automotive.models.FAQListOutput;
import com.calromex.Louca_Automotive.models.Faq_Category_Response;
import com.calromex.Louca_Automotive.models.ForgotPassword_Response;
import com.calromex.Louca_Automotive.models.Forgotpassword_Request;
import com.calromex.Louca_Automotive.models.Fuel_List_Output;
import com.calromex.Louca_Automotive.models.GETLISTOFFUELINPUT;
import com.calromex.Louca_Automotive.models.GetAddressList_Response;
import com.calromex.Louca_Automotive.models.GetBusinessTripTrackerList;
import com.calromex.Louca_Automotive.models.GetCustVehicleListOutput;
import com.calromex.Louca_Automotive.models.GetCustomer_Vehicle_Request;
import com.calromex.Louca_Automotive.models.GetProfileOption_Response;
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryInput;
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryOutput;
import com.calromex.Louca_Automotive.models.GetVehicleListOutput;
import com.calromex.Louca_Automotive.models.GetvehicleStock_Response;
import com.calromex.Louca_Automotive.models.JobListOutput;
import com.calromex.Louca_Automotive.models.ListBusinessTripTrackerByLicencePlateNoRequest;
import com.calromex.Louca_Automotive.models.ListOfAppoinmentOutput;
import com.calromex.Louca_Automotive.models.ListOfChildVideoResponse;
import com.calromex.Louca_Automotive.models.ListOfOffers_Request;
import com.calromex.Louca_Automotive.models.ListOfOffers_Response;
import com.calromex.Louca_Automotive.models.List_of_Appointments;
import com.calromex.Louca_Automotive.models.List_of_Child_Video_Request;
import com.calromex.Louca_Automotive.models.Logged_Response;
import com.calromex.Louca_Automotive.models.LoginInput;
import com.calromex.Louca_Automotive.models.LoginOutput;
import com.calromex.Louca_Automotive.models.Modify_BookInput_model;
import com.calromex.Louca_Automotive.models.NewUserResponse;
import com.calromex.Louca_Automotive.models.NewUser_Request;
import com.calromex.Louca_Automotive.models.NotificationCountResponse;
import com.calromex.Louca_Automotive.models.NotificationLog_Response;
import com.calromex.Louca_Automotive.models.NotificationSound_Response;
import com.calromex.Louca_Automotive.models.NotifyLgContReq;
import com.calromex.Louca_Automotive.models.Offer_Response;
import com.calromex.Louca_Automotive.models.Offers_output;
import com.calromex.Louca_Automotive.models.PaymentIntent_Request;
import com.calromex.Louca_Automotive.models.PaymentIntent_Response;
import com.calromex.Louca_Automotive.models.PaymentUpdate_Request;
import com.calromex.Louca_Automotive.models.PreferredLocation_Request;
import com.calromex.Louca_Automotive.models.PreferredLocation_Response;
import com.calromex.Louca_Automotive.models.Profile_Options_Request;
import com.calromex.Louca_Automotive.models.Profile_Upd_Request;
import com.calromex.Louca_Automotive.models.Profile_Upd_Response;
import com.calromex.Louca_Automotive.models.QRResponse;
import com.calromex.Louca_Automotive.models.RatingRequest;
import com.calromex.Louca_Automotive.models.RecallListOutput;
import com.calromex.Louca_Automotive.models.RecallsInput;
import com.calromex.Louca_Automotive.models.RemoveDeviceIdInput;
import com.calromex.Louca_Automotive.models.SendApprovalJobs_Request;
import com.calromex.Louca_Automotive.models.SendMailRequest;
import com.calromex.Louca_Automotive.models.SendTermsCondition_Request;
import com.calromex.Louca_Automotive.models.Send_Otp_Input;
import com.calromex.Louca_Automotive.models.Send_Otp_Output;
import com.calromex.Louca_Automotive.models.ServerMessage;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.models.ShopListReferralRequest;
import com.calromex.Louca_Automotive.models.ShopListReferralResponse;
import com.calromex.Louca_Automotive.models.ShopOpeningTimeListOutput;
import com.calromex.Louca_Automotive.models.Shopbranch;
import com.calromex.Louca_Automotive.models.SpeedLimitRequest;
import com.calromex.Louca_Automotive.models.SpeedLimitResponse;
import com.calromex.Louca_Automotive.models.Speedlimit_Response;
import com.calromex.Louca_Automotive.models.StripeCustomerCards_Response;
import com.calromex.Louca_Automotive.models.TimeModel;
import com.calromex.Louca_Automotive.models.TowingList_Request;
import com.calromex.Louca_Automotive.models.TowingList_Response;
import com.calromex.Louca_Automotive.models.VehicleForSaleListResp;
import com.calromex.Louca_Automotive.models.VehicleSaleListReq;
import com.calromex.Louca_Automotive.models.VehicleSpecificationOutput;
import com.calromex.Louca_Automotive.models.VehicleVideoListOutput;
import com.calromex.Louca_Automotive.models.VideoTaskInput;
import com.calromex.Louca_Automotive.models.VideoTrack_Request;
import com.calromex.Louca_Automotive.models.VideoTrack_Response;
import com.calromex.Louca_Automotive.models.WarningLightsres;
import com.calromex.Louca_Automotive.models.bookInputModel;
import com.calromex.Louca_Automotive.models.jobPackage;
import com.calromex.Louca_Automotive.models.timeInputModel;
import com.calromex.Request_Model.ListOfLanguage_Request;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so each is appended to the base URL's own path rather than
 * replacing it. A Call can be executed only once, so a retry needs clone(). A non-2xx reply does
 * not throw: it arrives as a Response whose isSuccessful() is false and whose body() is null.
 */
public interface RestManager
{
    /**
     * Sends the LoginInput as the request body and decodes the reply into LoginOutput. The model
     * fields decide the wire shape, so renaming a field in either class changes what the server
     * sees.
     */
    @POST("Registration/NewLoginValidation")
    Call<LoginOutput> loginValidation(@Body LoginInput loginInput);

    /**
     * The same request type is also the body of GetWarningLights further down, so a field added
     * here is sent to both endpoints.
     */
    @POST("Locales/ListOfLanguage")
    Call<ListLanguage_Response>  ListOfLanguages( @Body ListOfLanguage_Request listOfLanguageRequest);

    @POST("Registration/RegistrationSearch")
    Call<CustomerRegistrationOutput> customerRegistration(@Body CustomerRegistartionInput customerRegistrationInput);

    /**
     * Send_OTP and Send_Otp share the same path, body type and response type, so callers can use
     * either one. Changing the path on one leaves the other unchanged.
     */
    @POST("Registration/SendOTP")
    Call<Send_Otp_Output>  Send_OTP( @Body Send_Otp_Input send_otp_input);

    /**
     * QRSend_OTP below also takes Send_Otp_Input, but posts it to a different path and decodes a
     * QRResponse.
     */
    @POST("Registration/SendOTP")
    Call<Send_Otp_Output>  Send_Otp( @Body Send_Otp_Input send_otp_input);

    @POST("Registration/ConfirmOTP")
    Call<Confirm_Otp_Output>  Confirm_Otp(@Body Confirm_Otp_input confirm_otp_input);

    @POST("Registration/ForgotPassword")
    Call<ForgotPassword_Response>  GetForgotpassword( @Body Forgotpassword_Request forgotpassword_request);

    /**
     * Returns Server_Message_Response, the reply type shared by most add, modify and delete calls
     * in this interface, so callers can handle those outcomes alike.
     */
    @POST("Registration/ChangePassword")
    Call<Server_Message_Response> changePassword(@Body ChangePasswordInput changePasswordInput);


    @POST("ManageCustomers/AddNewCustomer")
    Call<NewUserResponse>  GetNewUserRegistration(@Body NewUser_Request newUser_request );

    @POST("ManageCustomers/RemoveCustomerDeviceData")
    Call<Server_Message_Response>  removeDevice(@Body RemoveDeviceIdInput  removeDeviceInput);

    /**
     * The query names differ from the Java parameter names. currentFrom is sent as NewCustomerID,
     * ToDate as ShopSK, LanguageCode as NeedLangaugeLabel and LanguageCategoryCode as DeviceType.
     * Arguments must be passed in this declared order. A null String is left out of the URL.
     */
    @GET("ManageCustomers/IsUniqueCustomerID")
    Call<Server_Message_Response> GET_UniqueCustomerID( @Query("NewCustomerID") String currentFrom,
                                                        @Query("ShopSK") String ToDate,
                                                        @Query("NeedLangaugeLabel") String LanguageCode,
                                                        @Query("DeviceType") String LanguageCategoryCode
    );

    /**
     * Decodes into ServerMessage, not Server_Message_Response, as SendCrashReport and
     * RatingServices also do. Code that handles both reply kinds has to treat them as separate
     * classes.
     */
    @POST("Customer/CustomerStatusApproval")
    Call<ServerMessage>  GetApproveAppointment( @Body CustomerApprove customerApprove);


    /**
     * GetStockImages posts the same input type to a different path, so one request object can
     * drive both the list and its stock images.
     */
    @POST("Vehicles/ListOfVehicles")
    Call<GetVehicleListByCatagoryOutput> getVehicleListByCatagory(@Body GetVehicleListByCatagoryInput getVehicleListByCatagoryInput);


    @POST("Vehicles/GetVehicleStockImages")
    Call<GetvehicleStock_Response> GetStockImages( @Body GetVehicleListByCatagoryInput getVehicleListByCatagoryInput);


    /**
     * VehicleSK is a primitive int and is always sent. A value of 0 goes out as "0" rather than
     * being omitted, unlike the String parameters.
     */
    @GET("VehicleSpecifications/ListOfVehicleSpecifications")
    Call<VehicleSpecificationOutput> getVehicleSpecifications(@Query("VehicleSK") int VehicleSK, @Query("NeedLangaugeLabel") String NeedLangaugeLabel) ;

    @POST("Appointments/GetAppointmentHoursList")
    Call<TimeModel> getTimeList(@Body timeInputModel timeInputModel);

    /**
     * Pairs with getTimeList above. The appointment hours come from one call and the booking is
     * posted through bookInputModel in this one.
     */
    @POST("Appointments/AddAppointment")
    Call<BookResponse>book(@Body bookInputModel bookInputModel);

    /**
     * getVehicleList and getCustumerVehicleList post the same body to the same path. The one reply
     * is decoded into GetVehicleListOutput here and into GetCustVehicleListOutput there.
     */
    @POST("CustVehicles/GetCustVehiclesByCustomerSK")
    Call<GetVehicleListOutput> getVehicleList(@Body GetCustomer_Vehicle_Request getCustomerVehicleList);

    @POST("CustVehicles/GetCustVehiclesByCustomerSK")
    Call<GetCustVehicleListOutput> getCustumerVehicleList(@Body GetCustomer_Vehicle_Request getCustomerVehicleList);

    @POST("CustVehicles/AddCustVehicle")
    Call<Server_Message_Response> addCustVehicle(@Body AddCustVehicleRequest addCustVehicleRequest);

    /**
     * Uses the same AddCustVehicleRequest as addCustVehicle, sent with PUT to the modify path
     * instead of POST to the add path.
     */
    @PUT("CustVehicles/ModifyCustVehicle")
    Call<Server_Message_Response> modifyCustVehicle(@Body AddCustVehicleRequest addCustVehicleRequest);


    /**
     * Getpreferred_Location below calls this same GET path but omits VehicleType and orders its
     * queries differently. Both replies come from one endpoint but are decoded into different
     * classes.
     */
    @GET("ManageShops/ListOfShopAndBranches")
    Call<Shopbranch> mGet_All_Shops( @Query("ShopSK") String ShopSK,
                                     @Query("NeedLangaugeLabel") String NeedLangaugeLabel,
                                     @Query("CustomerSK") String CustomerSK,
                                     @Query("VehicleType") String VehicleType  );

    @GET("ManageShops/ListOfShopAndBranches")
    Call<PreferredLocation_Response> Getpreferred_Location( @Query("ShopSK") String ShopSK,
                                                            @Query("CustomerSK") String CustomerSK,
                                                            @Query("NeedLangaugeLabel") String NeedLangaugeLabel);

    /**
     * Writes the preferred location chosen from the list that Getpreferred_Location reads.
     */
    @POST("ManageCustomers/PreferredLocation")
    Call<Server_Message_Response> SetPreferred_Location( @Body PreferredLocation_Request preferredLocation_request);

    @POST("Appointments/AppointmentsOfACustomer")
    Call<List_of_Appointments> getAppoinments(@Body AppointmentListInput appointmentListInput) ;

    /**
     * AppointmentSK is a String query. If it is null, the parameter is left out of the URL.
     */
    @GET("Appointments/GetAppointmentBySK")
    Call<AppointDataResponse> GetAppointmentData( @Query("AppointmentSK") String AppointmentSK);

    @DELETE("ManageCustomers/RemoveCustomerAddressbySK")
    Call<Server_Message_Response> DeleteAddress( @Query("CustomerAddressSK") String customeraddresssk);

    /**
     * Posts a CustomerAddressList, the same model ManageAddressDetails sends, to the
     * account-deletion path and decodes the generic server message.
     */
    @POST("Customer/DeleteAccount")
    Call<Server_Message_Response> DeleteAccountData(@Body CustomerAddressList customerAddressList);

    @POST("ManageCustomers/ManageCustomerAddresses")
    Call<GetAddressList_Response> ManageAddressDetails(@Body CustomerAddressList customerAddressList);

    /**
     * GetAppointmentAdvisors and GetAppointmentDates take the same AppointmentAdvisor_Request, so
     * a caller can build it once for both the advisor and the date lookups.
     */
    @POST("Appointments/GetServiceAdvisorAvailability")
    Call<AppointmentAdvisor_Response> GetAppointmentAdvisors(@Body AppointmentAdvisor_Request appointmentAdvisor_response);

    @POST("Appointments/GetAppointmentDatesList")
    Call<AppointmentDates_Response> GetAppointmentDates(@Body  AppointmentAdvisor_Request appointmentAdvisor_response);

    @POST("Appointments/CancelAppointment")
    Call<Server_Message_Response>Cancel_Appointment(@Body Cancel_Appointment_Request cancel_appointment_request);

    /**
     * Sends Modify_BookInput_model with PUT. Cancel_Appointment above uses its own request type
     * with POST.
     */
    @PUT("Appointments/ModifyAppointment")
    Call<Server_Message_Response>Modify_Appointment(@Body Modify_BookInput_model modify_bookInput_model);

    @GET("ManageCustomers/GetCustomerAddressList")
    Call<GetAddressList_Response> GetAddressList(@Query("CustomerSK") String customerSK);

    /**
     * CustomerCards and CreatePaymentIntent both take PaymentIntent_Request but post it to
     * different paths and decode different replies.
     */
    @POST("ManageCustomers/StripeCards")
    Call<StripeCustomerCards_Response>CustomerCards(@Body PaymentIntent_Request paymentIntentRequest);

    /**
     * Posts the payment status update to the appointments path and returns the generic server
     * message.
     */
    @POST("Appointments/UpdatePaymentStatus")
    Call<Server_Message_Response>PaymentUpdateStatus(@Body PaymentUpdate_Request paymentUpdateRequest);

    @POST("ManageCustomers/CreatePaymentIntent")
    Call<PaymentIntent_Response> CreatePaymentIntent(@Body PaymentIntent_Request paymentIntentRequest);

    /**
     * CustomerVehicleSK is a primitive long and is always sent, including 0.
     */
    @GET("Appointments/AppointmentForVehicle")
    Call<ListOfAppoinmentOutput>get_SERVICEHISTORY(@Query("CustomerVehicleSK") long CustomerVehicleSK,
                                                   @Query("NeedLangaugeLabel") String NeedLangaugeLabel
                                   );

    @POST("Jobs/GetJobAndPackageData")
    Call<JobListOutput> getJobList(@Body jobPackage getJobList);

    /**
     * GetApprovalQuotes, Get_Approve_CSK and SendApprovalJobs all sit on the job-approval paths,
     * with a separate request model for each call.
     */
    @POST("ChatMessages/PreviewJobDetails")
    Call<ApprovalQuote_Response>GetApprovalQuotes(@Body ApprovalQuote_Request approvalQuoteRequest);

    @POST("Customer/GetApprovalAppointmentsbyCustomerSK")
    Call<ApproveVehicles>Get_Approve_CSK(@Body Approve_Request approve_request);

    @POST("ChatMessages/SendJobApprovalToShop")
    Call<Server_Message_Response>SendApprovalJobs(@Body SendApprovalJobs_Request sendApprovalJobsRequest);

    /*Chat*/

    @GET("ChatMessages/GetMessages")
    Call<Get_Chat_Outputs> Get_Chat_Messages(@Query("CustomerSK") String CustomerSK,
                                             @Query("NeedLangaugeLabel") String NeedLangaugeLabel,
                                             @Query("ShopSK") String ShopSK
                                            );

    /**
     * Posts a new chat message. The GET declared just above reads messages by CustomerSK and
     * ShopSK, and its null String arguments are dropped from the URL.
     */
    @POST("ChatMessages/AddChatMessage")
    Call<Send_Chat_Outputs>   Send_Chat_message(@Body Send_Chat_Inputs send_chat_inputs);

    /**
     * Get_offers_List and GetListOfOffers post the same request to the same path. The reply is
     * decoded into Offers_output here and into ListOfOffers_Response there.
     */
    @POST("Offers/ListOfOffers")
    Call<Offers_output>   Get_offers_List(@Body ListOfOffers_Request listOfOffersRequest);

    @POST("Offers/ListOfOffers")
    Call<ListOfOffers_Response>   GetListOfOffers(@Body ListOfOffers_Request listOfOffersRequest);

    /**
     * Posts an Apply_Offer_Request and decodes an Offer_Response from the offers path.
     */
    @POST("Offers/GetOffers")
    Call<Offer_Response>   getOffer(@Body Apply_Offer_Request apply_offer_request);

    @POST("Recalls/GetRecalls4VehicleSK")
    Call<RecallListOutput>   getRecallList(@Body RecallsInput recallsInput);

    @POST("VehicleVisuals/GetVVSystemMobile")
    Call<VehicleVideoListOutput>   getVehicleVideos(@Body VideoTaskInput videoTaskInput);

    /**
     * The body is typed as ListOfLanguage_Request, the same model ListOfLanguages sends.
     */
    @POST("VehicleVisualVideos/WarningLightVideos")
    Call<WarningLightsres>   GetWarningLights(@Body ListOfLanguage_Request listOfLanguageRequest);

    @POST("VehicleVisualVideos/ListOfChildVideo")
    Call<ListOfChildVideoResponse>   getListOfChildVideo(@Body List_of_Child_Video_Request  list_of_child_video_request);

    /**
     * Uses the path segment "Faq", while getFAQList below uses "FAQ". Each is sent exactly as
     * written. Here ShopSK is a String that may be omitted; there it is a long that is always
     * sent.
     */
    @GET("Faq/ListOfFaqByCategory")
    Call<Faq_Category_Response>   GetFaqCatergory(@Query("ShopSK") String ShopSK,
                                                  @Query("NeedLangaugeLabel") String NeedLangaugeLabel

                                                );

    @GET("FAQ/FAQListForShop")
    Call<FAQListOutput>   getFAQList(@Query("ShopSK") long shopSK, @Query("NeedLangaugeLabel") String needLangaugeLabel);

    /**
     * Sends Name and NeedLangaugeLabel as query strings and decodes App_Versions.
     */
    @GET("app/version")
    Call<App_Versions>   Get_AppVersion(@Query("Name") String Name,
                                       @Query("NeedLangaugeLabel") String NeedLangaugeLabel

    );

    @POST("ManageCustomers/AppCrashReport")
    Call<ServerMessage> SendCrashReport(@Body CrashReport_Request crashReportRequest);

    @POST("Customer/AppRating")
    Call<ServerMessage> RatingServices(@Body RatingRequest ratingRequest);

    /**
     * ShopSK is a primitive int here, so it is always included in the URL.
     */
    @GET("ShopOpeningHours/GetShopOpenHoursWithAddress")
    Call<ShopOpeningTimeListOutput> getShopOpeningTime(@Query("ShopSK") int ShopSK , @Query("NeedLangaugeLabel") String NeedLangaugeLabel);


    /**
     * The reply is kept untyped as a Gson JsonElement, so the caller walks the JSON tree itself.
     * The boolean queries always go out as "true" or "false". NeedLangaugeLabel is appended to
     * this path as well.
     */
    @GET("maps/api/directions/json")
    Call<JsonElement> googleJSON(@Query("origin") String origin,@Query("destination") String destination,@Query("mode") String mode,@Query("sensor") boolean sensor,@Query("alternatives") boolean alternatives,@Query("units") String units,@Query("NeedLangaugeLabel") String NeedLangaugeLabel);

    /**
     * CustomerSK is an int here, while several other endpoints take it as a String.
     */
    @GET("NotificationLogs/GetListOfNotificationLogsLabel")
    Call<NotificationLog_Response> getListOfNotification(@Query("CustomerSK") int CustomerSK,
                                                         @Query("NeedLangaugeLabel") String NeedLangaugeLabel
    );

    /**
     * Reads the notification count through a POST body, whereas the log list above uses GET
     * queries.
     */
    @POST("NotificationLogs/GetNotificationLogCount")
    Call<NotificationCountResponse> getNotificationLogCount(@Body NotifyLgContReq notifyLgContReq);

    /**
     * Decodes into ListLanguage_Response, the same class as ListOfLanguages, though this call uses
     * GET with a locale code and that one uses POST.
     */
    @GET("Locales/ListOfContentByLocale")
    Call<ListLanguage_Response> GetLanguageLabels( @Query("LocaleCode") String LocaleCode,
                                                   @Query("NeedLangaugeLabel") String NeedLangaugeLabel,
                                                   @Query("demo") String demo

    );

    /**
     * All five queries are Strings, and any that are null are left out of the URL.
     */
    @GET("Registration/LoginReturn")
    Call<Logged_Response>   Already_LoggedUser(@Query("CustomerSK") String CustomerSK,
                                               @Query("NeedLangaugeLabel") String NeedLangaugeLabel,
                                               @Query("DeviceType") String DeviceType,
                                               @Query("ShopSK") String ShopSK,
                                               @Query("DeviceID") String DeviceID
                                               );

    @POST("CustVehicles/DeleteCustomerVehicleBySK")
    Call<Server_Message_Response> Delete_vehicle(@Body Delete_Vehicle_Request deleteVehicleRequest);

    /**
     * GetRefreshVehicleSaleList and GetVehicleSaleList take and return the same types but hit
     * different paths, so one request object serves both.
     */
    @POST("Vehicles/RefreshVehiclesForSale")
    Call<VehicleForSaleListResp> GetRefreshVehicleSaleList( @Body VehicleSaleListReq vehicleSaleListRequest  );

    @POST("Vehicles/GetVehiclesForSale")
    Call<VehicleForSaleListResp> GetVehicleSaleList( @Body VehicleSaleListReq vehicleSaleListRequest);

    @POST("ManageCustomers/UpdateImage")
    Call<Profile_Upd_Response>   Update_Profile(@Body Profile_Upd_Request profile_upd_request);

    /**
     * BodyTypeResponse is keyed by a group key sent as a String query.
     */
    @GET("Vehicles/ListOfBodyTypes")
    Call<BodyTypeResponse> GetBodyType( @Query("BodyTypeGroupSK") String bodyTypeGroupSK);

    @POST("Customer/GetProfilePageOptions")
    Call<GetProfileOption_Response>   GetProfile_Options(@Body Profile_Options_Request profile_options_request);

    /**
     * Reuses GetCustomer_Vehicle_Request, the same body the CustVehicles list calls send, but
     * posts it to the towing path and decodes CustomerVeh_Response.
     */
    @POST("TowingEnquiry/GetCustVehicles")
    Call<CustomerVeh_Response>   GetTowingVehicles(@Body GetCustomer_Vehicle_Request getcustomer_vehicle_input);

    @POST("TowingEnquiry/GetTowingCompanyList")
    Call<TowingList_Response>   GetTowingList(@Body TowingList_Request towingListRequest);

    @POST("ManageCustomers/SendTermsPrivacyEmail")
    Call<Server_Message_Response>   Sendterms_Condition(@Body SendTermsCondition_Request sendTermsConditionRequest);

    /**
     * The body is typed as SendApprovalJobs_Request, the same model SendApprovalJobs posts, so
     * changes to that class reach both endpoints.
     */
    @POST("ManageCustomers/CustNotifSoundUpdate")
    Call<NotificationSound_Response> ManageNotificationSounds(@Body SendApprovalJobs_Request sendApprovalJobsRequest);

    @POST("ManageCustomers/qrlinkotp")
    Call<QRResponse> QRSend_OTP(@Body Send_Otp_Input send_otp_input);

    /**
     * Posts the BraintreeCard_Request and decodes a BraintreeCard_Response.
     */
    @POST("ManageCustomers/ManagePaypalBraintree")
    Call<BraintreeCard_Response> PaymentCheckout(@Body BraintreeCard_Request paypalBraintreeRequest);

    @POST("VehicleVisuals/TrackVideoByPartID")
    Call<VideoTrack_Response> Track_VehicleVideos(@Body VideoTrack_Request videoTrackRequest);

    /**
     * The request parameter is named like its type, which Java allows. The annotation alone
     * decides how it is sent.
     */
    @POST("Shop/ShopListbyRefferalCode")
    Call<ShopListReferralResponse> GetShopReferral(@Body  ShopListReferralRequest ShopListReferralRequest);

    @POST("ManageCustomers/SetSpeedLimit")
    Call<SpeedLimitResponse> SetSpeedlimitDialog(@Body SpeedLimitRequest SpeedLimitRequest);

    /**
     * The trailing question mark adds no parameters of its own. Retrofit appends the six String
     * queries after it and drops any that are null.
     */
    @GET("reverse?")
    Call<Speedlimit_Response> GetSpeedLimit(@Query("format") String format,
                                            @Query("lat") String lat,
                                            @Query("lon") String lon ,
                                            @Query("zoom") String zoom,
                                            @Query("addressdetails") String addressdetails,
                                            @Query("extratags") String extratags
    );

    /**
     * Adding returns AddBusinessTripResponse, while ModifyBusinessTripTracker below sends the same
     * BusinessTripTracker body with PUT and gets the generic message.
     */
    @POST("BusinessTripTracker/AddBusinessTripTracker")
    Call<AddBusinessTripResponse> AddBusinessTripTracker(@Body BusinessTripTracker BusinessTripTracker);

    @PUT("BusinessTripTracker/ModifyBusinessTripTracker")
    Call<Server_Message_Response> ModifyBusinessTripTracker(@Body BusinessTripTracker BusinessTripTracker);

    /**
     * Deletes through GET with a primitive long key, which is always sent. DeleteFuelTracker below
     * takes its key as a String instead.
     */
    @GET("BusinessTripTracker/DeleteBusinessTripTracker")
    Call<Server_Message_Response> DeleteBusinessTripTracker(@Query("BusinessTripTrackerSK") long BusinessTripTrackerSK,
                                                            @Query("NeedLangaugeLabel") String  NeedLangaugeLabel);

    @GET("BusinessTripTracker/GetListBusinessTripTracker")
    Call<GetBusinessTripTrackerList> GetListBusinessTripTracker(@Query("CustomerSK") int CustomerSK,
                                                                @Query("NeedLangaugeLabel") String  NeedLangaugeLabel);

    /**
     * Filters by licence plate through a POST body but decodes the same GetBusinessTripTrackerList
     * as the GET list above.
     */
    @POST("BusinessTripTracker/ListBusinessTripTrackerByLicencePlateNo")
    Call<GetBusinessTripTrackerList> ListBusinessTripTrackerByLicencePlateNo(@Body ListBusinessTripTrackerByLicencePlateNoRequest ListBusinessTripTrackerByLicencePlateNoRequest);

    /**
     * FuelTrackerSK is a String, so a null key is dropped from the URL rather than sent.
     */
    @GET("FuelTracker/DeleteFuelTracker")
    Call<Server_Message_Response> DeleteFuelTracker(@Query("FuelTrackerSK") String FuelTrackerSK,
                                                    @Query("NeedLangaugeLabel") String NeedLangaugeLabel);

    /**
     * ModifyFuelTracker and AddFuelTracker share AddFuelTrackerRequest and differ only in verb and
     * path.
     */
    @PUT("FuelTracker/ModifyFuelTracker")
    Call<Server_Message_Response> ModifyFuelTracker(@Body AddFuelTrackerRequest AddFuelTrackerRequest);

    @POST("FuelTracker/AddFuelTracker")
    Call<Server_Message_Response> AddFuelTracker(@Body AddFuelTrackerRequest AddFuelTrackerRequest);

    /**
     * Posts GETLISTOFFUELINPUT and decodes the fuel entries into Fuel_List_Output.
     */
    @POST("FuelTracker/GetListOfFuelTracker")
    Call<Fuel_List_Output> Get_Fuel_list(@Body GETLISTOFFUELINPUT getlistoffuelinput);

    /**
     * Pairs with GetTowingVehicles and GetTowingList above. It posts the enquiry built from their
     * results and decodes AddTowing_Response.
     */
    @POST("TowingEnquiry/AddTowingEnquiry")
    Call<AddTowing_Response> AddTowingServices(@Body AddTowing_Request towingRequest);

    /**
     * Posts a SendMailRequest to the business-trip path and returns the generic server message.
     */
    @POST("BusinessTripTracker/SendMail")
    Call<Server_Message_Response> SendMail(@Body SendMailRequest SendMailRequest);

}
