/*
 * Shows one shop's contact details and weekly opening hours from a remote service, with icons to
 * call, open the website or locate the shop, and a bottom tab bar. onViewCreated runs
 * Variableinit, which binds views, applies colors from LoginDetails, sets listeners and builds the
 * bottom bar. The fetch runs from onResume, and only when Constants.mPreferred_ShopSelection is
 * set; that flag is cleared and Constants.mPreferred_ShopSk is the key sent. The response fills
 * mCall_Phone, mWebsite_Url and the static mAddress, which onClick and callPhone read later. Tab
 * switches write static Constants fields before starting MainActivity.
 */
package com.calromex.Louca_Automotive.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.activity.Locate_Me;
import com.calromex.Louca_Automotive.activity.PreferredLoc_Option;
import com.calromex.Louca_Automotive.activity.ToolsPage;
import com.calromex.Louca_Automotive.activity.Website_Load;
import com.calromex.Louca_Automotive.adapters.Office_Hours_Adapter;
import com.calromex.Louca_Automotive.models.ShopOpeningTimeListOutput;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks for the globe, phone, locate and website icons in onClick. Bottom-bar icons get
 * their own lambdas in Load_Bottom_View.
 */
public class Office_Hours_Fragment extends Fragment implements View.OnClickListener {

    private View mView;
    private ImageView mPhone_Action, mReach_Website, mLocateme_Action;
    private TextView mShopname, mShop_Address, mShop_Phone, mShop_Email;
    private RecyclerView mHours_list;
    private AppProcessBar mAppProgressBar;
    private String mCall_Phone, mWebsite_Url;
    private PreferenceManager mPrefsMgr;
    /**
     * Public and static, so it is reachable without an instance and keeps the last built value
     * across instances. It holds the comma-joined address from the latest response, or "" when the
     * country is missing.
     */
    public static String mAddress;
    private LinearLayout mDetail_layout, mToplayout;

