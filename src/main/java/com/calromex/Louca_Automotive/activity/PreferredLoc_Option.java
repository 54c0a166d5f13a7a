/*
 * Shows the customer's shops and branches in a searchable, pull-to-refresh list, and either saves
 * the preferred locations or sends a tapped shop on to MenuDetailsPage. Variableinit styles the
 * screen from LoginDetails colours, wires the search filter and starts Load_PreferredLocation.
 * That load's Retrofit callback fills mListShopLocationsArray and mSelected_Location and attaches
 * a new PreferredLoc_Option_Adapter. Typing rebuilds mListShopLocationsCloneArray and swaps the
 * adapter, so onMethodCallback has to read whichever list matches the current query. Static state
 * in Constants sets the title and what a tap does, and receives the tapped shop's key, while the
 * tick icon posts mSelected_Location back as one comma-joined string.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Prefer_Loc_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.adapters.PreferredLoc_Option_Adapter;
import com.calromex.Louca_Automotive.models.PreferredLocation_Request;
import com.calromex.Louca_Automotive.models.PreferredLocation_Response;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the back and tick icons, as the adapter's row-tap callback
 * through Prefer_Loc_Onclick, and as the swipe listener that reloads the list.
 */
public class PreferredLoc_Option extends AppCompatActivity implements android.view.View.OnClickListener, Prefer_Loc_Onclick, SwipeRefreshLayout.OnRefreshListener
{
    private PreferenceManager mPref_Mgr;

    /**
     * Location identifiers taken from the server's comma-separated preferred value; the tick icon
     * sends them back joined with commas, so their order and any duplicates pass through
     * unchanged.
     */
    private ArrayList<String> mSelected_Location = new ArrayList<>();

    private RecyclerView mPreferred_LocationListview;

    private AppProcessBar mAppProcessBar ;

    /**
     * A new adapter instance replaces this one on every load and every query change; the existing
     * adapter is never updated in place.
     */
    PreferredLoc_Option_Adapter mPref_locationAdapter;

