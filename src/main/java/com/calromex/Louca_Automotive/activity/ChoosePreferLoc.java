/*
 * Lets the user pick preferred shop locations from a server-supplied list, filter that list with a
 * search box, and save the choice back to the server. onCreate calls Variableinit, which styles
 * the search field, toolbar and window from LoginDetails colors, installs the search listener, and
 * then calls Load_PreferredLocation to fetch the shops and seed mSelected_Location from the saved
 * comma-separated value. The adapter reports row taps through onMethodCallback, which flips the
 * shop's preferred flag and keeps mSelected_Location in step. The save icon joins that list with
 * commas and posts it with Load_PrefferredLocation, storing it in PreferenceManager and finishing
 * on success. Filtering refills mListShopLocationsCloneArray with the same row objects held in
 * mListShopLocationsArray, so a flag changed through one list shows in the other.
 */
package com.calromex.Louca_Automotive.activity;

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

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Prefer_Loc_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.adapters.PreferredLocation_Adapter;
import com.calromex.Louca_Automotive.models.PreferredLocation_Request;
import com.calromex.Louca_Automotive.models.PreferredLocation_Response;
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
 * Implementing Prefer_Loc_Onclick lets each PreferredLocation_Adapter built here pass row taps
 * back as a position through onMethodCallback.
 */
public class ChoosePreferLoc extends AppCompatActivity implements View.OnClickListener, Prefer_Loc_Onclick {


