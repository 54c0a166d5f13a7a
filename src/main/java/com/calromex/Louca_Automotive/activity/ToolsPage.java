/*
 * Builds a tools tab as a fragment. Each time the tab is shown it asks the offers service for the
 * shop's tool settings, turns the enabled tool codes into a list of Shoptools rows, and hands that
 * list to Tools_Tab_Adapter on a vertical RecyclerView. The adapter reports taps back through
 * onMethodCallback, which maps the tapped row's code to a screen, often after a login check that
 * falls back to a sign-in dialog. Two vehicle-list requests turn the customer's cars into one
 * group of child rows, store both as JSON through Session_Manager, and then open the next screen.
 * Public static fields hold values from the latest offers response, and Constants fields carry the
 * chosen shop into MenuDetailsPage.
 */
package com.calromex.Louca_Automotive.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Business_Trip_Track.List_Business_Trips;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.Utils.Session_Manager;
import com.calromex.Louca_Automotive.adapters.Tools_Tab_Adapter;
import com.calromex.Louca_Automotive.fragments.Towing_Enquiry;
import com.calromex.Louca_Automotive.models.AllOnclick;
import com.calromex.Louca_Automotive.models.Fuel_Child_input;
import com.calromex.Louca_Automotive.models.Fuel_group_input;
import com.calromex.Louca_Automotive.models.GetBusinessTripTrackerList;
import com.calromex.Louca_Automotive.models.GetCustomer_Vehicle_Request;
import com.calromex.Louca_Automotive.models.GetVehicleListOutput;
import com.calromex.Louca_Automotive.models.ListOfOffers_Request;
import com.calromex.Louca_Automotive.models.ListOfOffers_Response;
import com.calromex.Louca_Automotive.models.ListOfVehicles;
import com.calromex.Louca_Automotive.models.Shoptools;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements AllOnclick so the adapter can take this fragment as its row-tap listener. The
 * position passed to onMethodCallback is used directly as an index into mStrArray, so the
 * adapter's rows and mStrArray must line up one to one.
 */
public class ToolsPage extends Fragment implements AllOnclick {

