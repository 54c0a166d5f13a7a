/*
 * Collects one customer vehicle record (build year, make, model, body type, color, HIN, serial
 * number, picture) and either creates it or, when the intent's "edit" flag is set, updates a
 * record prefilled from a ListOfVehicles JSON extra. Pictures come from the camera, the gallery or
 * stock images. Camera and gallery images pass through UCrop and then, by mProfile_Icon, are
 * either read by text recognition into the HIN field or Base64-encoded for upload.
 * Execute_Add_Vehicle validates the form and sends an AddCustVehicleRequest through
 * CustVehiclePresenter, whose answers return via VehicleResult and Error. The body type comes back
 * from Marine_Vehicle_Specs through static fields that onResume reads.
 */
package com.calromex.Louca_Automotive.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.UserDictionary;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.adapters.Choose_Stockimg_Adapter;
import com.calromex.Louca_Automotive.adapters.Color_Code_Adapter;
import com.calromex.Louca_Automotive.models.AddCustVehicleInput;
import com.calromex.Louca_Automotive.models.AddCustVehicleRequest;
import com.calromex.Louca_Automotive.models.BodyTypeResponse;
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryInput;
import com.calromex.Louca_Automotive.models.GetvehicleStock_Response;
import com.calromex.Louca_Automotive.models.ListOfVehicles;
import com.calromex.Louca_Automotive.models.NotificationCountResponse;
import com.calromex.Louca_Automotive.models.VehicleType;
import com.calromex.Louca_Automotive.new_.extra.camera.CameraPermission;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.presenters.CustVehiclePresenter;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.views.IViews;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the presenter's view (VehicleResult, Error, showToast, showProcess, hideProcess), as the
 * click listener for the views registered with this, and as the Grid_Lights_Onclick handed to
 * Choose_Stockimg_Adapter, so that a tapped stock image reaches onMethodCallback.
 */
public class Add_MarineVehicle extends AppCompatActivity implements IViews.AddcustVehicle, View.OnClickListener, Grid_Lights_Onclick {

    /**
     * Label of the chosen color, read from the response's color list at the spinner position. It
     * is set to "" when placeholder row 0 is chosen and is sent as the request's Color. Being
     * static, it outlives this activity instance.
     */
    public static String mSelected_Color;
    private EditText mVin_No, mLicense_No, mMake_Label, mModel_Label, mYear_Label;
    private ImageView mProfile_Image, mCross_Icon, mLoaded_Vin_Image;
    private TextView mCount_Letters, mLessCountHyperlink, mBodytype_View;
    private Spinner mVehicle_Color;
    private RelativeLayout mBodyTypeLayout;
    private NotificationCountResponse mResponse;
    private ArrayList<NotificationCountResponse.VehicleColors> mVehicle_Colors = new ArrayList<>();

    /**
     * vehicleSK stays 0 when adding and takes mCustomerVehicleSk in edit mode just before a save.
     * mVehicleLess is the HIN counting mode: 0 counts against 15 and rejects a HIN under 12
     * characters on save, while 1 shows a plain count and skips that length check. The
     * "lesscountletters" link toggles it.
     */
    private int vehicleSK = 0, mVehicleLess = 0;
    /**
     * Static keys read when building the save request. mBodyTypeSk is set from the edited vehicle
     * and reset to 0 whenever the body-type picker is opened.
     */
    public static int mCustomerVehicleSk, mBodyTypeSk;
    /**
     * edit is read once from the intent extras in Variableinit. It selects both the prefill path
     * and the validation order in Execute_Add_Vehicle.
     */
    private Boolean edit, mFirstFlag = true, aPhotorequest = false;
    /**
     * Request code for READ_EXTERNAL_STORAGE. onRequestPermissionsResult reopens the gallery when
     * this code is granted.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * mCaptureUri is overwritten each time a capture file is created. mImageUri receives the
     * gallery URI returned for request code 7.
     */
    public static Uri mImageUri, mCaptureUri;
    /**
     * Set to the camera file path when a request-code-5 photo is processed.
     */
    public static String Image_Path;

    private IPresenters.IVehiclePresenter mVehicle_Presenter;
    private KProgressHUD mProgress;

    private TextView mDontknowYear, mDontKnowMake, mDontKnowModel;

    /**
     * edit_vehicle_imgStr holds the stored picture URL of the vehicle being edited and is sent as
     * VehiclePicture in edit saves; removing the picture or a successful save sets it to null, and
     * a successful save also sets img_str to null. mBodyTypeGroupSk is the body-type group passed
     * to the body type lookup and, when adding, sent as BTGroupSK.
     */
    public static String img_str, edit_vehicle_imgStr, mBodyTypeGroupSk;

    /**
     * mEncodedimg is the Base64 JPEG of a newly chosen picture, sent as VehicleImageData, or null
     * when none is chosen or it was removed. path is the absolute file path used for request code
     * 5, and mCurrentPhotoPath is the "file:"-prefixed path used for request code 6.
     */
    private String mEncodedimg, path, mCurrentPhotoPath;
    /**
     * Routes the UCrop result in onActivityResult. Values 0 (HIN camera) and 1 (HIN gallery) run
     * text recognition into the HIN field; values 2 (picture camera) and 3 (picture gallery)
     * become the vehicle picture. Removing the picture resets it to 0.
     */
    private int mProfile_Icon = 0;
    private PreferenceManager mPrefsMgr;
    /**
     * Stock image URLs from the last dialog built by Load_StockDialog. onMethodCallback indexes
     * this list with the tapped grid position.
     */
    private ArrayList<String> mList_Images = new ArrayList<>();
    /**
     * Cached stock-image response. It is null when nothing was fetched or the server returned an
     * empty image array, and in that case choosing stock images fetches again.
     */
    private GetvehicleStock_Response mGetvehicleStock_Response;
    /**
     * The vehicle being edited, parsed from the "ListOfVehicles" extra only in edit mode; it stays
     * null when adding.
     */
    private ListOfVehicles vehicles;
    /**
     * The stock-image dialog, dismissed by onMethodCallback after an image is picked.
     */
    private AlertDialog builder_child;
    /**
     * Holds 1, 2 or 3 while the year, make or model field has focus, and 0 otherwise.
     */
    private int mFocusView = 0;

    private android.app.AlertDialog mAlertDialog;

