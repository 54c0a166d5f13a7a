/*
 * Runs the main tabbed home screen, with a toolbar, a notification badge and a vehicle-type filter
 * styled from LoginDetails values. Most of the work starts in onResume, which calls
 * Load_notification. Its response writes server settings into PreferenceManager and sets the
 * badge, and it either runs storeInPref, which ends by calling VariableInit again to restyle the
 * views, or calls Get_offer_List_Api. Get_offer_List_Api and Resume_LoadTools fetch the offers
 * list, record tool flags and rebuild the pager through Load_Frag_TabAdapter and setupViewPager,
 * which picks a four-page or three-page layout. Static flags in Constants (mTab_Click,
 * mTab_Loading, mMainactivity_onResume, mApprove_vehicle) decide which requests run and which tab
 * opens first.
 */
package com.calromex.Louca_Automotive.VehicleScroll;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.VehicleType_Onclick;
import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.Utils.NotificationUtils;
import com.calromex.Louca_Automotive.activity.MenuHomePage;
import com.calromex.Louca_Automotive.activity.Notification_View;
import com.calromex.Louca_Automotive.activity.ToolsPage;
import com.calromex.Louca_Automotive.adapters.Dashboard_Pager_Adapter;
import com.calromex.Louca_Automotive.adapters.No_Tools_Pager_Adapter;
import com.calromex.Louca_Automotive.adapters.VehicleType_Adapter;
import com.calromex.Louca_Automotive.fragments.FragmentProfile;
import com.calromex.Louca_Automotive.fragments.VehicleListFragment;
import com.calromex.Louca_Automotive.models.BodyTypeGroup;
import com.calromex.Louca_Automotive.models.ListOfOffers_Request;
import com.calromex.Louca_Automotive.models.NotificationCountResponse;
import com.calromex.Louca_Automotive.models.NotifyLgContReq;
import com.calromex.Louca_Automotive.models.Offers_output;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, VehicleType_Onclick {
    /**
     * Public static flag that onCreate sets to true; nothing in this class sets it back to false.
     */
    public static boolean isVisible = false;
    /**
     * Starts true, and onPause sets it to false; this class never sets it to true again.
     */
    public static boolean isPause = true;
    /**
     * Body-type groups shown in the filter dialog. LoadVehicleType refills it on each call, and
     * onMethodCallbackType indexes it with the tapped position, so it must hold the same list the
     * dialog's adapter received.
     */
    private ArrayList<BodyTypeGroup> mBodyTypeArray = new ArrayList<>();
    /**
     * The vehicle-type dialog built by the latest LoadVehicleType call; onMethodCallbackType
     * dismisses it after broadcasting the choice.
     */
    private Dialog mDialogType;
    /**
     * Built in onCreate, registered for two actions in onResume and removed in onPause, so it only
     * receives while the activity is in the resumed state.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    PreferenceManager mPrefsMgr;
    /**
     * Number of body-type groups, refreshed by Load_notification only when the response has at
     * least one group. The vehicles tab shows the filter when this is above 1, hides it at exactly
     * 1, and leaves the filter's visibility unchanged at 0.
     */
    public static int mVehicletypeCount = 0;
    ViewPager mViewpager;
    ImageView mApp_Logo;
    TextView mBadge_notification, mToolbar_Title;
    RelativeLayout mBadge_Notification_layout;
    /**
     * Static, so the filter row can be reached without a reference to this activity; VariableInit
     * binds it again on each call.
     */
    public static RelativeLayout mVehicleFilter;
    TabLayout mTablayout;
    /**
     * Shared serializer that the two offers callbacks use to store the whole offers response as
     * JSON.
     */
    Gson aGson = new Gson();
    private ImageView mFilterIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_fragment2);
        Resources lResources = getResources();
        // Switches the resources to the language returned by Preference_Lang before the rest of
        // setup reads any labels through CommonCheck.
        CommonCheck.changeLocale(lResources, Preference_Lang.GetSelectedLanguage());
        isVisible = true;

        mPrefsMgr = PreferenceManager.getInstance();
        // Clears the FromAddCustVehicle flag each time this screen is created.
        mPrefsMgr.setBoolean("FromAddCustVehicle", false);
        // Seeds the background source from stored login data; storeInPref may replace it with the
        // server value and then call VariableInit again, which loads the new image.
        Constants.mBackground_Source = LoginDetails.getAPPBackground();
        // Handles the two local broadcast actions that onResume registers; the work done depends
        // only on the action string.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // The two filters registered in onResume match only these two actions, so
                // getAction() always returns one of them here; registrationComplete is
                // deliberately ignored.
                if (intent.getAction().equals("registrationComplete")) {
                    // nothing to do on registration
                } else if (intent.getAction().equals("pushNotification")) {

                    // Title and message come from the broadcast's extras and go straight to the
                    // status-bar notification.
                    String mMessage = intent.getStringExtra("message");
                    String mTitle = intent.getStringExtra("title");
                    NotificationUtils notificationUtils = new NotificationUtils(context);
                    // The received intent itself is passed to showNotificationMessage, with flags
                    // that start a new task and clear any existing one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // displaying the push notification on status bar
                    notificationUtils.showNotificationMessage(mTitle, mMessage, intent);
                }
            }
        };
        // Binds and styles the views from stored data; when Constants.mTab_Click is set, this also
        // starts Get_offer_List_Api, which builds the pager.
        VariableInit();
    }

    /**
     * Posts the notification-count request for the stored customer and handles the reply in a
     * Retrofit callback, which on Android runs on the main thread, so views can be changed there
     * directly. A 200 reply whose message is Success writes server settings, body-type groups,
     * tool counters, language data and login fields into preferences. It then either stores the
     * profile through storeInPref or fetches offers, and finally updates the in-app and launcher
     * badges.
     */
    private void Load_notification() {

        int mshopcustomer = LoginDetails.getCUSTOMERSK();
        NotifyLgContReq mReq = new NotifyLgContReq();
        mReq.setCustomerSK(String.valueOf(mshopcustomer));
        mReq.setLocaleCode(Preference_Lang.GetSelectedLanguage());
        // Sends the stored login and language modification dates with the request.
        mReq.setLastReturnDate(LoginDetails.getModified_Date());
        mReq.setLanguageDate(Preference_Lang.GetLanguageModified_Date());
        // Asks for language labels in the reply; the LanguageLabelsAndroid part is later stored as
        // LanguageLabelsString.
        mReq.setNeedLangaugeLabel("Y");
        mReq.setDeviceType("Android");
        // DeviceID is a public field set directly; it holds an empty string when no FirebaseToken
        // has been stored yet.
        mReq.DeviceID = mPrefsMgr.getString("FirebaseToken", "");
        mReq.setDeviceModelName(CommonCheck.getDeviceName());
        // GetServicesUpgrade supplies the Retrofit service; the call is only queued here and
        // completes in the callback below.
        Call<NotificationCountResponse> mApiCall = CommonCheck.GetServicesUpgrade().getNotificationLogCount(mReq);
        mApiCall.enqueue(new Callback<NotificationCountResponse>() {
            @Override
            public void onResponse(Call<NotificationCountResponse> call, Response<NotificationCountResponse> response) {
                // Only status 200 is handled; any other code or a null body leaves preferences,
                // counters and the badge as they were.
                if (response.code() == 200) {
                    NotificationCountResponse mResponse = response.body();
                    if (mResponse != null) {
                        // getServerMsg() is dereferenced without a check, so the reply must always
                        // carry a server message object; an empty message skips all the processing
                        // below.
                        if (!TextUtils.isEmpty(mResponse.getServerMsg().getMsg())) {
                            if (mResponse.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                if (!TextUtils.isEmpty(mResponse.GoogleReview)) {
                                    mPrefsMgr.setString("GoogleReview", mResponse.GoogleReview);
                                }
                                if (!TextUtils.isEmpty(mResponse.GMapKey)) {
                                    mPrefsMgr.setString("GMapKey", mResponse.GMapKey);
                                }
                                mPrefsMgr.setString("NotificationSound", mResponse.NotifSoundName);
                                // getSpeedLimit() is read without a null check, so a Success reply
                                // must include a speed-limit object; its three strings are stored
                                // exactly as received.
                                mPrefsMgr.setString("SpeedLimitType", mResponse.getSpeedLimit().getSpeedLimitType());
                                mPrefsMgr.setString("SpeedLimitPercent", mResponse.getSpeedLimit().getSpeedLimitPercent());
                                mPrefsMgr.setString("SpeedLimitMPH", mResponse.getSpeedLimit().getSpeedLimitMPH());
                                // When groups exist, the whole reply is stored as JSON under
                                // BODYTYPEGROUP, and the count is then read back through
                                // CommonCheck.GetBodyTypeReturn rather than taken from the reply's
                                // own list.
                                if (mResponse.getBodyTypeGroup().size() > 0) {
                                    final Gson aGson = new Gson();
                                    mPrefsMgr.setString("BODYTYPEGROUP", aGson.toJson(mResponse));
                                    mVehicletypeCount = CommonCheck.GetBodyTypeReturn().size();
                                }
                                // Location count and key arrive as strings, and an empty string
                                // becomes 0. For example, "3" sets mLocation_Count to 3 and ""
                                // sets it to 0. A non-numeric string makes Integer.parseInt throw
                                // NumberFormatException inside this callback.
                                if (!TextUtils.isEmpty(mResponse.getLocationCount())) {
                                    ToolsPage.mLocation_Count = Integer.parseInt(mResponse.getLocationCount());
                                } else {
                                    ToolsPage.mLocation_Count = 0;
                                }
                                if (!TextUtils.isEmpty(mResponse.getLocationSK())) {
                                    ToolsPage.mLocationSK = Integer.parseInt(mResponse.getLocationSK());
                                } else {
                                    ToolsPage.mLocationSK = 0;
                                }
                                // The Android label set is stored as JSON so it can be parsed back
                                // later without another request.
                                if (!TextUtils.isEmpty(mResponse.getLanguageLabelsAndroid())) {
                                    final Gson aGson = new Gson();
                                    mPrefsMgr.setString("LanguageLabelsString", aGson.toJson(mResponse.getLanguageLabelsAndroid()));
                                }
                                if (!TextUtils.isEmpty(mResponse.getLanguageLabels().getLanguageDate())) {
                                    mPrefsMgr.setString("LanguageDate ", mResponse.getLanguageLabels().getLanguageDate());
                                }
                                if (!TextUtils.isEmpty(mResponse.getSelectedLanguage())) {
                                    mPrefsMgr.setString("Selected_languag", mResponse.getSelectedLanguage());
                                }
                                // Stored on every Success reply, even when the field is null or
                                // empty.
                                mPrefsMgr.setString("IntegrationType", mResponse.IntegrationType);
                                // The login block runs only when the reply names a customer;
                                // without a CustomerSK, neither storeInPref nor Get_offer_List_Api
                                // is reached from here.
                                if (!TextUtils.isEmpty(mResponse.getLoginReturn().getCustomerSK())) {
                                    if (!TextUtils.isEmpty(mResponse.getLoginReturn().getPreferredLocation())) {
                                        mPrefsMgr.setString("PreferredLocation", mResponse.getLoginReturn().getPreferredLocation());
                                    } else {
                                        // PreferredLocation falls back to a single space rather
                                        // than an empty string.
                                        mPrefsMgr.setString("PreferredLocation", " ");
                                    }
                                    if (!TextUtils.isEmpty(mResponse.getLoginReturn().getIsSingleShop())) {
                                        mPrefsMgr.setString("IsSingleShop", mResponse.getLoginReturn().getIsSingleShop());
                                    }

                                    if (!TextUtils.isEmpty(mResponse.getLoginReturn().IAmMobileMechanic)) {
                                        mPrefsMgr.setString("IAmMobileMechanic", mResponse.getLoginReturn().IAmMobileMechanic);
                                    }

                                    // A color is accepted only as a seven-character string
                                    // starting with #. For example, "#1A2B3C" is stored, while
                                    // "#FFF" (too short) and "1A2B3C7" (no #) are skipped, so the
                                    // previously stored value stays.
                                    if (!TextUtils.isEmpty(mResponse.getLoginReturn().getHomeBGColor())
                                            && mResponse.getLoginReturn().getHomeBGColor().length() == 7
                                            && mResponse.getLoginReturn().getHomeBGColor().startsWith("#")) {
                                        mPrefsMgr.setString("HomeBGColor", mResponse.getLoginReturn().getHomeBGColor());
                                    }

                                    // Listtype and WebURL are saved together, only when Listtype
                                    // is present; WebURL is stored as given, even if it is empty.
                                    if (!TextUtils.isEmpty(mResponse.getLoginReturn().getListtype())) {
                                        mPrefsMgr.setString("Listtype", mResponse.getLoginReturn().getListtype()); // List Type
                                        mPrefsMgr.setString("WebURL", mResponse.getLoginReturn().getWebURL()); // WebURL link to page
                                    }
                                    if (!TextUtils.isEmpty(mResponse.getLoginReturn().getModified_Date())) {
                                        mPrefsMgr.setString("Modified_Date", mResponse.getLoginReturn().getModified_Date());
                                    }
                                    if (!TextUtils.isEmpty(mResponse.getLoginReturn().getParentShopSK())) {
                                        mPrefsMgr.setString("ParentShopSK", mResponse.getLoginReturn().getParentShopSK());
                                    }

                                    // The three display formats below are stored only when
                                    // present, so an empty value keeps the earlier one under the
                                    // And_ keys.
                                    if (!TextUtils.isEmpty(mResponse.getLoginReturn().getDateDisplayFormat())) {
                                        mPrefsMgr.setString("And_DateFormat", mResponse.getLoginReturn().getDateDisplayFormat());
                                    }

                                    if (!TextUtils.isEmpty(mResponse.getLoginReturn().getTimeDisplayFormat())) {
                                        mPrefsMgr.setString("And_TimeFormat", mResponse.getLoginReturn().getTimeDisplayFormat());
                                    }

                                    if (!TextUtils.isEmpty(mResponse.getLoginReturn().getDateTimeDisplayFormat())) {
                                        mPrefsMgr.setString("And_DateTimeFormat", mResponse.getLoginReturn().getDateTimeDisplayFormat());
                                    }

                                    if (!TextUtils.isEmpty(mResponse.getLoginReturn().getAnd_DateTimeMerFormat())) {
                                        mPrefsMgr.setString("And_DateTimeMerFormat", mResponse.getLoginReturn().getAnd_DateTimeMerFormat());
                                    }
                                    if (!TextUtils.isEmpty(mResponse.getLoginReturn().getAnd_DateTimeUTCFormat())) {
                                        mPrefsMgr.setString("And_DateTimeUTCFormat", mResponse.getLoginReturn().getAnd_DateTimeUTCFormat());
                                    }
                                    // A true status stores profile, background and branding
                                    // through storeInPref, which then restyles the screen by
                                    // calling VariableInit.
                                    if (mResponse.getLoginReturn().isStatus()) {

                                        // With no profile image, profilelogo is set to a single
                                        // space.
                                        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getProfileImage())) {
                                            mPrefsMgr.setString("profilelogo", mResponse.getLoginReturn().getProfileImage()); // Profile Logo
                                        } else {
                                            mPrefsMgr.setString("profilelogo", " ");
                                        }
                                        // Keeps the preference and Constants.mBackground_Source in
                                        // step, so the VariableInit call at the end of storeInPref
                                        // loads this image, or skips the image view when it is
                                        // empty.
                                        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getBackgroundImage())) {
                                            mPrefsMgr.setString("BackgroundImage", mResponse.getLoginReturn().getBackgroundImage());
                                            Constants.mBackground_Source = mResponse.getLoginReturn().getBackgroundImage();

                                        } else {
                                            mPrefsMgr.setString("BackgroundImage", "");
                                            Constants.mBackground_Source = "";

                                        }
                                        storeInPref(mResponse);

                                    } else {
                                        //    If the Status is zero/null for the User, redirect to the Home page and load "Tools" tab
                                        Get_offer_List_Api();
                                    }
                                }

                                // Runs on every Success reply, whatever the login branches did,
                                // and stores the whole reply again under vehiclecolor.
                                final Gson aGson = new Gson();
                                mPrefsMgr.setString("vehiclecolor", aGson.toJson(mResponse));
                                // The count string must be numeric. With "0" the badge is hidden,
                                // with "5" it shows "5", and with "12" it shows "9+", so the
                                // badge text never has more than one digit before the plus sign.
                                int NotificationCount = Integer.parseInt(mResponse.getCount());
                                if (NotificationCount <= 9) {
                                    if (NotificationCount == 0) {
                                        mBadge_notification.setVisibility(View.GONE);
                                    } else {
                                        mBadge_notification.setText(String.valueOf(NotificationCount));
                                        mBadge_notification.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mBadge_notification.setText("9+");
                                    mBadge_notification.setVisibility(View.VISIBLE);

                                }
                                // The launcher badge is cleared first and set again only for a
                                // positive count, so a count of 0 leaves it empty. Unlike the
                                // in-app badge, the launcher count is not capped, so 12 shows as
                                // 12 there but as "9+" on the badge view.
                                ShortcutBadger.removeCount(MainActivity.this);
                                if (Integer.parseInt(mResponse.getCount()) > 0) {
                                    ShortcutBadger.applyCount(MainActivity.this, Integer.parseInt(mResponse.getCount()));
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationCountResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Routes the two clicks registered in VariableInit: the badge layout opens Notification_View
     * and the filter icon opens the vehicle-type dialog.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.badge_view:
                startActivity(new Intent(this, Notification_View.class));
                break;
            case R.id.filters:
                LoadVehicleType();
                break;
        }
    }

    /**
     * Builds a new dialog on each call, listing body-type groups from
     * CommonCheck.GetBodyTypeReturn in a three-column grid. This activity is passed as the click
     * callback, so a tap ends in onMethodCallbackType.
     */
    public void LoadVehicleType() {
        mDialogType = new Dialog(this);
        mDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogType.setContentView(R.layout.choosevehicletype);
        TextView headerTXT = (TextView) mDialogType.findViewById(R.id.titleheader);
        // The header text comes from the language label table rather than string resources, so it
        // follows the server-provided language.
        headerTXT.setText(CommonCheck.GetLanguageObject("select_vehicle_type"));
        headerTXT.setTextColor(Color.BLACK);
        RecyclerView mVEHICLETYPEview = (RecyclerView) mDialogType.findViewById(R.id.choosevehicletype);
        mVEHICLETYPEview.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(MainActivity.this, 3);
        mVEHICLETYPEview.setLayoutManager(layoutManager);
        // Reassigning the field here means onMethodCallbackType indexes the same list that the
        // adapter displays.
        mBodyTypeArray = CommonCheck.GetBodyTypeReturn();
        VehicleType_Adapter mVehicleAdapter = new VehicleType_Adapter(this, mBodyTypeArray, this);
        mVEHICLETYPEview.setAdapter(mVehicleAdapter);
        // A fully transparent window background lets the dialog layout's own background show
        // instead of the default dialog frame.
        mDialogType.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mDialogType.show();
    }

    /**
     * Copies the login reply's profile, branding, units and flags into preferences, putting
     * defaults in place of missing or malformed colors and formats. It then calls VariableInit so
     * the toolbar, tabs and window pick up the new values.
     */
    private void storeInPref(NotificationCountResponse mResponse) {
        // ShopSK and CustomerSK must be numeric strings; Integer.parseInt throws
        // NumberFormatException otherwise, and the rest of this method is skipped.
        mPrefsMgr.setInt("ShopCustomerSK", Integer.parseInt(mResponse.getLoginReturn().getShopSK())); // Shop Customer SK
        mPrefsMgr.setInt("CustomerSK", Integer.parseInt(mResponse.getLoginReturn().getCustomerSK())); // Customer SK
        // Name joins first and last name with one space, for example "first" and "last" give
        // "first last"; a null part appears as the text "null".
        mPrefsMgr.setString("Name", mResponse.getLoginReturn().getFirstName() + " " + mResponse.getLoginReturn().getLastName()); // Name
        mPrefsMgr.setString("Customerid", mResponse.getLoginReturn().getCustomerID()); // Customer ID
        mPrefsMgr.setString("Mobile", mResponse.getLoginReturn().getMobileNo()); // Mobile
        mPrefsMgr.setString("E_MAIL", mResponse.getLoginReturn().getEmailID()); // Email
        // LocaleCode is always written, as an empty string when the reply has none.
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getLocaleCode())) {
            mPrefsMgr.setString("LocaleCode", mResponse.getLoginReturn().getLocaleCode());
        } else {
            mPrefsMgr.setString("LocaleCode", "");

        }
        // Unlike the And_DateFormat key from Load_notification, DateDisplayFormat always gets a
        // value and falls back to MM-dd-yyyy; TimeDisplayFormat likewise falls back to HH:mm.
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getDateDisplayFormat())) {
            mPrefsMgr.setString("DateDisplayFormat", mResponse.getLoginReturn().getDateDisplayFormat());
        } else {
            mPrefsMgr.setString("DateDisplayFormat", "MM-dd-yyyy");

        }
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getTimeDisplayFormat())) {
            mPrefsMgr.setString("TimeDisplayFormat", mResponse.getLoginReturn().getTimeDisplayFormat());
        } else {
            mPrefsMgr.setString("TimeDisplayFormat", "HH:mm");
        }

        // AppName is always written, so an empty value replaces any earlier name and VariableInit
        // then shows the title without text.
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getAppName())) { // App Title
            mPrefsMgr.setString("AppName", mResponse.getLoginReturn().getAppName());
        } else {
            mPrefsMgr.setString("AppName", "");
        }
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getHomeBGColor())
                && mResponse.getLoginReturn().getHomeBGColor().length() == 7
                && mResponse.getLoginReturn().getHomeBGColor().startsWith("#")) {
            // HomeBGColor has no default here. An invalid value keeps whatever Load_notification
            // stored earlier, and that earlier step applies the same check.
            mPrefsMgr.setString("HomeBGColor", mResponse.getLoginReturn().getHomeBGColor());
        }
        // From here through TapHighLightedColor, each color uses the same # plus six characters
        // rule, and anything else is replaced by a fixed default, so these keys always end up
        // holding a seven-character color string.
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getTabFontColor())
                && mResponse.getLoginReturn().getTabFontColor().length() == 7
                && mResponse.getLoginReturn().getTabFontColor().startsWith("#")) {
            mPrefsMgr.setString("TabFontColor", mResponse.getLoginReturn().getTabFontColor());
        } else {
            mPrefsMgr.setString("TabFontColor", "#FFFFFF"); // Default Color
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getTitleTextColor())
                && mResponse.getLoginReturn().getTitleTextColor().length() == 7
                && mResponse.getLoginReturn().getTitleTextColor().startsWith("#")) {
            mPrefsMgr.setString("TitleTextColor", mResponse.getLoginReturn().getTitleTextColor());
        } else {
            mPrefsMgr.setString("TitleTextColor", "#4d4d4d"); // Default Title Font Color
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getSubTitleTextColor())
                && mResponse.getLoginReturn().getSubTitleTextColor().length() == 7
                && mResponse.getLoginReturn().getSubTitleTextColor().startsWith("#")) {
            mPrefsMgr.setString("SubTitleTextColor", mResponse.getLoginReturn().getSubTitleTextColor());
        } else {
            mPrefsMgr.setString("SubTitleTextColor", "#000000"); // Default Sub Title Font Color
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getButtonBGColor())
                && mResponse.getLoginReturn().getButtonBGColor().length() == 7
                && mResponse.getLoginReturn().getButtonBGColor().startsWith("#")) {
            mPrefsMgr.setString("ButtonBGColor", mResponse.getLoginReturn().getButtonBGColor());
        } else {
            mPrefsMgr.setString("ButtonBGColor", "#68B4DD"); // Default ButtonBGColor
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getButtonTextColor())
                && mResponse.getLoginReturn().getButtonTextColor().length() == 7
                && mResponse.getLoginReturn().getButtonTextColor().startsWith("#")) {
            mPrefsMgr.setString("ButtonTextColor", mResponse.getLoginReturn().getButtonTextColor());
        } else {
            mPrefsMgr.setString("ButtonTextColor", "#ffffff"); // Default ButtonTextColor
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getIconColor())
                && mResponse.getLoginReturn().getIconColor().length() == 7
                && mResponse.getLoginReturn().getIconColor().startsWith("#")) {
            mPrefsMgr.setString("IconColor", mResponse.getLoginReturn().getIconColor());
        } else {
            mPrefsMgr.setString("IconColor", "#ffffff"); // Default IconColor
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getTapHighLightedColor())
                && mResponse.getLoginReturn().getTapHighLightedColor().length() == 7
                && mResponse.getLoginReturn().getTapHighLightedColor().startsWith("#")) {
            mPrefsMgr.setString("TapHighLightedColor", mResponse.getLoginReturn().getTapHighLightedColor());
        } else {
            mPrefsMgr.setString("TapHighLightedColor", "#d18f25"); // Default TapHighLightedColor
        }

        // LengthUnit, VolumeUnit and LengthUnitCode are written only when present and otherwise
        // keep their earlier values, while VolumeUnitCode below is cleared to an empty string when
        // missing.
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getLengthUnit())) {
            mPrefsMgr.setString("LengthUnit", mResponse.getLoginReturn().getLengthUnit());

        }
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getVolumeUnit())) {
            mPrefsMgr.setString("VolumeUnit", mResponse.getLoginReturn().getVolumeUnit());
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getLengthUnitCode())) { // LengthUnitCode
            mPrefsMgr.setString("LengthUnitCode", mResponse.getLoginReturn().getLengthUnitCode());
        }
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getVolumeUnitCode())) { // VolumeUnitCode
            mPrefsMgr.setString("VolumeUnitCode", mResponse.getLoginReturn().getVolumeUnitCode());
        } else {
            mPrefsMgr.setString("VolumeUnitCode", "");
        }
        // Only "y" in either case stores true; an empty value or any other text stores false.
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getIsVVSubscribed())) {
            String VVSubscribed = mResponse.getLoginReturn().getIsVVSubscribed();
            if (VVSubscribed.equalsIgnoreCase("y")) {
                mPrefsMgr.setBoolean("IsVVSubscribed", true);
            } else {
                mPrefsMgr.setBoolean("IsVVSubscribed", false);
            }
        } else {
            mPrefsMgr.setBoolean("IsVVSubscribed", false);
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getAppToolsEnabled())) { // App Tools Show or Hide.
            String toolsShowHide = mResponse.getLoginReturn().getAppToolsEnabled();
            if (toolsShowHide.equalsIgnoreCase("y")) {
                mPrefsMgr.setBoolean("ToolsShow_Hide", true);
            } else {
                mPrefsMgr.setBoolean("ToolsShow_Hide", true);
            }
        } else {
            mPrefsMgr.setBoolean("ToolsShow_Hide", true);
        }

        // The three status-bar colors default to an empty string rather than a color; VariableInit
        // treats an empty LoginDetails value for the toolbar, the status bar and the tab strip as
        // transparent.
        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getTopStatusBarBGColor())
                && mResponse.getLoginReturn().getTopStatusBarBGColor().length() == 7
                && mResponse.getLoginReturn().getTopStatusBarBGColor().startsWith("#")) { // Top Status Bar BGColor
            mPrefsMgr.setString("TopStatusBarBGColor", mResponse.getLoginReturn().getTopStatusBarBGColor());
        } else {
            mPrefsMgr.setString("TopStatusBarBGColor", ""); // Default Top Status Bar BGColor
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getMobileStatusBar())
                && mResponse.getLoginReturn().getMobileStatusBar().length() == 7
                && mResponse.getLoginReturn().getMobileStatusBar().startsWith("#")) { // Mobile Status Bar
            mPrefsMgr.setString("MobileStatusBar", mResponse.getLoginReturn().getMobileStatusBar());
        } else {
            mPrefsMgr.setString("MobileStatusBar", "");
        }

        if (!TextUtils.isEmpty(mResponse.getLoginReturn().getStatusBarBGColor())
                && mResponse.getLoginReturn().getStatusBarBGColor().length() == 7
                && mResponse.getLoginReturn().getStatusBarBGColor().startsWith("#")) { // StatusBar BGColor
            mPrefsMgr.setString("StatusBarBGColor", mResponse.getLoginReturn().getStatusBarBGColor());
        } else {
            mPrefsMgr.setString("StatusBarBGColor", "");
        }

        mPrefsMgr.setString("ShopName", mResponse.getLoginReturn().getShopName()); // Shop Name
        mPrefsMgr.setString("Logo", mResponse.getLoginReturn().getLogo()); // Shop Logo
        // Marks a login session as active with the value 1.
        mPrefsMgr.setInt("LOGOUTSession", 1);
        // Calls VariableInit again so the freshly stored branding reaches the views; when
        // Constants.mTab_Click is set, this also starts another Get_offer_List_Api.
        VariableInit();


    }

    /**
     * Binds the toolbar, filter, badge and tab views and colors them and the window from
     * LoginDetails. It runs from onCreate and again from storeInPref, so each step must be safe to
     * repeat, and the listeners are simply set again. TitleTextColor and HomeBGColor go to
     * Color.parseColor without an empty check, so both must hold a valid color whenever this runs.
     */
    private void VariableInit() {
        mVehicleFilter = findViewById(R.id.vehiclefilter);

        mFilterIcon = findViewById(R.id.filters);
        mFilterIcon.setOnClickListener(this);
        // SRC_IN keeps the icon's shape and replaces its pixels with the title text color.
        mFilterIcon.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);

        RelativeLayout ToolbarRelativeLayout = findViewById(R.id.toolbarlayout);
        // An empty top bar color leaves the toolbar transparent, so the window background shows
        // through.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            ToolbarRelativeLayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            ToolbarRelativeLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        // With a background image, the image view gets HomeBGColor behind the picture that Glide
        // loads. Without one, only the window is painted, so the window gets HomeBGColor in both
        // branches.
        final String aBackground = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(aBackground)) {
            AppCompatImageView iv = findViewById(R.id.layoutbackground);
            iv.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            // Glide is bound to the application context, so the load follows the application's
            // lifetime rather than this activity's.
            Glide.with(getApplicationContext()).load(aBackground).into(iv);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));


        } else {

            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));

        }

        // Only the exact value #000000, in any case, turns on the light status bar flag, which
        // gives dark icons. Any other non-empty value leaves the flags alone.
        // setSystemUiVisibility replaces the whole flag set instead of adding to it.
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) { // Status bar text color

            View decor = getWindow().getDecorView();
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            }

        }
        // Coloring the status bar needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared; the test is strictly above LOLLIPOP, so API 21 itself
        // is skipped.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);

            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mApp_Logo = findViewById(R.id.applogo);
        mBadge_notification = findViewById(R.id.badge_notification);
        mBadge_Notification_layout = findViewById(R.id.badge_view);
        mToolbar_Title = findViewById(R.id.toolbartitle);

        // The filter image gets the same title color tint as the filter icon bound above.
        ImageView mFilterimg = findViewById(R.id.img_filter);
        mFilterimg.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);
        // A logo URL takes priority over the text title. With neither a logo nor an app name, the
        // title view is shown with whatever text it already had.
        if (!TextUtils.isEmpty(LoginDetails.getAPPLOGO())) {
            mApp_Logo.setVisibility(View.VISIBLE);
            mToolbar_Title.setVisibility(View.GONE);
            Glide.with(getApplicationContext()).load(LoginDetails.getAPPLOGO()).into(mApp_Logo);
        } else {
            mApp_Logo.setVisibility(View.GONE);
            mToolbar_Title.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(LoginDetails.getAPPNAME())) {
                mToolbar_Title.setText(LoginDetails.getAPPNAME());
                if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                    mToolbar_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                }

            }
        }
        mViewpager = findViewById(R.id.viewpager);
        mTablayout = findViewById(R.id.tabs_);

        // The tab strip uses StatusBarBGColor, or stays transparent when that value is empty.
        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            mTablayout.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        } else {
            mTablayout.setBackgroundColor(Color.TRANSPARENT);
        }

        mBadge_Notification_layout.setOnClickListener(this);

        // Offers, and therefore the pager, load from here only when Constants.mTab_Click is set;
        // any exception while starting the request is printed and ignored.
        try {
            if (Constants.mTab_Click) {
                Get_offer_List_Api();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // ------------- Reload Offers and Tools on resume -------------
    public void Resume_LoadTools() {
        // Sends the same offers request as Get_offer_List_Api, but on success only stores the tool
        // flags and the offers JSON and rebuilds the pager; the referral fields are left
        // untouched. onResume calls it when Constants.mMainactivity_onResume is set.
        ListOfOffers_Request mRequest = new ListOfOffers_Request();
        mRequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        mRequest.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        mRequest.setNeedLangaugeLabel("Y");
        Call<Offers_output> mAddOfferOutputCall = CommonCheck.GetServicesUpgrade().Get_offers_List(mRequest);
        mAddOfferOutputCall.enqueue(new Callback<Offers_output>() {
            @Override
            public void onResponse(Call<Offers_output> call, Response<Offers_output> response) {

                if (response.code() == 200) {
                    Offers_output mOfferResponse = response.body();
                    // getServerMsg().Msg is read directly, so the reply must carry a server
                    // message with a non-null Msg; an empty Msg skips everything.
                    if (mOfferResponse != null && !mOfferResponse.getServerMsg().Msg.isEmpty()) {
                        if (mOfferResponse.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                            if (!TextUtils.isEmpty(mOfferResponse.getAppToolsEnabled())) {
                                mOfferResponse.setAppToolsEnabled("Y");
                                if (mOfferResponse.getAppToolsEnabled().equalsIgnoreCase("Y")) {
                                    mPrefsMgr.setBoolean("ToolsShow_Hide", true);
                                    // The whole offers reply is kept as JSON under
                                    // ListOfShopAppTools; a null tool list clears that key to an
                                    // empty string instead.
                                    if (mOfferResponse.getListOfShopAppTools() != null) {
                                        String tojson = aGson.toJson(mOfferResponse);
                                        mPrefsMgr.setString("ListOfShopAppTools", tojson);
                                        ArrayList<Offers_output.ListOfShopAppTools> mArray = mOfferResponse.getListOfShopAppTools();
                                        if (mArray != null && mArray.size() > 0) {
                                            // Each entry with a code is checked: WARLGT sets
                                            // WARNINGLIGHTS_SHOW and ASKMCH sets Ask_My_Mechanic,
                                            // each true only when IsEnable is "y" in any case.
                                            // Other codes are ignored, and if a code appears
                                            // twice, the later entry wins.
                                            for (int x = 0; x < mArray.size(); x++) {
                                                Offers_output.ListOfShopAppTools mToolsresponse = mArray.get(x);
                                                if (!TextUtils.isEmpty(mToolsresponse.getAppToolCode())) {
                                                    if (mToolsresponse.getAppToolCode().equalsIgnoreCase("WARLGT")) {
                                                        if (mToolsresponse.getIsEnable().equalsIgnoreCase("y")) {
                                                            mPrefsMgr.setBoolean("WARNINGLIGHTS_SHOW", true);
                                                        } else {
                                                            mPrefsMgr.setBoolean("WARNINGLIGHTS_SHOW", false);
                                                        }
                                                    }
                                                    if (mToolsresponse.getAppToolCode().equalsIgnoreCase("ASKMCH")) {
                                                        if (mToolsresponse.getIsEnable().equalsIgnoreCase("y")) {
                                                            mPrefsMgr.setBoolean("Ask_My_Mechanic", true);
                                                        } else {
                                                            mPrefsMgr.setBoolean("Ask_My_Mechanic", false);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        mPrefsMgr.setString("ListOfShopAppTools", "");
                                    }
                                    // The pager is rebuilt whether or not a tool list came back.
                                    Load_Frag_TabAdapter();
                                } else {
                                    mPrefsMgr.setBoolean("ToolsShow_Hide", true);
                                    Load_Frag_TabAdapter();
                                }

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Offers_output> call, Throwable t) {
                // A network failure shows the localized validationfailed text and leaves the
                // current pager in place.
                Toast.makeText(getApplicationContext(), CommonCheck.GetLanguageObject("validationfailed"), Toast.LENGTH_SHORT).show();

            }
        });

    }


    // ------------- Get Offers -------------
    private void Get_offer_List_Api() {
        // Fetches offers for the stored shop and customer. On SUCCESS it stores the referral code,
        // image and text, applies the same tool flag rules as Resume_LoadTools, and rebuilds the
        // pager through Get_Tools_API. It is reached from VariableInit, from Load_notification
        // when the login status is false, and from onResume after a vehicle approval.
        ListOfOffers_Request mRequest = new ListOfOffers_Request();
        mRequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        mRequest.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        mRequest.setNeedLangaugeLabel("Y");
        Call<Offers_output> mAddOfferOutputCall = CommonCheck.GetServicesUpgrade().Get_offers_List(mRequest);
        mAddOfferOutputCall.enqueue(new Callback<Offers_output>() {
            @Override
            public void onResponse(Call<Offers_output> call, Response<Offers_output> response) {

                if (response.code() == 200) {
                    Offers_output mOfferResponse = response.body();
                    if (mOfferResponse != null && !mOfferResponse.getServerMsg().Msg.isEmpty()) {
                        if (mOfferResponse.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                            // getRefferal() is read without a check, so a successful reply must
                            // include the referral object.
                            mPrefsMgr.setString("ReferralCode", mOfferResponse.getRefferal().getRefferalCode());
                            mPrefsMgr.setString("ReferralImage", mOfferResponse.getRefferal().getRefferalImage()); // referral Image
                            mPrefsMgr.setString("ReferralContent", mOfferResponse.getRefferal().getRefferalText()); // referral Content

                            // Constants.mRefCode keeps its first non-empty value, and later
                            // replies only update the stored preferences.
                            if (TextUtils.isEmpty(Constants.mRefCode)) {
                                Constants.mRefCode = mOfferResponse.getRefferal().getRefferalCode();
                            }

                            if (!TextUtils.isEmpty(mOfferResponse.getAppToolsEnabled())) { // App Tools Show or Hide.
                                mOfferResponse.setAppToolsEnabled("Y");
                                if (mOfferResponse.getAppToolsEnabled().equalsIgnoreCase("Y")) {
                                    if (mOfferResponse.getListOfShopAppTools() != null) {
                                        String tojson = aGson.toJson(mOfferResponse);
                                        mPrefsMgr.setString("ListOfShopAppTools", tojson);
                                        ArrayList<Offers_output.ListOfShopAppTools> mArray = mOfferResponse.getListOfShopAppTools();
                                        if (mArray != null && mArray.size() > 0) {
                                            for (int x = 0; x < mArray.size(); x++) {
                                                Offers_output.ListOfShopAppTools mToolsresponse = mArray.get(x);
                                                if (!TextUtils.isEmpty(mToolsresponse.getAppToolCode())) {
                                                    if (mToolsresponse.getAppToolCode().equalsIgnoreCase("WARLGT")) {
                                                        if (mToolsresponse.getIsEnable().equalsIgnoreCase("y")) {
                                                            mPrefsMgr.setBoolean("WARNINGLIGHTS_SHOW", true);
                                                        } else {
                                                            mPrefsMgr.setBoolean("WARNINGLIGHTS_SHOW", false);
                                                        }
                                                    }
                                                    if (mToolsresponse.getAppToolCode().equalsIgnoreCase("ASKMCH")) {
                                                        if (mToolsresponse.getIsEnable().equalsIgnoreCase("y")) {
                                                            mPrefsMgr.setBoolean("Ask_My_Mechanic", true);
                                                        } else {
                                                            mPrefsMgr.setBoolean("Ask_My_Mechanic", false);
                                                        }
                                                    }


                                                }
                                            }
                                        }
                                        // Rebuilds the pager after the tool flags are written, so
                                        // the fragments created by setupViewPager find the new
                                        // flags in preferences.
                                        Get_Tools_API();

                                    } else {
                                        Get_Tools_API();
                                        mPrefsMgr.setString("ListOfShopAppTools", "");
                                    }
                                } else {
                                    mPrefsMgr.setBoolean("ToolsShow_Hide", true);
                                    Load_Frag_TabAdapter();
                                }

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Offers_output> call, Throwable t) {
                // On failure only the localized toast appears; no preferences change and the pager
                // is not built.
                Toast.makeText(getApplicationContext(), CommonCheck.GetLanguageObject("validationfailed"), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Public entry point that rebuilds the pager; it sends no request of its own.
     */
    public void Get_Tools_API() {
        Load_Frag_TabAdapter();

    }

    /**
     * Works on mViewpager, so VariableInit must already have bound the pager before this runs.
     */
    private void Load_Frag_TabAdapter() {

        setupViewPager(mViewpager);
    }


    /**
     * Inflates one tab's custom view and chooses its icon by position. With tools the order is
     * home, tools, vehicles, profile, and without tools it is home, vehicles, profile. The
     * vehicles icon depends on the stored BTGroupSKs: 1, 2 and 3 choose three different drawables,
     * and any other value, including the default 0, loads no icon. Every icon is then tinted with
     * the tab text color.
     */
    public View SetCustomtabTwo(int position, boolean ToolsVisible) {
        int picturename = mPrefsMgr.getInt("BTGroupSKs", 0);

        // Inflated without a parent, so the root's layout parameters are not applied until
        // TabLayout places the view in a tab.
        View v = getLayoutInflater().inflate(R.layout.customtablayout, null);
        ImageView tab_image = v.findViewById(R.id.tablayouticon);


        if (ToolsVisible) {
            if (position == 0) {

                Glide.with(getApplicationContext()).load(R.drawable.ic_home_selected).into(tab_image);
            } else if (position == 1) {
                Glide.with(getApplicationContext()).load(R.drawable.ic_tools_selected).into(tab_image);
            } else if (position == 2) {
                if (picturename == 1) {
                    Glide.with(getApplicationContext()).load(R.drawable.ic_vehicle_selected).into(tab_image);
                } else if (picturename == 2) {
                    Glide.with(getApplicationContext()).load(R.drawable.ic_big_anchor).into(tab_image);
                } else if (picturename == 3) {
                    Glide.with(getApplicationContext()).load(R.drawable.ic_motor_selected).into(tab_image);

                }


            } else if (position == 3) {
                Glide.with(getApplicationContext()).load(R.drawable.ic_profile_selected).into(tab_image);
            }
        } else {
            //No_Tools_Pager_Adapter
            if (position == 0) {
                Glide.with(getApplicationContext()).load(R.drawable.ic_home_selected).into(tab_image);
            } else if (position == 1) {
                if (picturename == 1) {
                    Glide.with(getApplicationContext()).load(R.drawable.ic_vehicle_selected).into(tab_image);
                } else if (picturename == 2) {
                    Glide.with(getApplicationContext()).load(R.drawable.ic_big_anchor).into(tab_image);
                } else if (picturename == 3) {
                    Glide.with(getApplicationContext()).load(R.drawable.ic_motor_selected).into(tab_image);

                }

            } else if (position == 2) {
                Glide.with(getApplicationContext()).load(R.drawable.ic_profile_selected).into(tab_image);
            }
        }

        // getTabTextColor must return a parseable color, because Color.parseColor throws
        // IllegalArgumentException otherwise.
        tab_image.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);
        return v;
    }

    /**
     * Builds a new fragment pager in one of two layouts chosen by LoginDetails.isToolsShow: four
     * pages (home, tools, vehicles, profile) or three (home, vehicles, profile). The opening page
     * is Constants.mTab_Loading when Constants.mTab_Click is set, and page 0 otherwise. Custom tab
     * views are attached, and a listener sets the toolbar logo, title, badge and filter for each
     * page. Every call creates new fragments and replaces the earlier listener.
     */
    private void setupViewPager(ViewPager viewPager) {

        if (LoginDetails.isToolsShow()) {
            final Dashboard_Pager_Adapter adapter = new Dashboard_Pager_Adapter(getSupportFragmentManager());
            adapter.addFrag(new MenuHomePage(), "");
            adapter.addFrag(new ToolsPage(), "");
            adapter.addFrag(new VehicleListFragment(), "");
            adapter.addFrag(new FragmentProfile(), "");
            viewPager.setAdapter(adapter);

            // Badge visibility follows the opening page: shown for home and tools, hidden for
            // vehicles and profile.
            if (Constants.mTab_Click) {
                if (Constants.mTab_Loading == 0) {
                    mBadge_Notification_layout.setVisibility(VISIBLE);
                } else if (Constants.mTab_Loading == 1) {
                    mBadge_Notification_layout.setVisibility(VISIBLE);
                } else {
                    if (Constants.mTab_Loading == 2) {
                        mBadge_Notification_layout.setVisibility(GONE);
                    } else if (Constants.mTab_Loading == 3) {
                        mBadge_Notification_layout.setVisibility(GONE);
                    }

                }

                // mTab_Loading is used as a page index; for example, 2 opens the vehicles page.
                // ViewPager clamps an index outside 0 to 3 to the nearest valid page.
                viewPager.setCurrentItem(Constants.mTab_Loading);
            } else {
                viewPager.setCurrentItem(0);
            }

            // A limit of 4 with four pages keeps every fragment alive once created, so switching
            // tabs does not recreate them.
            viewPager.setOffscreenPageLimit(4);
            // Creates one tab per adapter page; the loop below then replaces each tab's view with
            // a custom icon view, so it must run after this call.
            mTablayout.setupWithViewPager(mViewpager);

            for (int x = 0; x < mTablayout.getTabCount(); x++) {
                TabLayout.Tab tab = mTablayout.getTabAt(x);
                tab.setCustomView(SetCustomtabTwo(x, true));
            }
            // Marks tab 0 as selected in the custom views even when another page opened; the
            // mTab_Click block after the listener restyles the tabs for the real starting page.
            adapter.SetOnSelectView(mTablayout, 0);

            // setOnTabSelectedListener replaces any listener it set before, so rebuilding the
            // pager does not stack listeners.
            mTablayout.setOnTabSelectedListener(new BaseOnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Any tab change clears the selected vehicle type held in
                    // Constants.mSelectedVTSK.
                    Constants.mSelectedVTSK = null;
                    int tabposition = tab.getPosition();

                    if (tabposition == 0) {
                        mBadge_Notification_layout.setVisibility(VISIBLE);
                        mVehicleFilter.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(LoginDetails.getAPPLOGO())) {
                            mApp_Logo.setVisibility(View.VISIBLE);
                            mToolbar_Title.setVisibility(View.GONE);
                            Glide.with(getApplicationContext()).load(LoginDetails.getAPPLOGO()).into(mApp_Logo);
                        } else {
                            mApp_Logo.setVisibility(View.GONE);
                            mToolbar_Title.setVisibility(View.VISIBLE);
                            mToolbar_Title.setText(LoginDetails.getAPPNAME());
                            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                                mToolbar_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                            }
                        }

                    } else if (tabposition == 1) {
                        mVehicleFilter.setVisibility(View.GONE);
                        mBadge_Notification_layout.setVisibility(VISIBLE);
                        if (!TextUtils.isEmpty(LoginDetails.getAPPLOGO())) {
                            mApp_Logo.setVisibility(View.VISIBLE);
                            mToolbar_Title.setVisibility(View.GONE);
                            Glide.with(getApplicationContext()).load(LoginDetails.getAPPLOGO()).into(mApp_Logo);
                        } else {
                            mApp_Logo.setVisibility(View.GONE);
                            mToolbar_Title.setVisibility(View.VISIBLE);
                            mToolbar_Title.setText(LoginDetails.getAPPNAME());
                            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                                mToolbar_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                            }

                        }
                    } else if (tabposition == 2) {
                        mBadge_Notification_layout.setVisibility(GONE);
                        mApp_Logo.setVisibility(View.GONE);
                        mToolbar_Title.setVisibility(View.VISIBLE);
                        if (mVehicletypeCount > 1) {
                            mVehicleFilter.setVisibility(View.VISIBLE);
                        } else if (mVehicletypeCount == 1) {
                            mVehicleFilter.setVisibility(View.GONE);
                        }

                        mToolbar_Title.setText(CommonCheck.GetLanguageObject("Vehicles"));
                        mToolbar_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                    } else if (tabposition == 3) {
                        mBadge_Notification_layout.setVisibility(GONE);
                        mApp_Logo.setVisibility(View.GONE);
                        mToolbar_Title.setVisibility(View.VISIBLE);
                        mVehicleFilter.setVisibility(View.GONE);

                        mToolbar_Title.setText(CommonCheck.GetLanguageObject("Profile"));
                        mToolbar_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));

                    }

                    // The adapter restyles the newly selected tab here and the previous one in
                    // onTabUnselected, so only one tab looks selected at a time.
                    adapter.SetOnSelectView(mTablayout, tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    adapter.SetUnSelectView(mTablayout, tab.getPosition());
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // The listener was installed after the starting page was chosen, so it never ran for
            // that page; this block applies the same toolbar state for the starting page and marks
            // only that tab as selected.
            if (Constants.mTab_Click) {
                Constants.mSelectedVTSK = null;
                if (Constants.mTab_Loading == 0) {
                    mVehicleFilter.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(LoginDetails.getAPPLOGO())) {
                        mApp_Logo.setVisibility(View.VISIBLE);
                        mToolbar_Title.setVisibility(View.GONE);
                        Glide.with(getApplicationContext()).load(LoginDetails.getAPPLOGO()).into(mApp_Logo);
                    } else {
                        mApp_Logo.setVisibility(View.GONE);
                        mToolbar_Title.setVisibility(View.VISIBLE);
                        mToolbar_Title.setText(LoginDetails.getAPPNAME());
                        if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                            mToolbar_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                        }
                    }

                    adapter.SetOnSelectView(mTablayout, 0);
                    adapter.SetUnSelectView(mTablayout, 1);
                    adapter.SetUnSelectView(mTablayout, 2);
                    adapter.SetUnSelectView(mTablayout, 3);
                } else if (Constants.mTab_Loading == 1) {
                    mVehicleFilter.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(LoginDetails.getAPPLOGO())) {
                        mApp_Logo.setVisibility(View.VISIBLE);
                        mToolbar_Title.setVisibility(View.GONE);
                        Glide.with(getApplicationContext()).load(LoginDetails.getAPPLOGO()).into(mApp_Logo);
                    } else {
                        mApp_Logo.setVisibility(View.GONE);
                        mToolbar_Title.setVisibility(View.VISIBLE);
                        mToolbar_Title.setText(LoginDetails.getAPPNAME());
                        if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                            mToolbar_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                        }
                    }
                    adapter.SetUnSelectView(mTablayout, 0);
                    adapter.SetOnSelectView(mTablayout, 1);
                    adapter.SetUnSelectView(mTablayout, 2);
                    adapter.SetUnSelectView(mTablayout, 3);
                } else if (Constants.mTab_Loading == 2) {
                    // Same filter rule as in the listener: shown for more than one group, hidden
                    // for exactly one.
                    if (mVehicletypeCount > 1) {
                        mVehicleFilter.setVisibility(View.VISIBLE);
                    } else if (mVehicletypeCount == 1) {
                        mVehicleFilter.setVisibility(View.GONE);
                    }
                    mBadge_Notification_layout.setVisibility(GONE);
                    mApp_Logo.setVisibility(View.GONE);
                    mToolbar_Title.setVisibility(View.VISIBLE);
                    mToolbar_Title.setText(CommonCheck.GetLanguageObject("Vehicles"));
                    mToolbar_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                    adapter.SetUnSelectView(mTablayout, 0);
                    adapter.SetUnSelectView(mTablayout, 1);
                    adapter.SetOnSelectView(mTablayout, 2);
                    adapter.SetUnSelectView(mTablayout, 3);
                } else if (Constants.mTab_Loading == 3) {
                    mVehicleFilter.setVisibility(View.GONE);
                    mBadge_Notification_layout.setVisibility(GONE);
                    mApp_Logo.setVisibility(View.GONE);
                    mToolbar_Title.setVisibility(View.VISIBLE);
                    mToolbar_Title.setText(CommonCheck.GetLanguageObject("Profile"));
                    mToolbar_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                    adapter.SetUnSelectView(mTablayout, 0);
                    adapter.SetUnSelectView(mTablayout, 1);
                    adapter.SetUnSelectView(mTablayout, 2);
                    adapter.SetOnSelectView(mTablayout, 3);
                }
            }
        } else { // No_Tools_Pager_Adapter
            // Same flow with three pages, so positions shift: 1 is vehicles and 2 is profile, and
            // mTab_Loading is read with that meaning here.
            final No_Tools_Pager_Adapter adapter = new No_Tools_Pager_Adapter(getSupportFragmentManager());
            adapter.addFrag(new MenuHomePage(), "");
            adapter.addFrag(new VehicleListFragment(), "");
            adapter.addFrag(new FragmentProfile(), "");
            viewPager.setAdapter(adapter);


            // Badge is shown only when the opening page is home.
            if (Constants.mTab_Click) {
                if (Constants.mTab_Loading == 0) {
                    mBadge_Notification_layout.setVisibility(VISIBLE);
                } else if (Constants.mTab_Loading == 1) {
                    mBadge_Notification_layout.setVisibility(GONE);
                } else if (Constants.mTab_Loading == 2) {
                    mBadge_Notification_layout.setVisibility(GONE);
                }

                viewPager.setCurrentItem(Constants.mTab_Loading);
            } else {
                viewPager.setCurrentItem(0);
            }

            // A limit of 3 keeps all three fragments alive once created.
            viewPager.setOffscreenPageLimit(3);
            mTablayout.setupWithViewPager(mViewpager);

            for (int x = 0; x < mTablayout.getTabCount(); x++) {
                TabLayout.Tab tab = mTablayout.getTabAt(x);
                tab.setCustomView(SetCustomtabTwo(x, false));
            }
            adapter.SetOnSelectView(mTablayout, 0);

            mTablayout.setOnTabSelectedListener(new BaseOnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Constants.mSelectedVTSK = null;
                    int tabposition = tab.getPosition();
                    if (tabposition == 0) {
                        mBadge_Notification_layout.setVisibility(VISIBLE);
                        mVehicleFilter.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(LoginDetails.getAPPLOGO())) {
                            mApp_Logo.setVisibility(View.VISIBLE);
                            mToolbar_Title.setVisibility(View.GONE);
                            Glide.with(getApplicationContext()).load(LoginDetails.getAPPLOGO()).into(mApp_Logo);
                        } else {
                            mApp_Logo.setVisibility(View.GONE);
                            mToolbar_Title.setVisibility(View.VISIBLE);
                            mToolbar_Title.setText(LoginDetails.getAPPNAME());
                            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                                mToolbar_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                            }
                        }

                    } else if (tabposition == 1) {
                        mBadge_Notification_layout.setVisibility(GONE);
                        mApp_Logo.setVisibility(View.GONE);
                        mToolbar_Title.setVisibility(View.VISIBLE);
                        if (mVehicletypeCount > 1) {
                            mVehicleFilter.setVisibility(View.VISIBLE);
                        } else if (mVehicletypeCount == 1) {
                            mVehicleFilter.setVisibility(View.GONE);
                        }
                        mToolbar_Title.setText(CommonCheck.GetLanguageObject("Vehicles"));
                        mToolbar_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                    } else if (tabposition == 2) {
                        mBadge_Notification_layout.setVisibility(GONE);
                        mApp_Logo.setVisibility(View.GONE);
                        mToolbar_Title.setVisibility(View.VISIBLE);
                        mVehicleFilter.setVisibility(View.GONE);

                        mToolbar_Title.setText(CommonCheck.GetLanguageObject("Profile"));
                        mToolbar_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));

                    }


                    adapter.SetOnSelectView(mTablayout, tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    adapter.SetUnSelectView(mTablayout, tab.getPosition());
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // As in the tools layout, this applies the toolbar state and the tab styling for the
            // starting page that the listener missed.
            if (Constants.mTab_Click) {
                Constants.mSelectedVTSK = null;
                if (Constants.mTab_Loading == 0) {
                    mVehicleFilter.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(LoginDetails.getAPPLOGO())) {
                        mApp_Logo.setVisibility(View.VISIBLE);
                        mToolbar_Title.setVisibility(View.GONE);
                        Glide.with(getApplicationContext()).load(LoginDetails.getAPPLOGO()).into(mApp_Logo);
                    } else {
                        mApp_Logo.setVisibility(View.GONE);
                        mToolbar_Title.setVisibility(View.VISIBLE);
                        mToolbar_Title.setText(LoginDetails.getAPPNAME());
                        if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                            mToolbar_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                        }
                    }

                    adapter.SetOnSelectView(mTablayout, 0);
                    adapter.SetUnSelectView(mTablayout, 1);
                    adapter.SetUnSelectView(mTablayout, 2);
                } else if (Constants.mTab_Loading == 1) {
                    if (mVehicletypeCount > 1) {
                        mVehicleFilter.setVisibility(View.VISIBLE);
                    } else if (mVehicletypeCount == 1) {
                        mVehicleFilter.setVisibility(View.GONE);
                    }
                    mBadge_Notification_layout.setVisibility(GONE);
                    mApp_Logo.setVisibility(View.GONE);
                    mToolbar_Title.setVisibility(View.VISIBLE);
                    mToolbar_Title.setText(CommonCheck.GetLanguageObject("Vehicles"));
                    mToolbar_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));

                    adapter.SetUnSelectView(mTablayout, 0);
                    adapter.SetOnSelectView(mTablayout, 1);
                    adapter.SetUnSelectView(mTablayout, 2);
                } else if (Constants.mTab_Loading == 2) {
                    mVehicleFilter.setVisibility(View.GONE);
                    mBadge_Notification_layout.setVisibility(GONE);
                    mApp_Logo.setVisibility(View.GONE);
                    mToolbar_Title.setVisibility(View.VISIBLE);
                    mToolbar_Title.setText(CommonCheck.GetLanguageObject("Profile"));
                    mToolbar_Title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                    adapter.SetUnSelectView(mTablayout, 0);
                    adapter.SetUnSelectView(mTablayout, 1);
                    adapter.SetOnSelectView(mTablayout, 2);
                }
            }


        }


    }

    /**
     * Replaces the default back action with a yes/no dialog. Yes closes this activity and the
     * activities below it in the task that share its affinity, through finishAffinity, and no only
     * dismisses the dialog. Any exception while building the dialog is printed and the back press
     * is ignored.
     */
    @Override
    public void onBackPressed() {
        try {
            final Dialog EXITdialog = new Dialog(MainActivity.this);
            EXITdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            EXITdialog.setContentView(R.layout.exitlayout);
            TextView YES_BUTTON = (TextView) EXITdialog.findViewById(R.id.yes);
            TextView mExitTitle = (TextView) EXITdialog.findViewById(R.id.titleheader);
            mExitTitle.setText(CommonCheck.GetLanguageObject("Exit_title"));
            YES_BUTTON.setText(CommonCheck.GetLanguageObject("yes"));
            TextView NO_BUTTON = (TextView) EXITdialog.findViewById(R.id.no);
            NO_BUTTON.setText(CommonCheck.GetLanguageObject("no"));
            YES_BUTTON.setOnClickListener(view -> {
                EXITdialog.dismiss();
                finishAffinity();
            });
            NO_BUTTON.setOnClickListener(view -> EXITdialog.dismiss());
            // Transparent window background, so only the exit layout's own background is visible.
            EXITdialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            EXITdialog.show();
        } catch (Exception mE) {
            mE.printStackTrace();
        }


    }

    /**
     * Runs on every return to the screen: it may reload tools, refreshes notifications and
     * settings, registers the push receiver, clears shown notifications and may fetch offers after
     * a vehicle approval.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // A one-shot request: the flag is cleared before the reload starts, so later resumes skip
        // it unless it is set again.
        if (Constants.mMainactivity_onResume) {

            Constants.mMainactivity_onResume = false;
            if (CommonCheck.isNetworkAvailable(getApplicationContext())) {
                Resume_LoadTools();
            } else {
                Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
            }

        }

        // Without mTab_Click, the starting tab is reset to home before Load_notification; the
        // network is checked again for this second request.
        if (CommonCheck.isNetworkAvailable(getApplicationContext())) {

            if (!Constants.mTab_Click) {
                Constants.mTab_Loading = 0;
            }
            Load_notification();
        } else {
            Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
        }

        // Registering the same receiver twice with separate filters makes it receive both actions;
        // the single unregisterReceiver call in onPause removes both.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());
        // Another one-shot flag, cleared before it triggers a fresh offers fetch and pager
        // rebuild.
        if (Constants.mApprove_vehicle) {
            Constants.mApprove_vehicle = false;
            Get_offer_List_Api();
        }
    }

    /**
     * Shows the name as a short Toast, the same as Show_Snackbar.
     */
    public void Show_Snackbar_View(String name, boolean Islong) {
        Toast.makeText(getApplicationContext(), name, Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onPause() {
        // Pairs with the registrations in onResume, so no push broadcast is handled while the
        // screen is not in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        isPause = false;
        super.onPause();
    }

    /**
     * Shows the message as a short Toast using the application context.
     */
    public void Show_Snackbar(String aMessage) {

        Toast.makeText(getApplicationContext(), aMessage, Toast.LENGTH_SHORT).show();

    }

    /**
     * Callback for a tap in the vehicle-type dialog. It puts the chosen group's BTGroupSK in the
     * vehiclesk extra, broadcasts it with the VehicleListFragment action, and closes the dialog.
     * The position indexes mBodyTypeArray, which LoadVehicleType filled with the list it gave the
     * dialog.
     */
    @Override
    public void onMethodCallbackType(int position) {
        Intent aIntent = new Intent();
        Bundle aB = new Bundle();
        aB.putString("vehiclesk", mBodyTypeArray.get(position).getBTGroupSK());
        aIntent.putExtras(aB);
        aIntent.setAction("com.calromex.Louca_Automotive.fragments.VehicleListFragment.Receive_Chat_Message");
        // Uses Context.sendBroadcast rather than LocalBroadcastManager, so a receiver for this
        // action must be registered through a Context to see it.
        sendBroadcast(aIntent);
        mDialogType.dismiss();
    }
}
