/*
 * Shows the shop and branch locations a customer can mark as preferred, and saves the choice back
 * to the service. Variableinit styles the screen and wires the listeners, then calls
 * Load_PreferredLocation. That call fills the master list and the selected shop keys from the
 * response. The search listener filters into a second list and rebinds the adapter. The adapter
 * reports taps through onMethodCallback, which toggles the row's flag and keeps mSelected_Location
 * in step. The save button joins the selected keys and posts them, and on success the screen moves
 * on to MainActivity.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Prefer_Loc_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.adapters.PreferredLocation_Adapter;
import com.calromex.Louca_Automotive.models.PreferredLocation_Request;
import com.calromex.Louca_Automotive.models.PreferredLocation_Response;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the back and save buttons. It also takes the row-tap callback
 * that PreferredLocation_Adapter invokes with a position in whichever list is currently bound.
 */
public class ConfigurePreferred_location extends AppCompatActivity implements View.OnClickListener, Prefer_Loc_Onclick {

    /**
     * Full shop and branch list from the last successful load; it is replaced wholesale by the
     * server's list, or by an empty list if the server sends none.
     */
    private ArrayList<PreferredLocation_Response.ShopAndBranchList> mListShopLocationsArray = new ArrayList<>();
    /**
     * Filtered subset for the current search text; it holds the same element references as the
     * master list and is cleared and refilled on each non-empty query.
     */
    private ArrayList<PreferredLocation_Response.ShopAndBranchList> mListShopLocationsCloneArray = new ArrayList<>();
    /**
     * Shop keys (getShopSK values) chosen as preferred; seeded from the server's comma string and
     * joined back with commas on save.
     */
    private ArrayList<String> mSelected_Location = new ArrayList<>();
    private AppProcessBar mAppProcessBar;
    private RecyclerView mPreferred_LocationListview;
    private SearchView mSearchview;
    private PreferenceManager mPref_Mgr;
    /**
     * Rebuilt every time the bound list changes, so it always points at the adapter currently on
     * the RecyclerView.
     */
    PreferredLocation_Adapter mPref_locationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure_preferred_location);
        Variableinit();

    }

    /**
     * Sets up all views and listeners before starting the network load at its end, so the list
     * already has a layout manager when the response arrives.
     */
    private void Variableinit() {


        // On API levels above Lollipop the status bar is drawn by the window in the configured bar
        // colour instead of being translucent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar_color));
            getWindow().getDecorView();
        }

        mPref_Mgr = PreferenceManager.getInstance();
        mSearchview = findViewById(R.id.searcheditfn);
        mSearchview.setQueryHint(CommonCheck.GetLanguageObject("Search"));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The search field's inner views are platform views found by resource name at runtime;
        // getIdentifier returns 0 when a name is not found, and the null check on the plate covers
        // that case.
        int searchPlateId = mSearchview.getContext().getResources().getIdentifier
                ("android:id/search_plate", null, null);
        View searchPlateView = mSearchview.findViewById(searchPlateId);
        if (searchPlateView != null) {
            searchPlateView.setBackgroundColor(Color.TRANSPARENT);
            int searchTextId = searchPlateView.getContext().getResources().getIdentifier
                    ("android:id/search_src_text", null, null);

            Typeface face = Typeface.createFromAsset(getApplication().getAssets(),
                    "fonts/PTC55F.ttf");
            TextView searchText = (TextView) searchPlateView.findViewById(searchTextId);
            ViewGroup.LayoutParams searchText_layoutParams = searchText.getLayoutParams();
            // Sets the inner text field's layout height to 80 pixels; setHeight below then sets
            // the text view's own height to 100.
            searchText_layoutParams.height = 80;
            searchText.setLayoutParams(searchText_layoutParams);
           /*----- FOR CURSOR COLOR-----*/
            try {
                // Points the private cursor drawable field at the app's cursor resource through
                // reflection; any exception is ignored, so the rest of the styling still runs.
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(searchText, R.drawable.cursorcolor);
            } catch (Exception ignored) {
            }
            searchText.setTypeface(face);

            if (searchText != null) {
                searchText.setTextColor(Color.parseColor("#333333"));
                searchText.setHintTextColor(Color.parseColor("#585858"));
                searchText.setTextSize(13);
                searchText.setHeight(100);
            }
        }
        Drawable drawable;
        mAppProcessBar = new AppProcessBar(this);
        RelativeLayout mAct_Parent_Layout = findViewById(R.id.parent_layout);
        RelativeLayout mToolbar = findViewById(R.id.toolbar);
        ImageView mBack = findViewById(R.id.backbutton);
        TextView mSave = findViewById(R.id.tickicon);
        mSave.setText(CommonCheck.GetLanguageObject("save"));
        mSave.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
        TextView mTitle = findViewById(R.id.title);
        mTitle.setText(CommonCheck.GetLanguageObject("select_preferred_location"));
        mPreferred_LocationListview = findViewById(R.id.choosePrefLocList);
        // The list is given a fixed size and up to 20 cached item views, so off-screen rows are
        // kept rather than rebound while scrolling.
        mPreferred_LocationListview.setHasFixedSize(true);
        mPreferred_LocationListview.setItemViewCacheSize(20);
        mPreferred_LocationListview.setDrawingCacheEnabled(true);
        mPreferred_LocationListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mPreferred_LocationListview.setLayoutManager(mLayoutManager);
        mBack.setOnClickListener(this);
        mSave.setOnClickListener(this);
        String background = Constants.mBackground_Source;
        // A background source in Constants takes priority and is loaded on a worker thread.
        // Otherwise the decor view gets the home background colour from LoginDetails.
        if (!TextUtils.isEmpty(background)) {
            CommonCheck.loadBackground(background, ConfigurePreferred_location.this.getWindow().getDecorView());
        } else {
            int color = Color.parseColor(LoginDetails.getHomeBGColor());
            ConfigurePreferred_location.this.getWindow().getDecorView().setBackgroundColor(color);
        }
        // The toolbar takes the configured top bar colour when one is set and is otherwise
        // transparent.
        String topStatus_bgColor = LoginDetails.getTopStatusBarBGColor();
        if (!TextUtils.isEmpty(topStatus_bgColor)) {
            mToolbar.setBackgroundColor(Color.parseColor(topStatus_bgColor));
        } else mToolbar.setBackgroundColor(Color.TRANSPARENT);


        // The screen is held in portrait orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The back arrow points left for left-to-right layouts and right for RTL layouts.
        if (!CommonCheck.isRTLLayoutDirection()) {
            drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        // The arrow is tinted white first and then retinted with the title colour, but it is only
        // placed on the back button when a title colour is configured.
        if (drawable != null) {
            int WhiteColor = Color.parseColor("#FFFFFF");
            drawable.setColorFilter(WhiteColor, PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                int colorcode = Color.parseColor(LoginDetails.getTitleTextColor());
                mTitle.setTextColor(colorcode);
                drawable.setColorFilter(colorcode, PorterDuff.Mode.SRC_ATOP);
                mBack.setImageDrawable(drawable);

            }
        }
        mSearchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A match on shop name, address or AddressSK counts, ignoring case. For example,
                // the query "main" keeps a row whose address is "12 Main Rd".
                if (!TextUtils.isEmpty(newText.toLowerCase())) {
                    mListShopLocationsCloneArray.clear();
                    for (int i = 0; i < mListShopLocationsArray.size(); i++) {
                        if (mListShopLocationsArray.get(i).getShopName().toLowerCase().contains(newText.toLowerCase()) ||
                                mListShopLocationsArray.get(i).getAddress().toLowerCase().contains(newText.toLowerCase()) ||
                                mListShopLocationsArray.get(i).getAddressSK().toLowerCase().contains(newText.toLowerCase())) {
                            mListShopLocationsCloneArray.add(mListShopLocationsArray.get(i));
                        }
                    }
                    // The adapter is rebuilt on the filtered list, so positions reported by taps
                    // now index mListShopLocationsCloneArray.
                    mPref_locationAdapter = new PreferredLocation_Adapter(ConfigurePreferred_location.this.getApplicationContext(),
                            mListShopLocationsCloneArray, ConfigurePreferred_location.this);
                    mPreferred_LocationListview.setAdapter(mPref_locationAdapter);
                }else {
                    // An empty query rebinds the full list, which onMethodCallback then indexes
                    // directly.
                    mPref_locationAdapter = new PreferredLocation_Adapter(ConfigurePreferred_location.this.getApplicationContext(),
                            mListShopLocationsArray, ConfigurePreferred_location.this);
                    mPreferred_LocationListview.setAdapter(mPref_locationAdapter);
                }
                return true;
            }
        });
        Load_PreferredLocation();
    }

    /**
     * Fetches the customer's shop list and current preferred locations, passing the shop-customer
     * key, the customer key and "Y" as the third argument.
     */
    private void Load_PreferredLocation() {
        mAppProcessBar.showDialog(null);
        Call<PreferredLocation_Response> mPreferredLocation_Call = CommonCheck.GetServicesUpgrade().Getpreferred_Location(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()),
                String.valueOf(LoginDetails.getCUSTOMERSK()), "Y");
        mPreferredLocation_Call.enqueue(new Callback<PreferredLocation_Response>() {
            @Override
            public void onResponse(Call<PreferredLocation_Response> call, Response<PreferredLocation_Response> response) {
                if (response.code() == 200) {
                    PreferredLocation_Response mPref_locResp = response.body();
                    // Success is matched case-insensitively on the server message. A body with an
                    // empty message only closes the dialog.
                    if (mPref_locResp != null && !TextUtils.isEmpty(mPref_locResp.getServerMsg().getMsg())) {
                        if (mPref_locResp.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            // Each completion path after showDialog calls closeIfShowing() on
                            // mAppProcessBar.
                            mAppProcessBar.closeIfShowing();
                            // The received list replaces the master list entirely, and a null list
                            // becomes empty so the filter loop and taps can iterate it.
                            mListShopLocationsArray = mPref_locResp.getShopAndBranchList();
                            if (mListShopLocationsArray == null) mListShopLocationsArray = new ArrayList<>();
                            if (!TextUtils.isEmpty(mPref_locResp.getPreferredLocation())){
                                // A saved value such as "12,45" splits into "12" and "45", and
                                // both are added to the selected keys.
                                String[] value = mPref_locResp.getPreferredLocation().split(",");
                                mSelected_Location.addAll(Arrays.asList(value));
                            }
                            // The adapter is bound only when the list has rows, so an empty result
                            // leaves the list without an adapter.
                            if (mListShopLocationsArray != null && mListShopLocationsArray.size() > 0) {
                                mPref_locationAdapter = new PreferredLocation_Adapter(ConfigurePreferred_location.this.getApplicationContext(),
                                        mListShopLocationsArray, ConfigurePreferred_location.this);
                                mPreferred_LocationListview.setAdapter(mPref_locationAdapter);
                            }
                        } else {
                            mAppProcessBar.closeIfShowing();
                        }
                    } else {
                        mAppProcessBar.closeIfShowing();
                    }
                } else {
                    mAppProcessBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(Call<PreferredLocation_Response> call, Throwable t) {
                mAppProcessBar.closeIfShowing();
            }
        });
    }

    /**
     * The back button only finishes this screen. The save button posts the selection, or shows a
     * localised prompt when nothing is selected.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.backbutton:
                finish();
                break;
            case R.id.tickicon:
                // An empty selection never reaches the service, so at least one location has to be
                // chosen to save.
                if (mSelected_Location != null) {
                    if (mSelected_Location.size() > 0) {
                        Load_PrefferredLocation();
                    } else {
                        Show_Toast(CommonCheck.GetLanguageObject("choose_one_location"));
                    }
                } else {
                    Show_Toast(CommonCheck.GetLanguageObject("choose_one_location"));
                }
                break;
        }
    }

    /**
     * Posts the selected shop keys as one comma-separated string, along with the customer key and
     * the language-label flag.
     */
    private void Load_PrefferredLocation() {
        // For example, the selected keys "12", "45" and "7" become "12,45,7".
        String subscriber = TextUtils.join(",", mSelected_Location);
        mAppProcessBar.showDialog(null);
        PreferredLocation_Request preferred_location = new PreferredLocation_Request();
        preferred_location.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        preferred_location.setNeedLangaugeLabel("Y");
        preferred_location.setPreferredLocation(subscriber);
        Call<Server_Message_Response> mPrefLoc_Response = CommonCheck.GetServicesUpgrade().SetPreferred_Location(preferred_location);
        mPrefLoc_Response.enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                if (response.code() == 200) {
                    Server_Message_Response mServerMsg = response.body();
                    if (mServerMsg != null) {
                        if (!TextUtils.isEmpty(mServerMsg.getMsg())) {
                            // The display message from the server is passed through the language
                            // lookup before it is shown, on success and on any other non-empty
                            // message.
                            if (mServerMsg.getMsg().equalsIgnoreCase("Success")) {
                                mAppProcessBar.closeIfShowing();
                                Show_Toast(CommonCheck.GetLanguageObject(mServerMsg.getDisplayMsg()));
                                // Resets the shared tab state and sets the resume flag before
                                // MainActivity starts, so it reloads its tabs from the first one.
                                Constants.mTab_Loading = 0;
                                Constants.mTab_Click = false;
                                Constants.mMainactivity_onResume = true;
                                // This screen is finished after MainActivity is launched, so back
                                // navigation does not return to the picker.
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                finish();
                            } else {
                                mAppProcessBar.closeIfShowing();
                                Show_Toast(CommonCheck.GetLanguageObject(mServerMsg.getDisplayMsg()));
                            }
                        }
                    } else {
                        mAppProcessBar.closeIfShowing();
                    }
                } else {
                    mAppProcessBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                mAppProcessBar.closeIfShowing();
            }
        });
    }

    /**
     * Uses the application context with a long duration, so the message can stay visible after
     * this screen finishes.
     */
    private void Show_Toast(String s) {
        Toast.makeText(ConfigurePreferred_location.this.getApplicationContext(), s, Toast.LENGTH_LONG).show();
    }

    /**
     * Toggles the tapped row between "1" (preferred) and "0" and adds or removes its shop key in
     * the selection. It then refreshes the current adapter.
     */
    @Override
    public void onMethodCallback(int position) {
        // A non-empty query means the filtered list is bound, so position indexes the clone list
        // and the matching master rows must be updated too.
        if (!TextUtils.isEmpty(mSearchview.getQuery().toString())) {
            if (mListShopLocationsCloneArray.get(position).getIsPreferredLocation().equalsIgnoreCase("1")) {
                for (int i = 0; i < mListShopLocationsArray.size(); i++) {
                    // Master rows are matched by shop key, ignoring case, and every row with that
                    // key gets the new flag.
                    if (mListShopLocationsCloneArray.get(position).getShopSK().equalsIgnoreCase(mListShopLocationsArray.get(i).getShopSK())) {
                        mListShopLocationsArray.get(i).setIsPreferredLocation("0");
                    }
                }
                mListShopLocationsCloneArray.get(position).setIsPreferredLocation("0");
                // Removal happens only when the key is present. For example, unticking shop "45"
                // in the selection ["12","45"] leaves ["12"].
                if (mSelected_Location.contains(mListShopLocationsCloneArray.get(position).getShopSK())) {
                    mSelected_Location.remove(mListShopLocationsCloneArray.get(position).getShopSK());
                }
            } else {
                for (int i = 0; i < mListShopLocationsArray.size(); i++) {
                    if (mListShopLocationsCloneArray.get(position).getShopSK().equalsIgnoreCase(mListShopLocationsArray.get(i).getShopSK())) {
                        mListShopLocationsArray.get(i).setIsPreferredLocation("1");
                    }
                }
                mListShopLocationsCloneArray.get(position).setIsPreferredLocation("1");
                // The contains check keeps each key at most once in the selection, so tapping an
                // already selected shop twice does not add it twice.
                if (!mSelected_Location.contains(mListShopLocationsCloneArray.get(position).getShopSK())) {
                    mSelected_Location.add(mListShopLocationsCloneArray.get(position).getShopSK());
                }
            }
                mPref_locationAdapter.notifyDataSetChanged();
        }else {
            // With no query the full list is bound, so position indexes mListShopLocationsArray
            // directly.
            if (mListShopLocationsArray.get(position).getIsPreferredLocation().equalsIgnoreCase("1")) {
                mListShopLocationsArray.get(position).setIsPreferredLocation("0");
                if (mSelected_Location.contains(mListShopLocationsArray.get(position).getShopSK())) {
                    mSelected_Location.remove(mListShopLocationsArray.get(position).getShopSK());
                }
            } else {
                mListShopLocationsArray.get(position).setIsPreferredLocation("1");
                if (!mSelected_Location.contains(mListShopLocationsArray.get(position).getShopSK())) {
                    mSelected_Location.add(mListShopLocationsArray.get(position).getShopSK());
                }
            }
            // Redraws the rows so their checked state matches the flags just changed.
            mPref_locationAdapter.notifyDataSetChanged();
        }
    }
}
