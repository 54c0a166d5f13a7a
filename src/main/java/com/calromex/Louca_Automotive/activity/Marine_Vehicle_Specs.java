/*
 * Shows a searchable list of body types parsed from JSON passed in the launching intent, and
 * returns the user's choice through static fields before closing. Variabaleinit themes the
 * toolbar, status bar, background and search box from LoginDetails colours, then builds the list
 * and wires the search listener. Typing filters a second list that shadows the full one. Tapping a
 * row (onMethodCallback) or pressing Use (onClick) writes mBodytype and
 * Add_MarineVehicle.mBodyTypeSk, then finishes. The adapter calls back into this activity through
 * Vehicle_Spec_Onclick, and positions it reports refer to whichever list currently backs it.
 */
package com.calromex.Louca_Automotive.activity;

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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Vehicle_Spec_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.adapters.Bodytype_Specs_Adapter;
import com.calromex.Louca_Automotive.models.BodyTypeResponse;
import com.calromex.Louca_Automotive.models.VehicleType;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class Marine_Vehicle_Specs extends AppCompatActivity implements View.OnClickListener, Vehicle_Spec_Onclick {
    RecyclerView mVehicleSpecsListview;
    /**
     * Load mode shared across instances because it is static. It is set to 5 only for the
     * "BodyType" title, and both search filtering and row callbacks do nothing unless it is 5.
     */
    public static int mLoadType;
    /**
     * Full list deserialized from the intent JSON, shown whenever the search query is empty.
     */
    private ArrayList<VehicleType> mBodyListarray = new ArrayList<>();
    /**
     * Filtered subset rebuilt on each non-empty query. When it is non-empty, onMethodCallback
     * reads positions from it instead of the full list.
     */
    private ArrayList<VehicleType> mBodyListClone = new ArrayList<>();
    private Bodytype_Specs_Adapter mBodytypeSpec_Adapter;
    private SearchView mSearchview;
    /**
     * Result fields left for the caller after finish(): the chosen or typed body type, and whether
     * it came from the Use button.
     */
    public static String mBodytype;
    public static boolean mUse_view;
    private TextView mUse_Specsview;
    private AppProcessBar mAppProcessBar;
    private PreferenceManager mPrefsMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marine__vehicle__specs);
        Variabaleinit();
    }

    private void Variabaleinit() {

        mPrefsMgr = PreferenceManager.getInstance();
        mAppProcessBar = new AppProcessBar(this);
        RelativeLayout parent_RL_layout = findViewById(R.id.parent_layout);
        RelativeLayout s_tool_layout = findViewById(R.id.toolbar);
        ImageView back_button = findViewById(R.id.backbutton);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        back_button.setOnClickListener(this);
        TextView mToolbar_text = findViewById(R.id.title);
        mToolbar_text.setText(CommonCheck.GetLanguageObject("Add_Vehicle"));
        mUse_Specsview = findViewById(R.id.usebutton);
        mUse_Specsview.setText(CommonCheck.GetLanguageObject("Use"));

        // Arrow direction follows layout direction. It is tinted white first and switched to the
        // title colour, and the drawable is only placed on the button when a title colour is
        // configured.
        Drawable mBack_Arrow = null;
        if (!CommonCheck.isRTLLayoutDirection()) {
            mBack_Arrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            mBack_Arrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        if (mBack_Arrow != null) {
            mBack_Arrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mToolbar_text.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mBack_Arrow.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                back_button.setImageDrawable(mBack_Arrow);
            }
        }
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            s_tool_layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            s_tool_layout.setBackgroundColor(Color.TRANSPARENT);
        }
        /**set the background image to the imageview**/
        String mBg_Imgs = Constants.mBackground_Source;
        // The decor view gets the home background colour in both branches; the Glide image is
        // loaded only when a background source is set.
        if (!TextUtils.isEmpty(mBg_Imgs)) {
            AppCompatImageView bg_img = findViewById(R.id.layoutbackground);
            bg_img.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(mBg_Imgs).into(bg_img);
            this.getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            this.getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decor_View = this.getWindow().getDecorView();
            // A black status-bar setting requests dark status-bar icons through the
            // light-status-bar flag.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decor_View.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        if (Build.VERSION.SDK_INT > 21) {
            Window window = this.getWindow();
            // Translucent status must be cleared and system-bar backgrounds enabled for
            // setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mSearchview = findViewById(R.id.searcheditfn);
        // Removing focus stops the keyboard opening on entry; adjust-pan then keeps the list from
        // being resized when it does open.
        mSearchview.setFocusable(false);
        mSearchview.clearFocus();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Framework ids of SearchView's inner plate and text field are resolved by name; the null
        // check skips styling if the plate is not found.
        int mSearch_plateid = mSearchview.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View mSearch_plate = mSearchview.findViewById(mSearch_plateid);
        if (mSearch_plate != null) {
            mSearch_plate.setBackgroundColor(Color.TRANSPARENT);
            int mSearch_src_text_id = mSearch_plate.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            Typeface mSearch_edit = Typeface.createFromAsset(this.getAssets(), "fonts/PTC55F.ttf");
            TextView mSearch_Text = (TextView) mSearch_plate.findViewById(mSearch_src_text_id);
            ViewGroup.LayoutParams params = mSearch_Text.getLayoutParams();
            // Layout height is in raw pixels, not dp, so it renders differently across screen
            // densities.
            params.height = 80;
            mSearch_Text.setLayoutParams(params);
            // Cursor colour is set through reflection; failures are ignored
            try {
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(mSearch_Text, R.drawable.cursorcolor);
            } catch (Exception e) {
            }
            mSearch_Text.setTypeface(mSearch_edit);
            if (mSearch_Text != null) {
                mSearch_Text.setTextColor(Color.parseColor("#333333"));
                mSearch_Text.setHintTextColor(Color.parseColor("#585858"));
                // setTextSize uses sp units, while setHeight(100) is in pixels.
                mSearch_Text.setTextSize(13);
                mSearch_Text.setHeight(100);
            }
        }
        mVehicleSpecsListview = findViewById(R.id.vehiclespecs);
        mVehicleSpecsListview.setHasFixedSize(true);
        mVehicleSpecsListview.setItemViewCacheSize(20);
        mVehicleSpecsListview.setDrawingCacheEnabled(true);
        mVehicleSpecsListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mVehicleSpecsListview.setLayoutManager(mLayoutManager);
        mUse_Specsview.setOnClickListener(this);
        // The launching intent is expected to carry a "title" extra; only "BodyType" in any letter
        // case sets load type 5 and builds the list.
        if (getIntent() != null && getIntent().getStringExtra("title").equalsIgnoreCase("BodyType")) {
            mLoadType = 5;
            mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_bodytype"));
            Gson mGson = new Gson();
            // Gson maps the "jsondata" extra onto BodyTypeResponse; its vehicle type list becomes
            // the master list and backs the first adapter.
            BodyTypeResponse mCheckStatus = mGson.fromJson(getIntent().getStringExtra("jsondata"), BodyTypeResponse.class);
            if (mCheckStatus.getVehicleType() != null) {
                mBodyListarray = mCheckStatus.getVehicleType();
                if (mBodyListarray != null) {
                    mBodytypeSpec_Adapter = new Bodytype_Specs_Adapter(getApplicationContext(), mBodyListarray, Marine_Vehicle_Specs.this);
                    mVehicleSpecsListview.setAdapter(mBodytypeSpec_Adapter);
                }
            }

        }
        mSearchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView; filtering happens only on
                // text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (mLoadType == 5) {
                    // Filtering runs only while a network is available. Offline, a toast is shown
                    // and the current list stays unchanged.
                    if (CommonCheck.isNetworkAvailable(getApplicationContext())) {
                        if (!TextUtils.isEmpty(newText)) {
                            // The Use button appears only while text is typed, so that text can be
                            // accepted as a custom body type.
                            mUse_Specsview.setVisibility(View.VISIBLE);
                            mBodyListClone.clear();
                            for (int mCount = 0; mCount < mBodyListarray.size(); mCount++) {
                                // Matching is a case-insensitive substring test: the query "SA"
                                // keeps "Sailboat", because both sides are lowercased to "sa" and
                                // "sailboat".
                                if (mBodyListarray.get(mCount).getBodyType().toLowerCase().contains(newText.toLowerCase())) {
                                    mBodyListClone.add(mBodyListarray.get(mCount));
                                }
                            }

                            // A new adapter over the filtered list is set on every keystroke, so
                            // row positions match the filtered list.
                            mVehicleSpecsListview.setAdapter(new Bodytype_Specs_Adapter(getApplicationContext(), mBodyListClone, Marine_Vehicle_Specs.this));
                        } else {
                            mUse_Specsview.setVisibility(View.GONE);
                            // Clearing the filtered list matters here: onMethodCallback falls back
                            // to the full list only when the filtered list is empty.
                            mBodyListClone.clear();
                            if (mLoadType == 5) {
                                mVehicleSpecsListview.setAdapter(new Bodytype_Specs_Adapter(getApplicationContext(), mBodyListarray, Marine_Vehicle_Specs.this));
                            }

                        }
                    } else {
                        Toast.makeText(Marine_Vehicle_Specs.this, CommonCheck.GetLanguageObject("verifyint"), Toast.LENGTH_SHORT).show();
                    }

                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.backbutton:
                finish();
                break;
            case R.id.usebutton:
                // The raw query text becomes the body type, and the key is set to 0 because no
                // list entry was picked.
                String mText = mSearchview.getQuery().toString();
                Add_MarineVehicle.mBodyTypeSk = 0;
                mBodytype = mText;
                mUse_view = true;
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set on every pause, including the one caused by finish(), so it also marks a return from
        // this screen.
        Constants.isFromVehiclespecs = true;
    }

    @Override
    public void onMethodCallback(String mText, int position) {
        if (mLoadType == 5) {
            if (mBodyListClone.size() > 0) {
                Add_MarineVehicle.mBodyTypeSk = Integer.parseInt(mBodyListClone.get(position).getBodyTypeSK());
                mBodytype = mBodyListClone.get(position).getBodyType();
            } else {
                Add_MarineVehicle.mBodyTypeSk = Integer.parseInt(mBodyListarray.get(position).getBodyTypeSK());
                mBodytype = mBodyListarray.get(position).getBodyType();
            }
            finish();
        }
    }
}
