/*
 * Screen where the user builds a vehicle description step by step: model year, then make, model
 * name and trim, then body type. The first list arrives as JSON in the launching intent, and its
 * "title" extra picks the level. Tapping a row stores the choice in static fields and asks the
 * presenter for the next level, which VehicleResult then shows in the same RecyclerView. After the
 * VehicleSK step, body types are fetched over Retrofit, and picking one ends the screen. Typing in
 * the search view filters the current list in memory, and the Use button accepts the typed text as
 * the value.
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

public class Vehicle_Specs extends AppCompatActivity implements View.OnClickListener, Vehicle_Spec_Onclick, IViews.AddcustVehicle {
    private SearchView mSearchview;
    private TextView mUse_Specsview;
    private Vehicle_Specs_Adapter mSpec_Adapter;
    RecyclerView mVehicleSpecsListview;
    /**
     * Current level of the list: 1 year, 2 make, 3 model, 4 trim, 5 body type. Search filtering,
     * the Use button and row taps all branch on this value. It is static, so it is shared by every
     * instance of this activity.
     */
    public static int mLoadType;
    private IPresenters.IVehiclePresenter mVehicle_Presenter;
    /**
     * Full list for levels 1 to 4. The clone below holds only the rows matching the search text,
     * and stays empty when no filter is active.
     */
    private ArrayList<GetVehicleListByCatagoryItem> mVehicleListarray = new ArrayList<>();
    private ArrayList<GetVehicleListByCatagoryItem> mVehicleListClone = new ArrayList<>();
    /**
     * Selections are static, so they remain readable from other classes after this activity
     * finishes. Choosing a level clears every level below it.
     */
    public static String mYearPref, mMakePref, mModelPref, mTrimpref, mBodytype;
    /**
     * Set to true only by the Use button, marking that the last value came from typed text and not
     * from a list row.
     */
    public static boolean mUse_view;
    public static int mVehicleSK;
    /**
     * Body-type list and its filtered clone, used the same way as the vehicle lists above but only
     * when mLoadType is 5.
     */
    private ArrayList<VehicleType> mBodyListarray = new ArrayList<>();
    private ArrayList<VehicleType> mBodyListClone = new ArrayList<>();
    private Bodytype_Specs_Adapter mBodytypeSpec_Adapter;
    private AppProcessBar mAppProcessBar;
    private PreferenceManager mPrefsMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle__specs);
        // All view setup and the first list load happen here, once per creation.
        Variabaleinit();
    }

    /**
     * Builds the presenter and progress dialog, themes the toolbar, status bar and search field
     * from LoginDetails, then fills the list from the intent extras and attaches the search
     * filter.
     */
    private void Variabaleinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        mVehicle_Presenter = new CustVehiclePresenter(this);
        mAppProcessBar = new AppProcessBar(this);
        RelativeLayout layout1 = findViewById(R.id.parent_layout);
        RelativeLayout layout = findViewById(R.id.toolbar);
        ImageView close = findViewById(R.id.backbutton);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vehicle_Specs.this.finish();
            }
        });
        // This second listener replaces the anonymous one above, so back taps reach onClick, which
        // also calls finish().
        close.setOnClickListener(this);
        TextView title = findViewById(R.id.title);
        title.setText(CommonCheck.GetLanguageObject("Add_Vehicle"));
        mUse_Specsview = findViewById(R.id.usebutton);
        mUse_Specsview.setText(CommonCheck.GetLanguageObject("Use"));
        Drawable image;
        // Picks the back arrow that points the right way for the current layout direction.
        if (!CommonCheck.isRTLLayoutDirection())
            image = ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.backbutton_arrow);
        else
            image = ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.arrow_righthere);
        if (image != null) {
            // Tints the arrow white first. The tinted drawable is applied to the button only when
            // a title text color is configured, and then that color replaces the white tint.
            image.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                image.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                close.setImageDrawable(image);
            }
        }
        // Toolbar takes the configured status-bar color; color 0 is fully transparent ARGB.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
            layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));

        else layout.setBackgroundColor(0);
        // When a background image URL is set, Glide loads it over the home background color. The
        // window decor view gets the home color in both branches.
        String url = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(url)) {
            AppCompatImageView layout2 = findViewById(R.id.layoutbackground);
            layout2.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(url).into(layout2);
            final Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            final Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        // A status bar color of "#000000" requests the light-status-bar style, which draws the
        // status icons dark.
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000"))
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Clears the translucent flag and lets the window draw the system bar background, so that
        // setStatusBarColor takes effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            else
                window.setStatusBarColor(0);
        }
        // Both branches lock the screen to portrait, so the orientation does not depend on the SDK
        // level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Keeps the search view from taking focus at start, and pans the window instead of
        // resizing it when the keyboard opens.
        mSearchview = findViewById(R.id.searcheditfn);
        mSearchview.setFocusable(false);
        mSearchview.clearFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Finds the framework's internal search plate by resource name. If the name does not
        // resolve, the lookup gives 0, findViewById returns null, and the styling below is
        // skipped.
        int id = mSearchview.getContext()
                .getResources()
                .getIdentifier("android:id/search_plate", null, null);
        View searchPlate = mSearchview.findViewById(id);
        if (searchPlate != null) {
            searchPlate.setBackgroundColor(Color.TRANSPARENT);
            int searchTextId = searchPlate.getContext()
                    .getResources()
                    .getIdentifier("android:id/search_src_text", null, null);
            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/PTC55F.ttf");
            TextView searchTextView = searchPlate.findViewById(searchTextId);
            ViewGroup.LayoutParams params = searchTextView.getLayoutParams();
            params.height = 80;
            searchTextView.setLayoutParams(params);
            // The cursor is set through reflection on a private TextView field. Any failure is
            // swallowed, and the default cursor then stays.
            try {
                // Sets a custom cursor drawable on the search text field
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(searchTextView, R.drawable.cursorcolor);
            } catch (Exception e) {
            }
            searchTextView.setTypeface(face);
            if (searchTextView != null) {
                searchTextView.setTextColor(Color.parseColor("#333333"));
                searchTextView.setHintTextColor(Color.parseColor("#585858"));
                searchTextView.setTextSize(13);
                searchTextView.setHeight(100);
            }
        }
        // Fixed size, a 20-item view cache and a vertical LinearLayoutManager for the spec list.
        mVehicleSpecsListview = findViewById(R.id.vehiclespecs);
        mVehicleSpecsListview.setHasFixedSize(true);
        mVehicleSpecsListview.setItemViewCacheSize(20);
        mVehicleSpecsListview.setDrawingCacheEnabled(true);
        mVehicleSpecsListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mVehicleSpecsListview.setLayoutManager(mLayoutManager);
        mUse_Specsview.setOnClickListener(this);
        // The "title" extra chooses the level and hint, and "jsondata" is parsed with Gson into
        // the list model for that level. A title that matches none of the branches leaves
        // mLoadType and the list unchanged.
        if (getIntent() != null) {
            String title_value = getIntent().getStringExtra("title");
            if (title_value.equalsIgnoreCase("ModelYear")) {
                mLoadType = 1;
                mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_year"));
                Gson gson = new Gson();
                GetVehicleListByCatagoryOutput output = gson.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class);
                if (output.getVehiclesList() != null) {
                    mVehicleListarray = output.getVehiclesList();
                    // On the year level, a first row whose value is the key "dont_know" is shown
                    // with its translated text.
                    if (mVehicleListarray.get(0).getFindValue().equalsIgnoreCase("dont_know"))
                        mVehicleListarray.get(0).setFindValue(CommonCheck.GetLanguageObject("dont_know"));
                    if (mVehicleListarray != null) {
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            } else if (title_value.equalsIgnoreCase("Make")) {
                mLoadType = 2;
                mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_make"));
                Gson gson = new Gson();
                GetVehicleListByCatagoryOutput output = gson.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class);
                if (output.getVehiclesList() != null) {
                    mVehicleListarray = output.getVehiclesList();
                    if (mVehicleListarray != null) {
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            } else if (title_value.equalsIgnoreCase("ModelName")) {
                mLoadType = 3;
                mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_Model"));
                Gson gson = new Gson();
                GetVehicleListByCatagoryOutput output = gson.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class);
                if (output.getVehiclesList() != null) {
                    mVehicleListarray = output.getVehiclesList();
                    if (mVehicleListarray != null) {
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            } else if (title_value.equalsIgnoreCase("ModelTrim")) {
                mLoadType = 4;
                mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_trim"));
                Gson gson = new Gson();
                GetVehicleListByCatagoryOutput output = gson.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class);
                if (output.getVehiclesList() != null) {
                    mVehicleListarray = output.getVehiclesList();
                    if (mVehicleListarray != null) {
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            } else if (title_value.equalsIgnoreCase("BodyType")) {
                // The body-type level parses a different response type and uses its own adapter
                // and lists.
                mLoadType = 5;
                mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_bodytype"));
                Gson gson = new Gson();
                BodyTypeResponse output = gson.fromJson(getIntent().getStringExtra("jsondata"), BodyTypeResponse.class);
                if (output.getVehicleType() != null) {
                    mBodyListarray = output.getVehicleType();
                    if (mBodyListarray != null) {
                        mBodytypeSpec_Adapter = new Bodytype_Specs_Adapter(getApplicationContext(), mBodyListarray, this);
                        mVehicleSpecsListview.setAdapter(mBodytypeSpec_Adapter);
                    }
                }
            }
        }
        // Filtering happens on each keystroke. Submitting the query does nothing extra, and
        // returning false leaves submit handling to the SearchView.
        mSearchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Although the filter is local, it runs only when the network is available.
                // Offline, a toast is shown and the list is left as it was.
                if (mLoadType == 5) {
                    if (CommonCheck.isNetworkAvailable(getApplicationContext())) {
                        // Non-empty text shows the Use button and rebuilds the clone from scratch.
                        // Empty text hides the button and empties the clone, which is how
                        // onMethodCallback knows no filter is active.
                        if (!TextUtils.isEmpty(newText)) {
                            mUse_Specsview.setVisibility(View.VISIBLE);
                            mBodyListClone.clear();
                            // Case-insensitive substring match: for example, with the text "su",
                            // "SUV" is kept and "Sedan" is dropped.
                            for (int i = 0; i < mBodyListarray.size(); i++) {
                                if (mBodyListarray.get(i).getBodyType().toLowerCase().contains(newText.toLowerCase())) {
                                    mBodyListClone.add(mBodyListarray.get(i));
                                }
                            }
                            // A new adapter is made on every keystroke, so row positions always
                            // index the clone list.
                            mVehicleSpecsListview.setAdapter(new Bodytype_Specs_Adapter(getApplicationContext(), mBodyListClone, Vehicle_Specs.this));
                        } else {
                            mUse_Specsview.setVisibility(View.GONE);
                            mBodyListClone.clear();
                            mVehicleSpecsListview.setAdapter(new Bodytype_Specs_Adapter(getApplicationContext(), mBodyListarray, Vehicle_Specs.this));
                        }
                    } else
                        Toast.makeText(Vehicle_Specs.this, CommonCheck.GetLanguageObject("verifyint"), Toast.LENGTH_SHORT).show();
                } else {
                    if (CommonCheck.isNetworkAvailable(getApplicationContext())) {
                        if (!TextUtils.isEmpty(newText)) {
                            mUse_Specsview.setVisibility(View.VISIBLE);
                            mVehicleListClone.clear();
                            // Same matching on FindValue: for example, with the text "to", the
                            // rows "Toyota" and "Honda" give a clone of just ["Toyota"].
                            for (int i = 0; i < mVehicleListarray.size(); i++) {
                                if (mVehicleListarray.get(i).getFindValue().toLowerCase().contains(newText.toLowerCase())) {
                                    mVehicleListClone.add(mVehicleListarray.get(i));
                                }
                            }
                            mVehicleSpecsListview.setAdapter(new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListClone, Vehicle_Specs.this));
                        } else {
                            mUse_Specsview.setVisibility(View.GONE);
                            mVehicleListClone.clear();
                            // Cleared text restores the full list, so row positions once again
                            // index mVehicleListarray.
                            mVehicleSpecsListview.setAdapter(new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, Vehicle_Specs.this));
                        }
                    } else
                        Toast.makeText(Vehicle_Specs.this, CommonCheck.GetLanguageObject("verifyint"), Toast.LENGTH_SHORT).show();
                }

                return true;
            }
        });
    }

    /**
     * Handles the back button and the Use button. Use takes the raw search text as the value for
     * the current level.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;
            case R.id.usebutton:
                // The typed text is stored without any check against the list, so it may be empty
                // or match no row.
                String usebutton_data = mSearchview.getQuery().toString();
                if (mLoadType == 1) {
                    mYearPref = usebutton_data;
                    mUse_view = true;
                } else if (mLoadType == 2) {
                    mMakePref = usebutton_data;
                    mUse_view = true;
                } else if (mLoadType == 3) {
                    mModelPref = usebutton_data;
                    mUse_view = true;
                } else if (mLoadType == 4) {
                    mTrimpref = usebutton_data;
                    mUse_view = true;
                } else if (mLoadType == 5) {
                    // A typed body type has no server key, so the body-type key is reset to 0 next
                    // to the free-text name.
                    Add_Vehicle.mBodyTypeSk = 0;
                    mBodytype = usebutton_data;
                    mUse_view = true;
                }
                finish();
                break;
        }
    }

    /**
     * Sets a shared flag each time this screen leaves the foreground, including when it finishes.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Constants.isFromVehiclespecs = true;
    }

    /**
     * Row tap from an adapter. Position indexes the clone when a filter is active and the full
     * list otherwise. On body types it records the choice and finishes. On other levels it records
     * the value, clears lower levels and requests the next level.
     */
    @Override
    public void onMethodCallback(String title, int position) {
        if (mLoadType == 5) {
            if (mBodyListClone.size() > 0) {
                // The body-type key is parsed with Integer.parseInt, so a non-numeric key throws
                // NumberFormatException.
                Add_Vehicle.mBodyTypeSk = Integer.parseInt(mBodyListClone.get(position).getBodyTypeSK());
                mBodytype = mBodyListClone.get(position).getBodyType();
                finish();
            } else {
                Add_Vehicle.mBodyTypeSk = Integer.parseInt(mBodyListarray.get(position).getBodyTypeSK());
                mBodytype = mBodyListarray.get(position).getBodyType();
                finish();
            }
        } else {
            // The choice is driven by the title passed back from the adapter, not by mLoadType,
            // although the two are normally in step.
            if (mVehicleListClone.size() > 0) {
                String findValue = mVehicleListClone.get(position).getFindValue();
                if (title.equalsIgnoreCase("ModelYear")) {
                    showProcess();
                    // Only all-digit values are kept as the year: "2019" stays "2019", while the
                    // translated "don't know" row becomes the key "dont_know". An empty value also
                    // passes, since * allows zero digits.
                    if(!findValue.toString().matches("^[0-9]*$"))
                    mYearPref = "dont_know";
                    else
                    mYearPref = findValue;
                    mMakePref = null;
                    mModelPref = null;
                    mTrimpref = null;
                    // With only the year set, the request asks for the next level for that year,
                    // and the other fields go as null.
                    Load_Vehicle_Specs(mYearPref, null, null, null);
                } else if (title.equalsIgnoreCase("Make")) {
                    showProcess();
                    mMakePref = findValue;
                    mModelPref = null;
                    mTrimpref = null;
                    // Make keeps the chosen year and clears the model and trim, so a new make
                    // never carries an older model along.
                    Load_Vehicle_Specs(mYearPref, findValue, null, null);
                } else if (title.equalsIgnoreCase("ModelName")) {
                    showProcess();
                    mModelPref = findValue;
                    mTrimpref = null;
                    Load_Vehicle_Specs(mYearPref, mMakePref, findValue, null);
                } else if (title.equalsIgnoreCase("ModelTrim")) {
                    showProcess();
                    mTrimpref = findValue;
                    // With all four values set, the server is expected to answer with a VehicleSK
                    // find type in VehicleResult.
                    Load_Vehicle_Specs(mYearPref, mMakePref, mModelPref, findValue);
                }
            } else {
                // Without a filter, the same branches run against the full list. An empty list
                // makes the tap do nothing.
                if (mVehicleListarray.size() > 0) {
                    String findValue = mVehicleListarray.get(position).getFindValue();
                    if (title.equalsIgnoreCase("ModelYear")) {
                        showProcess();
                        if(!findValue.toString().matches("^[0-9]*$"))
                        mYearPref = "dont_know";
                        else
                            mYearPref = findValue;
                        mMakePref = null;
                        mModelPref = null;
                        mTrimpref = null;
                        Load_Vehicle_Specs(mYearPref, null, null, null);
                    } else if (title.equalsIgnoreCase("Make")) {
                        showProcess();
                        mMakePref = findValue;
                        mModelPref = null;
                        mTrimpref = null;
                        Load_Vehicle_Specs(mYearPref, findValue, null, null);
                    } else if (title.equalsIgnoreCase("ModelName")) {
                        showProcess();
                        mModelPref = findValue;
                        mTrimpref = null;
                        Load_Vehicle_Specs(mYearPref, mMakePref, findValue, null);
                    } else if (title.equalsIgnoreCase("ModelTrim")) {
                        showProcess();
                        mTrimpref = findValue;
                        Load_Vehicle_Specs(mYearPref, mMakePref, mModelPref, findValue);
                    }
                }
            }
        }
    }

    /**
     * Builds the list request from whatever levels are chosen, with null for the rest, and adds
     * the body type group from Add_Vehicle. The result comes back through VehicleResult.
     */
    private void Load_Vehicle_Specs(String year, String make, String model, String trim) {
        GetVehicleListByCatagoryInput mInput = new GetVehicleListByCatagoryInput();
        mInput.setMake(make);
        mInput.setModelName(model);
        mInput.setModelYear(year);
        mInput.setModelTrim(trim);
        mInput.setVehicleType(Add_Vehicle.mBodyTypeGroupSk);
        mVehicle_Presenter.getVehicleList(this, mInput);
    }

    /**
     * Presenter callback. Only flag 27 is handled. The response's find type, and not mLoadType,
     * decides which level is shown next.
     */
    @Override
    public void VehicleResult(int flag, Object object) {
        hideProcess();
        // Clears the filtered clone, so positions in the new list index the full list straight
        // away.
        mVehicleListClone.clear();
        switch (flag) {
            case 27: {
                GetVehicleListByCatagoryOutput output = (GetVehicleListByCatagoryOutput) object;
                if (output != null) {
                    // Anything other than a non-empty "Success" message, or a null list, is
                    // ignored, and the current list stays on screen.
                    if (output.getServerMsg() != null && !TextUtils.isEmpty(output.getServerMsg().getMsg())) {
                        if (output.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            if (output.getVehiclesList() != null) {
                                if (output.getFindType().equalsIgnoreCase("ModelYear")) {
                                    hideProcess();
                                    mLoadType = 1;
                                    mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_year"));
                                    // Clears the search text and sets a fresh hint for the new
                                    // level, so the old filter does not carry over.
                                    mSearchview.setQuery("", false);
                                    mVehicleListarray = output.getVehiclesList();
                                    mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                                    mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                                } else if (output.getFindType().equalsIgnoreCase("Make")) {
                                    hideProcess();
                                    mLoadType = 2;
                                    mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_make"));
                                    mSearchview.setQuery("", false);
                                    mVehicleListarray = output.getVehiclesList();
                                    mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                                    mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                                } else if (output.getFindType().equalsIgnoreCase("ModelName")) {
                                    hideProcess();
                                    mLoadType = 3;
                                    mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_Model"));
                                    mSearchview.setQuery("", false);
                                    mVehicleListarray = output.getVehiclesList();
                                    mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                                    mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                                } else if (output.getFindType().equalsIgnoreCase("ModelTrim")) {
                                    hideProcess();
                                    mLoadType = 4;
                                    mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_trim"));
                                    mSearchview.setQuery("", false);
                                    mVehicleListarray = output.getVehiclesList();
                                    mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                                    mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                                } else if (output.getFindType().equalsIgnoreCase("VehicleSK")) {
                                    mVehicleSK = Integer.parseInt(output.getVehiclesList().get(0).getFindValue());
                                    Add_Vehicle.mCustomerVehicleSk = mVehicleSK;
                                    LoadBodyTypeApi(Add_Vehicle.mBodyTypeGroupSk);
                                }
                            }
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * Fetches body types for a group with Retrofit, translates each name, resets any earlier
     * body-type choice and switches the list to level 5. The dialog is closed on every outcome.
     */
    private void LoadBodyTypeApi(String mBodyTypeGroupSk) {
        mAppProcessBar.showDialog(null);
        Call<BodyTypeResponse> call = CommonCheck.GetServicesUpgrade().GetBodyType(mBodyTypeGroupSk);
        call.enqueue(new Callback<BodyTypeResponse>() {
            @Override
            public void onResponse(Call<BodyTypeResponse> call, Response<BodyTypeResponse> response) {
                // Only HTTP 200 is parsed. Any other status or a failure just closes the dialog.
                if (response.code() == 200) {
                    BodyTypeResponse output = response.body();
                    if (output != null) {
                        if (output.getServerMsg() != null && !TextUtils.isEmpty(output.getServerMsg().getMsg())) {
                            if (output.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                BodyTypeResponse mResponse = new BodyTypeResponse();
                                ArrayList<VehicleType> types = new ArrayList<>();
                                // Copies each entry, replacing its name with the translated text
                                // for that key and keeping its SK unchanged.
                                for (VehicleType types_value : output.getVehicleType()) {
                                    VehicleType typesx = new VehicleType();
                                    typesx.setBodyType(CommonCheck.GetLanguageObject(types_value.getBodyType()));
                                    typesx.setBodyTypeSK(types_value.getBodyTypeSK());
                                    types.add(typesx);
                                }
                                mResponse.setVehicleType(types);
                                // Clears the earlier body-type name and key before the new list is
                                // shown, so a stale pick cannot stay selected.
                                mBodytype = "";
                                Add_Vehicle.mBodyTypeSk = 0;
                                mAppProcessBar.closeIfShowing();
                                mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_bodytype"));
                                // mLoadType switches to 5 only on a Success response, so search
                                // and row taps now work on body types.
                                mLoadType = 5;
                                if (mResponse.getVehicleType() != null) {
                                    mBodyListarray = mResponse.getVehicleType();
                                    if (mBodyListarray != null) {
                                        mBodytypeSpec_Adapter = new Bodytype_Specs_Adapter(getApplicationContext(), mBodyListarray, Vehicle_Specs.this);
                                        mVehicleSpecsListview.setAdapter(mBodytypeSpec_Adapter);
                                    }
                                }
                            }
                        }
                    }
                    // Also closes the dialog on the 200 paths that skip the success branch, such
                    // as a null body or a message other than "Success".
                    mAppProcessBar.closeIfShowing();
                } else {
                    mAppProcessBar.closeIfShowing();
                }
            }

            // Network or parsing failures close the dialog without any message to the user.
            @Override
            public void onFailure(Call<BodyTypeResponse> call, Throwable t) {
                mAppProcessBar.closeIfShowing();
            }
        });
    }

    /**
     * Presenter error path: closes the progress dialog and shows the given message as a toast.
     */
    @Override
    public void Error(int reason, String msg) {
        hideProcess();
        showToast(msg);
    }

    @Override
    public void showToast(final String msg) {
        Toast.makeText(Vehicle_Specs.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the shared progress dialog before each presenter request. VehicleResult and Error
     * close it.
     */
    @Override
    public void showProcess() {
        mAppProcessBar.showDialog(null);
    }

    /**
     * The null check allows a call before Variabaleinit has created the dialog.
     */
    @Override
    public void hideProcess() {
        if (mAppProcessBar != null) {
            mAppProcessBar.closeIfShowing();
        }
    }

}
