/*
 * Shows the towing companies gathered by Towing_Enquiry as clustered markers on a Google map and
 * lets the user phone one of them. onCreate colours the window from LoginDetails settings, takes
 * the shared company list and asks the map fragment for its map. onMapReady then builds one
 * cluster item per company, flies the camera to Towing_Enquiry.mLatLng and wires the listeners.
 * Tapping a marker fills a detail panel and slides it up, and its call button dials that company
 * once CALL_PHONE is granted. Tapping the map or moving the camera slides the panel away, and
 * nothing is drawn unless the list holds at least one company.
 */
package com.calromex.Louca_Automotive.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.Utils.OwnIconRendered;
import com.calromex.Louca_Automotive.fragments.Towing_Enquiry;
import com.calromex.Louca_Automotive.models.LocList;
import com.calromex.Louca_Automotive.models.TowingList_Response;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Serves as its own click listener for the back button and as the callback that receives the map
 * once the fragment has loaded it.
 */
public class ChooseTowingCall extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {


    private PreferenceManager mPrefs;

    /**
     * Variableinit replaces this with the list held in Towing_Enquiry, so from then on it refers
     * to that same object rather than a copy.
     */
    private ArrayList<TowingList_Response.TowingCompany> mListTowingArray = new ArrayList<>();

    /**
     * Created only in onMapReady and only when there is at least one company; otherwise it stays
     * null.
     */
    private ClusterManager<LocList> mClusterManager;
    private SupportMapFragment  mSupportMapFragment;
    private TextView mCompanyName,mCompanyAddress,mCompanyPhone,mCallphone;
    /**
     * Detail panel for the tapped company; it starts hidden and is shown or hidden with slide
     * animations.
     */
    private RelativeLayout mMarkerLayout;