    public Add_MarineVehicle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__marine_vehicle);
        Variableinit();
    }

    /**
     * Builds the bottom tab bar. It tints the icons with LoginDetails tab colors (Color.parseColor
     * throws IllegalArgumentException on strings it cannot parse), highlights the vehicle tab, and
     * wires each other tab to reopen MainActivity on a chosen tab through Constants.mTab_Click and
     * mTab_Loading.
     */
    private void Load_Bottom_View() {
        mBodyTypeLayout = findViewById(R.id.bodytypelayout);
        mBodyTypeLayout.setOnClickListener(this);

        LinearLayout mllayouttop = findViewById(R.id.layout_top),
                mMiddleLayout = findViewById(R.id.weightlayout);
        ImageView mHome = findViewById(R.id.home),
                mTools = findViewById(R.id.tools),
                mVehicle = findViewById(R.id.vehicle),
                mProfile = findViewById(R.id.profile);

        mHome.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mTools.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mVehicle.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), PorterDuff.Mode.SRC_IN);
        mProfile.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        // A stored "BTGroupSKs" value of 1, 2 or 3 swaps in the matching vehicle-tab icon. Any
        // other value, including the default 0, keeps the icon from the layout.
        int mBTgroup = mPrefsMgr.getInt("BTGroupSKs",0);
        if (mBTgroup == 1){
            Glide.with(getApplicationContext())
                    .load(R.drawable.ic_vehicle_selected)
                    .into(mVehicle);
        } else
        if (mBTgroup == 2){
            Glide.with(getApplicationContext())
                    .load(R.drawable.ic_big_anchor)
                    .into(mVehicle);
        }else
        if (mBTgroup == 3){
            Glide.with(getApplicationContext())
                    .load(R.drawable.ic_motor_selected)
                    .into(mVehicle);
        }
        // Without the tools tab, the middle row's weight sum drops to 3 to match the three tabs
        // that remain.
        final boolean mIsTools = LoginDetails.isToolsShow();
        if (mIsTools) {
            mTools.setVisibility(View.VISIBLE);
        } else {
            mTools.setVisibility(View.GONE);
            mMiddleLayout.setWeightSum(3f);
        }

        String mStatusBG = LoginDetails.getStatusBarBGColor();
        if (!TextUtils.isEmpty(mStatusBG)) {
            mllayouttop.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        } else {
            mllayouttop.setBackgroundColor(Color.TRANSPARENT);
        }

        mHome.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 0;
            Intent mIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mIntent);
            finish();
        });

        // The profile tab index shifts with the tools tab: it is 3 when tools is shown (tools
        // itself is 1, home 0) and 2 when tools is hidden.
        mProfile.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            if (mIsTools) {
                Constants.mTab_Loading = 3;
            } else {
                Constants.mTab_Loading = 2;
            }
            Intent mIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mIntent);
            finish();
        });

        // The vehicle tab is the section already shown, so it only closes this screen.
        mVehicle.setOnClickListener(view -> {
            finish();
        });

        mTools.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 1;
            Intent mIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mIntent);
            finish();
        });
    }

    /**
     * Sets up the whole screen in this order: theme colors, permission prompts, views and hints,
     * the color list, the edit-mode prefill, listeners, and finally the bottom bar.
     * Constants.mTab_Loading is set to 2 on entry.
     */
    private void Variableinit() {
        Constants.mTab_Loading = 2;
        mPrefsMgr = PreferenceManager.getInstance();
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Runtime permissions exist from API 23. Camera and storage are requested independently
        // here, and the capture paths check them again before use.
        if (Build.VERSION.SDK_INT > 22) {
            CameraPermission cameraPermission = new CameraPermission(this);
            if (!cameraPermission.checkPermissionForCamera()) {
                cameraPermission.requestPermissionForCamera();
            }
            if (!cameraPermission.checkPermissionForExternalStorage()) {
                cameraPermission.requestPermissionForExternalStorage();
            }
        }

        // Cancellable, so the user can dismiss the spinner with back while a request is still
        // running.
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);

        RelativeLayout layout_tool = findViewById(R.id.toolbar);

        String mTop_StatusBG = LoginDetails.getTopStatusBarBGColor();
        if (!TextUtils.isEmpty(mTop_StatusBG)) {
            layout_tool.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            layout_tool.setBackgroundColor(Color.TRANSPARENT);
        }

        // When a background source is set, Glide draws it over an image view filled with the home
        // color. In both cases the window's decor view gets the home color.
        String mBackground_Source = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mBackground_Source)) {

            AppCompatImageView mBackground = findViewById(R.id.layoutbackground);
            mBackground.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));

            Glide.with(getApplicationContext())
                    .load(mBackground_Source)
                    .into(mBackground);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

        String mMobileStatusBar = LoginDetails.getMobileStatusBar();
        // A black mobile status bar setting turns on the light-status-bar flag, which draws dark
        // status bar icons.
        if (!TextUtils.isEmpty(mMobileStatusBar)) {
            View decor = getWindow().getDecorView();
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
        // setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            String mTop_Bar = LoginDetails.getTopStatusBarBGColor();
            if (!TextUtils.isEmpty(mTop_Bar)) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ImageView mBack_Button = findViewById(R.id.backbutton);
        TextView mTitle = findViewById(R.id.title);

        // RTL layouts get the mirrored arrow drawable.
        Drawable mIconDrawable;
        if (!CommonCheck.isRTLLayoutDirection()) {
            mIconDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            mIconDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }

        // The arrow is first tinted white, but it is placed on the back button only when a title
        // text color exists, and then it is retinted to that color.
        if (mIconDrawable != null) {
            mIconDrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);

            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mIconDrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBack_Button.setImageDrawable(mIconDrawable);
            }
        }

        // The three "don't know" links start hidden. The focus listeners further down show only
        // the link beside the focused year, make or model field, and tapping a link writes the
        // localized dont_know text into that field.
        mDontknowYear = findViewById(R.id.dontknowyear);
        mDontknowYear.setPaintFlags(mDontknowYear.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mDontknowYear.setVisibility(View.GONE);
        mDontknowYear.setText(CommonCheck.GetLanguageObject("dont_know"));
        mDontknowYear.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mDontknowYear.setOnClickListener(this);

        mDontKnowMake = findViewById(R.id.dontknowmake);
        mDontKnowMake.setPaintFlags(mDontKnowMake.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mDontKnowMake.setVisibility(View.GONE);
        mDontKnowMake.setText(CommonCheck.GetLanguageObject("dont_know"));
        mDontKnowMake.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mDontKnowMake.setOnClickListener(this);

        mDontKnowModel = findViewById(R.id.dontknowmodel);
        mDontKnowModel.setPaintFlags(mDontKnowModel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mDontKnowModel.setVisibility(View.GONE);
        mDontKnowModel.setText(CommonCheck.GetLanguageObject("dont_know"));
        mDontKnowModel.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mDontKnowModel.setOnClickListener(this);

        mProfile_Image = findViewById(R.id.circle_img_add);
        mCross_Icon = findViewById(R.id.cross);
        mVin_No = findViewById(R.id.ed_vin_no);
        ImageView mPickImage = findViewById(R.id.pickimage);
        mCount_Letters = findViewById(R.id.countletters);
        mLessCountHyperlink = findViewById(R.id.lesscountletters);
        mLessCountHyperlink.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mCount_Letters.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mLessCountHyperlink.setPaintFlags(mLessCountHyperlink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mLessCountHyperlink.setText(CommonCheck.GetLanguageObject("my_hin_less"));
        mLicense_No = findViewById(R.id.txt_License_no);
        mLessCountHyperlink.setOnClickListener(this);

        mBodytype_View = findViewById(R.id.bodytype_text);
        mYear_Label = findViewById(R.id.tv_yr);
        mMake_Label = findViewById(R.id.tv_make);
        mModel_Label = findViewById(R.id.tv_model);
        mBodytype_View.setVisibility(View.VISIBLE);

        mVehicle_Color = findViewById(R.id.ed_color);
        TextView mAdd_Vehicle = findViewById(R.id.add_vehicle_details);
        mAdd_Vehicle.setText(CommonCheck.GetLanguageObject("Add_Vehicle"));
        mLoaded_Vin_Image = findViewById(R.id.selectedimage);

        // Rounded button background in the configured button color, with a 20 px radius on all
        // four corners. Each corner takes an x and a y radius, hence eight values.
        GradientDrawable mDrawable = new GradientDrawable();
        mDrawable.setShape(GradientDrawable.RECTANGLE);
        mDrawable.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        mDrawable.setStroke(2, Color.TRANSPARENT);
        mDrawable.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});

        mAdd_Vehicle.setBackground(mDrawable);
        mAdd_Vehicle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        // Colors come from the cached notification-count JSON in LoginDetails. A placeholder with
        // the language key "Select_vehicleColor" is inserted at index 0, so spinner position 0
        // means no color is chosen. The labels stay language keys until LoadVehicleColors or
        // LoadFromVehicleColors translates them.
        Gson mGson = new Gson();
        mVehicle_Colors = new ArrayList<>();
        mResponse = mGson.fromJson(LoginDetails.GetNotifyCount_Response(), NotificationCountResponse.class);
        mVehicle_Colors = mResponse.getVehicleColors();
        NotificationCountResponse.VehicleColors mChooseCar = new NotificationCountResponse.VehicleColors();
        mChooseCar.setColor_label("Select_vehicleColor");
        mVehicle_Colors.add(0, mChooseCar);

        // getExtras() is dereferenced directly, so this screen must be started with extras holding
        // "edit" and "GroupSK". Edit mode also needs the "ListOfVehicles" JSON, whose BTGroupSK
        // then replaces the passed group.
        edit = getIntent().getExtras().getBoolean("edit");
        mBodyTypeGroupSk = getIntent().getExtras().getString("GroupSK");
        if (edit) {
            mProgress.show();
            String mLoaded_Vehicle_Func = getIntent().getExtras().getString("ListOfVehicles");
            Gson gson = new Gson();
            vehicles = gson.fromJson(mLoaded_Vehicle_Func, ListOfVehicles.class);

            mBodyTypeGroupSk = String.valueOf(vehicles.BTGroupSK);
            // Keeps the stored body type so that an edit which leaves it unchanged sends it back.
            mBodyTypeSk = vehicles.BodyTypeSK;
            // An empty vehicle SK gives 0, so the static mCustomerVehicleSk keeps no earlier
            // vehicle's key.
            mCustomerVehicleSk = TextUtils.isEmpty(vehicles.getVehicleSK()) ? 0 : Integer.parseInt(vehicles.getVehicleSK());
            mAdd_Vehicle.setText(CommonCheck.GetLanguageObject("Update_Vehicle"));
            mTitle.setText(CommonCheck.GetLanguageObject("Edit_Vehicle"));
            // CustomerVehicle_Result also starts the color loading and dismisses the progress
            // shown above. In add mode the colors load directly in the else branch.
            CustomerVehicle_Result();
        } else {
            new LoadVehicleColors().execute();
            mCross_Icon.bringToFront();
            mCross_Icon.setVisibility(View.GONE);
            mTitle.setText(CommonCheck.GetLanguageObject("Add_Vehicle"));
        }

        // Choosing a real color while year, make and model are all filled prefetches stock images
        // for that combination with postflag true, so the response is only cached. For example,
        // picking a color after entering a full year, make and model lets the later stock images
        // option open without another request.
        mVehicle_Color.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                if (position != 0) {
                    mSelected_Color = mResponse.getVehicleColors().get(position).getColor_label();
                    if (!TextUtils.isEmpty(mYear_Label.getText().toString()) && !TextUtils.isEmpty(mMake_Label.getText().toString()) && !TextUtils.isEmpty(mModel_Label.getText().toString())) {
                        LoadStockApicall(mYear_Label.getText().toString(), mMake_Label.getText().toString(), mModel_Label.getText().toString(), null, mSelected_Color, true);
                    }
                } else if (position == 0) {
                    mSelected_Color = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mYear_Label.setHint(CommonCheck.GetLanguageObject("build_year"));
        mMake_Label.setHint(CommonCheck.GetLanguageObject("enter_make"));
        mModel_Label.setHint(CommonCheck.GetLanguageObject("enter_Model"));
        mBodytype_View.setHint(CommonCheck.GetLanguageObject("select_body_type"));
        mLicense_No.setHint(CommonCheck.GetLanguageObject("serial_no"));
        mVin_No.setHint(CommonCheck.GetLanguageObject("hin_no"));

        // The presenter gets this screen as its view, and save results come back through
        // VehicleResult and Error.
        mVehicle_Presenter = new CustVehiclePresenter(this);

        mPickImage.setOnClickListener(this);
        mBack_Button.setOnClickListener(this);
        mProfile_Image.setOnClickListener(this);
        mCross_Icon.setOnClickListener(this);
        mAdd_Vehicle.setOnClickListener(this);

        mVin_No.clearComposingText();
        // Watches the HIN field; dashes do not count toward the limit of 15 characters. In mode 0,
        // an entry past 15 non-dash characters loses its last character and is written back, which
        // runs the watcher again. For example, typing a 16th character "P" after "ABCDEFGHIJKLMNO"
        // leaves those 15 characters and shows the count. Mode 1 only trims the extra character
        // and shows the "vin_char" count.
        mVin_No.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("onTextChanged", charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable mEnter_Text) {
                String mText = mEnter_Text.toString().trim();
                // A field holding only a dash is emptied outright.
                if (mText.equalsIgnoreCase("-")) {
                    mVin_No.setText("");
                } else {
                    int matches = StringUtils.countMatches(mText, "-");
                    if (!TextUtils.isEmpty(mText)) {
                        if (mVehicleLess == 0) {
                            mCount_Letters.setVisibility(View.VISIBLE);
                            if (mText.replace("-", "").length() > 15) {
                                mEnter_Text.delete(mText.length() - 1, mText.length());
                                mVin_No.setText(mEnter_Text.toString());
                                mVin_No.setSelection(mVin_No.length());
                            } else {
                                int mTextLength = mText.replace("-", "").length();
                                if (mTextLength > 15) {
                                    mEnter_Text.delete(mText.length() - 1, mText.length());
                                    mVin_No.setText(mEnter_Text.toString());
                                    mVin_No.setSelection(mVin_No.length());
                                } else {
                                    String mLast_Char = String.valueOf(mEnter_Text.toString().charAt(mEnter_Text.length() - 1));
                                    // A dash typed right after the 15th non-dash character is
                                    // removed the same way as an overflow.
                                    if (mTextLength == 15 && (mLast_Char.equalsIgnoreCase("-"))) {
                                        mEnter_Text.delete(mText.length() - 1, mText.length());
                                        mVin_No.setText(mEnter_Text.toString());
                                        mVin_No.setSelection(mVin_No.length());
                                    } else {
                                        // The count excludes dashes. For "AB-CD", matches is 1, so
                                        // $$$$ becomes 4 and ### becomes 15.
                                        int mNoChars = matches > 0 ? (mText.length() - matches) : mText.length();
                                        String mText_Msg = CommonCheck.GetLanguageObject("char_of_count").replace("$$$$", String.valueOf(mNoChars));
                                        mCount_Letters.setText(mText_Msg.replace("###", "15"));
                                    }
                                }
                            }
                        } else if (mVehicleLess == 1) {
                            mCount_Letters.setVisibility(View.VISIBLE);
                            if (mText.replace("-", "").length() > 15) {
                                mEnter_Text.delete(mText.length() - 1, mText.length());
                            } else {
                                String mLess_Text;
                                int mText_Length = matches > 0 ? (mText.length() - matches) : mText.length();
                                mLess_Text = CommonCheck.GetLanguageObject("vin_char").replace("$$$$", String.valueOf(mText_Length));
                                mCount_Letters.setText(mLess_Text);
                            }
                        }
                    } else {
                        // An empty field resets the count to 0 in the current mode's message.
                        if (mVehicleLess == 0) {
                            String mText_Msg = CommonCheck.GetLanguageObject("char_of_count").replace("$$$$", "0");
                            mCount_Letters.setText(mText_Msg.replace("###", "15"));
                        } else {
                            String mLess_Text = CommonCheck.GetLanguageObject("vin_char").replace("$$$$", "0");
                            mCount_Letters.setText(mLess_Text);
                        }
                    }
                }
            }
        });

        // Adds the localized dont_know phrase to the user dictionary with frequency 10, where
        // keyboards can pick it up as a suggestion for year, make or model.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            UserDictionary.Words.addWord(this, CommonCheck.GetLanguageObject("dont_know"), 10, "", Locale.getDefault());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            UserDictionary.Words.addWord(this, CommonCheck.GetLanguageObject("dont_know"), 10, 1);
        }

        // Focusing a year, make or model field shows only that field's dont_know link and records
        // which field is active in mFocusView.
        mYear_Label.setOnFocusChangeListener((view, b) -> {
            if (b) {
                mFocusView = 1;
                mDontknowYear.setVisibility(View.VISIBLE);
                mDontKnowMake.setVisibility(View.GONE);
                mDontKnowModel.setVisibility(View.GONE);
            } else {
                mFocusView = 0;
            }
        });

        mMake_Label.setOnFocusChangeListener((view, b) -> {
            if (b) {
                mFocusView = 2;
                mDontknowYear.setVisibility(View.GONE);
                mDontKnowMake.setVisibility(View.VISIBLE);
                mDontKnowModel.setVisibility(View.GONE);
            } else {
                mFocusView = 0;
            }
        });

        mModel_Label.setOnFocusChangeListener((view, b) -> {
            if (b) {
                mFocusView = 3;
                mDontknowYear.setVisibility(View.GONE);
                mDontKnowMake.setVisibility(View.GONE);
                mDontKnowModel.setVisibility(View.VISIBLE);
            } else {
                mFocusView = 0;
            }
        });

        // The serial, HIN and color fields hide all three links when they gain focus.
        mLicense_No.setOnFocusChangeListener((view, b) -> {
            if (b) {
                mDontknowYear.setVisibility(View.GONE);
                mDontKnowMake.setVisibility(View.GONE);
                mDontKnowModel.setVisibility(View.GONE);
            }
        });

        mVin_No.setOnFocusChangeListener((view, b) -> {
            if (b) {
                mDontknowYear.setVisibility(View.GONE);
                mDontKnowMake.setVisibility(View.GONE);
                mDontKnowModel.setVisibility(View.GONE);
            }
        });

        mVehicle_Color.setOnFocusChangeListener((view, b) -> {
            if (b) {
                mDontknowYear.setVisibility(View.GONE);
                mDontKnowMake.setVisibility(View.GONE);
                mDontKnowModel.setVisibility(View.GONE);
            }
        });

        // The bottom bar is built last, and it reads mPrefsMgr, which is set at the start of this
        // method.
        Load_Bottom_View();
    }

    /**
     * Fetches the body types of one group. On status 200 with the server message "Success", it
     * opens Marine_Vehicle_Specs with their labels translated through GetLanguageObject and their
     * SKs unchanged, serialized as "jsondata" with the title "BodyType". Other messages, other
     * status codes and failures only hide the spinner.
     */
    private void LoadBodyTypeApi(String GroupSk) {
        mProgress.show();
        Call<BodyTypeResponse> mVehicleTypeCall = CommonCheck.GetServicesUpgrade().GetBodyType(GroupSk);
        mVehicleTypeCall.enqueue(new Callback<BodyTypeResponse>() {
            @Override
            public void onResponse(@NonNull Call<BodyTypeResponse> call, @NonNull Response<BodyTypeResponse> response) {
                if (response.code() == 200) {
                    BodyTypeResponse mInputReponse = response.body();
                    if (mInputReponse != null && mInputReponse.getServerMsg() != null && !TextUtils.isEmpty(mInputReponse.getServerMsg().getMsg())) {
                        if (mInputReponse.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            BodyTypeResponse mNewReponse = new BodyTypeResponse();
                            ArrayList<VehicleType> list = new ArrayList<>();
                            for (VehicleType mTemp : mInputReponse.getVehicleType()) {
                                VehicleType mLanguageResponse = new VehicleType();
                                mLanguageResponse.setBodyType(CommonCheck.GetLanguageObject(mTemp.getBodyType()));
                                mLanguageResponse.setBodyTypeSK(mTemp.getBodyTypeSK());
                                list.add(mLanguageResponse);
                            }
                            mNewReponse.setVehicleType(list);
                            // Both shared selection fields are cleared before the picker opens, so
                            // onResume sees only what the picker sets. Unless the picker sets
                            // them, the save sends an empty name and body type 0.
                            Marine_Vehicle_Specs.mBodytype = "";
                            mBodyTypeSk = 0;
                            Intent mIntent = new Intent(getApplicationContext(), Marine_Vehicle_Specs.class);
                            mIntent.putExtra("title", "BodyType");
                            Gson mGson = new Gson();
                            String mJsonValue = mGson.toJson(mNewReponse, BodyTypeResponse.class);
                            mIntent.putExtra("jsondata", mJsonValue);
                            startActivity(mIntent);
                        }
                    }
                    mProgress.dismiss();
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BodyTypeResponse> call, @NonNull Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    /**
     * Asks the server for stock images matching year, make, model and color, with labels in the
     * app language; both callers pass a null trim. A non-empty image array is cached and an empty
     * one clears the cache. With postflag false the dialog opens right away; with postflag true,
     * as from the color spinner, the result is only cached.
     */
    public void LoadStockApicall(String Year, String Make, String Model, String ModelTrim, String Color, boolean postflag) {
        mProgress.show();
        GetVehicleListByCatagoryInput input = new GetVehicleListByCatagoryInput();
        input.setMake(Make);
        input.setModelName(Model);
        input.setModelYear(Year);
        input.setModelTrim(ModelTrim);
        input.setColor(Color);
        input.setNeedLangaugeLabel("Y");
        Call<GetvehicleStock_Response> mVehicleTypeCall = CommonCheck.GetServicesUpgrade().GetStockImages(input);
        mVehicleTypeCall.enqueue(new Callback<GetvehicleStock_Response>() {
            @Override
            public void onResponse(@NonNull Call<GetvehicleStock_Response> call, @NonNull Response<GetvehicleStock_Response> response) {
                if (response.code() == 200) {
                    GetvehicleStock_Response mInputReponse = response.body();
                    if (mInputReponse != null) {
                        if (mInputReponse.getVehicleImages() != null) {
                            mProgress.dismiss();
                            if (mInputReponse.getVehicleImages().length > 0) {
                                mGetvehicleStock_Response = mInputReponse;
                            } else {
                                mGetvehicleStock_Response = null;
                            }

                            if (!postflag) {
                                // Load_StockDialog ignores a null response, so an empty result
                                // shows no dialog.
                                Load_StockDialog(mGetvehicleStock_Response);
                            }
                        } else {
                            mProgress.dismiss();
                        }
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetvehicleStock_Response> call, @NonNull Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    @Override
    public void onMethodCallback(int Position) {
        mProgress.show();
        // The image is downloaded on a worker thread to encode it for upload, while Glide loads
        // the same URL separately for display.
        String mImageUrl = mList_Images.get(Position);
        new Thread(() -> {
            // getBitmapFromURL returns null on an IOException. encodeImage then returns its
            // "imagepath" default, because compress on a null bitmap throws inside encodeImage's
            // try.
            Bitmap mImagePath = getBitmapFromURL(mImageUrl);
            runOnUiThread(() -> {
                Glide.with(getApplicationContext())
                        .load(mImageUrl)
                        .into(mProfile_Image);
                // The picked stock image replaces any earlier new picture in mEncodedimg, while
                // edit_vehicle_imgStr is left as it is.
                mCross_Icon.setVisibility(View.VISIBLE);
                mEncodedimg = encodeImage(mImagePath);
                mProgress.dismiss();
                builder_child.dismiss();
            });
        }).start();
    }

    /**
     * Relaxes StrictMode for the calling thread (onMethodCallback's worker thread) so a blocking
     * download can run on it. Returns null on any IOException.
     */
    public static Bitmap getBitmapFromURL(String src) {
        StrictMode.ThreadPolicy mPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(mPolicy);
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null when the stream is not a decodable image.
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Handles the presenter's result codes. Codes 32 and 48 show the message, clear the shared
     * image strings, set the "FromAddCustVehicle" preference and close the screen after 1.5 s, so
     * the toast appears first. Code 32 also advances Constants.mAdd_vehicles_stat from 1 to 2.
     * Code -6 only shows the message, and other codes do nothing beyond hiding the spinner.
     */
    @Override
    public void VehicleResult(int pAction_Type, Object pData) {
        hideProcess();
        if (pAction_Type == 32) {
            if (Constants.mAdd_vehicles_stat == 1) {
                Constants.mAdd_vehicles_stat = 2;
            }
            // Clears the shared image strings so the next add or edit does not reuse them.
            img_str = null;
            edit_vehicle_imgStr = null;
            Show_Snackbar((String) pData);
            new Handler().postDelayed(() -> {
                mPrefsMgr.setBoolean("FromAddCustVehicle", true);
                finish();
            }, 1500);
        } else if (pAction_Type == 48) {
            img_str = null;
            edit_vehicle_imgStr = null;
            new Handler().postDelayed(() -> {
                PreferenceManager mPrefsMgr = PreferenceManager.getInstance();
                mPrefsMgr.setBoolean("FromAddCustVehicle", true);
                finish();
            }, 1500);
            Show_Snackbar((String) pData);
        }else if (pAction_Type == -6)
        {
            Show_Snackbar(pData.toString());
        }
    }

    //Create Alert dialog and load vehicles results
    private void Load_StockDialog(GetvehicleStock_Response Response) {
        // Builds a three-column grid of the response's image URLs. mList_Images is replaced here
        // so that tapped positions map to this dialog's list. The dialog is shown only when there
        // is at least one image, and its window is widened to full width after creation.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.stock_images, null);

        RecyclerView mStock_Images = dialogView.findViewById(R.id.gridview);

        mStock_Images.setHasFixedSize(true);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        mStock_Images.setLayoutManager(mGridLayoutManager);

        mList_Images = new ArrayList<>();
        if (Response != null && Response.getVehicleImages() != null) {
            mList_Images.addAll(Arrays.asList(Response.getVehicleImages()));
            Choose_Stockimg_Adapter mAdapter = new Choose_Stockimg_Adapter(getApplicationContext(), mList_Images, this);
            mStock_Images.setAdapter(mAdapter);
            builder.setView(dialogView);
            builder_child = builder.create();
            if (mList_Images.size() > 0) {
                builder_child.show();
            }
            mProgress.dismiss();
            Window window = builder_child.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    //Fill the form with the details of the vehicle being edited
    private void CustomerVehicle_Result() {
        // Fills only the fields the stored vehicle has, trimmed, and translates the body type name
        // before display.
        if (vehicles != null) {
            if (!TextUtils.isEmpty(vehicles.getModelYear())) {
                mYear_Label.setText(vehicles.getModelYear().trim());
            }

            mBodytype_View.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(vehicles.getBodyTypeName())) {
                mBodytype_View.setText(CommonCheck.GetLanguageObject(vehicles.getBodyTypeName()));
            } else {
                mBodytype_View.setHint(CommonCheck.GetLanguageObject("select_body_type"));
            }

            if (!TextUtils.isEmpty(vehicles.getMake()))
                mMake_Label.setText(vehicles.getMake().trim());
            if (!TextUtils.isEmpty(vehicles.getModelName()))
                mModel_Label.setText(vehicles.getModelName().trim());
            if (!TextUtils.isEmpty(vehicles.getLicencePlateNo()))
                mLicense_No.setText(vehicles.getLicencePlateNo().trim());
            // The TextWatcher on mVin_No is attached later in Variableinit, so this setText does
            // not run it. The count shown here uses the full length including dashes: "AB-CD"
            // shows 5, where the watcher would show 4.
            if (!TextUtils.isEmpty(vehicles.getVIN())) {
                mVin_No.setText(vehicles.getVIN().trim());
                mCount_Letters.setVisibility(View.VISIBLE);

                mCount_Letters.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
                mLessCountHyperlink.setText(CommonCheck.GetLanguageObject("my_hin_less"));
                String mText_Msg = CommonCheck.GetLanguageObject("char_of_count").replace("$$$$", String.valueOf(mVin_No.length()));
                mCount_Letters.setText(mText_Msg.replace("###", "15"));
                mVin_No.setSelection(mVin_No.length());
            }

            // A stored color needs LoadFromVehicleColors, which also selects that color in the
            // spinner. Without one, the plain loader fills the list.
            if (!TextUtils.isEmpty(vehicles.getColor())) {
                new LoadFromVehicleColors().execute();
            } else {
                new LoadVehicleColors().execute();
            }

            // The stored picture URL is kept in edit_vehicle_imgStr and sent back on save unless
            // the picture is removed. A new picture travels separately as mEncodedimg.
            if (!TextUtils.isEmpty(vehicles.getVehiclePicture())) {
                edit_vehicle_imgStr = vehicles.getVehiclePicture();
                Glide.with(getApplicationContext())
                        .load(vehicles.getVehiclePicture())
                        .into(mProfile_Image);
                mCross_Icon.setVisibility(View.VISIBLE);
            } else {
                edit_vehicle_imgStr = null;
            }
        }
        mProgress.dismiss();
    }

    /**
     * Presenter failures hide the spinner and show the message as a toast.
     */
    @Override
    public void Error(int pAction_type, String pError_msg) {
        hideProcess();
        Show_Snackbar(pError_msg);
    }

    @Override
    public void showToast(String pMessage) {
        Show_Snackbar(pMessage);
    }

    @Override
    public void showProcess() {
        if (mProgress != null) {
            mProgress.show();
        }
    }

    @Override
    public void hideProcess() {
        if (mProgress != null) {
            mProgress.dismiss();
        }
    }

    /**
     * Dispatches clicks from the views registered with this listener, by view id.
     */
    @Override
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.backbutton:
                finish();
                break;

            case R.id.circle_img_add:
                selectImage();
                break;

            case R.id.cross:
                // Clears both the new upload and the stored URL, so the next save sends no
                // picture. Cross_Image does the same for the Remove option in selectImage.
                mEncodedimg = null;
                mFirstFlag = false;
                mProfile_Icon = 0;
                edit_vehicle_imgStr = null;
                mProfile_Image.setImageResource(R.drawable.marinelogo);
                mCross_Icon.setVisibility(View.GONE);
                break;

            case R.id.add_vehicle_details:
                Execute_Add_Vehicle();
                break;

            case R.id.pickimage:
                // Starting a new HIN capture first clears the field, the count and the preview,
                // and hides the keyboard.
                mFirstFlag = false;
                mVin_No.setText("");
                mCount_Letters.setVisibility(View.GONE);
                mLoaded_Vin_Image.setVisibility(View.GONE);
                InputMethodManager mImputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                mImputMethodManager.hideSoftInputFromWindow(mVin_No.getWindowToken(), 0);
                Capture_VIN_No();
                break;

            case R.id.lesscountletters:
                // Switches the HIN mode from 0 to 1; the count leaves out dashes and the link text
                // becomes "my_hin_char". With no dashes the text is set again, which runs the
                // watcher under mode 1, and the cursor goes to the end. With dashes the count
                // comes from the text with them removed, so "AB-CD" shows 4.
                if (mVehicleLess == 0) {
                    try {
                        int matches = StringUtils.countMatches(mVin_No.getText().toString(), "-");
                        int mNumberLetter = mVin_No.getText().toString().length();
                        if (matches > 0) {
                            mNumberLetter = mNumberLetter - matches;
                        }
                        mVehicleLess = 1;
                        mCount_Letters.setVisibility(View.VISIBLE);
                        String mText_Msg = CommonCheck.GetLanguageObject("vin_char");
                        if (matches == 0){
                            mVin_No.setText(mVin_No.getText().toString());
                            mVin_No.setSelection(mNumberLetter);
                            mText_Msg = mText_Msg.replace("$$$$", String.valueOf(mNumberLetter));
                            mCount_Letters.setText(mText_Msg);
                        }else{
                            String mNumber_Text = mVin_No.getText().toString().replace("-","");
                            mText_Msg = mText_Msg.replace("$$$$", String.valueOf(mNumber_Text.length()));
                            mCount_Letters.setText(mText_Msg);
                        }
                        mLessCountHyperlink.setText(CommonCheck.GetLanguageObject("my_hin_char"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (mVehicleLess == 1) {
                    // Switches back to mode 0. The count is shown against 15, and the cursor moves
                    // to the non-dash count, for example position 4 for "AB-CD".
                    mVehicleLess = 0;
                    int matches = StringUtils.countMatches(mVin_No.getText().toString(), "-");
                    int mNumberLetter = mVin_No.getText().toString().length();
                    if (matches > 0) {
                        mNumberLetter = mNumberLetter - matches;
                    }
                    mCount_Letters.setVisibility(View.VISIBLE);
                    String mText_Msg = CommonCheck.GetLanguageObject("char_of_count").replace("###", "15");
                    mCount_Letters.setText(mText_Msg.replace("$$$$", String.valueOf(mNumberLetter)));
                    mLessCountHyperlink.setText(CommonCheck.GetLanguageObject("my_hin_less"));
                    mVin_No.setSelection(mNumberLetter);
                }
                break;

            // Opens the body type picker for the current group.
            case R.id.bodytypelayout:
                LoadBodyTypeApi(mBodyTypeGroupSk);
                break;

            // The dont_know links insert the localized phrase, which Execute_Add_Vehicle maps back
            // to the key "dont_know" before sending.
            case R.id.dontknowyear:
                mYear_Label.setText(CommonCheck.GetLanguageObject("dont_know"));
                break;

            case R.id.dontknowmake:
                mMake_Label.setText(CommonCheck.GetLanguageObject("dont_know"));
                break;

            case R.id.dontknowmodel:
                mModel_Label.setText(CommonCheck.GetLanguageObject("dont_know"));
                break;
        }
    }

    //Matching the required field for adding the customervehicle
    private void Execute_Add_Vehicle() {
        // vehicleSK changes only here, so it stays 0 whenever a new vehicle is added.
        if (edit) {
            vehicleSK = mCustomerVehicleSk;
        }

        String mYearValue = mYear_Label.getText().toString(),
                mMakeValue = mMake_Label.getText().toString(),
                mModelValue = mModel_Label.getText().toString();

        // GetjsonKeys maps displayed text back to a language key. The local mYear_Label here is
        // that key string and shadows the EditText field of the same name. When a key equals
        // "dont_know", the key replaces the localized text, so the server receives "dont_know"
        // whatever the app language.
        String mYear_Label = CommonCheck.GetjsonKeys(mYearValue),
                mMake_Value = CommonCheck.GetjsonKeys(mMakeValue),
                mModel_Value = CommonCheck.GetjsonKeys(mModelValue);

        boolean mVin_No_Flag = !TextUtils.isEmpty(mVin_No.getText().toString()),
                mLicense_No_Flag = !TextUtils.isEmpty(mLicense_No.getText().toString());

        // Edit validation order is year, make, model, then HIN length, then HIN or serial. In mode
        // 0 the HIN needs at least 12 non-dash characters: "AB-CDEFGHIJK" has 11 and is rejected,
        // while mode 1 accepts it. An empty HIN skips this check.
        if (edit) {
            int matches = StringUtils.countMatches(mVin_No.getText().toString(), "-");
            int mNumberLetter = mVin_No.getText().toString().length();
            if (matches > 0) {
                mNumberLetter = mNumberLetter - matches;
            }
            if (TextUtils.isEmpty(mYearValue)) {
                Show_Snackbar(CommonCheck.GetLanguageObject("Validate_Year"));
            } else if (TextUtils.isEmpty(mMakeValue)) {
                Show_Snackbar(CommonCheck.GetLanguageObject("Validate_Make"));
            } else if (TextUtils.isEmpty(mModelValue)) {
                Show_Snackbar(CommonCheck.GetLanguageObject("Validate_Model"));
            } else if (mVin_No_Flag && mNumberLetter < 12 && mVehicleLess == 0) {
                Show_Snackbar(CommonCheck.GetLanguageObject("my_hin_length").replace("###", "12"));
            } else if (!mVin_No_Flag && !mLicense_No_Flag) {
                Show_Snackbar(CommonCheck.GetLanguageObject("HINORSER"));
            } else if (vehicleSK != 0) {
                mProgress.show();
                if (!TextUtils.isEmpty(mYear_Label)) {
                    if (mYear_Label.equalsIgnoreCase("dont_know")) {
                        mYearValue = "dont_know";
                    }
                }

                if (!TextUtils.isEmpty(mMake_Value)) {
                    if (mMake_Value.equalsIgnoreCase("dont_know")) {
                        mMakeValue = "dont_know";
                    }
                }

                if (!TextUtils.isEmpty(mModel_Value)) {
                    if (mModel_Value.equalsIgnoreCase("dont_know")) {
                        mModelValue = "dont_know";
                    }
                }

                AddCustVehicleInput mVehicles = new AddCustVehicleInput();
                // The annual inspection and next service dates are both set to today through
                // CommonCheck.Currentdate, and the engine number is always "0".
                mVehicles.setAnnualInspectionDate(CommonCheck.Currentdate(new Date()));
                mVehicles.setNextServiceDate(CommonCheck.Currentdate(new Date()));
                mVehicles.setColor(mSelected_Color);
                mVehicles.setCustomerSK(LoginDetails.getCUSTOMERSK());
                mVehicles.setCustomerVehicleSK(Long.parseLong(vehicles.getCustomerVehicleSK()));
                mVehicles.setEngineNo(String.valueOf(0));
                mVehicles.setLicencePlateNo(mLicense_No.getText().toString().trim());
                mVehicles.setVIN(mVin_No.getText().toString().trim());
                mVehicles.setVehicleSK(vehicleSK);
                mVehicles.setVehiclePicture(edit_vehicle_imgStr);
                mVehicles.setCustomerVehicleSK(Long.parseLong(vehicles.getCustomerVehicleSK()));
                mVehicles.setBodyTypeSK(String.valueOf(mBodyTypeSk));
                mVehicles.setBTName(Marine_Vehicle_Specs.mBodytype);
                // The existing-picture URL is cleared only after a successful save, so a retry
                // still carries it.
                mVehicles.setModelYear(mYearValue);
                mVehicles.setMake(mMakeValue);
                mVehicles.setModelName(mModelValue);

                AddCustVehicleRequest mCustVehicleRequests = new AddCustVehicleRequest();
                mCustVehicleRequests.setCustomerVehicles(mVehicles);
                mCustVehicleRequests.setVehicleImageData(mEncodedimg);
                mCustVehicleRequests.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
                // The image name is the customer SK, an underscore, a 17-digit timestamp down to
                // milliseconds, and ".png". For example, customer 57 gives "57_" followed by those
                // digits.
                SimpleDateFormat mformatter = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
                Calendar mcal = Calendar.getInstance();
                mCustVehicleRequests.setVehicleImageName(LoginDetails.getCUSTOMERSK() + "_" + mformatter.format(mcal.getTime()) + ".png");
                mVehicle_Presenter.modifyCustVehicle(this, mCustVehicleRequests);
            } else {
                mProgress.show();
                if (!TextUtils.isEmpty(mYear_Label)) {
                    if (mYear_Label.equalsIgnoreCase("dont_know")) {
                        mYearValue = "dont_know";
                    }
                }

                if (!TextUtils.isEmpty(mMake_Value)) {
                    if (mMake_Value.equalsIgnoreCase("dont_know")) {
                        mMakeValue = "dont_know";
                    }
                }

                if (!TextUtils.isEmpty(mModel_Value)) {
                    if (mModel_Value.equalsIgnoreCase("dont_know")) {
                        mModelValue = "dont_know";
                    }
                }

                AddCustVehicleInput mVehicles = new AddCustVehicleInput();
                mVehicles.setAnnualInspectionDate(CommonCheck.Currentdate(new Date()));
                mVehicles.setNextServiceDate(CommonCheck.Currentdate(new Date()));
                mVehicles.setColor(mSelected_Color);
                mVehicles.setCustomerSK(LoginDetails.getCUSTOMERSK());
                mVehicles.setCustomerVehicleSK(Long.parseLong(vehicles.getCustomerVehicleSK()));
                mVehicles.setEngineNo(String.valueOf(0));
                mVehicles.setLicencePlateNo(mLicense_No.getText().toString().trim());
                mVehicles.setVIN(mVin_No.getText().toString().trim());
                mVehicles.setVehicleSK(vehicleSK);
                mVehicles.setVehiclePicture(edit_vehicle_imgStr);
                mVehicles.setCustomerVehicleSK(Long.parseLong(vehicles.getCustomerVehicleSK()));
                mVehicles.setBodyTypeSK(String.valueOf(mBodyTypeSk));
                mVehicles.setBTName(Marine_Vehicle_Specs.mBodytype);
                mVehicles.setModelYear(mYearValue);
                mVehicles.setMake(mMakeValue);
                mVehicles.setModelName(mModelValue);

                AddCustVehicleRequest mCustVehicleRequests = new AddCustVehicleRequest();
                mCustVehicleRequests.setCustomerVehicles(mVehicles);
                mCustVehicleRequests.setVehicleImageData(mEncodedimg);
                mCustVehicleRequests.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
                SimpleDateFormat mformatter = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
                Calendar mcal = Calendar.getInstance();
                mCustVehicleRequests.setVehicleImageName(LoginDetails.getCUSTOMERSK() + "_" + mformatter.format(mcal.getTime()) + ".png");
                mVehicle_Presenter.modifyCustVehicle(this, mCustVehicleRequests);
            }
        } else {
            // Add validation checks HIN-or-serial first, then year, make, model and the
            // 12-character HIN rule. Edit mode checks HIN-or-serial last.
            int matches = StringUtils.countMatches(mVin_No.getText().toString(), "-");
            int mNumberLetter = mVin_No.getText().toString().length();
            if (matches > 0) {
                mNumberLetter = mNumberLetter - matches;
            }
            if (!mVin_No_Flag && !mLicense_No_Flag) {
                Show_Snackbar(CommonCheck.GetLanguageObject("HINORSER"));
            } else if (TextUtils.isEmpty(mYearValue)) {
                Show_Snackbar(CommonCheck.GetLanguageObject("Validate_Year"));
            } else if (TextUtils.isEmpty(mMakeValue)) {
                Show_Snackbar(CommonCheck.GetLanguageObject("Validate_Make"));
            } else if (TextUtils.isEmpty(mModelValue)) {
                Show_Snackbar(CommonCheck.GetLanguageObject("Validate_Model"));
            } else if (mVin_No_Flag && mNumberLetter < 12 && mVehicleLess == 0) {
                Show_Snackbar(CommonCheck.GetLanguageObject("my_hin_length").replace("###", "12"));
            } else if (vehicleSK != 0) {
                mProgress.show();
                if (!TextUtils.isEmpty(mYear_Label)) {
                    if (mYear_Label.equalsIgnoreCase("dont_know")) {
                        mYearValue = "dont_know";
                    }
                }

                if (!TextUtils.isEmpty(mMake_Value)) {
                    if (mMake_Value.equalsIgnoreCase("dont_know")) {
                        mMakeValue = "dont_know";
                    }
                }

                if (!TextUtils.isEmpty(mModel_Value)) {
                    if (mModel_Value.equalsIgnoreCase("dont_know")) {
                        mModelValue = "dont_know";
                    }
                }

                AddCustVehicleInput mVehicles = new AddCustVehicleInput();
                mVehicles.setAnnualInspectionDate(CommonCheck.Currentdate(new Date()));
                mVehicles.setNextServiceDate(CommonCheck.Currentdate(new Date()));
                mVehicles.setColor(mSelected_Color);
                // New vehicles send CustomerVehicleSK 0, no stored picture URL, and the body-type
                // group, which edit saves leave out.
                mVehicles.setCustomerVehicleSK(0L);
                mVehicles.setEngineNo(String.valueOf(0));
                mVehicles.setLicencePlateNo(mLicense_No.getText().toString().trim());
                mVehicles.setVIN(mVin_No.getText().toString().trim());
                mVehicles.setVehicleSK(vehicleSK);
                mVehicles.setCustomerSK(LoginDetails.getCUSTOMERSK());
                mVehicles.setVehiclePicture(null);
                mVehicles.setModelYear(mYearValue);
                mVehicles.setMake(mMakeValue);
                mVehicles.setModelName(mModelValue);
                mVehicles.setBodyTypeSK(String.valueOf(mBodyTypeSk));
                mVehicles.setBTName(Marine_Vehicle_Specs.mBodytype);
                mVehicles.setBTGroupSK(mBodyTypeGroupSk);

                AddCustVehicleRequest mCustVehicleRequests = new AddCustVehicleRequest();
                mCustVehicleRequests.setCustomerVehicles(mVehicles);
                mCustVehicleRequests.setVehicleImageData(mEncodedimg);
                mCustVehicleRequests.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
                SimpleDateFormat mformatter = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
                Calendar mcal = Calendar.getInstance();
                mCustVehicleRequests.setVehicleImageName(LoginDetails.getCUSTOMERSK() + "_" + mformatter.format(mcal.getTime()) + ".png");
                mVehicle_Presenter.addCustVehicle(this, mCustVehicleRequests);
            } else {
                mProgress.show();

                if (!TextUtils.isEmpty(mYear_Label)) {
                    if (mYear_Label.equalsIgnoreCase("dont_know")) {
                        mYearValue = "dont_know";
                    }
                }

                if (!TextUtils.isEmpty(mMake_Value)) {
                    if (mMake_Value.equalsIgnoreCase("dont_know")) {
                        mMakeValue = "dont_know";
                    }
                }

                if (!TextUtils.isEmpty(mModel_Value)) {
                    if (mModel_Value.equalsIgnoreCase("dont_know")) {
                        mModelValue = "dont_know";
                    }
                }

                AddCustVehicleInput mVehicles = new AddCustVehicleInput();
                mVehicles.setAnnualInspectionDate(CommonCheck.Currentdate(new Date()));
                mVehicles.setNextServiceDate(CommonCheck.Currentdate(new Date()));
                mVehicles.setColor(mSelected_Color);
                mVehicles.setCustomerVehicleSK(0L);
                mVehicles.setEngineNo(String.valueOf(0));
                mVehicles.setVehicleSK(vehicleSK);
                mVehicles.setLicencePlateNo(mLicense_No.getText().toString().trim());
                mVehicles.setVIN(mVin_No.getText().toString().trim());
                mVehicles.setCustomerSK(LoginDetails.getCUSTOMERSK());
                mVehicles.setVehiclePicture(null);
                mVehicles.setModelYear(mYearValue);
                mVehicles.setMake(mMakeValue);
                mVehicles.setModelName(mModelValue);
                mVehicles.setBodyTypeSK(String.valueOf(mBodyTypeSk));
                mVehicles.setBTName(Marine_Vehicle_Specs.mBodytype);
                mVehicles.setBTGroupSK(mBodyTypeGroupSk);

                AddCustVehicleRequest mCustVehicleRequests = new AddCustVehicleRequest();
                mCustVehicleRequests.setCustomerVehicles(mVehicles);
                mCustVehicleRequests.setVehicleImageData(mEncodedimg);
                mCustVehicleRequests.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
                SimpleDateFormat mformatter = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
                Calendar mcal = Calendar.getInstance();
                mCustVehicleRequests.setVehicleImageName(LoginDetails.getCUSTOMERSK() + "_" + mformatter.format(mcal.getTime()) + ".png");
                mVehicle_Presenter.addCustVehicle(this, mCustVehicleRequests);
            }
        }
    }

    //load dialog for loading images from device camera, gallery or stock images
    private void selectImage() {
        // Option indexes are 0 take photo, 1 gallery, 2 stock images, 3 remove and 4 cancel.
        // Options 0 and 1 set mProfile_Icon to 2 and 3, so the crop result becomes the vehicle
        // picture.
        final CharSequence[] options = {CommonCheck.GetLanguageObject("Take_photo"), CommonCheck.GetLanguageObject("Choose_gallery"), CommonCheck.GetLanguageObject("stock_images"), CommonCheck.GetLanguageObject("Remove"), CommonCheck.GetLanguageObject("Cancel")};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Add_MarineVehicle.this);
        builder.setTitle(CommonCheck.GetLanguageObject("Add_photo"));
        builder.setItems(options, (dialog, item) -> {
            if (item == 0) {
                mProfile_Icon = 2;
                // From API 23 the capture goes through cameraPermission. Older versions write
                // directly to a temporary JPEG in "vvImages" on external storage and pass it as a
                // file URI with request code 5.
                if (Build.VERSION.SDK_INT > 22) {
                    try {
                        cameraPermission();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    File storageDir = new File(Environment.getExternalStorageDirectory(), "vvImages");
                    if (!storageDir.exists()) {
                        storageDir.mkdirs();
                    }
                    SimpleDateFormat mformatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                    String mfilename = mformatter.format(new Date());
                    File image;
                    try {
                        image = File.createTempFile("IMG_" + mfilename, ".jpg", storageDir);

                        mCaptureUri = Uri.fromFile(image);
                        path = image.getAbsolutePath();

                        Intent mIntentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        mIntentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
                        startActivityForResult(mIntentCamera, 5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (item == 1) {
                // Camera_Type "vinno" lets onRequestPermissionsResult reopen the gallery once read
                // access is granted.
                Constants.Camera_Type = "vinno";
                mProfile_Icon = 3;
                PickFromGallery_Vinno();
            } else if (item == 2) {
                // A cached response opens the dialog at once. Otherwise the current fields are
                // queried with postflag false, so the dialog opens when the results arrive.
                if (mGetvehicleStock_Response != null) {
                    Load_StockDialog(mGetvehicleStock_Response);
                } else {
                    LoadStockApicall(mYear_Label.getText().toString(), mMake_Label.getText().toString(), mModel_Label.getText().toString(), null, mSelected_Color, false);
                }
            } else if (item == 3) {
                Cross_Image();
            } else if (item == 4) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Same reset as the cross icon: it drops both the new and the stored picture, resets
     * mProfile_Icon, and shows the default logo.
     */
    private void Cross_Image() {
        edit_vehicle_imgStr = null;
        mEncodedimg = null;
        mFirstFlag = false;
        mProfile_Icon = 0;
        mProfile_Image.setImageResource(R.drawable.marinelogo);
        mCross_Icon.setVisibility(View.GONE);
    }

    /**
     * Offers the HIN input sources: 0 opens the live OCR camera screen with RC_OCR_CAPTURE, 1
     * takes a photo and 2 picks a gallery image. Options 1 and 2 set mProfile_Icon to 0 and 1, so
     * the cropped image is read as text.
     */
    private void Capture_VIN_No() {
        final CharSequence[] options = {CommonCheck.GetLanguageObject("capture_vin"), CommonCheck.GetLanguageObject("Pick_camera"), CommonCheck.GetLanguageObject("Choose_gallery"), CommonCheck.GetLanguageObject("Cancel")};

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Add_MarineVehicle.this);
        builder.setTitle(CommonCheck.GetLanguageObject("Select_your_choice"));
        builder.setItems(options, (dialog, item) -> {
            if (item == 0) {
                mLoaded_Vin_Image.setVisibility(View.GONE);
                Intent intent = new Intent(this, Ocr_Camera_Capture.class);
                startActivityForResult(intent, RC_OCR_CAPTURE);
            } else if (item == 1) {
                mProfile_Icon = 0;
                if (Build.VERSION.SDK_INT > 22) {
                    try {
                        cameraPermission();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    File storageDir = new File(Environment.getExternalStorageDirectory(), "vvImages");
                    if (!storageDir.exists()) {
                        storageDir.mkdirs();
                    }
                    SimpleDateFormat mformatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                    String mfilename = mformatter.format(new Date());
                    File image;
                    try {
                        image = File.createTempFile("IMG_" + mfilename, ".jpg", storageDir);

                        mCaptureUri = Uri.fromFile(image);
                        path = image.getAbsolutePath();

                        Intent mIntentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        mIntentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
                        startActivityForResult(mIntentCamera, 5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (item == 2) {
                mProfile_Icon = 1;
                Constants.Camera_Type = "vinno";
                PickFromGallery_Vinno();
            } else if (item == 3) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Requests the camera permission first and storage only once the camera is granted; each
     * request returns without starting a capture. With both granted, API 24 and later use
     * dispatchTakePictureIntent (request code 6), and older versions use a file URI (request code
     * 5).
     */
    private void cameraPermission() throws Exception {
        CameraPermission cameraPermission = new CameraPermission(this);
        if (!cameraPermission.checkPermissionForCamera()) {
            cameraPermission.requestPermissionForCamera();
        } else if (!cameraPermission.checkPermissionForExternalStorage()) {
            cameraPermission.requestPermissionForExternalStorage();
        } else {
            File storageDir = new File(Environment.getExternalStorageDirectory(), "vvImages");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            SimpleDateFormat mformatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            String mfilename = mformatter.format(new Date());
            File image = File.createTempFile("IMG_" + mfilename, ".jpg", storageDir);
            if (Build.VERSION.SDK_INT > 23) {
                try {
                    dispatchTakePictureIntent();
                } catch (IOException ignored) {
                }
            } else {
                mCaptureUri = Uri.fromFile(image);
                path = image.getAbsolutePath();

                Intent mIntentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mIntentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
                startActivityForResult(mIntentCamera, 5);
            }
        }
    }

    /**
     * Proceeds only when some activity resolves ACTION_IMAGE_CAPTURE. A failure to create the file
     * ends the call silently.
     */
    private void dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                return;
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // createImageFile runs again here, so mCaptureUri and mCurrentPhotoPath describe
                // this second file, which is the one handed to the camera. The authority must
                // match the FileProvider declared for the app.
                Uri mPhotoURI = FileProvider.getUriForFile(this, "com.calromex.Louca_Automotive.provider", createImageFile());
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoURI);
                startActivityForResult(takePictureIntent, 6);
            }
        }
    }

    /**
     * Creates a uniquely named temporary JPEG in DCIM/Camera (createTempFile adds a random part
     * after the timestamp) and records it. The "file:" prefix lets Uri.parse turn
     * mCurrentPhotoPath into a file URI for UCrop. createTempFile throws IOException when the
     * directory does not exist.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File albumF = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File imageF = File.createTempFile(imageFileName, ".jpg", albumF);
        mCaptureUri = Uri.fromFile(imageF);
        mCurrentPhotoPath = "file:" + imageF.getAbsolutePath();
        return imageF;
    }

    /**
     * Opens the system picker for any image with request code 7, asking for READ_EXTERNAL_STORAGE
     * first on API 16 and later. After a grant, onRequestPermissionsResult calls this method
     * again.
     */
    private void PickFromGallery_Vinno() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, CommonCheck.GetLanguageObject("Storage_Read_perm"), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
            } else {
                Intent mintent = new Intent();
                mintent.setType("image/*");
                mintent.setAction(Intent.ACTION_GET_CONTENT);
                mintent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(mintent, "Select Picture"), 7);
            }
        } else {
            Intent mintent = new Intent();
            mintent.setType("image/*");
            mintent.setAction(Intent.ACTION_GET_CONTENT);
            mintent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(mintent, "Select Picture"), 7);
        }
    }

    /**
     * Keeps the shown dialog in mAlertDialog. A null negative listener just dismisses the dialog.
     */
    protected void showAlertDialog(String title, String message, DialogInterface.OnClickListener onClickListener, String okTxt, DialogInterface.OnClickListener onclicNegativelistener, String calcelTxt) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(okTxt, onClickListener);
        builder.setNegativeButton(calcelTxt, onclicNegativelistener);
        mAlertDialog = builder.show();
    }

    /**
     * When the system reports that a rationale should be shown, which happens after an earlier
     * denial, the rationale dialog appears first and its OK button sends the request. Otherwise
     * the request goes out straight away.
     */
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showAlertDialog(CommonCheck.GetLanguageObject("Camera_permission_need"), rationale,
                    (dialog, which) -> ActivityCompat.requestPermissions(Add_MarineVehicle.this,
                            new String[]{permission},
                            requestCode), CommonCheck.GetLanguageObject("Ok"),
                    null, CommonCheck.GetLanguageObject("Cancel"));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Picks up the body type chosen in Marine_Vehicle_Specs, clearing the flag first so the result
     * is applied once. With mUse_view set, the label changes only when a name exists. Otherwise it
     * shows the name or falls back to the hint.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.isFromVehiclespecs) {
            Constants.isFromVehiclespecs = false;
            if (Marine_Vehicle_Specs.mUse_view) {
                if (!TextUtils.isEmpty(Marine_Vehicle_Specs.mBodytype)) {
                    mBodytype_View.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(Marine_Vehicle_Specs.mBodytype)) {
                        mBodytype_View.setText(Marine_Vehicle_Specs.mBodytype);
                    } else {
                        mBodytype_View.setText("");
                        mBodytype_View.setHint(CommonCheck.GetLanguageObject("select_body_type"));
                    }
                }
            } else {
                mBodytype_View.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(Marine_Vehicle_Specs.mBodytype)) {
                    mBodytype_View.setText(Marine_Vehicle_Specs.mBodytype);
                } else {
                    mBodytype_View.setText("");
                    mBodytype_View.setHint(CommonCheck.GetLanguageObject("select_body_type"));
                }
            }
        }
    }

    /**
     * Handles only the storage-read code here. A grant while Camera_Type is "vinno" reopens the
     * gallery, and a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Constants.Camera_Type.equalsIgnoreCase("vinno")) {
                        PickFromGallery_Vinno();
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Request code for Ocr_Camera_Capture, answered in onActivityResult.
     */
    private static final int RC_OCR_CAPTURE = 9003;

    /**
     * Routes results by request code: RC_OCR_CAPTURE for live OCR text, 5 and 6 for camera photos,
     * 7 for a gallery image, and UCrop.REQUEST_CROP for the cropped image those three lead to.
     * Every crop writes to the same "SampleCropImage.jpg" in the cache directory, replacing the
     * previous one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        if (requestCode == RC_OCR_CAPTURE){
            // The OCR screen's answer is accepted with result code 0, the value of
            // RESULT_CANCELED, as long as the text comes back in the "String" extra. All
            // whitespace is stripped, so "1HG CM8\n2633" becomes "1HGCM82633", and the user then
            // confirms or edits the text in a dialog.
            if (resultCode == 0 && data != null) {
                String mVin_Value = data.getStringExtra("String");
                if (!TextUtils.isEmpty(mVin_Value)) {
                    mVin_Value = mVin_Value.replaceAll("\\s", "");
                    if (!TextUtils.isEmpty(mVin_Value)){
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                        View views = View.inflate(this, R.layout.vinconfirm, null);
                        EditText mVin_Code = views.findViewById(R.id.vinnoedt);
                        TextView mTitile = views.findViewById(R.id.titlelabor),
                                mSubTitle = views.findViewById(R.id.confirm);
                        mTitile.setText(CommonCheck.GetLanguageObject("Confirm_Vinno"));
                        mSubTitle.setText(CommonCheck.GetLanguageObject("Confirm"));
                        android.app.AlertDialog dialog = builder.create();
                        dialog.setView(views);
                        dialog.show();
                        mVin_Code.setText(mVin_Value);
                        mSubTitle.setOnClickListener(v -> {
                            // Confirming writes the text into the HIN field, which runs its
                            // TextWatcher, and then shows a count over the whole length including
                            // dashes. An empty confirm only closes the dialog.
                            String mMVin_Value = mVin_Code.getText().toString();
                            if (!TextUtils.isEmpty(mMVin_Value)) {
                                mVin_No.setText(mMVin_Value);
                                if (!TextUtils.isEmpty(mMVin_Value)) {
                                    mCount_Letters.setVisibility(View.VISIBLE);
                                    String mText_Msg = CommonCheck.GetLanguageObject("char_of_count").replace("$$$$", String.valueOf(mVin_No.getText().length()));
                                    if (mVehicleLess == 0) {
                                        mCount_Letters.setText(mText_Msg.replace("###", "15"));
                                    } else if (mVehicleLess == 1) {
                                        String mLess_Text = CommonCheck.GetLanguageObject("vin_char").replace("$$$$", String.valueOf(mVin_No.getText().length()));
                                        mCount_Letters.setText(mLess_Text);
                                    }
                                    dialog.dismiss();
                                } else {
                                    mCount_Letters.setVisibility(View.GONE);
                                }
                            }else {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        } else {
            if (resultCode == RESULT_OK) {
                if (requestCode == 5) {
                    try {
                        // The camera file is inserted into MediaStore off the main thread to get a
                        // content URI for UCrop. A failed insert yields null and a toast instead
                        // of the crop screen.
                        new AsyncTask<Void, Void, Uri>() {
                            ProgressDialog dialog;

                            @Override
                            protected Uri doInBackground(Void... voids) {
                                Uri mResult = null;
                                try {
                                    String path = Add_MarineVehicle.this.path;
                                    Image_Path = path;
                                    String url = MediaStore.Images.Media.insertImage(getContentResolver(), path, "sample", null);
                                    mResult = Uri.parse(url);
                                } catch (Exception ignored) {
                                }
                                return mResult;
                            }

                            protected void onPreExecute() {
                                super.onPreExecute();
                                dialog = new ProgressDialog(Add_MarineVehicle.this);
                                dialog.setMessage(CommonCheck.GetLanguageObject("loading"));
                                dialog.setCancelable(false);
                                dialog.show();
                            }

                            protected void onPostExecute(Uri uri) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (uri != null) {
                                    String IMG = "SampleCropImage";
                                    String destonation = IMG + ".jpg";
                                    UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destonation)));
                                    uCrop = basisConfig(uCrop);
                                    uCrop = advancedConfig(uCrop);
                                    uCrop.start(Add_MarineVehicle.this);
                                } else {
                                    Toast.makeText(Add_MarineVehicle.this, CommonCheck.GetLanguageObject("Cant_retrieve_Selimg"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }.execute(null, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == 6) {
                    // Request 6 crops straight from the file URI made from mCurrentPhotoPath.
                    Uri mImageUri = Uri.parse(mCurrentPhotoPath);
                    if (mImageUri != null) {
                        aPhotorequest = false;
                        String IMG = "SampleCropImage";
                        String destonation = IMG + ".jpg";
                        UCrop uCrop = UCrop.of(mImageUri, Uri.fromFile(new File(getCacheDir(), destonation)));
                        uCrop = basisConfig(uCrop);
                        uCrop = advancedConfig(uCrop);
                        uCrop.start(this);
                    } else {
                        Toast.makeText(Add_MarineVehicle.this, CommonCheck.GetLanguageObject("Cant_retrieve_Selimg"), Toast.LENGTH_SHORT).show();
                    }
                } else if (requestCode == UCrop.REQUEST_CROP) {
                    final Uri resultUri = UCrop.getOutput(data);
                    // The HIN modes run Mobile Vision text recognition on the cropped bitmap. Text
                    // blocks are joined with newlines and then every whitespace character is
                    // removed, so blocks "ABC" and "123" become "ABC123". If the recognizer is not
                    // operational nothing changes. If it finds no text, the count and the preview
                    // are hidden.
                    if (mProfile_Icon == 0 || mProfile_Icon == 1) {
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                            TextRecognizer textRecognizer = new TextRecognizer.Builder(getApplicationContext())
                                    .build();
                            boolean isOperational = textRecognizer.isOperational();
                            if (isOperational) {
                                Frame frame = new Frame.Builder().setBitmap(bitmap).build();
                                SparseArray<TextBlock> textBlockSparseArray = textRecognizer.detect(frame);
                                StringBuilder mStringBuilder = new StringBuilder();
                                for (int i = 0; i < textBlockSparseArray.size(); i++) {
                                    TextBlock mTextBlock = textBlockSparseArray.valueAt(i);
                                    mStringBuilder.append(mTextBlock.getValue());
                                    mStringBuilder.append("\n");
                                }

                                if (bitmap != null) {
                                    mLoaded_Vin_Image.setImageBitmap(bitmap);
                                } else {
                                    mLoaded_Vin_Image.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(mStringBuilder.toString())) {
                                    String mText = mStringBuilder.toString();
                                    mText = mText.replaceAll("\\s", "");
                                    mVin_No.setText(mText);
                                    mLoaded_Vin_Image.setVisibility(View.VISIBLE);
                                    mCount_Letters.setVisibility(View.VISIBLE);
                                    String mText_Msg = CommonCheck.GetLanguageObject("char_of_count").replace("$$$$", String.valueOf(mVin_No.getText().length()));
                                    if (mVehicleLess == 0) {
                                        mCount_Letters.setText(mText_Msg.replace("###", "15"));
                                    } else if (mVehicleLess == 1) {
                                        String mLess_Text = CommonCheck.GetLanguageObject("vin_char").replace("$$$$", String.valueOf(mVin_No.getText().length()));
                                        mCount_Letters.setText(mLess_Text);
                                    }
                                } else {
                                    mCount_Letters.setVisibility(View.GONE);
                                    mLoaded_Vin_Image.setVisibility(View.GONE);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (mProfile_Icon == 2) {
                        try {
                            Bitmap mImageBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                            mProfile_Image.setImageURI(resultUri);
                            mCross_Icon.setVisibility(View.VISIBLE);
                            mEncodedimg = encodeImage(mImageBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (mProfile_Icon == 3) {
                        try {
                            Bitmap mImageBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                            mProfile_Image.setImageBitmap(mImageBitmap);
                            mCross_Icon.setVisibility(View.VISIBLE);
                            mEncodedimg = encodeImage(mImageBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (requestCode == 7) {
                    // The data returned by ACTION_GET_CONTENT carries the chosen image URI, which
                    // is cropped with the same settings as the camera paths.
                    mImageUri = data.getData();
                    if (mImageUri != null) {
                        String IMG = "SampleCropImage";
                        String destonation = IMG + ".jpg";
                        UCrop uCrop = UCrop.of(mImageUri, Uri.fromFile(new File(getCacheDir(), destonation)));
                        uCrop = basisConfig(uCrop);
                        uCrop = advancedConfig(uCrop);
                        uCrop.start(this);
                    } else {
                        Toast.makeText(Add_MarineVehicle.this, CommonCheck.GetLanguageObject("Cant_retrieve_Selimg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 80 and Base64-encodes it with Base64.DEFAULT, which
     * wraps lines every 76 characters; trim only removes whitespace at the ends. Any exception,
     * such as one from a null bitmap, is caught, and the "imagepath" default is returned instead.
     */
    private String encodeImage(Bitmap bm) {
        String mEncImage = "imagepath";
        try {
            ByteArrayOutputStream mBAOS = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 80, mBAOS);
            byte[] b = mBAOS.toByteArray();
            mEncImage = Base64.encodeToString(b, Base64.DEFAULT);
            mEncImage = mEncImage.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mEncImage;
    }

    /**
     * Starts the crop at the source image's aspect ratio. A NumberFormatException from UCrop
     * leaves the builder unchanged.
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {
        try {
            uCrop = uCrop.useSourceImageAspectRatio();
        } catch (NumberFormatException ignored) {
        }
        return uCrop;
    }

    /**
     * Lets the user drag the crop frame freely, saves the crop as JPEG, and draws the frame with a
     * 5 px stroke.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setShowCropFrame(true);
        options.setCropFrameStrokeWidth(5);
        return uCrop.withOptions(options);
    }

    /**
     * Despite its name, it shows a short Toast on the application context.
     */
    public void Show_Snackbar(String pMessage) {
        Toast.makeText(getApplicationContext(), pMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a translated copy of the color list off the main thread, passing each label key
     * through GetLanguageObject and copying its color code. onPostExecute swaps the copy into
     * mVehicle_Colors and the spinner adapter. From then on the labels in mVehicle_Colors are
     * display text, while the labels read through mResponse remain keys.
     */
    public class LoadVehicleColors extends AsyncTask<String, String, ArrayList<NotificationCountResponse.VehicleColors>> {
        @Override
        protected ArrayList<NotificationCountResponse.VehicleColors> doInBackground(String... strings) {
            ArrayList<NotificationCountResponse.VehicleColors> mColors = new ArrayList<>();
            for (int i = 0; i < mVehicle_Colors.size(); i++) {
                NotificationCountResponse.VehicleColors mLoad_Color = new NotificationCountResponse.VehicleColors();
                mLoad_Color.setColor_label(CommonCheck.GetLanguageObject(mVehicle_Colors.get(i).getColor_label()));
                mLoad_Color.setColor_code(mVehicle_Colors.get(i).getColor_code());
                mColors.add(mLoad_Color);
            }
            return mColors;
        }

        @Override
        protected void onPostExecute(ArrayList<NotificationCountResponse.VehicleColors> ponse) {
            super.onPostExecute(ponse);
            mProgress.dismiss();
            mVehicle_Colors = ponse;
            Color_Code_Adapter mCode_Adapter = new Color_Code_Adapter(Add_MarineVehicle.this, mVehicle_Colors);
            mVehicle_Color.setAdapter(mCode_Adapter);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgress.show();
        }
    }

    /**
     * Performs the same translation as LoadVehicleColors, then selects the spinner row whose color
     * label in mResponse equals the vehicle's stored color, ignoring case. It indexes the
     * response's list with the spinner list's size, so both must hold the same number of rows. The
     * loop keeps going after a match, so the last equal label wins. It reads vehicles and is
     * started only from CustomerVehicle_Result, that is, only when editing.
     */
    public class LoadFromVehicleColors extends AsyncTask<String, String, ArrayList<NotificationCountResponse.VehicleColors>> {
        @Override
        protected ArrayList<NotificationCountResponse.VehicleColors> doInBackground(String... strings) {
            ArrayList<NotificationCountResponse.VehicleColors> mColors = new ArrayList<>();
            for (int i = 0; i < mVehicle_Colors.size(); i++) {
                NotificationCountResponse.VehicleColors mLoad_Color = new NotificationCountResponse.VehicleColors();
                mLoad_Color.setColor_label(CommonCheck.GetLanguageObject(mVehicle_Colors.get(i).getColor_label()));
                mLoad_Color.setColor_code(mVehicle_Colors.get(i).getColor_code());
                mColors.add(mLoad_Color);
            }
            return mColors;
        }

        @Override
        protected void onPostExecute(ArrayList<NotificationCountResponse.VehicleColors> ponse) {
            super.onPostExecute(ponse);
            mVehicle_Colors = ponse;
            Color_Code_Adapter mCode_Adapter = new Color_Code_Adapter(Add_MarineVehicle.this, mVehicle_Colors);
            mVehicle_Color.setAdapter(mCode_Adapter);
            if (!TextUtils.isEmpty(vehicles.getColor())) {
                for (int i = 0; i < mVehicle_Colors.size(); i++) {
                    if (mResponse.getVehicleColors().get(i).getColor_label().equalsIgnoreCase(vehicles.getColor())) {
                        mVehicle_Color.setSelection(i);
                    }
                }
                mProgress.dismiss();
            } else {
                mProgress.dismiss();
            }
        }
    }
}
