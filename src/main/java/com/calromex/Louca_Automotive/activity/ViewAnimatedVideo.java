/*
 * Lists animated videos built from comma separated "PartID" and "IconImage" intent extras, and
 * plays the one that is tapped. onCreate first calls variableInit, which themes the status bar and
 * toolbar and creates the views and progress dialog, and then initRV, which builds the list. A
 * tapped item sends its part ID to the tracking service; on "Success" VisualVideoPage opens with
 * the returned URL and title, and any other non-empty message is shown as a toast.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.adapters.AnimatedVideoAdapter;
import com.calromex.Louca_Automotive.models.AnimatedVideoModel;
import com.calromex.Louca_Automotive.models.VideoTrack_Request;
import com.calromex.Louca_Automotive.models.VideoTrack_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewAnimatedVideo extends AppCompatActivity {
    RecyclerView rvAnimatedView;
    AppProcessBar mAppProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_animated_video);

        variableInit();
        initRV();
    }

    /**
     * Must run before initRV and trackVideo, since it assigns rvAnimatedView and mAppProgressBar.
     */
    private void variableInit() {
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getWindow().getDecorView();
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(0x00000000);
            }
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Drawable original;
        // In a right to left layout the right pointing arrow is used as the back button.
        if (!CommonCheck.isRTLLayoutDirection()) {
            original = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            original = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);

        }

        final ImageView backButton = (ImageView) findViewById(R.id.backbutton);
        RelativeLayout aToolbar = (RelativeLayout) findViewById(R.id.toplayout);
        final TextView aTooltitle = (TextView) findViewById(R.id.tooltitle);

        backButton.setOnClickListener(view -> finish());

        // With no stored title color the arrow drawable keeps the back button's own image.
        if (original != null) {
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                original.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                backButton.setImageDrawable(original);
            }
        }

        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            aToolbar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            aToolbar.setBackgroundColor(0x00000000);
        }
        // Applied only when a title color is stored, like the earlier check. This filter also
        // replaces the drawable tint set above.
        if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            backButton.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
            aTooltitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
        }
        // The title comes from the "Title" extra, which is separate from the "PartTitle" read in
        // initRV.
        aTooltitle.setText(getIntent().getStringExtra("Title"));

        mAppProgressBar = new AppProcessBar(this);
        rvAnimatedView = findViewById(R.id.rvAnimatedView);

    }

    /**
     * Gives no adapter at all when PartID is null or empty, so the list stays blank.
     */
    private void initRV() {
        String mPartID = getIntent().getStringExtra("PartID");
        String mPartTitle = getIntent().getStringExtra("PartTitle");
        String mIconImage = getIntent().getStringExtra("IconImage");

        if (!TextUtils.isEmpty(mPartID)) {
            // String.split drops trailing empty entries. If IconImage is missing or has fewer
            // tokens than PartID, the missing icons are left empty. PartTitle must be non-null
            // but is otherwise unused.
            String[] token = mPartID.split(",");
            String[] token1 = mPartTitle.split(",");
            String[] token2 = mIconImage != null ? mIconImage.split(",") : new String[0];

            ArrayList<AnimatedVideoModel> animatedVideoModelList = new ArrayList<>();
            // One model per PartID token. For example PartID "A,B,C" with IconImage "x,y" gives
            // (A,x), (B,y) and (C,"").
            for (int i = 0; i < token.length; i++) {
                animatedVideoModelList.add(new AnimatedVideoModel(token[i], i < token2.length ? token2[i] : ""));
            }

            // The click callback gets an adapter position and indexes the same list that the
            // adapter was built from.
            rvAnimatedView.setAdapter(new AnimatedVideoAdapter(animatedVideoModelList, position -> {
                trackVideo(animatedVideoModelList.get(position).PartID);
            }));
        }
    }

    /**
     * Shows the progress dialog and sends the part ID as the image path, together with the shop
     * key and the chosen language.
     */
    private void trackVideo(String partId) {
        mAppProgressBar.showDialog(null);
        VideoTrack_Request videoTrackRequest = new VideoTrack_Request();
        videoTrackRequest.setImagePath(partId);
        videoTrackRequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        videoTrackRequest.setLang(Preference_Lang.GetSelectedLanguage());
        // Unlike the other tracking call, this request sets NeedLangaugeLabel to "Y". The title
        // passed on below comes from the response's Title field, not from the list.
        videoTrackRequest.NeedLangaugeLabel = "Y";
        Call<VideoTrack_Response> createtown = CommonCheck.GetServicesUpgrade().Track_VehicleVideos(videoTrackRequest);
        createtown.enqueue(new Callback<VideoTrack_Response>() {
            @Override
            public void onResponse(Call<VideoTrack_Response> call, Response<VideoTrack_Response> response) {
                if (response.code() == 200) {
                    VideoTrack_Response newSubscribe = response.body();
                    if (newSubscribe != null) {
                        if (!TextUtils.isEmpty(newSubscribe.getServerMsg().getMsg())) {
                            if (newSubscribe.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", newSubscribe.getVehicleVisualVideoURL());
                                bundle.putString("title", newSubscribe.Title);
                                Intent aIntent = new Intent(ViewAnimatedVideo.this, VisualVideoPage.class);
                                aIntent.putExtras(bundle);
                                startActivity(aIntent);
                            } else {
                                Toast.makeText(ViewAnimatedVideo.this, CommonCheck.GetLanguageObject(newSubscribe.getServerMsg().getDisplayMsg()), Toast.LENGTH_SHORT).show();

                            }
                        }
                    }

                }
                // This runs after every branch of a completed response, so the dialog closes
                // whether the reply was a success, an error message or a non-200 code.
                mAppProgressBar.closeIfShowing();
            }

            @Override
            public void onFailure(Call<VideoTrack_Response> call, Throwable t) {
                mAppProgressBar.closeIfShowing();
            }
        });
    }
}