    /**
     * Set from each successful offers response. mShowWarningLights and mLocationSK are parsed from
     * strings and keep their earlier values when the response field is empty, while
     * mLocation_Count is overwritten every time. Being static, they outlive this fragment instance
     * and are shared by every instance.
     */
    public static int mShowWarningLights,mLocation_Count;
    public static int mLocationSK;
    View mView;
    /**
     * Static, so the RecyclerView from the most recent Varibleinit can be reached without a
     * fragment reference. Each Varibleinit replaces it with the view found in the current mView,
     * and addView always attaches to whatever this field holds.
     */
    public static RecyclerView mToolsrecyclerView;
    /**
     * Rows shown by the adapter, in display order. onMethodCallback indexes this list with the
     * adapter position, so it must stay the same list that was handed to the adapter.
     */
    ArrayList<Shoptools> mStrArray = new ArrayList<>();
    /**
     * Keeps the most recent non-null offers response, after its tools flag has been forced to "Y".
     */
    ListOfOffers_Response offers_output;
    /**
     * Scratch lists shared by both vehicle requests. Each request clears and refills them, so the
     * last reply wins. mChild_list_array is both stored on its own and attached to the single
     * group, so the group JSON and the child JSON carry the same child rows.
     */
    ArrayList<ListOfVehicles> mVehicles_List_array = new ArrayList<>();
    ArrayList<Fuel_Child_input> mChild_list_array = new ArrayList<>();
    ArrayList<Fuel_group_input> mGroup_List_array = new ArrayList<>();
    Gson mGson;
    /**
     * Fetched in Varibleinit. It is read only when a GoogleReview row is tapped, to get the URL
     * stored under that key.
     */
    private PreferenceManager mPref_Mgr;
    Session_Manager mSession;
    AppProcessBar mApp_Processbar;
    /**
     * Set in onAttach. It is the Context used for network checks, for most navigation in
     * onMethodCallback and for starting screens from the request callbacks.
     */
    Activity mActivity;
    /**
     * Builds a fragment with the given text in its arguments under "bString". Nothing else in this
     * class reads that argument.
     */
    private static ToolsPage newInstance(String text) {

        ToolsPage f = new ToolsPage();
        Bundle b = new Bundle();
        b.putString("bString", text);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept and returned again on later calls. Varibleinit looks views up
        // in mView, so a tab that became visible before it was inflated is set up here.
        if(mView==null){
            mView=inflater.inflate(R.layout.activity_tools_view, container, false);
            // getUserVisibleHint defaults to true on a Fragment, so a fragment that is never told
            // otherwise also runs Varibleinit here on first inflation.
            if(getUserVisibleHint()){
                Varibleinit();
            }
        }
        return mView;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the tab becomes visible, the setup runs again and the offers request is sent
        // again; before the view is inflated, onCreateView runs it.
        if(isVisibleToUser){
            // Raises shared tab flags in Constants on every show. This class only writes them and
            // never reads them back.
            Constants.mTab_Click=true;
            Constants.mTab_Loading=1;
            if(mView!=null){
                Varibleinit();
            }
        }
    }
    /**
     * Recreates the helpers and reconfigures the RecyclerView on every call, then starts the
     * offers request. It needs mView to be inflated and the fragment to be attached, because the
     * helpers are built from getActivity() and the list is looked up in mView.
     */
    private void Varibleinit() {
        mPref_Mgr = PreferenceManager.getInstance();
        mGson = new Gson();
        // A new Session_Manager over the host activity on each setup. Both vehicle requests write
        // their group and child JSON through it.
        mSession = new Session_Manager(getActivity());
        mApp_Processbar=new AppProcessBar(getActivity());
        mToolsrecyclerView=(RecyclerView)mView.findViewById(R.id.toolsrecyclerview);
        // A fixed size lets the RecyclerView skip measuring itself again when its rows change. Up
        // to 20 off-screen row views are kept before being recycled.
        mToolsrecyclerView.setHasFixedSize(true);
        mToolsrecyclerView.setItemViewCacheSize(20);
        mToolsrecyclerView.setDrawingCacheEnabled(true);
        mToolsrecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // A new vertical LinearLayoutManager is made on every call. A RecyclerView holds only one
        // layout manager, so setting it replaces the one from the previous show.
        LinearLayoutManager mLinearManager = new LinearLayoutManager(getActivity());
        mToolsrecyclerView.setLayoutManager(mLinearManager);
        Load_ToolsMenu(); // Load Menu Data
    } // End Function
    /**
     * Sends the offers request and builds mStrArray in its response. On a successful response the
     * rows come in this order: the fixed HRSLoc and FAQ rows, then each enabled known tool in the
     * server's order, with one row per nested item for SHOPTOOLS. addView runs only when the body
     * is non-null, so a null body or a non-200 reply leaves the previous adapter in place.
     */
    private void Load_ToolsMenu() {
        // mStrArray is replaced with a new list before the request goes out, so the earlier rows
        // are dropped. The clear on the new list has nothing to remove.
        mStrArray = new ArrayList<>();
        mStrArray.clear();
        // The response and failure paths call closeIfShowing as the counterpart to this showDialog
        // call.
        mApp_Processbar.showDialog(null);
        final ListOfOffers_Request offers_request = new ListOfOffers_Request();
        // The customer and shop keys come from LoginDetails as strings. A customer key of 0 is
        // what onMethodCallback treats as not logged in.
        offers_request.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        offers_request.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        offers_request.setNeedLangaugeLabel("Y");
        Call<ListOfOffers_Response> offers_responses_call = CommonCheck.GetServicesUpgrade().GetListOfOffers(offers_request);
        // enqueue runs the request in the background. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread, which is why both callbacks can touch the dialog and the
        // RecyclerView directly.
        offers_responses_call.enqueue(new Callback<ListOfOffers_Response>() {
            @Override
            public void onResponse(Call<ListOfOffers_Response> call, Response<ListOfOffers_Response> response) {
                // Only status 200 counts. Any other status just closes the progress dialog and
                // leaves the list unchanged.
                if (response.code() == 200) {
                    mApp_Processbar.closeIfShowing();
                    ListOfOffers_Response response1 = response.body();
                    if (response1 != null) {
                        // The tools flag is set to "Y" before it is checked in the loop below, so
                        // the isEmpty check on getAppToolsEnabled always passes and the server's
                        // own value has no effect.
                        response1.setAppToolsEnabled("Y");

                        offers_output=response1;
                        // If the warning-light flag is empty, mShowWarningLights keeps the value
                        // from an earlier response.
                        if(!TextUtils.isEmpty(response1.getShowWarningLightVideos())){
                            mShowWarningLights = Integer.parseInt(response1.getShowWarningLightVideos());
                        }
                        if(!TextUtils.isEmpty(response1.getLocationSK())){
                            mLocationSK=Integer.parseInt(response1.getLocationSK());
                        }
                        // getLocationCount is stored as returned, with no empty check, unlike the
                        // two string fields above.
                        mLocation_Count=response1.getLocationCount();
                        {
                            // HRSLoc and FAQ are always the first two rows of a response with a
                            // body, whatever the server lists.
                            Shoptools shoptools=new Shoptools();
                            shoptools.setAppToolCode("HRSLoc");
                            mStrArray.add(shoptools);

                            shoptools =new Shoptools();
                            shoptools.setAppToolCode("FAQ");
                            mStrArray.add(shoptools);
                        }
                        // A null or empty tool list still reaches addView, which then shows only
                        // the two fixed rows.
                        if (response1.getListOfShopAppTools() != null) {

                            if (response1.getListOfShopAppTools().size() > 0) {
                                for (int i = 0; i < response1.getListOfShopAppTools().size(); i++) {
                                    // A new Shoptools with no code is made for each server entry.
                                    // It is added at the bottom only if one of the branches below
                                    // gives it a code, so disabled entries and unknown codes add
                                    // nothing.
                                    Shoptools shoptools = new Shoptools();

                                    if (!TextUtils.isEmpty(response1.getAppToolsEnabled())) {
                                        // getIsEnable is compared with "y", ignoring case, so an
                                        // entry with any other flag is skipped.
                                        if (response1.getListOfShopAppTools().get(i).getIsEnable().equalsIgnoreCase("y")) {

                                            if(!TextUtils.isEmpty(response1.getListOfShopAppTools().get(i).getAppToolCode())) {
                                                // Known codes are matched ignoring case and copied
                                                // exactly as the server wrote them, and
                                                // onMethodCallback also ignores case when it
                                                // compares. For example, an enabled "recall" entry
                                                // becomes a row with code "recall" and still opens
                                                // the recall flow.
                                                if (response1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("WARLGT")) {
                                                    shoptools = new Shoptools();
                                                    shoptools.setAppToolCode(response1.getListOfShopAppTools().get(i).getAppToolCode());

                                                } else if (response1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("BUSTRK")) {
                                                    shoptools = new Shoptools();
                                                    shoptools.setAppToolCode(response1.getListOfShopAppTools().get(i).getAppToolCode());

                                                } else if (response1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("RECALL")) {
                                                    shoptools = new Shoptools();
                                                    shoptools.setAppToolCode(response1.getListOfShopAppTools().get(i).getAppToolCode());

                                                } else if (response1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("FNDCAR")) {
                                                    shoptools = new Shoptools();
                                                    shoptools.setAppToolCode(response1.getListOfShopAppTools().get(i).getAppToolCode());

                                                } else if (response1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("VEHVIS")) {
                                                    shoptools = new Shoptools();
                                                    shoptools.setAppToolCode(response1.getListOfShopAppTools().get(i).getAppToolCode());

                                                } else if (response1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("FELTRK")) {
                                                    shoptools = new Shoptools();
                                                    shoptools.setAppToolCode(response1.getListOfShopAppTools().get(i).getAppToolCode());

                                                } else if (response1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("Offers")) {
                                                    shoptools = new Shoptools();
                                                    // Offers is stored with the fixed spelling "Offers",
                                                    // whatever case the server used.
                                                    shoptools.setAppToolCode("Offers");

                                                } else if (response1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("WEATID")) {
                                                    // WEATID is the only single-row code that also keeps
                                                    // a description and a web URL, which
                                                    // onMethodCallback passes on to Website_Load.
                                                    shoptools = new Shoptools();
                                                    shoptools.setAppToolCode(response1.getListOfShopAppTools().get(i).getAppToolCode());
                                                    shoptools.setAppToolDesc(response1.getListOfShopAppTools().get(i).getAppToolDesc());
                                                    shoptools.setWebURL(response1.getListOfShopAppTools().get(i).getWebURL());

                                                } else if (response1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("VEHSAL")
                                                        || response1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("Towing")) {
                                                    // VEHSAL and Towing share this branch, and each
                                                    // keeps its own code.
                                                    shoptools = new Shoptools();
                                                    shoptools.setAppToolCode(response1.getListOfShopAppTools().get(i).getAppToolCode());
                                                } else if (response1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("SHOPTOOLS")) {

                                                    // SHOPTOOLS expands into one row per nested shop
                                                    // tool, each added right here with its own URL and
                                                    // description. For example, two nested tools give
                                                    // two SHOPTOOLS rows in place of the one server
                                                    // entry.
                                                    for (int j = 0; j < response1.getListOfShopAppTools().get(i).getShoptools().size(); j++) {
                                                        shoptools = new Shoptools();
                                                        shoptools.setAppToolCode("SHOPTOOLS");
                                                        shoptools.setWebURL(response1.getListOfShopAppTools().get(i).getShoptools().get(j).getWebURL());
                                                        shoptools.setAppToolDesc(response1.getListOfShopAppTools().get(i).getShoptools().get(j).getAppToolDesc());
                                                        mStrArray.add(shoptools);
                                                    }
                                                    // A blank object is left behind so the add at the
                                                    // end of the loop finds no code and does not add the
                                                    // SHOPTOOLS entry itself as another row.
                                                    shoptools = new Shoptools();

                                                }

                                                // A Voyo row needs two conditions: the response-wide
                                                // ShowVoyo flag must be "Y", and this entry's code
                                                // must be VOYO. The row is stored with the code
                                                // "Voyo".
                                                if(!TextUtils.isEmpty(response1.getShowVoyo())) {
                                                    if (response1.getShowVoyo().equalsIgnoreCase("Y") && response1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("VOYO")) {
                                                        shoptools = new Shoptools();
                                                        shoptools.setAppToolCode("Voyo");

                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Adds the row built for this entry, if any branch gave it a
                                    // code.
                                    if(!TextUtils.isEmpty(shoptools.getAppToolCode())) {
                                        mStrArray.add(shoptools);
                                        shoptools = new Shoptools();
                                    }
                                }
                                // The adapter is rebuilt once, after the whole loop, not once per
                                // row.
                                addView();
                            } else {
                                addView();
                            }
                        } else {
                            addView();
                        }
                    }
                } else {
                    mApp_Processbar.closeIfShowing();

                }
            }

            @Override
            public void onFailure(Call<ListOfOffers_Response> call, Throwable t) {
                // A network failure only closes the dialog. No message is shown and the list keeps
                // its earlier rows.
                mApp_Processbar.closeIfShowing();
            }
        });

    } // End Function

    /**
     * Creates a new Tools_Tab_Adapter over the current mStrArray and attaches it, with this
     * fragment as the tap listener. It uses the static mToolsrecyclerView, so it must run after
     * Varibleinit has found the view.
     */
    public void addView() {

        Tools_Tab_Adapter mToolsAdapter = new Tools_Tab_Adapter(getActivity(), mStrArray, this);
        mToolsrecyclerView.setAdapter(mToolsAdapter);

    } //End Function

    /**
     * Shows the login prompt used whenever a tool needs a logged-in customer, that is, when the
     * customer key is 0. Sign in starts HomePage and finishes the host activity, while Cancel only
     * dismisses the dialog. Any exception while building the dialog is printed, and then no prompt
     * appears.
     */
    private void SkipLogin() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.skiploginalert);
            TextView mSignin = (TextView) dialog.findViewById(R.id.yes);
            TextView mHeader = (TextView) dialog.findViewById(R.id.titleheader);
            // All three labels come from CommonCheck.GetLanguageObject, so the dialog text follows
            // the language labels loaded by the app.
            mHeader.setText(CommonCheck.GetLanguageObject("please_login"));
            mSignin.setText(CommonCheck.GetLanguageObject("Signin"));
            TextView mcancel = (TextView) dialog.findViewById(R.id.no);
            mcancel.setText(CommonCheck.GetLanguageObject("Cancel"));
            mSignin.setOnClickListener(v -> {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), HomePage.class));
                getActivity().finish();
            });
            mcancel.setOnClickListener(v -> dialog.dismiss());
            // A ColorDrawable with colour 0 is fully transparent, so the dialog window's default
            // background is removed and only the layout's own shape shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when a row is tapped. Codes are matched ignoring case, so the server's spelling does
     * not matter. With no network, only a message is shown. With a network, codes that need a
     * login open SkipLogin when the customer key is 0. Codes with no branch, such as FNDCAR, do
     * nothing.
     */
    @Override
    public void onMethodCallback(int position) {

        if (CommonCheck.isNetworkAvailable(mActivity)) {
            // An empty list ignores the tap. Any other position is used without a range check.
            if (mStrArray != null && mStrArray.size() > 0) {
                if (mStrArray.get(position).getAppToolCode().equalsIgnoreCase("WARLGT")) {

                    if (LoginDetails.getCUSTOMERSK() == 0) {
                        SkipLogin();
                    } else {
                        Intent vehicleListWard = new Intent(mActivity, Warning_lights_Grid.class);
                        // Logged-in customers open Warning_lights_Grid directly. The
                        // mShowWarningLights value from the offers response is not checked here.
                        mActivity.startActivity(vehicleListWard);
                    }

                } else if (mStrArray.get(position).getAppToolCode().equalsIgnoreCase("BUSTRK")) {
                    if (LoginDetails.getCUSTOMERSK() == 0) {
                        SkipLogin();
                    } else {
                        // Business trips are fetched first. The list screen opens only after a 200
                        // reply with a body.
                        Load_BusinessTrips();
                    }
                } else if (mStrArray.get(position).getAppToolCode().equalsIgnoreCase("RECALL")) {

                    // RECALL needs no login. The request is sent with whatever customer key
                    // LoginDetails holds, even 0.
                    if (CommonCheck.isNetworkAvailable(mActivity)) {
                        Load_vehicle_listRecalls();
                    } else {
                        Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                    }

                } else if (mStrArray.get(position).getAppToolCode().equalsIgnoreCase("Offers")) {
                    // An empty GetSingleLocation value ignores the tap. The value "0" also sets
                    // aPosition_PrefLoc to 2. Both paths then select the logged-in shop and open
                    // MenuDetailsPage with ACTIVITY 4.
                    String Location=LoginDetails.GetSingleLocation();
                    if(!TextUtils.isEmpty(Location)) {
                        if (Location.equalsIgnoreCase("0")) {
                            Constants.aPosition_PrefLoc = 2;
                            Constants.mPreferred_ShopSelection = true;
                            Constants.mPreferred_ShopSk = LoginDetails.getSHOP_CUSTOMER_SK();
                            Bundle bundle = new Bundle();
                            bundle.putInt(Constants.ACTIVITY, 4);
                            Intent offers = new Intent(getActivity(), MenuDetailsPage.class);
                            offers.putExtras(bundle);
                            getActivity().startActivity(offers);
                        } else {
                            Constants.mPreferred_ShopSelection = true;
                            Constants.mPreferred_ShopSk = LoginDetails.getSHOP_CUSTOMER_SK();
                            Bundle bundle = new Bundle();
                            bundle.putInt(Constants.ACTIVITY, 4);
                            Intent offers = new Intent(getActivity(), MenuDetailsPage.class);
                            offers.putExtras(bundle);
                            getActivity().startActivity(offers);
                        }
                    }
                } else if (mStrArray.get(position).getAppToolCode().equalsIgnoreCase("FNDCAR")) {
                    // Find-car tool has no action here

                } else if (mStrArray.get(position).getAppToolCode().equalsIgnoreCase("FAQ")) {

                    // FAQ opens MenuDetailsPage with ACTIVITY 7 and needs no login.
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constants.ACTIVITY, 7);
                    Intent extend = new Intent(mActivity, MenuDetailsPage.class);
                    extend.putExtras(bundle);
                    mActivity.startActivity(extend);

                } else if (mStrArray.get(position).getAppToolCode().equalsIgnoreCase("HRSLoc")) {
                    // Picks the shop key for the stores screen. When GetSingleLocation is "0", the
                    // first entry of the comma-separated preferred-location list is used, or the
                    // shop key when that list is empty. For example, "12,34" gives 12 and "" gives
                    // the shop key. Any other non-empty value uses the shop key directly.
                    String Location=LoginDetails.GetSingleLocation();
                    if(!TextUtils.isEmpty(Location)) {
                        if (Location.equalsIgnoreCase("0")) {
                            String Location_Branch=LoginDetails.GetPreferredLocation();
                            if(TextUtils.isEmpty(Location_Branch)){
                                Location_Branch=String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK());
                            }else{
                                if(Location_Branch.contains(",")){
                                    String [] BranchLocation=Location_Branch.split(",");
                                    Location_Branch=BranchLocation[0];
                                }else {
                                    Location_Branch=LoginDetails.GetPreferredLocation();
                                }
                            }
                            Constants.aPosition_PrefLoc = 1;
                            Constants.mPreferred_ShopSelection = true;
                            // The chosen key reaches MenuDetailsPage through the static Constants
                            // fields. The intent itself only carries ACTIVITY 5.
                            Constants.mPreferred_ShopSk =Integer.parseInt(Location_Branch);
                            Bundle bundle = new Bundle();
                            bundle.putInt(Constants.ACTIVITY, 5);
                            Intent mstores = new Intent(getActivity(), MenuDetailsPage.class);
                            mstores.putExtras(bundle);
                            getActivity().startActivity(mstores);
                        } else {
                            Constants.mPreferred_ShopSelection = true;
                            Constants.mPreferred_ShopSk = LoginDetails.getSHOP_CUSTOMER_SK();
                            Bundle bundle = new Bundle();
                            bundle.putInt(Constants.ACTIVITY, 5);
                            Intent mstores = new Intent(getActivity(), MenuDetailsPage.class);
                            mstores.putExtras(bundle);
                            getActivity().startActivity(mstores);
                        }
                    }

                } else if (mStrArray.get(position).getAppToolCode().equalsIgnoreCase("VEHVIS")) {

                    if (LoginDetails.getCUSTOMERSK() == 0) {
                        SkipLogin();
                    } else {
                        // Logged-in customers go to MenuDetailsPage with ACTIVITY 2.
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constants.ACTIVITY, 2);
                        Intent carsrecall = new Intent(mActivity, MenuDetailsPage.class);
                        carsrecall.putExtras(bundle);
                        mActivity.startActivity(carsrecall);
                    }
                } else if (mStrArray.get(position).getAppToolCode().equalsIgnoreCase("FELTRK")) {
                    // FELTRK checks the network again before the login check. A logged-in customer
                    // then gets the vehicle list fetched before Fuel_Tracker opens.
                    if (CommonCheck.isNetworkAvailable(mActivity)) {
                        if (LoginDetails.getCUSTOMERSK() == 0) {
                            SkipLogin();
                        } else {
                            Load_vehicle_list();
                        }
                    } else {
                        Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                    }

                } else if (mStrArray.get(position).getAppToolCode().equalsIgnoreCase("SHOPTOOLS")) {
                    if (LoginDetails.getCUSTOMERSK() == 0) {
                        SkipLogin();
                    } else {
                        // The URL and title come from the tapped nested shop tool, so each
                        // SHOPTOOLS row opens its own page.
                        Intent intent = new Intent(getActivity(), ShopToolsWeb.class);
                        intent.putExtra("url", mStrArray.get(position).getWebURL());
                        intent.putExtra("mShopname", mStrArray.get(position).getAppToolDesc());
                        startActivity(intent);
                    }

                }else if (mStrArray.get(position).getAppToolCode().equalsIgnoreCase("WEATID")) {

                    // The weather row needs no login. Its URL and description were copied from its
                    // server entry in Load_ToolsMenu.
                    Intent intent = new Intent(getActivity(), Website_Load.class);
                    intent.putExtra("url", mStrArray.get(position).getWebURL());
                    intent.putExtra("mShopname", mStrArray.get(position).getAppToolDesc());
                    startActivity(intent);
                } else if (mStrArray.get(position).getAppToolCode().equalsIgnoreCase("Towing")) {
                    // Static towing state is reset before Towing_Services starts: the location
                    // goes to (0,0) and the chosen tow-service name to null.
                    Towing_Enquiry.mLatLng=new LatLng(0,0);
                    Choose_Towservices.mTowingName=null;
                    Intent intent = new Intent(getActivity(), Towing_Services.class);
                    startActivity(intent);
                }else if (mStrArray.get(position).getAppToolCode().equalsIgnoreCase("GoogleReview")) {
                    // The URL is read from PreferenceManager under "GoogleReview", with an empty
                    // string as the default, and opened with ACTION_VIEW.
                    Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse(mPref_Mgr.getString("GoogleReview", "")));
                    startActivity(viewIntent);
                }else if (mStrArray.get(position).getAppToolCode().equalsIgnoreCase("VEHSAL")) {
                    if (LoginDetails.getCUSTOMERSK() == 0) {
                        SkipLogin();
                    } else {
                        Bundle bundle = new Bundle();
                        // VEHSAL needs a login and opens MenuDetailsPage with ACTIVITY 16.
                        bundle.putInt(Constants.ACTIVITY, 16);
                        Intent offers = new Intent(mActivity, MenuDetailsPage.class);
                        offers.putExtras(bundle);
                        mActivity.startActivity(offers);
                    }
                }

            }
        } else {
            try {
                // Wrapped in a try block, so an exception while looking up or showing the label is
                // printed and does not escape the tap handler.
                Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Fetches the customer's vehicles, rebuilds the group and child lists from them, stores both
     * as JSON in the session and opens MenuDetailsPage with ACTIVITY 3. It navigates only on a 200
     * reply whose server message is SUCCESS and whose vehicle list is non-null. An empty list
     * still navigates, with the scratch lists left as they were.
     */
    private void Load_vehicle_listRecalls() {
        // Session_Manager.RemoveFuelGroupchild runs before the request, ahead of the
        // CreateChildFuel and CreateGroupFuel writes made in the reply.
        mSession.RemoveFuelGroupchild();
        mApp_Processbar.showDialog(null);
        final GetCustomer_Vehicle_Request request = new GetCustomer_Vehicle_Request();
        request.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        request.setNeedLangaugeLabel("Y");
        request.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        Call<GetVehicleListOutput> responseCall = CommonCheck.GetServicesUpgrade().getVehicleList(request);
        responseCall.enqueue(new Callback<GetVehicleListOutput>() {
            @Override
            public void onResponse(Call<GetVehicleListOutput> call, Response<GetVehicleListOutput> response) {
                // closeIfShowing runs on every reply and failure, and again just before the navigation
                // below.
                mApp_Processbar.closeIfShowing();
                if (response.code() == 200) {
                    GetVehicleListOutput output = response.body();

                    if (output != null) {
                        // An empty server message ends the reply with no navigation and no
                        // message.
                        if (output.getServerMsg().getMsg().isEmpty()) {

                        } else {
                            // Only the message SUCCESS, ignoring case, lets the flow continue.
                            if (output.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                if (output.getCustVehiclesList() != null) {
                                    if (output.getCustVehiclesList().size() > 0) {

                                        // All three scratch lists are cleared only when the reply
                                        // has at least one vehicle.
                                        mChild_list_array.clear();
                                        mGroup_List_array.clear();
                                        mVehicles_List_array.clear();

                                        for (int i = 0; i < output.getCustVehiclesList().size(); i++) {
                                            ListOfVehicles vehicles = new ListOfVehicles();
                                            // Each server vehicle is copied into a ListOfVehicles.
                                            // The customer vehicle key is turned into a string by
                                            // joining it to "", so 57 becomes "57".
                                            vehicles.setCustomerVehicleSK("" + output.getCustVehiclesList().get(i).getCustomerVehicleSK());
                                            vehicles.setColor(output.getCustVehiclesList().get(i).getColor());
                                            vehicles.setLicencePlateNo(output.getCustVehiclesList().get(i).getLicencePlateNo());
                                            vehicles.setEngineNo(output.getCustVehiclesList().get(i).getEngineNo());
                                            vehicles.setVIN(output.getCustVehiclesList().get(i).getVIN());
                                            vehicles.setVehiclePicture(output.getCustVehiclesList().get(i).getVehiclePicture());
                                            vehicles.setMake(output.getCustVehiclesList().get(i).getMake());
                                            vehicles.setModelYear(output.getCustVehiclesList().get(i).getModelYear());
                                            vehicles.setVehicleSK(output.getCustVehiclesList().get(i).getVehicleSK());
                                            vehicles.setModelName(output.getCustVehiclesList().get(i).getModelName());
                                            vehicles.setVehiclePicture(output.getCustVehiclesList().get(i).getVehiclePicture());
                                            mVehicles_List_array.add(vehicles);
                                        }
                                        if (mVehicles_List_array != null) {
                                            if (mVehicles_List_array.size() > 0) {

                                                ArrayList<String> mGroup_title = new ArrayList<>();
                                                ArrayList<String> mVehicle_image = new ArrayList<>();
                                                ArrayList<String> mLicence_plate = new ArrayList<>();
                                                ArrayList<String> mModel_Year = new ArrayList<>();
                                                ArrayList<String> mMake_list = new ArrayList<>();
                                                ArrayList<String> modelName_list = new ArrayList<>();
                                                ArrayList<String> mVehicle_SK = new ArrayList<>();

                                                // The group title is the localized Select_Vehicle
                                                // label. Load_vehicle_list uses the fixed text
                                                // "Select Vehicle" here instead.
                                                mGroup_title.add(CommonCheck.GetLanguageObject("Select_Vehicle"));
                                                Fuel_group_input input_group = null;
                                                // Builds parallel per-field lists in vehicle order,
                                                // so index i in each list describes the same
                                                // vehicle. A null picture is replaced with a
                                                // sample-car image under a base URL taken from the
                                                // images.url system property, or its default.
                                                for (int g = 0; g < mVehicles_List_array.size(); g++) {
                                                    if (mVehicles_List_array.get(g).getVehiclePicture() == null) {
                                                        mVehicle_image.add(System.getProperty("images.url", "https://images.example/") + "vehicle_images/samplecar.png");
                                                    } else {
                                                        mVehicle_image.add(mVehicles_List_array.get(g).getVehiclePicture());
                                                    }
                                                    mLicence_plate.add(mVehicles_List_array.get(g).getLicencePlateNo());
                                                    mMake_list.add(mVehicles_List_array.get(g).getMake());
                                                    modelName_list.add(mVehicles_List_array.get(g).getModelName());
                                                    mModel_Year.add(mVehicles_List_array.get(g).getModelYear());
                                                    mVehicle_SK.add(mVehicles_List_array.get(g).getCustomerVehicleSK());
                                                }

                                                // mGroup_title holds exactly one title, so this loop
                                                // makes exactly one group.
                                                for (int i = 0; i < mGroup_title.size(); i++) {
                                                    input_group = new Fuel_group_input();
                                                    input_group.setmTitle(mGroup_title.get(i));
                                                }
                                                // One child per vehicle, read from the parallel
                                                // lists at the same index. With three vehicles, the
                                                // group gets three children.
                                                for (int i = 0; i < mMake_list.size(); i++) {
                                                    Fuel_Child_input child_input = new Fuel_Child_input();
                                                    child_input.setVehiclePicture(mVehicle_image.get(i));
                                                    child_input.setLicencePlateNo(mLicence_plate.get(i));
                                                    child_input.setMake(mMake_list.get(i));
                                                    child_input.setModelName(modelName_list.get(i));
                                                    child_input.setModelYear(mModel_Year.get(i));
                                                    child_input.setCustomerVehicleSK(mVehicle_SK.get(i));
                                                    mChild_list_array.add(child_input);
                                                }
                                                if (input_group != null) {
                                                    // The group holds the same list object that is
                                                    // stored separately as mChild_list_array, so both
                                                    // JSON strings contain the children.
                                                    input_group.setmChild_input_details(mChild_list_array);
                                                }
                                                mGroup_List_array.add(input_group);
                                            }
                                        }
                                    }
                                    if(mGroup_List_array!=null && mChild_list_array!=null){
                                        Bundle bundle = new Bundle();
                                        bundle.putInt(Constants.ACTIVITY, 3);
                                        // The child JSON is written before the group JSON. The
                                        // dialog is then closed again and MenuDetailsPage opens
                                        // with ACTIVITY 3.
                                        String group_input = mGson.toJson(mGroup_List_array);
                                        String child_input = mGson.toJson(mChild_list_array);
                                        mSession.CreateChildFuel(child_input);
                                        mSession.CreateGroupFuel(group_input);
                                        mApp_Processbar.closeIfShowing();
                                        Intent intent = new Intent(mActivity, MenuDetailsPage.class);
                                        intent.putExtras(bundle);
                                        mActivity.startActivity(intent);
                                    }
                                }
                            }
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<GetVehicleListOutput> call, Throwable t) {
                mApp_Processbar.closeIfShowing();
                // A failure shows the validationfailed label as a Toast.
                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));

            }
        });
    }

    /**
     * Loads the customer's business trips and opens List_Business_Trips with the reply as JSON
     * under "ListBusinessTrip", the extra that screen reads.
     */
    private void Load_BusinessTrips() {
        mApp_Processbar.showDialog(null);
        // The customer key is passed as a number, with "Y" as the second argument, rather than in
        // a request object like the other calls.
        CommonCheck.GetServicesUpgrade().GetListBusinessTripTracker(LoginDetails.getCUSTOMERSK(), "Y").enqueue(new Callback<GetBusinessTripTrackerList>() {
            @Override
            public void onResponse(Call<GetBusinessTripTrackerList> call, Response<GetBusinessTripTrackerList> response) {
                mApp_Processbar.closeIfShowing();
                // A non-200 reply or a null body closes the dialog without any message.
                if (response.code() == 200 && response.body() != null) {
                    Intent intent = new Intent(mActivity, List_Business_Trips.class);
                    intent.putExtra("ListBusinessTrip", mGson.toJson(response.body()));
                    mActivity.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<GetBusinessTripTrackerList> call, Throwable t) {
                mApp_Processbar.closeIfShowing();
                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
            }
        });
    }

    /**
     * Despite the name, this shows a short Toast with the given text, unless the fragment has
     * left its screen (an answer that comes after that is not shown).
     */
    public void Show_Snackbar(String mLang_Code) {
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(),mLang_Code,Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }
    /**
     * Follows the same vehicle-to-group-and-child flow as Load_vehicle_listRecalls but ends at
     * Fuel_Tracker. It differs in three ways: a failure shows no message, a non-200 reply closes
     * the dialog without a message, and Fuel_Tracker opens for any SUCCESS reply, even when the
     * vehicle list is null, after storing the lists as they stand.
     */
    private void Load_vehicle_list() {
        mSession.RemoveFuelGroupchild();
        mApp_Processbar.showDialog(null);
        final GetCustomer_Vehicle_Request request = new GetCustomer_Vehicle_Request();
        request.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        request.setNeedLangaugeLabel("Y");
        request.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        Call<GetVehicleListOutput> responseCall = CommonCheck.GetServicesUpgrade().getVehicleList(request);
        responseCall.enqueue(new Callback<GetVehicleListOutput>() {
            @Override
            public void onResponse(Call<GetVehicleListOutput> call, Response<GetVehicleListOutput> response) {
                if (response.code() == 200) {

                    // Here closeIfShowing runs as soon as a 200 arrives, before the body is read.
                    mApp_Processbar.closeIfShowing();
                    GetVehicleListOutput output = response.body();

                    if (output != null) {
                        if (output.getServerMsg().getMsg().isEmpty()) {

                        } else {
                            if (output.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                if (output.getCustVehiclesList() != null) {
                                    if (output.getCustVehiclesList().size() > 0) {

                                        mChild_list_array.clear();
                                        mGroup_List_array.clear();
                                        mVehicles_List_array.clear();

                                        for (int i = 0; i < output.getCustVehiclesList().size(); i++) {
                                            ListOfVehicles vehicles = new ListOfVehicles();
                                            vehicles.setCustomerVehicleSK("" + output.getCustVehiclesList().get(i).getCustomerVehicleSK());
                                            vehicles.setColor(output.getCustVehiclesList().get(i).getColor());
                                            vehicles.setLicencePlateNo(output.getCustVehiclesList().get(i).getLicencePlateNo());
                                            vehicles.setEngineNo(output.getCustVehiclesList().get(i).getEngineNo());
                                            vehicles.setVIN(output.getCustVehiclesList().get(i).getVIN());
                                            vehicles.setVehiclePicture(output.getCustVehiclesList().get(i).getVehiclePicture());
                                            vehicles.setMake(output.getCustVehiclesList().get(i).getMake());
                                            vehicles.setModelYear(output.getCustVehiclesList().get(i).getModelYear());
                                            vehicles.setVehicleSK(output.getCustVehiclesList().get(i).getVehicleSK());
                                            vehicles.setModelName(output.getCustVehiclesList().get(i).getModelName());
                                            vehicles.setVehiclePicture(output.getCustVehiclesList().get(i).getVehiclePicture());
                                            mVehicles_List_array.add(vehicles);
                                        }
                                        if (mVehicles_List_array != null) {
                                            if (mVehicles_List_array.size() > 0) {

                                                ArrayList<String> mGroup_title = new ArrayList<>();
                                                ArrayList<String> mVehicle_image = new ArrayList<>();
                                                ArrayList<String> mLicence_plate = new ArrayList<>();
                                                ArrayList<String> mModel_Year = new ArrayList<>();
                                                ArrayList<String> mMake_list = new ArrayList<>();
                                                ArrayList<String> modelName_list = new ArrayList<>();
                                                ArrayList<String> mVehicle_SK = new ArrayList<>();

                                                // A fixed English title, where
                                                // Load_vehicle_listRecalls uses the localized label.
                                                mGroup_title.add("Select Vehicle");
                                                Fuel_group_input input_group = null;
                                                for (int g = 0; g < mVehicles_List_array.size(); g++) {
                                                    if (mVehicles_List_array.get(g).getVehiclePicture() == null) {
                                                        // Uses the same sample-image fallback for a null
                                                        // picture as the recall path.
                                                        mVehicle_image.add(System.getProperty("images.url", "https://images.example/") + "vehicle_images/samplecar.png");
                                                    } else {
                                                        mVehicle_image.add(mVehicles_List_array.get(g).getVehiclePicture());
                                                    }
                                                    mLicence_plate.add(mVehicles_List_array.get(g).getLicencePlateNo());
                                                    mMake_list.add(mVehicles_List_array.get(g).getMake());
                                                    modelName_list.add(mVehicles_List_array.get(g).getModelName());
                                                    mModel_Year.add(mVehicles_List_array.get(g).getModelYear());
                                                    mVehicle_SK.add(mVehicles_List_array.get(g).getCustomerVehicleSK());
                                                }

                                                // A single title gives a single group, which later
                                                // holds every child row.
                                                for (int i = 0; i < mGroup_title.size(); i++) {
                                                    input_group = new Fuel_group_input();
                                                    input_group.setmTitle(mGroup_title.get(i));
                                                }
                                                for (int i = 0; i < mMake_list.size(); i++) {
                                                    Fuel_Child_input child_input = new Fuel_Child_input();
                                                    child_input.setVehiclePicture(mVehicle_image.get(i));
                                                    child_input.setLicencePlateNo(mLicence_plate.get(i));
                                                    child_input.setMake(mMake_list.get(i));
                                                    child_input.setModelName(modelName_list.get(i));
                                                    child_input.setModelYear(mModel_Year.get(i));
                                                    child_input.setCustomerVehicleSK(mVehicle_SK.get(i));
                                                    mChild_list_array.add(child_input);
                                                }
                                                if (input_group != null) {
                                                    input_group.setmChild_input_details(mChild_list_array);
                                                }
                                                mGroup_List_array.add(input_group);
                                            }
                                        }
                                    }
                                }
                                // Runs for every SUCCESS reply, so a null or empty vehicle list
                                // stores the scratch lists as earlier calls left them.
                                if(mGroup_List_array!=null && mChild_list_array!=null){
                                    String group_input = mGson.toJson(mGroup_List_array);
                                    String child_input = mGson.toJson(mChild_list_array);
                                    mSession.CreateChildFuel(child_input);
                                    mSession.CreateGroupFuel(group_input);
                                    mApp_Processbar.closeIfShowing();
                                }

                                // No extras are added to the intent. The only data prepared for
                                // Fuel_Tracker is the session JSON written above.
                                Intent intent = new Intent(mActivity, Fuel_Tracker.class);
                                mActivity.startActivity(intent);
                            }
                        }
                    }
                } else {
                    mApp_Processbar.closeIfShowing();

                }

            }

            @Override
            public void onFailure(Call<GetVehicleListOutput> call, Throwable t) {
                // A failure only closes the dialog, and no message is shown.
                mApp_Processbar.closeIfShowing();

            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // closeIfShowing is called on pause only if Varibleinit has created the progress helper,
        // meaning the tab has been shown at least once.
        if(mApp_Processbar!=null){
            mApp_Processbar.closeIfShowing();
        }
    }
}