    private KProgressHUD mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_towing_call);
        // All view setup happens here, and the map itself arrives later through onMapReady.
        Variableinit();
    }
    private void Variableinit() {
        mPrefs = PreferenceManager.getInstance();
        mProgress = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        // These shared static flags in Constants are set again on every creation of this screen.
        Constants.mTab_Click = true;
        Constants.mTab_Loading = 1;
        RelativeLayout top_layout = (RelativeLayout) findViewById(R.id.toplayout);
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            // parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for anything else, so each configured colour must use that
            // form.
            top_layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }
        else {
            top_layout.setBackgroundColor(Color.TRANSPARENT);
        }
        if(Build.VERSION.SDK_INT<26){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        String mBackground_Source = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mBackground_Source)) {
            // The image is fetched on a worker thread and set when it arrives.
            CommonCheck.loadBackground(mBackground_Source, getWindow().getDecorView());
        }else{
            String mHome_BG = LoginDetails.getHomeBGColor();
            // Unlike the other colours, the home colour has no emptiness check and goes straight
            // to parseColor.
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(mHome_BG));
        }
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            top_layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }
        else {
            top_layout.setBackgroundColor(Color.TRANSPARENT);
        }
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorview = getWindow().getDecorView();
            // Dark status bar icons when the configured status bar style is black
            if(LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")){
                // setSystemUiVisibility replaces the whole flag set, so the light status bar flag
                // becomes the only flag set on the decor view.
                int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorview.setSystemUiVisibility(uiOptions);
            }
        }
        // Applies from API 22 upward. Translucency has to be cleared and system bar drawing
        // enabled, or the window ignores the colour given to setStatusBarColor.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        mMarkerLayout = findViewById(R.id.markerviewlayout);
        mMarkerLayout.setVisibility(View.GONE);
        mCompanyName = findViewById(R.id.companyname);
        mCompanyAddress = findViewById(R.id.companyaddress);
        mCompanyPhone = findViewById(R.id.companyphone);
        mCallphone = findViewById(R.id.call);
        ImageView mImageview = findViewById(R.id.backbutton);
        TextView title = findViewById(R.id.tooltitle);
        title.setText("Towing Services");
        mImageview.setOnClickListener(this);
        Drawable wrappedDrawable = null;
        // Right-to-left layouts get the mirrored arrow so that it still points back.
        if(!CommonCheck.isRTLLayoutDirection()){
            wrappedDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        }else{
            wrappedDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        if (wrappedDrawable != null) {
            // A configured title colour replaces this white tint. The drawable is put on the
            // button only in that case, so without a title colour the button keeps its image from
            // the layout.
            wrappedDrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                wrappedDrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mImageview.setImageDrawable(wrappedDrawable);
            }
        }
        mSupportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The list is in place before the asynchronous map callback can read it, and an empty list
        // leaves the map bare.
        mListTowingArray = Towing_Enquiry.mListTowingArray;
        mSupportMapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // With no companies, no cluster manager or listener is created, so taps and camera moves
        // never touch the panel.
        if(mListTowingArray.size()>0) {
            mClusterManager = new ClusterManager<LocList>(ChooseTowingCall.this, googleMap);
            // The Maps API requires a location permission to be granted already and throws
            // SecurityException when it is not.
            googleMap.setMyLocationEnabled(true);
            // Routing camera idle, marker and info window events through the cluster manager lets
            // it recluster after each camera pause and turn marker taps into cluster item clicks.
            googleMap.setOnCameraIdleListener(mClusterManager);
            googleMap.setOnMarkerClickListener(mClusterManager);
            googleMap.setOnInfoWindowClickListener(mClusterManager);
            mClusterManager.clearItems();
            mClusterManager.cluster();
            LatLng mCurrent = new LatLng(Double.valueOf(Towing_Enquiry.mLatLng.latitude), Double.valueOf(Towing_Enquiry.mLatLng.longitude));
            // Flies to the enquiry position over 5000 ms, at zoom 11, with a bearing of 90 degrees
            // and a tilt of 30 degrees.
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(mCurrent).zoom(11).bearing(90).tilt(30).build()), 5000, null);
            for(int i=0;i<mListTowingArray.size();i++){
                // Builds one cluster item per company from its coordinates, name, first address
                // line, phone, distance and key, in the order the LocList constructor takes them.
                mClusterManager.addItem(new LocList(Double.valueOf(mListTowingArray.get(i).getLatitude()), Double.valueOf(mListTowingArray.get(i).getLongitude()),mListTowingArray.get(i).getCompanyName(),mListTowingArray.get(i).getCompanyAddress1(),mListTowingArray.get(i).getPhone(),mListTowingArray.get(i).getDistance(),mListTowingArray.get(i).getTowingCompanySK() ));
            }
            mClusterManager.setRenderer(new OwnIconRendered(getApplicationContext(), googleMap, mClusterManager));
            mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<LocList>() {
                @Override
                public boolean onClusterItemClick(final LocList myItem) {
                    mCompanyName.setText(myItem.getName());
                    mCompanyAddress.setText(myItem.getAddress());
                    mCompanyPhone.setText(myItem.getPhone());
                    // The call listener is replaced on each marker tap, so the button dials the
                    // company shown most recently.
                    mCallphone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            RxPermissions rxPermissions = new RxPermissions(ChooseTowingCall.this);
                            // The callback runs once the user answers, and a denial does nothing.
                            // ACTION_CALL places the call at once instead of opening the dialler,
                            // which is why the permission is needed; a phone of 5550100 gives the
                            // URI tel:5550100.
                            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                                if (granted) {
                                String url = "tel:"+myItem.getPhone();
                                startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse(url)));

                                }
                            });
                        }
                    });
                    Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_up);
                    mMarkerLayout.setVisibility(View.VISIBLE);
                    mMarkerLayout.startAnimation(bottomUp);
                    // Returning true consumes the tap, so the map skips its default marker
                    // handling of centring the camera and opening an info window.
                    return true;
                }
            });
            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

                @Override
                public void onMapClick(LatLng arg0) {
                    Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_down);
                    mMarkerLayout.startAnimation(bottomUp);
                    // Runs even when the panel is already hidden, which replays the slide-down
                    // animation.
                    mMarkerLayout.setVisibility(View.GONE);
                }
            });
            googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_down);
                    mMarkerLayout.startAnimation(bottomUp);
                    mMarkerLayout.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Blocks on a network read, so it must run off the main thread, where Android throws
     * NetworkOnMainThreadException. An IOException or undecodable data leaves the bitmap null, and
     * the returned drawable then holds no bitmap. The drawable is scaled with system resources
     * rather than this app's.
     */
    public static Drawable drawableFromUrl(String url) {
        Bitmap bitmap = null;
        try {
            URL url1 = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) url1
                    .openConnection();
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }
    @Override
    public void onClick(View view) {
        // Only the back button is handled, and finish returns to whichever screen opened this one.
        switch (view.getId()) {
            case R.id.backbutton:
                finish();
                break;
        }
    }
}
