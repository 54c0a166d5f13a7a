/*
 * Fetches the warning-light catalogue for the selected language and shows it in a four-column
 * grid. Tapping a cell opens Warning_lights_Details. On create, the screen is themed from
 * LoginDetails colours and the network is checked. Only when online is the Retrofit request made;
 * its red, yellow and green groups are flattened into one list of string maps that backs both the
 * adapter and the tap handler. Two public static fields carry state out of this screen: the latest
 * successful response and the map of the last tapped cell.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calromex.Louca_Automotive.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.adapters.Grid_warning_lights;
import com.calromex.Louca_Automotive.models.WarningLightsres;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Request_Model.ListOfLanguage_Request;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Grid_Lights_Onclick so the grid adapter can report the tapped position back through
 * onMethodCallback.
 */
public class Warning_lights_Grid extends AppCompatActivity implements Grid_Lights_Onclick {

    RecyclerView mGrid_view;
    ImageView mBackbutton;
    /**
     * Replaced on every tap with the map of the tapped cell just before the details screen starts,
     * so it always holds the most recent selection.
     */
    public static HashMap<String, String> aHashmap;
    /**
     * Adapter positions index directly into this list, and onMethodCallback reads from it, so both
     * must see the same list instance.
     */
    ArrayList<HashMap<String, String>> mList_Hash = new ArrayList<>();
    AppProcessBar mAppProgressBar;
    TextView mTool_title;
    PreferenceManager mPrefs;
    /**
     * Replaced with a new one-element list holding the latest successful response, rather than
     * appended to.
     */
    public static ArrayList<WarningLightsres> mWarningLightsresarray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_lights__grid);
        Variableinit();
    }

    private void Variableinit() {
        mPrefs = PreferenceManager.getInstance();
        // Sets the shared tab flags in Constants each time this screen is created.
        Constants.mTab_Click = true;
        Constants.mTab_Loading = 1;

        RelativeLayout overallrelativeLayout = (RelativeLayout) findViewById(R.id.toplayout);

        // An empty colour falls back to transparent. A non-empty value must be a string
        // Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
            overallrelativeLayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        else
            overallrelativeLayout.setBackgroundColor(Color.TRANSPARENT);


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // With a background image source, the home colour fills the image view while Glide loads
        // the image into it. The decor view gets the home colour in both cases. getHomeBGColor is
        // not checked for emptiness here, so it must parse.
        String mBackground_Source = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mBackground_Source)) {
            AppCompatImageView relativeLayout = (AppCompatImageView) findViewById(R.id.layoutbackground);
            relativeLayout.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(mBackground_Source).into(relativeLayout);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));

        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
            overallrelativeLayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        else
            overallrelativeLayout.setBackgroundColor(Color.TRANSPARENT);

        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getWindow().getDecorView();
            // Dark status-bar icons are requested only for the exact value #000000, in any letter
            // case; any other colour leaves the system UI flags unchanged.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Runs on API 22 and up. Clearing the translucent flag and adding the
        // draws-system-bar-backgrounds flag lets setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            else
                window.setStatusBarColor(Color.TRANSPARENT);
        }

        mBackbutton = (ImageView) findViewById(R.id.backbutton);
        mBackbutton.setOnClickListener(view -> {
            finish();
        });


        mAppProgressBar = new AppProcessBar(Warning_lights_Grid.this);
        mTool_title = (TextView) findViewById(R.id.tooltitle);

        Drawable mImageback;
        // In right-to-left layouts a right-pointing arrow is used so the back arrow points toward
        // the leading edge.
        if (!CommonCheck.isRTLLayoutDirection())
            mImageback = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        else
            mImageback = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);

        if (mImageback != null) {
            // The white tint applies first. The drawable is placed on the button only when a title
            // colour is set, and that colour replaces the white tint; otherwise the layout's own
            // image stays.
            mImageback.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);

            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mTool_title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mImageback.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(mImageback);
            }
        }
        mTool_title.setText(CommonCheck.GetLanguageObject("Warning_Lights"));
        mGrid_view = (RecyclerView) findViewById(R.id.gridview);
        // Each cell maps by position: with four columns, grid position p sits in row p / 4 and
        // column p % 4, so position 6 is row 1, column 2.
        mGrid_view.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 4);
        mGrid_view.setLayoutManager(manager);
        // When offline, no request is made, a toast shows the "verifyint" text and the grid stays
        // without an adapter.
        if (CommonCheck.isNetworkAvailable(getApplicationContext())) {

            Call_Warning_lights_Api();
        } else {
            Show_Snackbar_View(CommonCheck.GetLanguageObject("verifyint"), true);
        }


    }

    /**
     * Shows the message as a short Toast; true and false produce the same output.
     */
    public void Show_Snackbar_View(String message, boolean value) {
        if (value)
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * The progress dialog is shown before enqueue. Retrofit runs the call off the main thread and
     * delivers onResponse or onFailure on the main thread on Android, so views can be touched
     * there.
     */
    private void Call_Warning_lights_Api() {
        mAppProgressBar.showDialog(null);

        // The request carries only the currently selected language code.
        ListOfLanguage_Request request = new ListOfLanguage_Request();
        String mLang = Preference_Lang.GetSelectedLanguage();
        request.setLang(mLang);
        Call<WarningLightsres> mcall = CommonCheck.GetServicesUpgrade().GetWarningLights(request);
        mcall.enqueue(new Callback<WarningLightsres>() {
            @Override
            public void onResponse(Call<WarningLightsres> call, Response<WarningLightsres> response) {

                // Only HTTP 200 is read as data; any other status closes the dialog and shows the
                // "validationfailed" text.
                if (response.code() == 200) {
                    WarningLightsres lightsres = response.body();
                    if (lightsres != null) {
                        if (lightsres.getServerMsg() != null && !TextUtils.isEmpty(lightsres.getServerMsg().getMsg())) {
                            // The server message must equal "Success", compared
                            // case-insensitively. Any other message closes the dialog without a
                            // toast.
                            if (lightsres.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                mAppProgressBar.closeIfShowing();
                                // Both lists are recreated so a repeated call never appends to
                                // earlier results.
                                mWarningLightsresarray = new ArrayList<>();
                                mWarningLightsresarray.add(lightsres);
                                mList_Hash = new ArrayList<>();
                                HashMap<String, String> mViewhash;

                                // Groups are added red, then yellow, then green, which fixes grid
                                // order. "pos" is the index inside the entry's own colour group,
                                // not the grid position. Possible causes and related animations
                                // are stored as Gson JSON strings because the map holds only
                                // strings.
                                for (int i = 0; i < lightsres.getWarning_light_details().getRed().size(); i++) {
                                    mViewhash = new HashMap<>();
                                    mViewhash.put("url", lightsres.getWarning_light_details().getRed().get(i).getIcon());
                                    mViewhash.put("color", "red");
                                    mViewhash.put("en_US", lightsres.getWarning_light_details().getRed().get(i).getTitle());
                                    mViewhash.put("possible", new Gson().toJson(lightsres.getWarning_light_details().getRed().get(i).getPossible_causes()));
                                    mViewhash.put("related", new Gson().toJson(lightsres.getWarning_light_details().getRed().get(i).getRelated_animations()));
                                    mViewhash.put("pos", String.valueOf(i));
                                    mList_Hash.add(mViewhash);
                                }

                                for (int i = 0; i < lightsres.getWarning_light_details().getYellow().size(); i++) {
                                    mViewhash = new HashMap<>();
                                    mViewhash.put("url", lightsres.getWarning_light_details().getYellow().get(i).getIcon());
                                    mViewhash.put("color", "yellow");
                                    mViewhash.put("en_US", lightsres.getWarning_light_details().getYellow().get(i).getTitle());
                                    mViewhash.put("possible", new Gson().toJson(lightsres.getWarning_light_details().getYellow().get(i).getPossible_causes()));
                                    mViewhash.put("related", new Gson().toJson(lightsres.getWarning_light_details().getYellow().get(i).getRelated_animations()));
                                    mViewhash.put("pos", String.valueOf(i));
                                    mList_Hash.add(mViewhash);
                                }

                                for (int i = 0; i < lightsres.getWarning_light_details().getGreen().size(); i++) {
                                    mViewhash = new HashMap<>();
                                    mViewhash.put("url", lightsres.getWarning_light_details().getGreen().get(i).getIcon());
                                    mViewhash.put("color", "green");
                                    mViewhash.put("en_US", lightsres.getWarning_light_details().getGreen().get(i).getTitle());
                                    mViewhash.put("possible", new Gson().toJson(lightsres.getWarning_light_details().getGreen().get(i).getPossible_causes()));
                                    mViewhash.put("related", new Gson().toJson(lightsres.getWarning_light_details().getGreen().get(i).getRelated_animations()));
                                    mViewhash.put("pos", String.valueOf(i));
                                    mList_Hash.add(mViewhash);
                                }

                                // The adapter is attached only when at least one light exists. It
                                // receives this activity as its click callback.
                                if (mList_Hash != null && mList_Hash.size() > 0) {
                                    Grid_warning_lights grid_warning_lights = new Grid_warning_lights(Warning_lights_Grid.this, mList_Hash, Warning_lights_Grid.this);
                                    mGrid_view.setAdapter(grid_warning_lights);
                                }
                            } else {
                                mAppProgressBar.closeIfShowing();
                            }
                        }
                    } else {
                        mAppProgressBar.closeIfShowing();
                    }
                } else {
                    mAppProgressBar.closeIfShowing();
                    Show_Snackbar_View(CommonCheck.GetLanguageObject("validationfailed"), true);
                }

            }

            @Override
            public void onFailure(Call<WarningLightsres> call, Throwable t) {
                // Network or parsing failures close the dialog and reuse the "verifyint" text.
                mAppProgressBar.closeIfShowing();
                Show_Snackbar_View(CommonCheck.GetLanguageObject("verifyint"), true);
            }
        });
    }

    /**
     * Converts a grid position into a colour group and an index within it. With 3 red and 2 yellow
     * lights, currentpos 4 reads the second yellow map, so the extras are slist "yellow" and
     * warningObjPOsition 1.
     */
    @Override
    public void onMethodCallback(int currentpos) {
        aHashmap = mList_Hash.get(currentpos);
        String mTags = aHashmap.get("en_US");
        String mSlist = aHashmap.get("color");
        String mObjPos = aHashmap.get("pos");
        // "pos" was written with String.valueOf of an int, so parseInt always succeeds on maps
        // built above.
        int mPos = Integer.parseInt(mObjPos);
        Intent aIntent = new Intent(Warning_lights_Grid.this, Warning_lights_Details.class);
        aIntent.putExtra("warningObjPOsition", mPos);
        aIntent.putExtra("slist", mSlist);
        aIntent.putExtra("tags", mTags);
        startActivity(aIntent);
    }

}
