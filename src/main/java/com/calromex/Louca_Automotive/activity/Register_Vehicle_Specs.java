/*
 * Runs a step-by-step picker in which the user chooses a vehicle's year, make, model and trim from
 * lists the server supplies, with a search box that filters the current list. The intent's "title"
 * extra picks the starting level, and its "jsondata" extra holds the first list as JSON. Tapping
 * an item stores the choice in the public static preference fields and sends all choices so far to
 * the presenter. VehicleResult then swaps in the next level's list, or, once a VehicleSK arrives,
 * records that key and closes the screen. The "use" button instead takes the typed search text as
 * the value for the current level and closes.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Vehicle_Spec_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.adapters.Vehicle_Specs_Adapter;
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryInput;
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryItem;
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryOutput;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.presenters.CustVehiclePresenter;
import com.calromex.Louca_Automotive.new_.views.IViews;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class Register_Vehicle_Specs extends AppCompatActivity implements View.OnClickListener, Vehicle_Spec_Onclick, IViews.AddcustVehicle {
    /**
     * Full list for the level now on screen; each level load replaces it, and the search filter
     * reads from it.
     */
    private ArrayList<GetVehicleListByCatagoryItem> mVehicleListarray=new ArrayList<>();
    /**
     * Search matches from the last non-empty query; while it has items, onMethodCallback resolves
     * tapped positions against it instead of the full list.
     */
    private ArrayList<GetVehicleListByCatagoryItem> mVehicleListClone=new ArrayList<>();
    RecyclerView mVehicleSpecsListview;
    private TextView mUse_Specsview;
    private SearchView mSearchview;
    /**
     * Current level: 1 year, 2 make, 3 model, 4 trim; 0 until a level is loaded. Static, so it
     * keeps its value across instances of this screen.
     */
    public static int mLoadType=0;
    /**
     * Set to true only by the "use" button, marking that a typed value rather than a list item was
     * chosen.
     */
    public static boolean mUse_view=false;
    private Vehicle_Specs_Adapter mSpec_Adapter;
    private IPresenters.IVehiclePresenter mVehicle_Presenter;
    /**
     * One chosen value per level; choosing a level clears every deeper one, so a stale model never
     * pairs with a new make.
     */
    public static String mYearPref =null,mMakePref =null,mModelPref=null,mTrimpref=null;
    private AppProcessBar mAppProcessBar;
    /**
     * Vehicle key parsed from a VehicleSK response just before the screen finishes; 0 until then.
     */
    public static int  mVehicleSK = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register__vehicle__specs);
        // All view setup, intent parsing and listener wiring happen in Variabaleinit.
        Variabaleinit();
    }

    private void Variabaleinit() {
        // Status bar colouring is applied only on API levels above 21.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar_color));
            getWindow().getDecorView();
        }
        // Both branches request portrait, so the screen is locked to portrait on every API level.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The presenter gets this activity as its view, so server replies arrive through
        // VehicleResult, Error, showProcess and hideProcess.
        mVehicle_Presenter=new CustVehiclePresenter(this);
        mAppProcessBar=new AppProcessBar(this);
        ImageView mBackview = (ImageView) findViewById(R.id.backbutton);
        mBackview.setOnClickListener(this);
        TextView mTitleview = (TextView) findViewById(R.id.title);

        String mTitle= CommonCheck.GetLanguageObject("Add_Vehicle");
        mTitleview.setText(mTitle);

        mUse_Specsview= (TextView) findViewById(R.id.usebutton);
        mSearchview = (SearchView) findViewById(R.id.searcheditfn);
        // Dropping focus and using adjust-pan keeps the search box from starting focused and keeps
        // the layout from resizing when the keyboard opens.
        mSearchview.setFocusable(false);
        mSearchview.clearFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Looks up the platform's internal search plate by resource name; getIdentifier returns 0
        // when no such id exists, which is why the plate is null-checked before styling.
        int searchPlateId = mSearchview.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchplate = mSearchview.findViewById(searchPlateId);
        if (searchplate != null) {
            searchplate.setBackgroundColor(Color.TRANSPARENT);
            int searchtextId = searchplate.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/PTC55F.ttf");
            TextView searchtext = (TextView) searchplate.findViewById(searchtextId);
            // Heights 80 and 100 here are raw pixels, not density-independent units, so the box
            // looks larger or smaller depending on screen density.
            ViewGroup.LayoutParams params1 = (ViewGroup.LayoutParams) searchtext.getLayoutParams();
            params1.height = 80;
            searchtext.setLayoutParams(params1);
            // Set the search cursor drawable via reflection; ignored where the field is unavailable
            try {
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(searchtext, R.drawable.cursorcolor);

            } catch (Exception e) {

            }
            searchtext.setTypeface(face);
            searchtext.setTextColor(Color.parseColor("#333333"));
            searchtext.setHintTextColor(Color.parseColor("#585858"));
            searchtext.setTextSize(13);
            searchtext.setHeight(100);
        }

        mVehicleSpecsListview= (RecyclerView) findViewById(R.id.vehiclespecs);
        mVehicleSpecsListview.setHasFixedSize(true);
        mVehicleSpecsListview.setItemViewCacheSize(20);
        mVehicleSpecsListview.setDrawingCacheEnabled(true);
        mVehicleSpecsListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // A vertical LinearLayoutManager; the adapter is set later, once a list has been parsed or
        // fetched.
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(getApplicationContext());
        mVehicleSpecsListview.setLayoutManager(mLayoutManager);

        mUse_Specsview.setOnClickListener(this);
        // The "title" extra decides the level. Each branch sets mLoadType and the search hint,
        // then parses "jsondata" with Gson and shows the list only when the parsed output holds
        // one.
        if (getIntent()!=null){
            String mTitlevalue=getIntent().getStringExtra("title");
            if(mTitlevalue.equalsIgnoreCase("ModelYear")){
                mLoadType=1;
                mSearchview.setQueryHint(CommonCheck.GetLanguageObject("Validate_Year"));
                String mJsonvalue = getIntent().getStringExtra("jsondata");
                Gson mVehicle_Gson=new Gson();
                GetVehicleListByCatagoryOutput mOutput=mVehicle_Gson.fromJson(mJsonvalue,GetVehicleListByCatagoryOutput.class);
                if (mOutput.getVehiclesList()!=null){
                    mVehicleListarray=mOutput.getVehiclesList();
                    // The year list expects at least one item. If the first item is the
                    // "dont_know" marker, its text becomes the localized label and
                    // Register_NewUser.IsDontknow is set.
                    if (mVehicleListarray.get(0).getFindValue().equalsIgnoreCase("dont_know")) {
                        Register_NewUser.IsDontknow=true;
                        mVehicleListarray.get(0).setFindValue(CommonCheck.GetLanguageObject("dont_know"));
                    }else {
                        mVehicleListarray.get(0).setFindValue(mVehicleListarray.get(0).getFindValue());
                    }
                    if (mVehicleListarray!=null){
                        mSpec_Adapter=new Vehicle_Specs_Adapter(getApplicationContext(),mVehicleListarray,this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            }
            else if(mTitlevalue.equalsIgnoreCase("Make")){
                mLoadType=2;
                mSearchview.setQueryHint(CommonCheck.GetLanguageObject("Validate_Make"));
                String mJsonvalue = getIntent().getStringExtra("jsondata");
                Gson mVehicle_Gson=new Gson();
                GetVehicleListByCatagoryOutput mOutput=mVehicle_Gson.fromJson(mJsonvalue,GetVehicleListByCatagoryOutput.class);
                if (mOutput.getVehiclesList()!=null){
                    mVehicleListarray=mOutput.getVehiclesList();
                    if (mVehicleListarray!=null){
                        mSpec_Adapter=new Vehicle_Specs_Adapter(getApplicationContext(),mVehicleListarray,this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            }
            else if(mTitlevalue.equalsIgnoreCase("ModelName")){
                mLoadType=3;
                mSearchview.setQueryHint(CommonCheck.GetLanguageObject("Validate_Model"));
                String mJsonvalue = getIntent().getStringExtra("jsondata");
                Gson mVehicle_Gson=new Gson();
                GetVehicleListByCatagoryOutput mOutput=mVehicle_Gson.fromJson(mJsonvalue,GetVehicleListByCatagoryOutput.class);
                if (mOutput.getVehiclesList()!=null){
                    mVehicleListarray=mOutput.getVehiclesList();
                    if (mVehicleListarray!=null){
                        mSpec_Adapter=new Vehicle_Specs_Adapter(getApplicationContext(),mVehicleListarray,this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            }
            else if(mTitlevalue.equalsIgnoreCase("ModelTrim")){
                mLoadType=4;
                mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_trim"));
                String mJsonvalue = getIntent().getStringExtra("jsondata");
                Gson mVehicle_Gson=new Gson();
                GetVehicleListByCatagoryOutput mOutput=mVehicle_Gson.fromJson(mJsonvalue,GetVehicleListByCatagoryOutput.class);
                if (mOutput.getVehiclesList()!=null){
                    mVehicleListarray=mOutput.getVehiclesList();
                    if (mVehicleListarray!=null){
                        mSpec_Adapter=new Vehicle_Specs_Adapter(getApplicationContext(),mVehicleListarray,this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            }
        }

        // Filtering runs on every keystroke; nothing is fetched from the server here.
        mSearchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false on submit leaves the SearchView's own submit handling in place.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs only when a network is available; otherwise a "validationfailed"
                // toast appears and the list stays as it was.
                boolean check = CommonCheck.isNetworkAvailable(getApplicationContext());
                if(check){
                    if (!TextUtils.isEmpty(newText)) {
                        mUse_Specsview.setVisibility(View.VISIBLE);
                        mVehicleListClone.clear();
                        // Matching is a case-insensitive substring test, so a query of "to" keeps
                        // an item such as "Toyota".
                        String query = newText.toLowerCase();
                        for (int i = 0; i < mVehicleListarray.size(); i++) {
                            String data = mVehicleListarray.get(i).getFindValue();
                            if (data.toLowerCase().contains(query)) {
                                mVehicleListClone.add(mVehicleListarray.get(i));
                            }
                        }
                        // A new adapter is built from the matches, so tapped positions now index
                        // mVehicleListClone.
                        mVehicleSpecsListview.setAdapter(new Vehicle_Specs_Adapter(getApplicationContext(),mVehicleListClone,Register_Vehicle_Specs.this));
                    } else {
                        // An empty query hides the "use" button, empties the matches and shows the
                        // full list again, so taps index mVehicleListarray once more.
                        mUse_Specsview.setVisibility(View.GONE);
                        mVehicleListClone.clear();
                        mVehicleSpecsListview.setAdapter(new Vehicle_Specs_Adapter(getApplicationContext(),mVehicleListarray,Register_Vehicle_Specs.this));
                    }
                }
                else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                }
                // Returning true marks the text change as handled, whether or not filtering ran.
                return true;
            }
        });
    }

    /**
     * Despite its name, this shows a short Toast, not a Snackbar.
     */
    public void Show_Snackbar(String income) {
        Toast toast = Toast.makeText(getApplicationContext(), income, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backbutton :
                finish();
                break;
            case R.id .usebutton:
                // The typed search text itself becomes the value for the current level, even if it
                // matches no list item.
                String mResult=mSearchview.getQuery().toString();
                // Each level keeps shallower choices and clears deeper ones. For example, with
                // mLoadType 2 the make is set, model and trim become null, and the year stays.
                if(mLoadType==1){
                    mYearPref=mResult;
                    mMakePref=null;
                    mModelPref=null;
                    mTrimpref=null;
                    this.mUse_view=true;
                }
                else if(mLoadType==2){
                    mMakePref=mResult;
                    mModelPref=null;
                    mTrimpref=null;
                    this.mUse_view=true;
                }
                else if(mLoadType==3){
                    mModelPref=mResult;
                    mTrimpref=null;
                    this.mUse_view=true;
                }
                else if(mLoadType==4){
                    mTrimpref=mResult;
                    this.mUse_view=true;
                }
                // The screen finishes after "use" at any level, including mLoadType 0, when no
                // preference is written.
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is set on every pause, including when the app only goes to the background, not
        // just when a choice is made.
        Constants.isFromVehiclespecs=true;

    }

    /**
     * Builds a request from all four values, with null for levels not yet chosen. The presenter's
     * reply comes back through VehicleResult.
     */
    private void Load_Vehicle_Specs(String mYear, String mMake, String mModelName, String mTrim) {
        GetVehicleListByCatagoryInput input_vehicle_model=new GetVehicleListByCatagoryInput();
        input_vehicle_model.setMake(mMake);
        input_vehicle_model.setModelName(mModelName);
        input_vehicle_model.setModelYear(mYear);
        input_vehicle_model.setModelTrim(mTrim);
        mVehicle_Presenter.getVehicleList(this,input_vehicle_model);
    }

    @Override
    public void onMethodCallback(String title, int position) {
        // Positions come from whichever adapter is on screen, so the filtered list is used while
        // it has items and the full list otherwise.
        if(mVehicleListClone.size()>0){
            String result=mVehicleListClone.get(position).getFindValue();
            if (title.equalsIgnoreCase("ModelYear")){
                showProcess();
                // A value made only of digits is kept as the year, for example "2015". Anything
                // else, such as the localized "don't know" label, is stored as "dont_know". An
                // empty string also matches this pattern.
                if(result.trim().matches("^[0-9]*$")){
                    mYearPref=result;
                }
                else {
                    mYearPref="dont_know";
                }
                mMakePref=null;
                mModelPref=null;
                mTrimpref=null;
                // A new year resets make, model and trim and asks the server for the next list
                // using the year alone.
                Load_Vehicle_Specs(mYearPref,null,null,null);
            }
            else if (title.equalsIgnoreCase("Make")){
                showProcess();
                mMakePref=result;
                mModelPref=null;
                mTrimpref=null;
                // Each deeper request passes the shallower values stored earlier, so the server
                // receives the whole chain chosen so far.
                Load_Vehicle_Specs(mYearPref,result,null,null);
            }
            else if (title.equalsIgnoreCase("ModelName")){
                showProcess();
                mModelPref=result;
                mTrimpref=null;
                Load_Vehicle_Specs(mYearPref,mMakePref,result,null);
            }
            else if (title.equalsIgnoreCase("ModelTrim")){
                showProcess();
                mTrimpref=result;
                Load_Vehicle_Specs(mYearPref,mMakePref,mModelPref,result);
            }
        }
        else {
            // Same per-level handling as above, applied to the full list when no search matches
            // are held.
            if(mVehicleListarray.size()>0){
                String result=mVehicleListarray.get(position).getFindValue();
                if (title.equalsIgnoreCase("ModelYear")){
                    showProcess();
                    if(result.trim().matches("^[0-9]*$")){
                        mYearPref=result;
                    }
                    else {
                        mYearPref="dont_know";
                    }
                    mMakePref=null;
                    mModelPref=null;
                    mTrimpref=null;
                    Load_Vehicle_Specs(mYearPref,null,null,null);
                }
                else if (title.equalsIgnoreCase("Make")){
                    showProcess();
                    mMakePref=result;
                    mModelPref=null;
                    mTrimpref=null;
                    Load_Vehicle_Specs(mYearPref,result,null,null);
                }
                else if (title.equalsIgnoreCase("ModelName")){
                    showProcess();
                    mModelPref=result;
                    mTrimpref=null;
                    Load_Vehicle_Specs(mYearPref,mMakePref,result,null);
                }
                else if (title.equalsIgnoreCase("ModelTrim")){
                    showProcess();
                    mTrimpref=result;
                    Load_Vehicle_Specs(mYearPref,mMakePref,mModelPref,result);
                }
            }
        }
    }

    @Override
    public void VehicleResult(int respCode, Object obj) {
        // Hiding the progress bar and clearing the matches happens for every reply, so later taps
        // index the newly shown full list.
        hideProcess();
        mVehicleListClone.clear();
        // Only response code 27 is handled, and only when the server message reads "Success",
        // ignoring case; any other reply leaves the screen unchanged after the progress bar
        // closes.
        if (respCode == 27) {
            GetVehicleListByCatagoryOutput mVehicle_output=(GetVehicleListByCatagoryOutput) obj;
            if (mVehicle_output != null && mVehicle_output.getServerMsg() != null && !TextUtils.isEmpty(mVehicle_output.getServerMsg().getMsg()) && mVehicle_output.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                if (mVehicle_output.getVehiclesList() != null) {
                    // The server's find type, not the current mLoadType, picks the next level.
                    // Each branch resets the query, sets the hint and shows the new list.
                    if (mVehicle_output.getFindType().equalsIgnoreCase("ModelYear")) {
                        mLoadType = 1;
                        mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_year"));
                        mSearchview.setQuery("", false);
                        mVehicleListarray=mVehicle_output.getVehiclesList();
                        mSpec_Adapter=new Vehicle_Specs_Adapter(getApplicationContext(),mVehicleListarray,this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                    else if (mVehicle_output.getFindType().equalsIgnoreCase("Make")) {
                        mLoadType = 2;
                        mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_make"));
                        mSearchview.setQuery("", false);
                        mVehicleListarray=mVehicle_output.getVehiclesList();
                        mSpec_Adapter=new Vehicle_Specs_Adapter(getApplicationContext(),mVehicleListarray,this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                    else if (mVehicle_output.getFindType().equalsIgnoreCase("ModelName")) {
                        mLoadType = 3;
                        mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_Model"));
                        mSearchview.setQuery("", false);
                        mVehicleListarray=mVehicle_output.getVehiclesList();
                        mSpec_Adapter=new Vehicle_Specs_Adapter(getApplicationContext(),mVehicleListarray,this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                    else if (mVehicle_output.getFindType().equalsIgnoreCase("ModelTrim")) {
                        mLoadType = 4;
                        mSearchview.setQueryHint(CommonCheck.GetLanguageObject("enter_trim"));
                        mSearchview.setQuery("", false);
                        mVehicleListarray=mVehicle_output.getVehiclesList();
                        mSpec_Adapter=new Vehicle_Specs_Adapter(getApplicationContext(),mVehicleListarray,this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                    else if (mVehicle_output.getFindType().equalsIgnoreCase("VehicleSK")) {
                        Add_Vehicle.mCustomerVehicleSk = Integer.parseInt(mVehicle_output.getVehiclesList().get(0).getFindValue());
                        mVehicleSK = Integer.parseInt(mVehicle_output.getVehiclesList().get(0).getFindValue());
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void Error(int responseCode, String mMsg) {
        // Any presenter error closes the progress bar and shows the server message as a toast.
        hideProcess();
        showToast(mMsg);

    }

    @Override
    public void showToast(String mMsg) {
        Toast.makeText(this, mMsg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showProcess() {
        // Called before every presenter request in onMethodCallback, and paired with hideProcess
        // in both callbacks.
        mAppProcessBar.showDialog(null);

    }

    @Override
    public void hideProcess() {
        // The null check covers a call made before Variabaleinit has created the progress bar.
        if (mAppProcessBar != null) {
            mAppProcessBar.closeIfShowing();
        }
    }

}