    private SearchView mSearchview;
    /**
     * Full list from the last successful load; in preferred-only mode rows are appended to it,
     * otherwise the field is pointed at the response's own list.
     */
    private ArrayList<PreferredLocation_Response.ShopAndBranchList> mListShopLocationsArray = new ArrayList<>();
    /**
     * Filtered subset shown while the search query holds text; in that state adapter row positions
     * index this list, so it must stay in step with the attached adapter.
     */
    private ArrayList<PreferredLocation_Response.ShopAndBranchList> mListShopLocationsCloneArray = new ArrayList<>();
    private SwipeRefreshLayout mSwipeCustomerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout must be inflated before Variableinit, which looks up every view by id and
        // fails on a missing one.
        super.onCreate(savedInstanceState);setContentView(R.layout.activity_preferred_loc__option);
        Variableinit();
    }

    @Override
    public void onRefresh()
    {
        // Both lists are reset before reloading because the success path adds to them: split
        // locations always, and preferred rows in preferred-only mode. Without the reset, a pull
        // would show and submit entries twice.
        mSelected_Location = new ArrayList<>();
        mListShopLocationsArray = new ArrayList<>();
        // Clearing the query with submit set to false still goes through onQueryTextChange with
        // empty text, which reattaches the full list.
        mSearchview.setQuery("", false);
        Load_PreferredLocation();
    }

    private void Variableinit()
    {
        mSwipeCustomerLayout = (SwipeRefreshLayout) findViewById(R.id.swipecustomerlayouts);
        mSwipeCustomerLayout.setOnRefreshListener(this);
        // The refresh spinner cycles through the app's primary colour and three framework holo
        // colours.
        mSwipeCustomerLayout.setColorSchemeResources(R.color.colorPrimary,
            android.R.color.holo_green_dark,
            android.R.color.holo_orange_dark,
            android.R.color.holo_blue_dark);
            mPref_Mgr = PreferenceManager.getInstance();
        mSearchview = (SearchView) findViewById(R.id.searcheditfn);
        mSearchview.setQueryHint(CommonCheck.GetLanguageObject("Search"));
        getWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Finds the framework's internal search plate view by resource name; if it is not found,
        // the null check below skips all search-field styling.
        int searchPlateId = mSearchview.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchPlate = mSearchview.findViewById(searchPlateId);
        if (searchPlate != null)
        {
            searchPlate.setBackgroundColor(Color.TRANSPARENT);
            // The query text view is located the same way inside the plate; the height of 80 here
            // and setHeight(100) below are raw pixels, not dp.
            int searchTextId = searchPlate.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            Typeface UiFontSource = Typeface.createFromAsset(getApplication().getAssets(), "fonts/PTC55F.ttf");
            TextView searchText = (TextView) searchPlate.findViewById(searchTextId);
            ViewGroup.LayoutParams params = searchText.getLayoutParams();
            params.height = 80;
            searchText.setLayoutParams(params);
            // Apply the custom cursor drawable through the hidden TextView field
            try
            {
                // Any reflection failure is swallowed, leaving the default cursor while the font
                // and colour styling below still runs.
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(searchText, R.drawable.cursorcolor);
            }
            catch (Exception ex)
            {
            }
            searchText.setTypeface(UiFontSource);
            if (searchText != null)
            {
                // Fixed text and hint colours and a size of 13, in sp because setTextSize without
                // a unit uses sp, override the theme values.
                searchText.setTextColor(Color.parseColor("#333333"));
                searchText.setHintTextColor(Color.parseColor("#585858"));
                searchText.setTextSize(13f);
                searchText.setHeight(100);
            }
        }
        mAppProcessBar = new AppProcessBar(this);
        RelativeLayout mToolbar = (RelativeLayout) findViewById(R.id.toolbar);
        ImageView mBackButton = (ImageView) findViewById(R.id.backbutton);
        ImageView mTickIcon = (ImageView) findViewById(R.id.tickicon);
        TextView mTitleName = (TextView) findViewById(R.id.title);
        // Modes 1 and 2 title the screen choose_location; every other mode, including 3 and 0,
        // uses preferred_location.
        if ((Constants.aPosition_PrefLoc == 1) || (Constants.aPosition_PrefLoc == 2))
        {
            mTitleName.setText(CommonCheck.GetLanguageObject("choose_location"));
        }
        else
        {
            mTitleName.setText(CommonCheck.GetLanguageObject("preferred_location"));
        }
        mPreferred_LocationListview = (RecyclerView) findViewById(R.id.choosePrefLocList);
        // Fixed size lets row changes skip re-measuring the list; up to 20 off-screen rows are
        // cached before rebinding is needed.
        mPreferred_LocationListview.setHasFixedSize(true);
        mPreferred_LocationListview.setItemViewCacheSize(20);
        mPreferred_LocationListview.setDrawingCacheEnabled(true);
        mPreferred_LocationListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mPreferred_LocationListview.setLayoutManager(layoutManager);
        mBackButton.setOnClickListener(this);
        mTickIcon.setOnClickListener(this);
        String mStrlayout_Src = Constants.mBackground_Source;
        // When a background image source is set, Glide loads it over a view first filled with the
        // home background colour; in both branches the window decor gets that colour.
        if (!TextUtils.isEmpty(mStrlayout_Src))
        {
            AppCompatImageView mLayoutBackground = (AppCompatImageView) findViewById(R.id.layoutbackground);
            mLayoutBackground.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).
                load(mStrlayout_Src).
                into(mLayoutBackground);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        else
        {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        // The toolbar uses the configured top bar colour, or stays transparent when none is set.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
        {
            mToolbar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }
        else
        {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
        }
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar()))
        {
            View mView = getWindow().getDecorView();
            // Dark status-bar icons are requested only when the configured value is exactly black,
            // ignoring case; any other value leaves the flags untouched.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000"))
            {
                mView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // On API levels above LOLLIPOP, translucent status must be cleared and system bar
        // backgrounds enabled for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = PreferredLoc_Option.this.
                getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
            {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            }
            else
            {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Portrait orientation is requested on every API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else
        {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Drawable mBackDrawable = null;
        // Right-to-left layouts get the right-pointing arrow, so the back icon points toward the
        // reading start.
        if (!CommonCheck.isRTLLayoutDirection())
        {
            mBackDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        }
        else
        {
            mBackDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        if (mBackDrawable != null)
        {
            // The arrow is tinted white first. Only when a title text colour is set are the title,
            // arrow and tick recoloured and the drawable placed on the back button; otherwise the
            // button keeps its layout image.
            mBackDrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor()))
            {
                mTitleName.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mBackDrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mTickIcon.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackButton.setImageDrawable(mBackDrawable);
            }
        }
        mSearchview.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Returning false leaves submit handling to SearchView, since filtering already
                // happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Each change rebuilds the clone list and attaches a new adapter over it; empty
                // text reattaches the full list, so positions again index mListShopLocationsArray.
                if (!TextUtils.isEmpty(newText.toLowerCase()))
                {
                    mListShopLocationsCloneArray.clear();
                    for (int i = 0; i < mListShopLocationsArray.size(); i++)
                    {
                        // Matching is a case-insensitive substring test. Rows with a shop name and
                        // both addresses match on name or Address, rows with only Address match on
                        // name or Address, and rows with only AddressSK match on name or
                        // AddressSK. Rows with neither address never appear while filtering.
                        // Example: "Main" becomes "main" and matches Address "12 main st".
                        if (!TextUtils.isEmpty(mListShopLocationsArray.get(i).getShopName()) && !TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddress()) && !TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddressSK()))
                        {
                            if (mListShopLocationsArray.get(i).getShopName().toLowerCase().contains(newText.toLowerCase()) || mListShopLocationsArray.get(i).getAddress().toLowerCase().contains(newText.toLowerCase()))
                            {
                                mListShopLocationsCloneArray.add(mListShopLocationsArray.get(i));
                            }
                        }
                        else if (!TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddress()) && TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddressSK()))
                        {
                            if (mListShopLocationsArray.get(i).getShopName().toLowerCase().contains(newText.toLowerCase()) || mListShopLocationsArray.get(i).getAddress().toLowerCase().contains(newText.toLowerCase()))
                            {
                                mListShopLocationsCloneArray.add(mListShopLocationsArray.get(i));
                            }
                        }
                        else if (TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddress()) && !TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddressSK()))
                        {
                            if (mListShopLocationsArray.get(i).getShopName().toLowerCase().contains(newText.toLowerCase()) || mListShopLocationsArray.get(i).getAddressSK().toLowerCase().contains(newText.toLowerCase()))
                            {
                                mListShopLocationsCloneArray.add(mListShopLocationsArray.get(i));
                            }
                        }
                    }
                    mPref_locationAdapter = new PreferredLoc_Option_Adapter(getApplicationContext(), mListShopLocationsCloneArray, PreferredLoc_Option.this);
                    mPreferred_LocationListview.setAdapter(mPref_locationAdapter);
                }
                else
                {
                    mPref_locationAdapter = new PreferredLoc_Option_Adapter(getApplicationContext(), mListShopLocationsArray, PreferredLoc_Option.this);
                    mPreferred_LocationListview.setAdapter(mPref_locationAdapter);
                }
                return true;
            }
        });
        Load_PreferredLocation();
    }

    /**
     * Downloads and decodes an image synchronously. The thread's StrictMode policy is replaced
     * with permitAll so network access is allowed on the calling thread, and it stays relaxed
     * after return. An IOException is printed and yields null, and so does a stream BitmapFactory
     * cannot decode.
     */
    public static Bitmap getBitmapFromURL(String source)
    {
        android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try
        {
            URL mURL = new URL(source);
            HttpURLConnection mConnection = (HttpURLConnection) mURL.openConnection();
            mConnection.setDoInput(true);
            mConnection.connect();
            InputStream input = mConnection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fetches the shop list and the saved preferred locations for the logged-in customer; the
     * swipe spinner is stopped on HTTP 200, on other codes and on failure.
     */
    private void Load_PreferredLocation()
    {
        String Strcustomersk = String.valueOf(LoginDetails.getCUSTOMERSK());
        String Strshopcustomersk = String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK());
        String Strislanguage = "Y";
        mAppProcessBar.showDialog(null);
        // Argument order is the shop-customer key, then the customer key, then "Y" to request
        // language labels.
        Call<PreferredLocation_Response> modelcall = CommonCheck.GetServicesUpgrade().Getpreferred_Location(Strshopcustomersk, Strcustomersk, Strislanguage);
        modelcall.enqueue(new Callback<PreferredLocation_Response>()
        {
            @Override
            public void onResponse(Call<PreferredLocation_Response> call, Response<PreferredLocation_Response> response)
            {
                // Retrofit delivers non-200 codes here rather than to onFailure, so they need
                // their own branch; only 200 is parsed.
                int statusCode = response.code();
                if (statusCode == 200)
                {
                    if (mSwipeCustomerLayout.isRefreshing())
                    {
                        mSwipeCustomerLayout.setRefreshing(false);
                    }
                    PreferredLocation_Response mDiagnostic_History = response.body();
                    if (mDiagnostic_History != null)
                    {
                        if (!TextUtils.isEmpty(mDiagnostic_History.getServerMsg().getMsg()))
                        {
                            // An empty message or anything other than "Success" (in any case) only
                            // closes the dialog, leaving the current list and adapter as they
                            // were.
                            if (mDiagnostic_History.getServerMsg().getMsg().equalsIgnoreCase("Success"))
                            {
                                // closeIfShowing is the call that closes the progress dialog on every
                                // path.
                                mAppProcessBar.closeIfShowing();
                                // A missing list becomes empty, so the loop and adapter below see
                                // zero rows instead of null.
                                if (mDiagnostic_History.getShopAndBranchList() == null) mDiagnostic_History.setShopAndBranchList(new ArrayList<>());
                                if (!TextUtils.isEmpty(mDiagnostic_History.getPreferredLocation()))
                                {
                                    // Example: "12,15" splits into "12" and "15", which are added
                                    // to whatever the list already holds.
                                    String[] mSelectedSplit = mDiagnostic_History.getPreferredLocation().split(",");
                                    mSelected_Location.addAll(Arrays.asList(mSelectedSplit));
                                }
                                // In this mode only rows whose IsPreferredLocation equals "1" (in
                                // any case) are appended; in the other mode the whole response
                                // list is shown.
                                if (Constants.mIspreferredaskmymechanic)
                                {
                                    for (int Shopidex = 0; Shopidex < mDiagnostic_History.getShopAndBranchList().size(); Shopidex++)
                                    {
                                        if (mDiagnostic_History.getShopAndBranchList().get(Shopidex).getIsPreferredLocation().equalsIgnoreCase("1"))
                                        {
                                            mListShopLocationsArray.add(mDiagnostic_History.getShopAndBranchList().get(Shopidex));
                                        }
                                    }
                                    mPref_locationAdapter = new PreferredLoc_Option_Adapter(getApplicationContext(), mListShopLocationsArray, PreferredLoc_Option.this);
                                    mPreferred_LocationListview.setAdapter(mPref_locationAdapter);
                                }
                                else
                                {
                                    mListShopLocationsArray = mDiagnostic_History.getShopAndBranchList();
                                    mPref_locationAdapter = new PreferredLoc_Option_Adapter(getApplicationContext(), mListShopLocationsArray, PreferredLoc_Option.this);
                                    mPreferred_LocationListview.setAdapter(mPref_locationAdapter);
                                }
                            }
                            else
                            {
                                mAppProcessBar.closeIfShowing();
                            }
                        }
                        else
                        {
                            mAppProcessBar.closeIfShowing();
                        }
                    }
                    else
                    {
                        mAppProcessBar.closeIfShowing();
                    }
                }
                else
                {
                    mAppProcessBar.closeIfShowing();
                    if (mSwipeCustomerLayout.isRefreshing())
                    {
                        mSwipeCustomerLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<PreferredLocation_Response> call, Throwable t)
            {
                mAppProcessBar.closeIfShowing();
                if (mSwipeCustomerLayout.isRefreshing())
                {
                    mSwipeCustomerLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onClick(View mView)
    {
        switch (mView.getId())
        {
            case R.id.tickicon:
                // Saving needs at least one location; a null list and an empty list show the same
                // prompt instead of calling the server.
                if (mSelected_Location != null)
                {
                    if (mSelected_Location.size() > 0)
                    {
                        Load_PrefferredLocation();
                    }
                    else
                    {
                        Show_Toast(CommonCheck.GetLanguageObject("choose_one_location"));
                    }
                }
                else
                {
                    Show_Toast(CommonCheck.GetLanguageObject("choose_one_location"));
                }
                break;
            case R.id.backbutton:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the selection for the customer as one comma-joined string, e.g. "12" and "15" become
     * "12,15". The server's display message is used as a language key for the toast.
     */
    private void Load_PrefferredLocation()
    {
        String mPreferred_Location = TextUtils.join(",", mSelected_Location);
        mAppProcessBar.showDialog(null);
        PreferredLocation_Request mModel = new PreferredLocation_Request();
        mModel.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        mModel.setNeedLangaugeLabel("Y");
        mModel.setPreferredLocation(mPreferred_Location);
        Call<Server_Message_Response> modelcall = CommonCheck.GetServicesUpgrade().SetPreferred_Location(mModel);
        modelcall.enqueue(new Callback<Server_Message_Response>()
        {
            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response)
            {
                int statusCode = response.code();
                if (statusCode == 200)
                {
                    Server_Message_Response mDiagnostic_History = response.body();
                    if (mDiagnostic_History != null)
                    {
                        if (!TextUtils.isEmpty(mDiagnostic_History.getMsg()))
                        {
                            // Only "Success" (in any case) closes the screen after the toast;
                            // other messages show the toast and leave the screen open.
                            if (mDiagnostic_History.getMsg().equalsIgnoreCase("Success"))
                            {
                                mAppProcessBar.closeIfShowing();
                                Show_Toast(CommonCheck.GetLanguageObject(mDiagnostic_History.getDisplayMsg()));
                                finish();
                            }
                            else
                            {
                                mAppProcessBar.closeIfShowing();
                                Show_Toast(CommonCheck.GetLanguageObject(mDiagnostic_History.getDisplayMsg()));
                            }
                        }
                        else
                        {
                            mAppProcessBar.closeIfShowing();
                        }
                    }
                    else
                    {
                        mAppProcessBar.closeIfShowing();
                    }
                }
                else
                {
                    mAppProcessBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable t)
            {
                mAppProcessBar.closeIfShowing();
            }
        });
    }

    /**
     * Uses the application context and the long duration, so the toast can outlive this activity
     * after finish.
     */
    private void Show_Toast(String mMessage)
    {
        Toast.makeText(getApplicationContext(), mMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Row-tap callback from the adapter. Position indexes the clone list when the search box holds
     * text, and the full list otherwise, matching the adapter onQueryTextChange attached.
     * OfferCount and ShopSK are parsed as ints, so a non-numeric value throws
     * NumberFormatException.
     */
    @Override
    public void onMethodCallback(int Position)
    {
        // The selection flag and shop key are stored before branching, so they are set even when
        // no screen is opened.
        Constants.mPreferred_ShopSelection = true;
        int mOffercount = 0;
        if (!TextUtils.isEmpty(mSearchview.getQuery()))
        {
            mOffercount = Integer.parseInt(mListShopLocationsCloneArray.get(Position).getOfferCount());
            Constants.mPreferred_ShopSk = Integer.parseInt(mListShopLocationsCloneArray.get(Position).getShopSK());

        }
        else
        {
            mOffercount = Integer.parseInt(mListShopLocationsArray.get(Position).getOfferCount());
            Constants.mPreferred_ShopSk = Integer.parseInt(mListShopLocationsArray.get(Position).getShopSK());
        }

        // Mode 2 opens MenuDetailsPage with ACTIVITY 4 only when the shop has offers. Example:
        // OfferCount "3" opens it, while "0" shows a toast and stays here.
        if (Constants.aPosition_PrefLoc == 2)
        {

            if (mOffercount == 0)
            {
                Show_Toast(CommonCheck.GetLanguageObject("No_offers_available"));
            }
            else
            {
                // The mode is reset to 0 before leaving; with mode 0 this screen shows the
                // preferred_location title, and a tap only stores the shop.
                Constants.aPosition_PrefLoc = 0;
                Bundle menuposition = new Bundle();
                menuposition.putInt(Constants.ACTIVITY, 4);
                Intent mMenuDetails = new Intent(PreferredLoc_Option.this.getApplicationContext(), MenuDetailsPage.class);
                mMenuDetails.putExtras(menuposition);
                startActivity(mMenuDetails);
                finish();
            }


        }
        else if (Constants.aPosition_PrefLoc == 1)
        {
            // Mode 1 opens MenuDetailsPage with ACTIVITY 5 whatever the offer count.
            Constants.aPosition_PrefLoc = 0;
            Bundle menuposition = new Bundle();
            menuposition.putInt(Constants.ACTIVITY, 5);
            Intent mMenuDetails = new Intent(PreferredLoc_Option.this.getApplicationContext(), MenuDetailsPage.class);
            mMenuDetails.putExtras(menuposition);
            startActivity(mMenuDetails);
            finish();
        }
        else if (Constants.aPosition_PrefLoc == 3)
        {
            // Mode 3 opens it with ACTIVITY 6; any other mode, including 0, only stores the
            // selection and stays on this screen.
            Constants.aPosition_PrefLoc = 0;
            Bundle menuposition = new Bundle();
            menuposition.putInt(Constants.ACTIVITY, 6);
            Intent mMenuDetails = new Intent(PreferredLoc_Option.this.getApplicationContext(), MenuDetailsPage.class);
            mMenuDetails.putExtras(menuposition);
            startActivity(mMenuDetails);
            finish();
        }

    }
}