    private AppProcessBar mAppProcessBar;
    private RecyclerView mPreferred_LocationListview;
    private PreferredLocation_Adapter mPref_locationAdapter;
    /**
     * ShopSK strings of the chosen shops. A successful load appends the saved keys, and taps add
     * or remove keys; a tap adds a key only when it is not already present. The save icon requires
     * this list to be non-empty.
     */
    private ArrayList<String> mSelected_Location = new ArrayList<>();
    /**
     * Holds the exact comma-joined string sent on save, so the success callback stores in
     * preferences what the server accepted.
     */
    private String mLocation_Loaded;
    private PreferenceManager mPref_Mgr;
    private SearchView mSearchview;
    /**
     * Full shop list from the last successful load. It is replaced by reference, not refilled, and
     * becomes an empty list when the body carries none.
     */
    private ArrayList<PreferredLocation_Response.ShopAndBranchList> mListShopLocationsArray = new ArrayList<>();
    /**
     * Rows matching the current non-empty query. It is cleared and refilled on every text change
     * and holds references to rows of the full list.
     */
    private ArrayList<PreferredLocation_Response.ShopAndBranchList> mListShopLocationsCloneArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_prefer_loc);
        Variableinit();
    }

    /**
     * Order matters here: mAppProcessBar and mPref_Mgr must exist before Load_PreferredLocation
     * runs at the end, because that call shows the dialog and its callback writes preferences.
     */
    private void Variableinit() {

        mPref_Mgr = PreferenceManager.getInstance();
        mSearchview = (SearchView) findViewById(R.id.searcheditfn);
        mSearchview.setQueryHint(CommonCheck.GetLanguageObject("Search"));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        // SearchView offers no public access to its inner plate, so the platform view is looked up
        // by resource name. If it is not found, all of the text styling below is skipped.
        int id = mSearchview.getContext().getResources()
                .getIdentifier("android:id/search_plate", null, null);
        View searchPlate = mSearchview.findViewById(id);
        if (searchPlate != null) {
            // Fully transparent ARGB, which removes the plate's default background and underline.
            searchPlate.setBackgroundColor(0x00000000);
            int searchTextId = searchPlate.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            Typeface normal = Typeface.createFromAsset(this.getApplication().getAssets(), "fonts/PTC55F.ttf");

            TextView searchText = (TextView) searchPlate.findViewById(searchTextId);

            ViewGroup.LayoutParams params = searchText.getLayoutParams();
            // LayoutParams heights are raw pixels, so 80 is not scaled for screen density.
            params.height = 80;
            searchText.setLayoutParams(params);

            // Apply the custom cursor drawable through the hidden TextView field
            try {
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(searchText, R.drawable.cursorcolor);
            } catch (Exception ignored) {
            }

            searchText.setTypeface(normal);

            if (searchText != null) {
                searchText.setTextColor(Color.parseColor("#333333"));
                searchText.setHintTextColor(Color.parseColor("#585858"));
                // The single-argument setTextSize takes scaled pixels (sp), while setHeight below
                // takes raw pixels.
                searchText.setTextSize(13);
                searchText.setHeight(100);
            }
        }


        mAppProcessBar = new AppProcessBar(this);
        RelativeLayout mParentLayout = findViewById(R.id.parent_layout);
        RelativeLayout mToolbarLayout = findViewById(R.id.toolbar);
        ImageView mBackbutton = findViewById(R.id.backbutton);
        TextView mTickIcon = findViewById(R.id.tickicon);
        TextView mToolbartitle = findViewById(R.id.title);


        mTickIcon.setText(CommonCheck.GetLanguageObject("save"));
        if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            mTickIcon.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
        }
        mToolbartitle.setText(CommonCheck.GetLanguageObject("update_preferred_location"));

        mPreferred_LocationListview = (RecyclerView) findViewById(R.id.choosePrefLocList);
        // The row set is fixed in size and 20 off-screen row views are kept cached, so scrolling
        // back reuses bound views.
        mPreferred_LocationListview.setHasFixedSize(true);

        mPreferred_LocationListview.setItemViewCacheSize(20);
        mPreferred_LocationListview.setDrawingCacheEnabled(true);
        mPreferred_LocationListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mPreferred_LocationListview.setLayoutManager(layoutManager);
        mBackbutton.setOnClickListener(this);
        mTickIcon.setOnClickListener(this);

        // With a background source set, Glide draws that image over the home color. Without one,
        // only the window's decor view gets the home color.
        String mCustomerChoice_Bkground = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mCustomerChoice_Bkground)) {
            AppCompatImageView mImageview_bkground = findViewById(R.id.layoutbackground);
            mImageview_bkground.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(mCustomerChoice_Bkground).into(mImageview_bkground);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mToolbarLayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mToolbarLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getWindow().getDecorView();
            // The light-status-bar flag turns status icons dark. It is chosen only when the
            // configured bar color equals "#000000", compared case-insensitively. This call
            // replaces any other system UI flags already set.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {

                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Applies from API 22 up. setStatusBarColor only takes effect once the translucent flag is
        // cleared and the window draws the system bar background.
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
        // Both branches request portrait, so orientation is locked to portrait on every API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        Drawable d;
        // In right-to-left layouts the back control points the other way, so the right-facing
        // arrow is used.
        if (!CommonCheck.isRTLLayoutDirection()) {
            d = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            d = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }

        if (d != null) {
            // The white tint is replaced when a title color exists. The tinted drawable is set on
            // the button only in that case; otherwise the button keeps the image from its layout.
            d.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mToolbartitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                d.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(d);
            }

        }

        mSearchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves submit handling to the SearchView, since filtering
                // already happens on every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // An empty query shows the full list again through a fresh adapter.
                if (!TextUtils.isEmpty(newText.toLowerCase())) {

                    mListShopLocationsCloneArray.clear();
                    for (int i = 0; i < mListShopLocationsArray.size(); i++) {

                        // Matching is a case-insensitive substring test that depends on which
                        // fields are filled. With name, Address and AddressSK all non-empty, any
                        // of the three may match. With only Address filled, name or Address may
                        // match; with only AddressSK filled, name or AddressSK may match. Example:
                        // the query "main" against a name "Louca" with Address "12 Main St" and an
                        // empty AddressSK takes the second branch and is added. A row whose name
                        // is empty but whose two addresses are filled, or whose addresses are both
                        // empty, never matches.
                        if (!TextUtils.isEmpty(mListShopLocationsArray.get(i).getShopName()) && !TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddress()) && !TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddressSK())) {
                            if (mListShopLocationsArray.get(i).getShopName().toLowerCase().contains(newText.toLowerCase()) || mListShopLocationsArray.get(i).getAddress().toLowerCase().contains(newText.toLowerCase()) || mListShopLocationsArray.get(i).getAddressSK().toLowerCase().contains(newText.toLowerCase())) {
                                mListShopLocationsCloneArray.add(mListShopLocationsArray.get(i));
                            }
                        } else if (!TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddress()) && TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddressSK())) {
                            if (mListShopLocationsArray.get(i).getShopName().toLowerCase().contains(newText.toLowerCase()) || mListShopLocationsArray.get(i).getAddress().toLowerCase().contains(newText.toLowerCase())) {
                                mListShopLocationsCloneArray.add(mListShopLocationsArray.get(i));
                            }
                        } else if (TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddress()) && !TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddressSK())) {
                            if (mListShopLocationsArray.get(i).getShopName().toLowerCase().contains(newText.toLowerCase()) || mListShopLocationsArray.get(i).getAddressSK().toLowerCase().contains(newText.toLowerCase())) {
                                mListShopLocationsCloneArray.add(mListShopLocationsArray.get(i));
                            }
                        }

                    }

                    // A new adapter is built on every keystroke, so tap positions then index the
                    // clone list.
                    mPref_locationAdapter = new PreferredLocation_Adapter(getApplicationContext(), mListShopLocationsCloneArray, ChoosePreferLoc.this);
                    mPreferred_LocationListview.setAdapter(mPref_locationAdapter);
                } else {
                    mPref_locationAdapter = new PreferredLocation_Adapter(getApplicationContext(), mListShopLocationsArray, ChoosePreferLoc.this);
                    mPreferred_LocationListview.setAdapter(mPref_locationAdapter);
                }
                return true;
            }
        });

        Load_PreferredLocation();
    }

    /**
     * Downloads and decodes the image at src on the calling thread. permitAll lifts StrictMode's
     * network-on-main-thread check for that thread from this point on. It returns null on an
     * IOException, and decodeStream also gives null when the data is not a decodable image.
     */
    public static Bitmap getBitmapFromURL(String src) {


        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void Load_PreferredLocation() {
        mAppProcessBar.showDialog(null);
        // This fetches the shop list and the saved preferences, passing "Y" for language labels.
        // The progress dialog is shown here, and each callback path then calls closeIfShowing.
        CommonCheck.GetServicesUpgrade().Getpreferred_Location(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()), String.valueOf(LoginDetails.getCUSTOMERSK()), "Y").enqueue(new Callback<PreferredLocation_Response>() {
            @Override
            public void onResponse(Call<PreferredLocation_Response> call, Response<PreferredLocation_Response> response) {
                // The dialog is closed as soon as any response arrives, before the status code is
                // checked.
                mAppProcessBar.closeIfShowing();

                if (response.code() == 200) {

                    PreferredLocation_Response mResponse_Pref_location = response.body();
                    if (mResponse_Pref_location != null) {
                        // A body whose message text is empty only closes the progress dialog.
                        if (!TextUtils.isEmpty(mResponse_Pref_location.getServerMsg().getMsg())) {

                            // Only a message equal to "Success", compared case-insensitively,
                            // fills the list; any other message just leaves the screen empty.
                            if (mResponse_Pref_location.getServerMsg().getMsg().equalsIgnoreCase("Success")) {

                                // closeIfShowing is called on every finished path, both success and
                                // failure, to close the progress dialog.
                                mAppProcessBar.closeIfShowing();

                                // The clone list still refers to the previous rows until the
                                // search text changes again.
                                mListShopLocationsArray = mResponse_Pref_location.getShopAndBranchList();
                                if (mListShopLocationsArray == null) mListShopLocationsArray = new ArrayList<>();
                                // The server's value is cached even when it is empty or absent.
                                mPref_Mgr.setString("PreferredLocation", mResponse_Pref_location.getPreferredLocation());

                                if (!TextUtils.isEmpty(mResponse_Pref_location.getPreferredLocation())) {
                                    // Example: "12,15" splits into "12" and "15", which are
                                    // appended to mSelected_Location. Entries are kept exactly as
                                    // split, so a key " 15" with a space would not equal "15" when
                                    // a tap later tries to remove it.
                                    String[] PerferLoc_array = mResponse_Pref_location.getPreferredLocation().split(",");
                                    mSelected_Location.addAll(Arrays.asList(PerferLoc_array));
                                }

                                // This adapter is built over the full list even if a query was
                                // typed while loading, so taps then index the full list.
                                mPref_locationAdapter = new PreferredLocation_Adapter(getApplicationContext(), mListShopLocationsArray, ChoosePreferLoc.this);
                                mPreferred_LocationListview.setAdapter(mPref_locationAdapter);
                            } else {
                                mAppProcessBar.closeIfShowing();
                            }

                        }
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;
            case R.id.tickicon:
                // Both an empty and a null selection list show the same prompt instead of saving.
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

    private void Load_PrefferredLocation() {
        // Example: the keys "12" and "15" join to "12,15", the same format the load path splits.
        mLocation_Loaded = TextUtils.join(",", mSelected_Location);
        mAppProcessBar.showDialog(null);
        PreferredLocation_Request mModel = new PreferredLocation_Request();
        // Saving sends only the customer key, while loading also sends the shop customer key.
        mModel.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        mModel.setNeedLangaugeLabel("Y");
        mModel.setPreferredLocation(mLocation_Loaded);
        CommonCheck.GetServicesUpgrade().SetPreferred_Location(mModel).enqueue(new Callback<com.calromex.Louca_Automotive.models.Server_Message_Response>() {
            @Override
            public void onResponse(Call<com.calromex.Louca_Automotive.models.Server_Message_Response> call, Response<com.calromex.Louca_Automotive.models.Server_Message_Response> response) {

                if (response.code() == 200) {

                    com.calromex.Louca_Automotive.models.Server_Message_Response mServer_Response_message = response.body();
                    if (mServer_Response_message != null) {

                        if (!TextUtils.isEmpty(mServer_Response_message.getMsg())) {
                            if (mServer_Response_message.getMsg().equalsIgnoreCase("Success")) {
                                // Preferences are updated only after the server confirms, then the
                                // screen closes.
                                mPref_Mgr.setString("PreferredLocation", mLocation_Loaded);
                                mAppProcessBar.closeIfShowing();
                                // The server's display message is used as a language key, and its
                                // translated text is shown.
                                Show_Toast(CommonCheck.GetLanguageObject(mServer_Response_message.getDisplayMsg()));
                                finish();
                            } else {
                                mAppProcessBar.closeIfShowing();
                                Show_Toast(CommonCheck.GetLanguageObject(mServer_Response_message.getDisplayMsg()));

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
            public void onFailure(Call<com.calromex.Louca_Automotive.models.Server_Message_Response> call, Throwable t) {
                mAppProcessBar.closeIfShowing();
            }
        });

    }


    /**
     * The application context keeps the toast independent of this activity, so it still shows
     * after finish.
     */
    private void Show_Toast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onMethodCallback(int position) {

        if (!TextUtils.isEmpty(mSearchview.getQuery().toString())) {
            if (mListShopLocationsCloneArray.get(position).getIsPreferredLocation().equalsIgnoreCase("1")) {
                // Every full-list row whose ShopSK equals the tapped one, ignoring case, gets the
                // same flag, so clearing the search shows the change.
                for (int i = 0; i < mListShopLocationsArray.size(); i++) {
                    if (mListShopLocationsCloneArray.get(position).getShopSK().equalsIgnoreCase(mListShopLocationsArray.get(i).getShopSK())) {
                        mListShopLocationsArray.get(i).setIsPreferredLocation("0");
                    }
                }
                mListShopLocationsCloneArray.get(position).setIsPreferredLocation("0");
                // ArrayList.remove(Object) drops only the first entry that is equal, and the
                // comparison is case-sensitive, unlike the match above.
                mSelected_Location.remove(mListShopLocationsCloneArray.get(position).getShopSK());
            } else {
                for (int i = 0; i < mListShopLocationsArray.size(); i++) {
                    if (mListShopLocationsCloneArray.get(position).getShopSK().equalsIgnoreCase(mListShopLocationsArray.get(i).getShopSK())) {
                        mListShopLocationsArray.get(i).setIsPreferredLocation("1");
                    }
                }
                mListShopLocationsCloneArray.get(position).setIsPreferredLocation("1");
                if (!mSelected_Location.contains(mListShopLocationsCloneArray.get(position).getShopSK())) {
                    mSelected_Location.add(mListShopLocationsCloneArray.get(position).getShopSK());
                }

            }
            // Redraws the current adapter, which is the one built over the filtered list.
            mPref_locationAdapter.notifyDataSetChanged();

        } else {
            if (mListShopLocationsArray.get(position).getIsPreferredLocation().equalsIgnoreCase("1")) {
                mListShopLocationsArray.get(position).setIsPreferredLocation("0");
                // The key is matched with case-sensitive equals, as in the filtered branch.
                mSelected_Location.remove(mListShopLocationsArray.get(position).getShopSK());

            } else {
                mListShopLocationsArray.get(position).setIsPreferredLocation("1");
                if (!mSelected_Location.contains(mListShopLocationsArray.get(position).getShopSK())) {
                    mSelected_Location.add(mListShopLocationsArray.get(position).getShopSK());
                }

            }
            // Rebinds the rows so their check state reflects the changed flag.
            mPref_locationAdapter.notifyDataSetChanged();
        }


    }
}
