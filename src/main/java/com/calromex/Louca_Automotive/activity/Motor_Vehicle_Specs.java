/*
 * Runs a step-by-step vehicle picker that can start at model year, make, model name, trim or body
 * type and shows one list at a time in a single RecyclerView. The starting step and its list come
 * from the intent's "title" and "jsondata" extras. A tapped row is stored in the public static
 * selection fields and later steps are cleared. The next list is then requested through the
 * presenter, and its reply in VehicleResult swaps both the list and the step code in mLoadType.
 * When the server answers with a vehicle key instead of a list, the key goes to Add_MotorVehicle
 * and body types are fetched with a direct Retrofit call. The search box filters the current list
 * locally into a clone list, and the Use button saves the typed text as the value for the current
 * step.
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
import com.calromex.Louca_Automotive.adapters.Vehicle_Specs_Adapter;
import com.calromex.Louca_Automotive.models.BodyTypeResponse;
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryInput;
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryItem;
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryOutput;
import com.calromex.Louca_Automotive.models.VehicleType;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.presenters.CustVehiclePresenter;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.views.IViews;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Motor_Vehicle_Specs extends AppCompatActivity implements View.OnClickListener, Vehicle_Spec_Onclick, IViews.AddcustVehicle {
    private SearchView mSearchview;
    private TextView mUse_Specsview;
    private Vehicle_Specs_Adapter mSpec_Adapter;
    /**
     * Selected year, make, model, trim and body type text. They are static so they outlive this
     * activity and can be read by other classes once it finishes. A null value marks a step that
     * is not chosen yet, and mYearPref may hold the "dont_know" marker instead of a year.
     */
    public static String mYearPref, mMakePref, mModelPref, mTrimpref, mBodytype;
    private Bodytype_Specs_Adapter mBodytypeSpec_Adapter;
    /**
     * Full list for steps 1 to 4 as received, and below it the filtered copy built by the search
     * box. The clone is non-empty only while a query has matches, and onMethodCallback uses that
     * to decide which list a tapped position indexes.
     */
    private ArrayList<GetVehicleListByCatagoryItem> mVehicleListarray = new ArrayList<>();
    private ArrayList<GetVehicleListByCatagoryItem> mVehicleListClone = new ArrayList<>();
    /**
     * Same pairing as above for body types: the full list and the filtered clone used in step 5.
     */
    private ArrayList<VehicleType> mBodyListarray = new ArrayList<>();
    private ArrayList<VehicleType> mBodyListClone = new ArrayList<>();
    RecyclerView mVehicleSpecsListview;
    private PreferenceManager mPrefsMgr;
    private IPresenters.IVehiclePresenter mVehicle_Presenter;
    private AppProcessBar mAppProcessBar;
    /**
     * mLoadType is the current step: 1 year, 2 make, 3 model name, 4 trim, 5 body type. mVehicleSK
     * holds the vehicle key parsed from a "VehicleSK" reply.
     */
    public static int mVehicleSK,mLoadType;
    /**
     * Set true only when the Use button stores typed text rather than a tapped row.
     */
    public static boolean mUse_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle__specs);
        Variabaleinit();
    }
    private void Variabaleinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        // The presenter is built with this activity as its view, whose VehicleResult and Error
        // methods handle its replies.
        mVehicle_Presenter = new CustVehiclePresenter(this);
        mAppProcessBar = new AppProcessBar(this);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.parent_layout);
        RelativeLayout toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        ImageView mBack_Arrow = (ImageView) findViewById(R.id.backbutton);
        mBack_Arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This replaces the anonymous listener set just above, so back taps go through onClick's
        // backbutton case, which also finishes.
        mBack_Arrow.setOnClickListener(this);
        TextView mTitle = (TextView) findViewById(R.id.title);
        mTitle.setText(CommonCheck.GetLanguageObject("Add_Vehicle"));
        mUse_Specsview = (TextView) findViewById(R.id.usebutton);
        mUse_Specsview.setText(CommonCheck.GetLanguageObject("Use"));
        Drawable drawable = null;
        // Right-to-left layouts get the right-pointing arrow so "back" points the reading-order
        // way.
        if (!CommonCheck.isRTLLayoutDirection()) {
            drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        if (drawable != null) {
            // The arrow is tinted white first, but it is only placed on the image view when a
            // title color exists. That title color then overrides the white tint, so without it
            // the layout's own arrow image stays.
            drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBack_Arrow.setImageDrawable(drawable);
            }
        }
        // An empty toolbar color from the login settings falls back to transparent.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            toolbar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            toolbar.setBackgroundColor(Color.TRANSPARENT);
        }
        // With a background image source, Glide draws it over the home background color. Either
        // way the window decor gets that color, so getHomeBGColor must be a string
        // Color.parseColor accepts or it throws.
        String soure = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(soure)) {
            AppCompatImageView mLay_background = findViewById(R.id.layoutbackground);
            mLay_background.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(soure).into(mLay_background);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View view = getWindow().getDecorView();
            // A status bar value of exactly "#000000" (any case) requests dark status-bar icons;
            // any other value leaves the flags alone.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Clearing the translucent flag and drawing system bar backgrounds are needed for
        // setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Both branches request portrait, so the screen is portrait on every API level.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mSearchview = (SearchView) findViewById(R.id.searcheditfn);
        // Keeps the search view from taking focus and raising the keyboard on open. ADJUST_PAN
        // then pans the window instead of resizing it when the keyboard does appear.
        mSearchview.setFocusable(false);
        mSearchview.clearFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Looks up the framework's internal id of the search plate by name. If the lookup finds
        // nothing, findViewById returns null and all styling below is skipped.
        int searchPlateId = mSearchview.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchPlate = mSearchview.findViewById(searchPlateId);
        if (searchPlate != null) {
            searchPlate.setBackgroundColor(Color.TRANSPARENT);
            int searchTextViewId = searchPlate.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/PTC55F.ttf");
            TextView searchTextView = (TextView) searchPlate.findViewById(searchTextViewId);
            ViewGroup.LayoutParams layoutparams = searchTextView.getLayoutParams();
            // The layout params set a height of 80 pixels, and setHeight below then sets the text
            // view to 100 pixels.
            layoutparams.height = 80;
            searchTextView.setLayoutParams(layoutparams);
            // Sets the cursor drawable through a hidden TextView field by reflection. Any
            // exception is swallowed, so where the field is missing or blocked the default cursor
            // stays.
            try {
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(searchTextView, R.drawable.cursorcolor);
            } catch (Exception e) {
            }
            searchTextView.setTypeface(tp);
            if (searchTextView != null) {
                searchTextView.setTextColor(Color.parseColor("#333333"));
                searchTextView.setHintTextColor(Color.parseColor("#585858"));
                searchTextView.setTextSize(13.0f);
                searchTextView.setHeight(100);
            }
        }
        mVehicleSpecsListview = (RecyclerView) findViewById(R.id.vehiclespecs);
        // Fixed size lets the list skip re-measuring on content changes, and up to 20 off-screen
        // row views are kept for reuse.
        mVehicleSpecsListview.setHasFixedSize(true);
        mVehicleSpecsListview.setItemViewCacheSize(20);
        mVehicleSpecsListview.setDrawingCacheEnabled(true);
        mVehicleSpecsListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager mManger = new LinearLayoutManager(getApplicationContext());
        mVehicleSpecsListview.setLayoutManager(mManger);
        mUse_Specsview.setOnClickListener(this);
        // The "title" extra must be present, since equalsIgnoreCase is called on it directly.
        // "jsondata" must deserialize into the class its branch expects.
        if (getIntent() != null) {
            String motor_value = getIntent().getStringExtra("title");
            // Each branch sets the step code and the search hint, then parses the list and
            // attaches the matching adapter.
            if (motor_value.equalsIgnoreCase("ModelYear")) {
                mLoadType=1;
                mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_year"));
                Gson gson = new Gson();
                GetVehicleListByCatagoryOutput getVehicleListByCatagoryOutput = gson.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class);
                if (getVehicleListByCatagoryOutput.getVehiclesList() != null) {
                    mVehicleListarray = getVehicleListByCatagoryOutput.getVehiclesList();
                    // The list must have at least one entry here. Its first "dont_know" value is
                    // swapped for the localized label for display, and onMethodCallback maps that
                    // label back to "dont_know" because it is not all digits.
                    if (mVehicleListarray.get(0).getFindValue().equalsIgnoreCase("dont_know")) {
                        mVehicleListarray.get(0).setFindValue(CommonCheck.GetLanguageObject("dont_know"));
                    }
                    if (mVehicleListarray != null) {
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            } else if (motor_value.equalsIgnoreCase("Make")) {
                mLoadType=2;
                mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_make"));
                Gson gson = new Gson();
                GetVehicleListByCatagoryOutput getVehicleListByCatagoryOutput = gson.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class);
                if (getVehicleListByCatagoryOutput.getVehiclesList() != null) {
                    mVehicleListarray = getVehicleListByCatagoryOutput.getVehiclesList();
                    if (mVehicleListarray != null) {
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            } else if (motor_value.equalsIgnoreCase("ModelName")) {
                mLoadType=3;
                mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_Model"));
                Gson gson = new Gson();
                GetVehicleListByCatagoryOutput getVehicleListByCatagoryOutput = gson.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class);
                if (getVehicleListByCatagoryOutput.getVehiclesList() != null) {
                    mVehicleListarray = getVehicleListByCatagoryOutput.getVehiclesList();
                    if (mVehicleListarray != null) {
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            } else if (motor_value.equalsIgnoreCase("ModelTrim")) {
                mLoadType=4;
                mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_trim"));
                Gson gson = new Gson();
                GetVehicleListByCatagoryOutput getVehicleListByCatagoryOutput = gson.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class);
                if (getVehicleListByCatagoryOutput.getVehiclesList() != null) {
                    mVehicleListarray = getVehicleListByCatagoryOutput.getVehiclesList();
                    if (mVehicleListarray != null) {
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            } else if (motor_value.equalsIgnoreCase("BodyType")) {
                mLoadType=5;
                mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_bodytype"));
                Gson gson = new Gson();
                // Body types use a different response class, list type and adapter from steps 1 to
                // 4.
                BodyTypeResponse getVehicleListByCatagoryOutput = gson.fromJson(getIntent().getStringExtra("jsondata"), BodyTypeResponse.class);
                if (getVehicleListByCatagoryOutput.getVehicleType() != null) {
                    mBodyListarray = getVehicleListByCatagoryOutput.getVehicleType();
                    if (mBodyListarray != null) {
                        mBodytypeSpec_Adapter = new Bodytype_Specs_Adapter(getApplicationContext(), mBodyListarray, this);
                        mVehicleSpecsListview.setAdapter(mBodytypeSpec_Adapter);
                    }
                }
            }
        }
        mSearchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // happens only on text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Steps 1 to 4 filter by getFindValue, and step 5 by getBodyType.
                if(mLoadType!=5){
                    // Filtering needs a network connection; without one a toast is shown and the
                    // visible list is left unchanged.
                    if (CommonCheck.isNetworkAvailable(getApplicationContext())) {
                        if (!TextUtils.isEmpty(newText)) {
                            mUse_Specsview.setVisibility(View.VISIBLE);
                            mVehicleListClone.clear();
                            // Matching is a case-insensitive substring test. For example, the
                            // query "TO" keeps "Toyota" and "Aston Martin" but drops "Ford".
                            for (int afterTextChanged_i = 0; afterTextChanged_i < mVehicleListarray.size(); afterTextChanged_i++) {
                                if (mVehicleListarray.get(afterTextChanged_i).getFindValue().toLowerCase().contains(newText.toLowerCase())) {
                                    mVehicleListClone.add(mVehicleListarray.get(afterTextChanged_i));
                                }
                            }
                            // A new adapter is attached on every keystroke. The Use button shows
                            // whenever the query is non-empty, even if nothing matched.
                            mVehicleSpecsListview.setAdapter(new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListClone, Motor_Vehicle_Specs.this));
                        } else {
                            // An empty query hides Use and empties the clone, so taps index the
                            // full list again.
                            mUse_Specsview.setVisibility(View.GONE);
                            mVehicleListClone.clear();
                            mVehicleSpecsListview.setAdapter(new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, Motor_Vehicle_Specs.this));
                        }
                    } else {
                        Toast.makeText(Motor_Vehicle_Specs.this, CommonCheck.GetLanguageObject("verifyint"), Toast.LENGTH_SHORT).show();
                    }
                }else if(mLoadType==5){
                    if (CommonCheck.isNetworkAvailable(getApplicationContext())) {
                        if (!TextUtils.isEmpty(newText)) {
                            mUse_Specsview.setVisibility(View.VISIBLE);
                            mBodyListClone.clear();
                            for (int afterTextChanged_i = 0; afterTextChanged_i < mBodyListarray.size(); afterTextChanged_i++) {
                                if (mBodyListarray.get(afterTextChanged_i).getBodyType().toLowerCase().contains(newText.toLowerCase())) {
                                    mBodyListClone.add(mBodyListarray.get(afterTextChanged_i));
                                }
                            }
                            mVehicleSpecsListview.setAdapter(new Bodytype_Specs_Adapter(getApplicationContext(), mBodyListClone, Motor_Vehicle_Specs.this));
                        } else {
                            mUse_Specsview.setVisibility(View.GONE);
                            mBodyListClone.clear();
                            mVehicleSpecsListview.setAdapter(new Bodytype_Specs_Adapter(getApplicationContext(), mBodyListarray, Motor_Vehicle_Specs.this));
                        }
                    } else {
                        Toast.makeText(Motor_Vehicle_Specs.this, CommonCheck.GetLanguageObject("verifyint"), Toast.LENGTH_SHORT).show();
                    }
                }
                // Always reports the change as handled.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;
            case R.id.usebutton:
                // The typed query becomes the value of the current step. For example, with
                // mLoadType 2 and "Tesla" typed, mMakePref becomes "Tesla", mUse_view becomes true
                // and the screen closes. Later steps are not cleared here.
                String search_key=mSearchview.getQuery().toString();
                if(mLoadType==1){ //Model year
                    mYearPref = search_key;
                    mUse_view=true;
                }else if(mLoadType==2){ //Make
                    mMakePref = search_key;
                    mUse_view=true;
                }else if(mLoadType==3){ //Model Name
                    mModelPref = search_key;
                    mUse_view=true;
                }else if(mLoadType==4){ //Model Trim
                    mTrimpref = search_key;
                    mUse_view=true;
                }else if(mLoadType==5){ //BodyType
                    // The body type key is reset to 0 because typed text has no key, so a key from
                    // an earlier row pick is not paired with it.
                    Add_MotorVehicle.mBodyTypeSk=0;
                    mBodytype = search_key;
                    mUse_view=true;
                }
                // The screen closes for any step code, including when none of the branches above
                // ran.
                finish();
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Raised on every pause, including the one caused by finish.
        Constants.isFromVehiclespecs = true;
    }
    @Override
    public void onMethodCallback(String key, int position) {
        if(mLoadType!=5){
            // A non-empty clone means a filter is showing, so the position belongs to the clone
            // and not to the full list.
            if (mVehicleListClone.size() > 0) {
                String model_type = mVehicleListClone.get(position).getFindValue();
                if (key.equalsIgnoreCase("ModelYear")) {
                    showProcess();
                    // Only an all-digit string, or an empty one, counts as a year. "2019" is kept
                    // as is, while the localized "dont_know" label fails the test and is stored as
                    // "dont_know".
                    if (!model_type.toString().matches("^[0-9]*$")) {
                        mYearPref = "dont_know";
                    } else {
                        mYearPref = model_type;
                    }
                    // A new year clears make, model and trim, so stale later choices are not sent
                    // with it. The request then carries only the year.
                    mMakePref = null;
                    mModelPref = null;
                    mTrimpref = null;
                    Load_Vehicle_Specs(mYearPref, null, null, null);
                } else if (key.equalsIgnoreCase("Make")) {
                    showProcess();
                    // Make keeps the chosen year and clears model and trim before asking for model
                    // names.
                    mMakePref = model_type;
                    mModelPref = null;
                    mTrimpref = null;
                    Load_Vehicle_Specs(mYearPref, model_type, null, null);
                } else if (key.equalsIgnoreCase("ModelName")) {
                    showProcess();
                    // A model name keeps year and make and clears trim.
                    mModelPref = model_type;
                    mTrimpref = null;
                    Load_Vehicle_Specs(mYearPref, mMakePref, model_type, null);
                } else if (key.equalsIgnoreCase("ModelTrim")) {
                    showProcess();
                    // A trim sends all four chosen values, and the reply is expected to be either
                    // a further list or a "VehicleSK" key.
                    mTrimpref = model_type;
                    Load_Vehicle_Specs(mYearPref, mMakePref, mModelPref, model_type);
                }
            } else {
                // No filter is active, so the position indexes the full list.
                if (mVehicleListarray.size() > 0) {
                    String model_type = mVehicleListarray.get(position).getFindValue();
                    if (key.equalsIgnoreCase("ModelYear")) {
                        showProcess();
                        if (!model_type.toString().matches("^[0-9]*$")) {
                            mYearPref = "dont_know";
                        } else {
                            mYearPref = model_type;
                        }
                        mMakePref = null;
                        mModelPref = null;
                        mTrimpref = null;
                        Load_Vehicle_Specs(mYearPref, null, null, null);
                    } else if (key.equalsIgnoreCase("Make")) {
                        showProcess();
                        mMakePref = model_type;
                        mModelPref = null;
                        mTrimpref = null;
                        Load_Vehicle_Specs(mYearPref, model_type, null, null);
                    } else if (key.equalsIgnoreCase("ModelName")) {
                        showProcess();
                        mModelPref = model_type;
                        mTrimpref = null;
                        Load_Vehicle_Specs(mYearPref, mMakePref, model_type, null);
                    } else if (key.equalsIgnoreCase("ModelTrim")) {
                        showProcess();
                        mTrimpref = model_type;
                        Load_Vehicle_Specs(mYearPref, mMakePref, mModelPref, model_type);
                    }
                }
            }
        }else{
            // A body type pick ends the flow without another request. getBodyTypeSK must be an
            // integer string or parseInt throws before finish.
            if(mLoadType==5){
                if (mBodyListClone.size() > 0) {
                    Add_MotorVehicle.mBodyTypeSk = Integer.parseInt(mBodyListClone.get(position).getBodyTypeSK());
                    mBodytype = mBodyListClone.get(position).getBodyType();
                }else{
                    Add_MotorVehicle.mBodyTypeSk =Integer.parseInt(mBodyListarray.get(position).getBodyTypeSK());
                    mBodytype = mBodyListarray.get(position).getBodyType();
                }
                finish();
            }
        }
    }
    /**
     * Builds the request from the chosen values, with null for steps not chosen yet, and adds the
     * body type group from Add_MotorVehicle.mBodyTypeGroupSk. The reply arrives later through
     * VehicleResult or Error.
     */
    private void Load_Vehicle_Specs(String mYear, String mMake, String mModel, String mTrim) {
        GetVehicleListByCatagoryInput mVehicleListByCatagoryInput = new GetVehicleListByCatagoryInput();
        mVehicleListByCatagoryInput.setMake(mMake);
        mVehicleListByCatagoryInput.setModelName(mModel);
        mVehicleListByCatagoryInput.setModelYear(mYear);
        mVehicleListByCatagoryInput.setModelTrim(mTrim);
        mVehicleListByCatagoryInput.setVehicleType(Add_MotorVehicle.mBodyTypeGroupSk);
        mVehicle_Presenter.getVehicleList(this, mVehicleListByCatagoryInput);
    }

    @Override
    public void VehicleResult(int method, Object data) {
        // The clone is emptied first so that taps on the new list index it directly, not an old
        // filter result.
        hideProcess();
        mVehicleListClone.clear();
        // 27: vehicle list request
        if (method == 27) {
            GetVehicleListByCatagoryOutput mVehicleListByCatagoryOutput = (GetVehicleListByCatagoryOutput) data;
            // Only a reply whose server message equals "Success" (any case) is acted on. Any other
            // reply leaves the current list and step as they were.
            if (mVehicleListByCatagoryOutput != null && mVehicleListByCatagoryOutput.getServerMsg() != null
                    && !TextUtils.isEmpty(mVehicleListByCatagoryOutput.getServerMsg().getMsg())
                    && mVehicleListByCatagoryOutput.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                if (mVehicleListByCatagoryOutput.getVehiclesList() != null) {
                    // FindType tells which step the returned list belongs to. Each branch sets the
                    // step code and hint, clears the query without submitting, and installs the
                    // new list.
                    if (mVehicleListByCatagoryOutput.getFindType().equalsIgnoreCase("ModelYear")) {
                        hideProcess();
                        mLoadType=1;
                        mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_year"));
                        mSearchview.setQuery("", false);
                        mVehicleListarray = mVehicleListByCatagoryOutput.getVehiclesList();
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    } else if (mVehicleListByCatagoryOutput.getFindType().equalsIgnoreCase("Make")) {
                        hideProcess();
                        mLoadType=2;
                        mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_make"));
                        mSearchview.setQuery("", false);
                        mVehicleListarray = mVehicleListByCatagoryOutput.getVehiclesList();
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    } else if (mVehicleListByCatagoryOutput.getFindType().equalsIgnoreCase("ModelName")) {
                        hideProcess();
                        mLoadType=3;
                        mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_Model"));
                        mSearchview.setQuery("", false);
                        mVehicleListarray = mVehicleListByCatagoryOutput.getVehiclesList();
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    } else if (mVehicleListByCatagoryOutput.getFindType().equalsIgnoreCase("ModelTrim")) {
                        hideProcess();
                        mLoadType=4;
                        mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_trim"));
                        mSearchview.setQuery("", false);
                        mVehicleListarray = mVehicleListByCatagoryOutput.getVehiclesList();
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    } else if (mVehicleListByCatagoryOutput.getFindType().equalsIgnoreCase("VehicleSK")) {
                        // A "VehicleSK" reply ends the spec steps. The first item's find value is
                        // parsed as the vehicle key and copied to Add_MotorVehicle, and then body
                        // types for the group are loaded.
                        mVehicleSK = Integer.parseInt(mVehicleListByCatagoryOutput.getVehiclesList().get(0).getFindValue());
                        Add_MotorVehicle.mCustomerVehicleSk=mVehicleSK;
                        LoadBodyTypeApi(Add_MotorVehicle.mBodyTypeGroupSk);
                    }
                }
            }
        }
    }
    private void LoadBodyTypeApi(String groupId) {
        // Shows progress and enqueues the request asynchronously. Retrofit on Android delivers the
        // callbacks on the main thread, so the views can be updated inside them.
        mAppProcessBar.showDialog(null);
        Call<BodyTypeResponse> serviceCall = CommonCheck.GetServicesUpgrade().GetBodyType(groupId);
        serviceCall.enqueue(new Callback<BodyTypeResponse>() {
            @Override
            public void onResponse(Call<BodyTypeResponse> call, Response<BodyTypeResponse> response) {
                // Anything but HTTP 200 only closes the dialog.
                if (response.code() == 200) {
                    BodyTypeResponse mBodyType = response.body();
                    if (mBodyType != null&& mBodyType.getServerMsg()!=null
                            && !TextUtils.isEmpty(mBodyType.getServerMsg().getMsg())
                            && mBodyType.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                        BodyTypeResponse mBodyListType=new BodyTypeResponse();
                        ArrayList<VehicleType> mListBodytype=new ArrayList<>();
                        // Each body type is copied with its name translated through
                        // GetLanguageObject and its key kept. getVehicleType must be non-null here
                        // for the loop to run.
                        for (VehicleType list_value : mBodyType.getVehicleType()) {
                            VehicleType model=new VehicleType();
                            model.setBodyType(CommonCheck.GetLanguageObject(list_value.getBodyType()));
                            model.setBodyTypeSK(list_value.getBodyTypeSK());
                            mListBodytype.add(model);
                        }
                        mBodyListType.setVehicleType(mListBodytype);
                        // Clears any previous body type choice before the new list is shown.
                        mBodytype = "";
                        Add_MotorVehicle.mBodyTypeSk=0;
                        mAppProcessBar.closeIfShowing();
                        mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_bodytype"));
                        mLoadType=5;
                        if (mBodyListType.getVehicleType() != null) {
                            mBodyListarray = mBodyListType.getVehicleType();
                            if (mBodyListarray != null) {
                                mBodytypeSpec_Adapter = new Bodytype_Specs_Adapter(getApplicationContext(), mBodyListarray, Motor_Vehicle_Specs.this);
                                mVehicleSpecsListview.setAdapter(mBodytypeSpec_Adapter);
                            }
                        }
                    }
                    // The dialog is closed on every path, including a 200 reply whose message is
                    // not "Success".
                    mAppProcessBar.closeIfShowing();
                } else {
                    mAppProcessBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(Call<BodyTypeResponse> call, Throwable t) {
                // On a network failure only the dialog is closed; the list stays at the previous
                // step.
                mAppProcessBar.closeIfShowing();
            }
        });
    }
    @Override
    public void Error(int method, String error_Message) {
        hideProcess();
        showToast(error_Message);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProcess() {
        mAppProcessBar.showDialog(null);
    }

    @Override
    public void hideProcess() {
        // The dialog exists only after Variabaleinit has run, hence the null check.
        if (mAppProcessBar != null)
            mAppProcessBar.closeIfShowing();
    }
}