    public Office_Hours_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.office_hours_fragment, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Variableinit();
    }

    private void Variableinit() {
        // Must be set before Load_Bottom_View runs at the end of this method, which reads
        // "BTGroupSKs" from it.
        mPrefsMgr = PreferenceManager.getInstance();
        // The globe icon lives in the host activity's layout, not in mView. A location count of
        // zero hides it and a positive count shows it. A negative count leaves its visibility
        // unchanged.
        ImageView mGlobe = getActivity().findViewById(R.id.filters);
        if (ToolsPage.mLocation_Count == 0) {
            mGlobe.setVisibility(View.GONE);
        } else if (ToolsPage.mLocation_Count > 0) {
            mGlobe.setVisibility(View.VISIBLE);
        }

        // Unlike the subtitle color below, this value is used without an emptiness check.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        mGlobe.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), android.graphics.PorterDuff.Mode.SRC_ATOP);

        Glide.with(getActivity()).load(R.drawable.globe_solid).into(mGlobe);

        // Marks the tools tab (index 1) as the current one. The bottom-bar handlers write 0, 2 and
        // 3 for home, vehicle and profile.
        Constants.mTab_Click = true;
        Constants.mTab_Loading = 1;

        mAppProgressBar = new AppProcessBar(getActivity());
        mToplayout = mView.findViewById(R.id.toplayout);
        mDetail_layout = mView.findViewById(R.id.detailslayout);
        mShopname = mView.findViewById(R.id.Shopname);
        mShop_Address = mView.findViewById(R.id.shopaddress);
        mShop_Phone = mView.findViewById(R.id.shopnumber);
        mShop_Email = mView.findViewById(R.id.shopemail);
        mPhone_Action = mView.findViewById(R.id.phone);
        mLocateme_Action = mView.findViewById(R.id.locateme);
        mReach_Website = mView.findViewById(R.id.reachwebsite);
        mHours_list = mView.findViewById(R.id.hourslist);
        // Rows are laid out vertically, and up to 20 off-screen row views are kept in the cache.
        mHours_list.setHasFixedSize(true);
        mHours_list.setItemViewCacheSize(20);
        mHours_list.setDrawingCacheEnabled(true);
        mHours_list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mHours_list.setLayoutManager(llm);

        mGlobe.setOnClickListener(this);

        // With a subtitle color, both the texts and the three action icons use it. Without one,
        // only the texts fall back to R.color.tdtext and the icons keep their layout tint.
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            mShopname.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            mShop_Address.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            mShop_Phone.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            mShop_Email.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));

            mPhone_Action.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            mLocateme_Action.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            mReach_Website.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            mShopname.setTextColor(getResources().getColor(R.color.tdtext));
            mShop_Address.setTextColor(getResources().getColor(R.color.tdtext));
            mShop_Phone.setTextColor(getResources().getColor(R.color.tdtext));
            mShop_Email.setTextColor(getResources().getColor(R.color.tdtext));
        }

        mPhone_Action.setOnClickListener(this);
        mLocateme_Action.setOnClickListener(this);
        mReach_Website.setOnClickListener(this);
        Load_Bottom_View();
    }

    /**
     * Shows the loading dialog and enqueues the hours request for the given location key. Every
     * change to the views happens in the callback once the response arrives.
     */
    private void Hours_Api_Call(int aPrefLocSK) {
        mAppProgressBar.showDialog(CommonCheck.GetLanguageObject("loading"));

        // The second argument is a fixed "Y" flag. The callback runs on the main thread, but may
        // arrive after the fragment is detached; it then shows nothing.
        CommonCheck.GetServicesUpgrade().getShopOpeningTime(aPrefLocSK, "Y").enqueue
                (new Callback<ShopOpeningTimeListOutput>() {
                    @Override
                    public void onResponse(Call<ShopOpeningTimeListOutput> call, Response<ShopOpeningTimeListOutput> response) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Only HTTP 200 counts as success. Any other status hides the whole top
                        // layout and shows the "no_data" message.
                        if (response.code() == 200) {
                            mAppProgressBar.closeIfShowing();
                            ShopOpeningTimeListOutput object = response.body();
                            if (object != null) {
                                mToplayout.setVisibility(View.VISIBLE);
                                if (object.getAddresses() != null) {
                                    // With a phone number, the labelled number is shown and stored
                                    // for callPhone. Without one, the icon goes INVISIBLE, so it
                                    // keeps its slot, while the text goes GONE.
                                    if (!TextUtils.isEmpty(object.getAddresses().getOfficePhone())) {
                                        mShop_Phone.setText(CommonCheck.GetLanguageObject("Phone") + " " +
                                                object.getAddresses().getOfficePhone());
                                        mCall_Phone = object.getAddresses().getOfficePhone();
                                    } else {
                                        mPhone_Action.setVisibility(View.INVISIBLE);
                                        mShop_Phone.setVisibility(View.GONE);
                                    }

                                    mAddress = "";
                                    if (!TextUtils.isEmpty(object.getAddresses().getAddressLine1())) {
                                        mAddress = object.getAddresses().getAddressLine1();
                                    }

                                    if (!TextUtils.isEmpty(object.getAddresses().getCity())) {
                                        mAddress = mAddress + "," + object.getAddresses().getCity();
                                    }

                                    if (!TextUtils.isEmpty(object.getAddresses().getState())) {
                                        mAddress = mAddress + "," + object.getAddresses().getState();
                                    }

                                    // An empty country discards everything built so far. The
                                    // address then stays "" and the locate icon is hidden below.
                                    if (!TextUtils.isEmpty(object.getAddresses().getCountry())) {
                                        mAddress = mAddress + "," + object.getAddresses().getCountry();
                                    } else {
                                        mAddress = "";
                                    }

                                    if (!TextUtils.isEmpty(object.getAddresses().getWebURL())) {
                                        mWebsite_Url = object.getAddresses().getWebURL();
                                    } else {
                                        mReach_Website.setVisibility(View.INVISIBLE);
                                    }

                                    if (TextUtils.isEmpty(mAddress)) {
                                        mLocateme_Action.setVisibility(View.INVISIBLE);
                                    } else if (mAddress.startsWith(",,")) {
                                        mAddress = mAddress.replace(",,", " ");
                                    } else if (mAddress.startsWith(",")) {
                                        mAddress = mAddress.replace(",", " ");
                                    }

                                    // An absent or empty hours list hides the shop name.
                                    if (object.getShopOpeningHoursList() != null && !object.getShopOpeningHoursList().isEmpty()
                                            && !TextUtils.isEmpty(object.getShopOpeningHoursList().get(0).getShopName())) {
                                        mShopname.setText(object.getShopOpeningHoursList().get(0).getShopName());
                                    } else {
                                        mShopname.setVisibility(View.GONE);
                                    }

                                    // For a shop that is not a mobile mechanic, builds a
                                    // multi-line display address. Example: "12 Main",
                                    // "Springfield", zip "62701", "IL" and "US" give "12
                                    // Main\nSpringfield - 62701\nIL,US". An empty country here
                                    // only drops that part and does not clear the text.
                                    if (!object.IAmMobileMechanic.equalsIgnoreCase("Y")) {
                                        String mFormated_address = "";
                                        if (!TextUtils.isEmpty(object.getAddresses().getAddressLine1())) {
                                            mFormated_address = object.getAddresses().getAddressLine1();
                                        }

                                        if (!TextUtils.isEmpty(object.getAddresses().getCity())) {
                                            mFormated_address = mFormated_address + "\n" + object.getAddresses().getCity();
                                        }

                                        if (!TextUtils.isEmpty(object.getAddresses().getZipCode())) {
                                            mFormated_address = mFormated_address + " - " + object.getAddresses().getZipCode();
                                        }

                                        if (!TextUtils.isEmpty(object.getAddresses().getState())) {
                                            mFormated_address = mFormated_address + "\n" + object.getAddresses().getState();
                                        }

                                        if (!TextUtils.isEmpty(object.getAddresses().getCountry())) {
                                            mFormated_address = mFormated_address + "," + object.getAddresses().getCountry();
                                        }
                                        mShop_Address.setText(mFormated_address);
                                    } else {
                                        // For a mobile mechanic, the locate icon is removed and
                                        // the activity's icon row gets a weight sum of 2 for the
                                        // remaining icons. The fixed text "Mobile Mechanic" is not
                                        // passed through GetLanguageObject.
                                        LinearLayout mLayout = getActivity().findViewById(R.id.imagelayout);
                                        mLayout.setWeightSum(2);
                                        mLocateme_Action.setVisibility(View.GONE);
                                        mShop_Address.setText("Mobile Mechanic");
                                    }

                                    if (!TextUtils.isEmpty(object.getAddresses().getEMailID())) {
                                        mShop_Email.setText(CommonCheck.GetLanguageObject("Email") + " " +
                                                object.getAddresses().getEMailID());
                                    } else {
                                        mShop_Email.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A response without an address block hides every contact
                                    // detail but still goes on to show the hours.
                                    mDetail_layout.setVisibility(View.GONE);
                                }

                                if (object.getShopOpeningHoursList() != null) {
                                    if (object.getShopOpeningHoursList().size() > 0) {
                                        /*Make Monday to be first displayed...*/

                                        if (!TextUtils.isEmpty(object.getStartDay()) && object.getStartDay().equalsIgnoreCase("Monday")) {
                                            // Reorders the response's own list in place before the
                                            // adapter gets it. Example: [Sunday, Monday, ...,
                                            // Saturday] becomes [Monday, ..., Saturday, Sunday].
                                            // No other weekday is moved, and nothing changes
                                            // unless the start day is "Monday".
                                            if (object.getShopOpeningHoursList().get(0).getDay().equalsIgnoreCase("Sunday")) {
                                                ShopOpeningTimeListOutput.ShopOpeningHoursList mObject = object.getShopOpeningHoursList().get(0);
                                                object.getShopOpeningHoursList().remove(0);
                                                object.getShopOpeningHoursList().add(mObject);
                                            }
                                        }
                                        mHours_list.setAdapter(new Office_Hours_Adapter(getActivity(),
                                                object.getShopOpeningHoursList()));
                                    } else {
                                        // An empty list and an absent list both hide the hours
                                        // view.
                                        mHours_list.setVisibility(View.GONE);
                                    }
                                } else {
                                    mHours_list.setVisibility(View.GONE);
                                }
                            } else {
                                mToplayout.setVisibility(View.GONE);
                                Show_Snackbar(CommonCheck.GetLanguageObject("no_data"));
                            }
                        } else {
                            mAppProgressBar.closeIfShowing();
                            mToplayout.setVisibility(View.GONE);
                            Show_Snackbar(CommonCheck.GetLanguageObject("no_data"));
                        }
                    }

                    @Override
                    public void onFailure(Call<ShopOpeningTimeListOutput> call, Throwable t) {
                        // A network failure only closes the dialog. No message is shown and the
                        // views keep their current state.
                        mAppProgressBar.closeIfShowing();
                    }
                });
    }

    /**
     * Builds the bottom tab bar. The tools icon takes the highlight color and the other three take
     * the tab text color. The vehicle icon depends on "BTGroupSKs": 1, 2 and 3 pick different
     * drawables, and any other value, including the default 0, keeps the layout's icon.
     */
    private void Load_Bottom_View() {
        LinearLayout root_layout = mView.findViewById(R.id.layout_top);
        ImageView home = mView.findViewById(R.id.home);
        ImageView tools = mView.findViewById(R.id.tools);
        ImageView vehicle = mView.findViewById(R.id.vehicle);
        ImageView profile = mView.findViewById(R.id.profile);

        tools.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), android.graphics.PorterDuff.Mode.SRC_IN);
        home.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);
        vehicle.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);
        profile.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);

        int mGroup_SK = mPrefsMgr.getInt("BTGroupSKs", 0);
        if (mGroup_SK == 1) {
            Glide.with(getActivity()).load(R.drawable.ic_vehicle_selected).into(vehicle);
        } else if (mGroup_SK == 2) {
            Glide.with(getActivity()).load(R.drawable.ic_big_anchor).into(vehicle);
        } else if (mGroup_SK == 3) {
            Glide.with(getActivity()).load(R.drawable.ic_motor_selected).into(vehicle);
        }

        // An empty status bar color gives a transparent bar background rather than a parsed color.
        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor()))
            root_layout.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        else
            root_layout.setBackgroundColor(Color.TRANSPARENT);

        // Each of home, profile and vehicle sets mTab_Click and its own mTab_Loading index (0, 3
        // or 2) before startActivity. The static fields therefore already hold the chosen tab when
        // MainActivity is started.
        home.setOnClickListener(v -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 0;
            Fragment aFragment = new Office_Hours_Fragment();
            Intent referesh = new Intent(getActivity(), MainActivity.class);
            startActivity(referesh);
            getActivity().getSupportFragmentManager().beginTransaction().remove(aFragment).commit();
        });

        profile.setOnClickListener(v -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 3;
            Fragment aFragment = new Office_Hours_Fragment();
            Intent referesh = new Intent(getActivity(), MainActivity.class);
            startActivity(referesh);
            getActivity().getSupportFragmentManager().beginTransaction().remove(aFragment).commit();
        });

        vehicle.setOnClickListener(v -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 2;
            Fragment aFragment = new Office_Hours_Fragment();
            Intent referesh = new Intent(getActivity(), MainActivity.class);
            startActivity(referesh);
            getActivity().getSupportFragmentManager().beginTransaction().remove(aFragment).commit();
        });

        // Tools is the tab already shown, so its icon just finishes the host activity.
        tools.setOnClickListener(v -> {
            getActivity().finish();
        });
    }

    /**
     * Despite its name, this shows a short Toast and not a Snackbar.
     */
    public void Show_Snackbar(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Applies the saved language to the resources and sets the preferred-location statics.
            // It then opens PreferredLoc_Option and finishes the host activity.
            case R.id.filters:
                CommonCheck.changeLocale(getResources(), Preference_Lang.GetSelectedLanguage());
                Constants.aPosition_PrefLoc = 1;
                Constants.mIspreferredaskmymechanic = false;
                Intent pref_loc = new Intent(getActivity(), PreferredLoc_Option.class);
                startActivity(pref_loc);
                getActivity().finish();
                break;

            case R.id.locateme:
                // Opens Locate_Me with "mobilemechanic" set to false, but only when a network is
                // available. Otherwise it shows the "verifyint" message.
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    startActivity(new Intent(getActivity(), Locate_Me.class).
                            putExtra("mobilemechanic", false));
                } else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
                break;

            case R.id.phone:
                callPhone();
                break;

            case R.id.reachwebsite:
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    // The website needs both a network and a URL from the last response. Without a
                    // URL, "no_data" is shown. The displayed shop name is passed along as well.
                    if (!TextUtils.isEmpty(mWebsite_Url)) {
                        Intent aIntent = new Intent(getActivity(), Website_Load.class);
                        aIntent.putExtra("url", mWebsite_Url);
                        aIntent.putExtra("mShopname", mShopname.getText().toString());
                        startActivity(aIntent);
                    } else {
                        Show_Snackbar(CommonCheck.GetLanguageObject("no_data"));
                    }
                } else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag before fetching, so each selection triggers one request. Later resumes
        // do not fetch again until something sets the flag anew.
        if (Constants.mPreferred_ShopSelection) {
            Constants.mPreferred_ShopSelection = false;
            Hours_Api_Call(Constants.mPreferred_ShopSk);
        }
    }

    /**
     * Asks for CALL_PHONE through RxPermissions. Only when it is granted does it dial "tel:" plus
     * mCall_Phone directly with ACTION_CALL. A denial does nothing.
     */
    private void callPhone() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(android.Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        String mCall_PhoneNumber = "tel:" + mCall_Phone;
                        Intent aCall = new Intent(Intent.ACTION_CALL).setData(Uri.parse(mCall_PhoneNumber));
                        startActivity(aCall);
                    }
                });
    }
}
