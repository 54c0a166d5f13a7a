package com.calromex.Louca_Automotive.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryOutput;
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
import com.google.android.gms.common.api.CommonStatusCodes;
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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the presenter's view, so VehicleResult, Error, showToast, showProcess and hideProcess
 * are called back with server results. It is also the single click listener for the form,
 * dispatching on view id in onClick, and the Grid_Lights_Onclick callback that the stock image
 * grid calls with the tapped position.
 */
public class Add_Vehicle extends AppCompatActivity implements IViews.AddcustVehicle, View.OnClickListener, Grid_Lights_Onclick {

    private ImageView mProfile_Image, mCross_Icon, mLoaded_Vin_Image;
    /**
     * Request code for the Ocr_Camera_Capture screen. onActivityResult checks it before looking at
     * RESULT_OK, because that screen reports success with a CommonStatusCodes value.
     */
    private static final int RC_OCR_CAPTURE = 9003;
    private EditText mVin_No, mLicense_No, mMake_Label, mModel_Label, mTrimlabel;
    private TextView mCount_Letters, mLessCountHyperlink, mYear_Label, mMake_Label_View, mModel_Label_View, mTrimlabel_View, mBodytype_View;
    private RelativeLayout mBodyTypeLayout;
    /**
     * Static body-type group key. It is first read from the "GroupSK" extra and, in edit mode,
     * replaced by the edited vehicle's BTGroupSK. It is sent as the vehicle type in every spec
     * query and as BTGroupSK when adding, and its static value outlives this screen.
     */
    public static String mBodyTypeGroupSk;
    /**
     * Static body-type key sent as text in every save request. LoadBodyTypeApi resets it to 0
     * before opening the picker, so a choice made for an earlier vehicle is not sent again.
     */
    public static int mBodyTypeSk=0;
    /**
     * Static key of the vehicle being edited or resolved. It comes from the edited vehicle or from
     * a "VehicleSK" spec result, and in picker edit mode Execute_Add_Vehicle sends it as the
     * VehicleSK.
     */
    public static int mCustomerVehicleSk;
    private Spinner mVehicle_Color;
    /**
     * Static raw color label chosen in the spinner, or "" when the placeholder at position 0 is
     * selected. It is sent as the vehicle color and used as a filter for stock images.
     */
    public static String mSelected_Color;
    private IPresenters.IVehiclePresenter mVehicle_Presenter;
    /**
     * Request code for ScannerActivity. Its result is handled in the last branch of
     * onActivityResult.
     */
    public static final int SCANNER = 26;
    /**
     * Base64 JPEG of the picture the user chose, or null after it is removed. Both save paths send
     * it as the request's image data.
     */
    private String mEncodedimg;
    public static String Image_Path;
    private PreferenceManager mPrefsMgr;
    private KProgressHUD mProgress;
    private NotificationCountResponse mResponse;
    /**
     * Spinner items. It starts as the parsed color list with a placeholder inserted at index 0,
     * and the color tasks replace it with copies whose labels are translated.
     */
    private ArrayList<NotificationCountResponse.VehicleColors> mVehicle_Colors = new ArrayList<>();
    /**
     * Vehicle key sent as VehicleSK. Execute_Add_Vehicle reloads it from Vehicle_Specs.mVehicleSK,
     * a "VehicleSK" spec result sets it, and onResume zeroes it in free-text mode.
     */
    private int vehicleSK = 0;
    /**
     * VIN length mode. 0 requires exactly 17 characters and uses a 17-character input filter; 1 is
     * the short-VIN mode with a 16-character filter and no length check. The lesscountletters link
     * toggles it.
     */
    private int mVehicleLess = 0;
    private Boolean mFirstFlag = true;
    private Boolean aPhotorequest = false;
    /**
     * Read from the "edit" extra. It chooses modifyCustVehicle over addCustVehicle, and the edit
     * branches also read the vehicles field, which is parsed only when this is true.
     */
    private Boolean edit;
    /**
     * Tells the crop result which flow it belongs to. 0 and 1 mean a camera or gallery image to
     * read a VIN from, 2 means a camera photo of the vehicle, and 3 means a gallery photo of the
     * vehicle. The capture dialogs set it before the flow starts.
     */
    private int mProfile_Icon = 0;
    /**
     * edit_vehicle_imgStr holds the stored picture URL of the vehicle being edited and is sent as
     * VehiclePicture in modify requests; Cross_Image sets it to null. Both fields are static and
     * are cleared after a successful save.
     */
    public static String edit_vehicle_imgStr, img_str;
    /**
     * URLs shown in the stock image grid, rebuilt by Load_StockDialog. onMethodCallback indexes
     * into it with the tapped position.
     */
    private ArrayList<String> mList_Images = new ArrayList<>();
    /**
     * Last non-empty stock image result from LoadStockApicall. When it is set, selectImage shows
     * the dialog from it without a new request.
     */
    private GetvehicleStock_Response mGetvehicleStock_Response;
    /**
     * The stock image dialog. It is kept in a field so onMethodCallback can close it once the
     * tapped image has loaded.
     */
    private AlertDialog builder_child;

    /**
     * Used in edit mode when the saved vehicle has a color. It translates the labels off the UI
     * thread, then sets the spinner adapter and selects the saved color.
     */
    public class LoadFromVehicleColors extends AsyncTask<String, String, ArrayList<NotificationCountResponse.VehicleColors>> {

        @Override
        protected ArrayList<NotificationCountResponse.VehicleColors> doInBackground(String... strings) {
            // Builds new objects rather than changing the items in place. The translated label
            // goes in a copy, and the original list keeps the raw labels that onItemSelected and
            // the match below compare against.
            ArrayList<NotificationCountResponse.VehicleColors> mColors = new ArrayList<>();
            for (int i = 0; i < mVehicle_Colors.size(); i++) {
                NotificationCountResponse.VehicleColors mColor = new NotificationCountResponse.VehicleColors();
                mColor.setColor_label(CommonCheck.GetLanguageObject(mVehicle_Colors.get(i).getColor_label()));
                mColor.setColor_code(mVehicle_Colors.get(i).getColor_code());
                mColors.add(mColor);
            }
            return mColors;
        }

        @Override
        protected void onPostExecute(ArrayList<NotificationCountResponse.VehicleColors> mSuggestion) {
            super.onPostExecute(mSuggestion);
            mVehicle_Colors = mSuggestion;
            Color_Code_Adapter adapter = new Color_Code_Adapter(Add_Vehicle.this, mVehicle_Colors);
            mVehicle_Color.setAdapter(adapter);
            // Compares the raw labels of the parsed response with the saved color, ignoring case,
            // and selects each matching position; the loop does not stop, so the last match wins.
            // Example: if position 2 holds "red" and the saved color is "Red", the spinner selects
            // position 2.
            if (!TextUtils.isEmpty(vehicles.getColor())) {
                for (int i = 0; i < mVehicle_Colors.size(); i++) {
                    if (mResponse.getVehicleColors().get(i).getColor_label().equalsIgnoreCase(vehicles.getColor())) {
                        mVehicle_Color.setSelection(i);
                    }
                }
                // This task does not show the progress HUD itself. It dismisses the one
                // Variableinit showed for edit mode, which CustomerVehicle_Result may already have
                // dismissed.
                mProgress.dismiss();
            } else {
                mProgress.dismiss();
            }
        }
    }

    /**
     * Same label translation as LoadFromVehicleColors, but with no saved color to select. It shows
     * the progress HUD while it runs and is used for new vehicles and for edited vehicles without
     * a color.
     */
    public class LoadVehicleColors extends AsyncTask<String, String, ArrayList<NotificationCountResponse.VehicleColors>> {

        @Override
        protected ArrayList<NotificationCountResponse.VehicleColors> doInBackground(String... strings) {
            ArrayList<NotificationCountResponse.VehicleColors> mColors = new ArrayList<>();
            for (int i = 0; i < mVehicle_Colors.size(); i++) {
                NotificationCountResponse.VehicleColors mColor = new NotificationCountResponse.VehicleColors();
                mColor.setColor_label(CommonCheck.GetLanguageObject(mVehicle_Colors.get(i).getColor_label()));
                mColor.setColor_code(mVehicle_Colors.get(i).getColor_code());
                mColors.add(mColor);
            }
            return mColors;
        }

        @Override
        protected void onPostExecute(ArrayList<NotificationCountResponse.VehicleColors> mSuggestion) {
            super.onPostExecute(mSuggestion);
            mProgress.dismiss();
            mVehicle_Colors = mSuggestion;
            Color_Code_Adapter adapter = new Color_Code_Adapter(Add_Vehicle.this, mVehicle_Colors);
            mVehicle_Color.setAdapter(adapter);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgress.show();
        }
    }

    /**
     * Edited vehicle parsed from the "ListOfVehicles" extra. It stays null for a new vehicle, so
     * only the edit branches of Execute_Add_Vehicle and CustomerVehicle_Result read it.
     */
    private ListOfVehicles vehicles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before Variableinit, because every findViewById call there
        // depends on it.
        setContentView(R.layout.activity_add__vehicle);
        Variableinit();
    }

    /**
     * Themes and wires the bottom tab bar. It is called at the end of Variableinit after mPrefsMgr
     * is set, and it also attaches the click listener to the body-type row, so that row does
     * nothing until this runs.
     */
    private void Load_Bottom_View() {
        mBodyTypeLayout = (RelativeLayout) findViewById(R.id.bodytypelayout);
        mBodyTypeLayout.setOnClickListener(this);
        LinearLayout layout_top = (LinearLayout) findViewById(R.id.layout_top);
        LinearLayout weightlayout = (LinearLayout) findViewById(R.id.weightlayout);
        ImageView home = (ImageView) findViewById(R.id.home);
        ImageView tools = (ImageView) findViewById(R.id.tools);
        ImageView vehicle = (ImageView) findViewById(R.id.vehicle);
        ImageView profile = (ImageView) findViewById(R.id.profile);
        home.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        tools.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        vehicle.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), PorterDuff.Mode.SRC_IN);
        profile.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        // The stored "BTGroupSKs" value chooses the vehicle tab icon: 1, 2 and 3 each load their
        // own drawable, and any other value leaves the layout's icon in place.
        int mCurrent_BodyType = mPrefsMgr.getInt("BTGroupSKs", 0);
        if (mCurrent_BodyType == 1) {
            Glide.with(getApplicationContext()).load(R.drawable.ic_vehicle_selected).into(vehicle);
        } else if (mCurrent_BodyType == 2) {
            Glide.with(getApplicationContext()).load(R.drawable.ic_big_anchor).into(vehicle);
        } else if (mCurrent_BodyType == 3) {
            Glide.with(getApplicationContext()).load(R.drawable.ic_motor_selected).into(vehicle);
        }
        boolean toolstatus = LoginDetails.isToolsShow();
        if (toolstatus) {
            tools.setVisibility(View.VISIBLE);
        } else {
            tools.setVisibility(View.GONE);
            weightlayout.setWeightSum(3.0f);
        }
        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            layout_top.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        } else {
            layout_top.setBackgroundColor(Color.TRANSPARENT);
        }
        // Each tab except the vehicle tab sets Constants.mTab_Click and the tab index for
        // MainActivity to open, starts MainActivity and closes this screen.
        home.setOnClickListener(v -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 0;
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });
        profile.setOnClickListener(v -> {
            Constants.mTab_Click = true;
            // The profile tab's index depends on whether the tools tab is present: 3 with tools, 2
            // without, since the missing tab shifts the later ones down.
            if (toolstatus) {
                Constants.mTab_Loading = 3;
            } else {
                Constants.mTab_Loading = 2;
            }
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });
        // The vehicle tab only closes this screen, which returns to whatever screen opened it.
        vehicle.setOnClickListener(v -> {
            finish();
        });
        tools.setOnClickListener(v -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 1;
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });
    }

    /**
     * Sets up the whole screen in one pass: theming, views, the color list, edit-mode prefill, the
     * spinner and VIN listeners, and finally the bottom bar. Its order matters, because later
     * steps read views and fields that earlier steps assign.
     */
    private void Variableinit() {
        Constants.mTab_Loading = 2;
        mPrefsMgr = PreferenceManager.getInstance();
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // API levels above 22 need runtime permission for the camera and storage. Each request
        // here is only started, and the result arrives later in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            CameraPermission cameraPermission = new CameraPermission(this);
            if (!cameraPermission.checkPermissionForCamera()) {
                cameraPermission.requestPermissionForCamera();
            }
            if (!cameraPermission.checkPermissionForExternalStorage()) {
                cameraPermission.requestPermissionForExternalStorage();
            }
        }
        // The HUD is cancellable, so the user can dismiss it with back while a request is still
        // running. Callbacks dismiss it again, which has no further effect.
        mProgress = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        RelativeLayout layout_top = (RelativeLayout) findViewById(R.id.toolbar);
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            layout_top.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            layout_top.setBackgroundColor(Color.TRANSPARENT);
        }
        // When a background image is configured, it is drawn over the home background color. The
        // window background is set to the same color in both branches.
        String img = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(img)) {
            AppCompatImageView mMain_Background = (AppCompatImageView) findViewById(R.id.layoutbackground);
            mMain_Background.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(img).into(mMain_Background);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getWindow().getDecorView();
            // Only a configured status bar color of exactly "#000000", ignoring case, turns on the
            // light status bar flag, which asks for dark status bar icons.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // is not translucent, which is why the flags change first.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ImageView mBack_Icon = (ImageView) findViewById(R.id.backbutton);
        TextView mTitle = (TextView) findViewById(R.id.title);
        Drawable drawable = null;
        // The back arrow drawable follows the layout direction. It is tinted white first, then
        // with the title color, and the ImageView receives it only when a title color is
        // configured; otherwise the layout's image stays.
        if (!CommonCheck.isRTLLayoutDirection()) {
            drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        if (drawable != null) {
            drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBack_Icon.setImageDrawable(drawable);
            }
        }
        mProfile_Image = (ImageView) findViewById(R.id.circle_img_add);
        mCross_Icon = (ImageView) findViewById(R.id.cross);
        mVin_No = (EditText) findViewById(R.id.ed_vin_no);
        ImageView mScanner_image = (ImageView) findViewById(R.id.pickimage);
        mCount_Letters = (TextView) findViewById(R.id.countletters);
        mLessCountHyperlink = (TextView) findViewById(R.id.lesscountletters);
        mLessCountHyperlink.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mCount_Letters.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        // The underline flag is ORed into the current paint flags so the other flags are kept.
        mLessCountHyperlink.setPaintFlags(mLessCountHyperlink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mLessCountHyperlink.setText(CommonCheck.GetLanguageObject("my_vin_less"));
        mLicense_No = (EditText) findViewById(R.id.txt_License_no);
        mLessCountHyperlink.setOnClickListener(this);
        mMake_Label_View = (TextView) findViewById(R.id.tv_make_text);
        mModel_Label_View = (TextView) findViewById(R.id.tv_model_text);
        mTrimlabel_View = (TextView) findViewById(R.id.tv_trim_text);
        mBodytype_View = (TextView) findViewById(R.id.bodytype_text);
        mYear_Label = (TextView) findViewById(R.id.tv_yr);
        mMake_Label = (EditText) findViewById(R.id.tv_make);
        mModel_Label = (EditText) findViewById(R.id.tv_model);
        mTrimlabel = (EditText) findViewById(R.id.tv_trim);
        mMake_Label.setVisibility(View.GONE);
        mModel_Label.setVisibility(View.GONE);
        mTrimlabel.setVisibility(View.GONE);
        mMake_Label_View.setVisibility(View.VISIBLE);
        mModel_Label_View.setVisibility(View.VISIBLE);
        mTrimlabel_View.setVisibility(View.VISIBLE);
        mBodytype_View.setVisibility(View.VISIBLE);
        mVehicle_Color = (Spinner) findViewById(R.id.ed_color);
        TextView mAdd_Vehicle_Details = (TextView) findViewById(R.id.add_vehicle_details);
        mAdd_Vehicle_Details.setText(CommonCheck.GetLanguageObject("Add_Vehicle"));
        mLoaded_Vin_Image = (ImageView) findViewById(R.id.selectedimage);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        gradientDrawable.setStroke(2, Color.TRANSPARENT);
        // Eight radii, an x and y pair for each of the four corners, giving every corner a radius
        // of 20 pixels.
        gradientDrawable.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
        mAdd_Vehicle_Details.setBackground(gradientDrawable);
        mAdd_Vehicle_Details.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        Gson gson = new Gson();
        mVehicle_Colors = new ArrayList<>();
        // The color list comes from the stored notification-count response. A placeholder item
        // goes in at index 0, so spinner position 0 means no color chosen and the listener turns
        // it into "".
        mResponse = gson.fromJson(LoginDetails.GetNotifyCount_Response(), NotificationCountResponse.class);
        mVehicle_Colors = mResponse.getVehicleColors();
        NotificationCountResponse.VehicleColors mFirst = new NotificationCountResponse.VehicleColors();
        mFirst.setColor_label("Select_vehicleColor");
        mVehicle_Colors.add(0, mFirst);
        // getExtras() must carry "edit" and "GroupSK". Without an extras bundle these calls throw.
        edit = getIntent().getExtras().getBoolean("edit");
        mBodyTypeGroupSk = getIntent().getExtras().getString("GroupSK");
        // Edit mode switches to picker mode, shows the HUD and takes the group and body-type keys
        // from the saved vehicle. Those keys replace the "GroupSK" extra before
        // CustomerVehicle_Result fills the form.
        if (edit) {
            Vehicle_Specs.mUse_view = false;
            mProgress.show();
            String Jsondata = getIntent().getExtras().getString("ListOfVehicles");
            vehicles = new Gson().fromJson(Jsondata, ListOfVehicles.class);
            mBodyTypeGroupSk = String.valueOf(vehicles.BTGroupSK);
            mBodyTypeSk = vehicles.BodyTypeSK;
            // An empty vehicle key gives 0, so the static mCustomerVehicleSk keeps no key from an
            // earlier screen.
            mCustomerVehicleSk = TextUtils.isEmpty(vehicles.getVehicleSK()) ? 0 : Integer.parseInt(vehicles.getVehicleSK());
            mAdd_Vehicle_Details.setText(CommonCheck.GetLanguageObject("Update_Vehicle"));
            mTitle.setText(CommonCheck.GetLanguageObject("Edit_Vehicle"));
            CustomerVehicle_Result();
        } else {
            LoadVehicleColors execution = new LoadVehicleColors();
            execution.execute();
            mTitle.setText(CommonCheck.GetLanguageObject("Add_Vehicle"));
        }
        // Position 0 is the placeholder. Any other position stores the raw label from the parsed
        // response, and when year, make and model are all known, stock images are fetched again
        // filtered by that color, with the HUD shown.
        mVehicle_Color.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    mSelected_Color = mResponse.getVehicleColors().get(i).getColor_label();
                    if (!TextUtils.isEmpty(Vehicle_Specs.mYearPref) && !TextUtils.isEmpty(Vehicle_Specs.mMakePref) && !TextUtils.isEmpty(Vehicle_Specs.mModelPref)) {
                        LoadStockApicall(Vehicle_Specs.mYearPref, Vehicle_Specs.mMakePref, Vehicle_Specs.mModelPref, null, mSelected_Color, true);
                    }
                } else if (i == 0) {
                    mSelected_Color = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mYear_Label.setHint(CommonCheck.GetLanguageObject("Select_Year"));
        mMake_Label.setHint(CommonCheck.GetLanguageObject("enter_make"));
        mModel_Label.setHint(CommonCheck.GetLanguageObject("enter_Model"));
        mTrimlabel.setHint(CommonCheck.GetLanguageObject("enter_trim"));
        mMake_Label_View.setHint(CommonCheck.GetLanguageObject("Select_Make"));
        mModel_Label_View.setHint(CommonCheck.GetLanguageObject("Select_Model"));
        mTrimlabel_View.setHint(CommonCheck.GetLanguageObject("Select_Trim"));
        mBodytype_View.setHint(CommonCheck.GetLanguageObject("select_body_type"));
        mLicense_No.setHint(CommonCheck.GetLanguageObject("License_No"));
        mVin_No.setHint(CommonCheck.GetLanguageObject("VIN_No"));
        mCross_Icon.bringToFront();
        mCross_Icon.setVisibility(View.GONE);
        mVehicle_Presenter = new CustVehiclePresenter(this);
        mScanner_image.setOnClickListener(this);
        mBack_Icon.setOnClickListener(this);
        mProfile_Image.setOnClickListener(this);
        mCross_Icon.setOnClickListener(this);
        mAdd_Vehicle_Details.setOnClickListener(this);
        mYear_Label.setOnClickListener(this);
        mMake_Label.setOnClickListener(this);
        mModel_Label.setOnClickListener(this);
        mTrimlabel.setOnClickListener(this);
        mMake_Label_View.setOnClickListener(this);
        mModel_Label_View.setOnClickListener(this);
        mTrimlabel_View.setOnClickListener(this);
        // Only the GO action starts a decode, and the VIN is checked first: empty gives a message,
        // and in 17-character mode any other length gives the length message with "###" replaced
        // by 17. The decode URL base can be overridden by the "vindecoder.url" system property.
        // Returning true consumes every editor action, not only GO.
        mVin_No.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mVin_No.getWindowToken(), 0);
                if (TextUtils.isEmpty(mVin_No.getText().toString())) {
                    Show_Snackbar(CommonCheck.GetLanguageObject("Enter_VIN_No"));
                } else if (!TextUtils.isEmpty(mVin_No.getText().toString()) && mVin_No.getText().length() != 17 && mVehicleLess == 0) {
                    Show_Snackbar(CommonCheck.GetLanguageObject("my_vin_length").replace("###", "17"));
                } else {
                    String mUrl = System.getProperty("vindecoder.url", "https://vpic.nhtsa.dot.gov/") + "api/vehicles/decodevinvalues/" + mVin_No.getText().toString().trim() + "?format=json";
                    LoadVinExecution mExecution = new LoadVinExecution();
                    mExecution.execute(mUrl);
                }
            }
            return true;
        });
        // Keeps the character counter in step with the VIN field. Only afterTextChanged acts.
        mVin_No.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int TextLength = s.length();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In 17-character mode the "char_of_count" text gets "$$$$" replaced by the length
                // and "###" by 17. Example: 11 characters gives a counter built from 11 and 17. In
                // short mode the "vin_char" text gets only the length.
                String input_Vin_No = s.toString().trim();
                if (!TextUtils.isEmpty(input_Vin_No) && !input_Vin_No.equalsIgnoreCase("") && input_Vin_No.length() != 0) {
                    if (input_Vin_No.length() > 0) {
                        mCount_Letters.setVisibility(View.VISIBLE);
                        String count_text = CommonCheck.GetLanguageObject("char_of_count").replace("$$$$", String.valueOf(input_Vin_No.length()));
                        if (mVehicleLess == 0) {
                            mCount_Letters.setText(count_text.replace("###", "17"));
                        } else if (mVehicleLess == 1) {
                            String count_text_more = CommonCheck.GetLanguageObject("vin_char").replace("$$$$", String.valueOf(input_Vin_No.length()));
                            mCount_Letters.setText(count_text_more);
                        }
                    } else if (input_Vin_No.length() == 0) {
                        mCount_Letters.setVisibility(View.VISIBLE);
                        String count_text = CommonCheck.GetLanguageObject("char_of_count").replace("$$$$", String.valueOf(0));
                        if (mVehicleLess == 0) {
                            mCount_Letters.setText(count_text.replace("###", "17"));
                        } else if (mVehicleLess == 1) {
                            String count_text_more = CommonCheck.GetLanguageObject("vin_char").replace("$$$$", String.valueOf(input_Vin_No.length()));
                            mCount_Letters.setText(count_text_more);
                        }

                        mVin_No.setText(null);
                    } else if (input_Vin_No.equals("")) {
                        mCount_Letters.setVisibility(View.VISIBLE);
                        String count_text = CommonCheck.GetLanguageObject("char_of_count").replace("$$$$", String.valueOf(0));
                        if (mVehicleLess == 0) {
                            mCount_Letters.setText(count_text.replace("###", "17"));
                        } else if (mVehicleLess == 1) {
                            String count_text_more = CommonCheck.GetLanguageObject("vin_char").replace("$$$$", String.valueOf(input_Vin_No.length()));
                            mCount_Letters.setText(count_text_more);
                        }

                        mVin_No.setText(null);
                    } else {
                        return;
                    }
                } else {
                    // An empty or blank field still shows the counter, built from 0, so the user
                    // sees the limit before typing.
                    mCount_Letters.setVisibility(View.VISIBLE);
                    String count_text = CommonCheck.GetLanguageObject("char_of_count").replace("$$$$", String.valueOf(0));
                    if (mVehicleLess == 0) {
                        mCount_Letters.setText(count_text.replace("###", "17"));
                    } else if (mVehicleLess == 1) {
                        String count_text_more = CommonCheck.GetLanguageObject("vin_char").replace("$$$$", String.valueOf(input_Vin_No.length()));
                        mCount_Letters.setText(count_text_more);
                    }
                }
            }
        });
        // Runs last, because it needs mPrefsMgr and the views above.
        Load_Bottom_View();
    }

    /**
     * Fetches the body types for a group and opens the Vehicle_Specs picker titled "BodyType" with
     * them as JSON. The HUD is dismissed whatever the response.
     */
    private void LoadBodyTypeApi(String mGroupSK) {
        mProgress.show();
        Call<BodyTypeResponse> mCall = CommonCheck.GetServicesUpgrade().GetBodyType(mGroupSK);
        mCall.enqueue(new Callback<BodyTypeResponse>() {
            @Override
            public void onResponse(Call<BodyTypeResponse> call, Response<BodyTypeResponse> response) {
                if (response.code() == 200) {
                    BodyTypeResponse body = response.body();
                    // The picker opens only for a non-null body whose server message is "Success",
                    // ignoring case. Any other 200 response closes the HUD without a message.
                    if (body != null && body.getServerMsg() != null && !TextUtils.isEmpty(body.getServerMsg().getMsg()) && body.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                        BodyTypeResponse bodyTypeResponse = new BodyTypeResponse();
                        ArrayList<VehicleType> vehicleTypes = new ArrayList<>();
                        for (VehicleType vehicleType : body.getVehicleType()) {
                            // Each type is copied with its name translated and its key kept, so
                            // the picker shows translated names while the key still identifies the
                            // type.
                            VehicleType temp = new VehicleType();
                            temp.setBodyType(CommonCheck.GetLanguageObject(vehicleType.getBodyType()));
                            temp.setBodyTypeSK(vehicleType.getBodyTypeSK());
                            vehicleTypes.add(temp);
                        }
                        bodyTypeResponse.setVehicleType(vehicleTypes);
                        // The previous body-type name and key are cleared before the picker opens,
                        // so backing out of it leaves no earlier choice behind.
                        Vehicle_Specs.mBodytype = "";
                        mBodyTypeSk = 0;
                        Intent intent = new Intent(getApplicationContext(), Vehicle_Specs.class);
                        intent.putExtra("title", "BodyType");
                        intent.putExtra("jsondata", new Gson().toJson(bodyTypeResponse));
                        startActivity(intent);
                    }
                    mProgress.dismiss();
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<BodyTypeResponse> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    /**
     * Prefetches stock images for year, make, model, an optional trim and color, asking for
     * language labels with "Y". It only caches a non-empty result in mGetvehicleStock_Response for
     * selectImage and never opens the dialog itself.
     */
    public void LoadStockApicall(String mYear, String mMake, String mModel, String mTrim, String mColor, boolean mIs_Progress) {
        if (mIs_Progress) {
            mProgress.show();
        }
        GetVehicleListByCatagoryInput input = new GetVehicleListByCatagoryInput();
        input.setMake(mMake);
        input.setModelName(mModel);
        input.setModelYear(mYear);
        input.setModelTrim(mTrim);
        input.setColor(mColor);
        input.setNeedLangaugeLabel("Y");
        Call<GetvehicleStock_Response> mCall = CommonCheck.GetServicesUpgrade().GetStockImages(input);
        mCall.enqueue(new Callback<GetvehicleStock_Response>() {
            @Override
            public void onResponse(Call<GetvehicleStock_Response> call, Response<GetvehicleStock_Response> response) {
                if (response.code() == 200) {
                    // This local mResponse hides the field of the same name; the parsed
                    // notification-count response in the field is not touched.
                    GetvehicleStock_Response mResponse = response.body();
                    if (mResponse != null) {
                        if (mResponse.getVehicleImages() != null) {
                            mProgress.dismiss();
                            if (mResponse.getVehicleImages().length > 0) {
                                mGetvehicleStock_Response = mResponse;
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
            public void onFailure(Call<GetvehicleStock_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    /**
     * Called by the stock image grid with the tapped position in mList_Images. The download runs
     * on a new thread, then on the UI thread the bitmap is shown and encoded into mEncodedimg, the
     * cross icon appears, and the HUD and the dialog are dismissed.
     */
    @Override
    public void onMethodCallback(int mPost) {
        mProgress.show();
        String url = mList_Images.get(mPost);
        new Thread(() -> {
            Bitmap image = getBitmapFromURL(url);
            runOnUiThread(() -> {
                mProfile_Image.setImageBitmap(image);
                mCross_Icon.setVisibility(View.VISIBLE);
                mEncodedimg = encodeImage(image);
                mProgress.dismiss();
                builder_child.dismiss();
            });
        }).start();
    }

    public static Bitmap getBitmapFromURL(String src) {
        // This policy allows network access on the calling thread, the worker thread that
        // onMethodCallback starts. The policy stays in force for that thread after the call.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Returns the decoded bitmap, or null when the connection throws an IOException.
        // BitmapFactory.decodeStream also returns null when the bytes are not an image.
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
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

    /**
     * Builds the spec query, always including the body-type group and the "Y" language-label flag.
     * Load types 0 to 3 ask the presenter for the year, make, model or trim list, whose answer
     * comes back through VehicleResult. Type 4 fetches stock images and opens the dialog when any
     * exist. Other values send nothing and show no HUD.
     */
    private void Load_Vehicle_Specs(String mYear, String mMake, String mModel, String mTrim, String mColor, int mLoadType) {
        GetVehicleListByCatagoryInput input = new GetVehicleListByCatagoryInput();
        input.setMake(mMake);
        input.setModelName(mModel);
        input.setModelYear(mYear);
        input.setModelTrim(mTrim);
        input.setColor(mColor);
        input.setVehicleType(mBodyTypeGroupSk);
        input.setNeedLangaugeLabel("Y");
        if (mLoadType == 0) {
            mProgress.show();
            mVehicle_Presenter.yr_eventList(this, input);
        } else if (mLoadType == 1) {
            mProgress.show();
            mVehicle_Presenter.make_eventList(this, input);
        } else if (mLoadType == 2) {
            mProgress.show();
            mVehicle_Presenter.model_eventList(this, input);
        } else if (mLoadType == 3) {
            mProgress.show();
            mVehicle_Presenter.trim_eventList(this, input);
        } else if (mLoadType == 4) {
            mProgress.show();
            Call<GetvehicleStock_Response> mCall = CommonCheck.GetServicesUpgrade().GetStockImages(input);
            mCall.enqueue(new Callback<GetvehicleStock_Response>() {
                @Override
                public void onResponse(Call<GetvehicleStock_Response> call, Response<GetvehicleStock_Response> response) {
                    if (response.code() == 200) {
                        GetvehicleStock_Response mResponse = response.body();
                        if (mResponse != null) {
                            if (mResponse.getVehicleImages() != null && mResponse.getVehicleImages().length > 0) {
                                Load_StockDialog(mResponse);
                            }
                        }
                        mProgress.dismiss();
                    } else {
                        mProgress.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<GetvehicleStock_Response> call, Throwable t) {
                    mProgress.dismiss();
                }
            });
        }
    }

    /**
     * The HUD is hidden before any code is handled. Codes 28 to 31 carry a list result, whose find
     * type decides the next step. 32 and 48 are save successes: they clear the static picture
     * strings, show the message and close the screen 1500 ms later after setting
     * "FromAddCustVehicle". Only 32 moves Constants.mAdd_vehicles_stat from 1 to 2. -6 shows the
     * message, and other codes are ignored.
     */
    @Override
    public void VehicleResult(int mResult_Code, Object value) {
        hideProcess();
        if (mResult_Code == 28) {
            Load_vehicleSpecs_Model((GetVehicleListByCatagoryOutput) value);
        } else if (mResult_Code == 31) {
            Load_vehicleSpecs_Model((GetVehicleListByCatagoryOutput) value);
        } else if (mResult_Code == 29) {
            Load_vehicleSpecs_Model((GetVehicleListByCatagoryOutput) value);
        } else if (mResult_Code == 30) {
            Load_vehicleSpecs_Model((GetVehicleListByCatagoryOutput) value);
        } else if (mResult_Code == 32) {
            if (Constants.mAdd_vehicles_stat == 1) {
                Constants.mAdd_vehicles_stat = 2;
            }
            img_str = null;
            edit_vehicle_imgStr = null;
            Show_Snackbar((String) value);
            // A Handler built without a Looper uses the current thread's, here the main thread, so
            // finish runs on the UI thread after the delay while the message is still visible.
            new Handler().postDelayed(() -> {
                mPrefsMgr.setBoolean("FromAddCustVehicle", true);
                finish();
            }, 1500);
        } else if (mResult_Code == 48) {
            img_str = null;
            edit_vehicle_imgStr = null;
            new Handler().postDelayed(() -> {
                mPrefsMgr.setBoolean("FromAddCustVehicle", true);
                finish();
            }, 1500);
            Show_Snackbar((String) value);
        } else if (mResult_Code == -6) {
            Show_Snackbar(value.toString());
        }
    }

    /**
     * Shows the stock images in a three-column grid whose adapter reports taps to
     * onMethodCallback. mList_Images is replaced, so positions match the grid on screen.
     */
    private void Load_StockDialog(GetvehicleStock_Response response) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.stock_images, null);
        RecyclerView mList_Vehicles = (RecyclerView) view.findViewById(R.id.gridview);
        mList_Vehicles.setHasFixedSize(true);
        LinearLayoutManager horizontal_layoutManagaer = new GridLayoutManager(getApplicationContext(), 3);
        mList_Vehicles.setLayoutManager(horizontal_layoutManagaer);
        mList_Images = new ArrayList<>();
        if (response != null && response.getVehicleImages() != null) {
            mList_Images.addAll(Arrays.asList(response.getVehicleImages()));
            Choose_Stockimg_Adapter adapter = new Choose_Stockimg_Adapter(getApplicationContext(), mList_Images, this);
            mList_Vehicles.setAdapter(adapter);
            mBuilder.setView(view);
            builder_child = mBuilder.create();
            // The dialog is created even for an empty list but shown only when there are images.
            // setLayout(-1, -2) then sets MATCH_PARENT width and WRAP_CONTENT height on its
            // window.
            if (mList_Images.size() > 0) {
                builder_child.show();
            }
            mProgress.dismiss();
            builder_child.getWindow().setLayout(-1, -2);
        }
    }

    /**
     * Ignores any result whose server message is not "Success". For a success, the find type
     * chooses the Vehicle_Specs screen to open and passes the result as JSON.
     */
    private void Load_vehicleSpecs_Model(GetVehicleListByCatagoryOutput result) {
        Gson gson = new Gson();
        if (result != null && result.getServerMsg() != null && !TextUtils.isEmpty(result.getServerMsg().getMsg()) && result.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
            Intent intent = new Intent(getApplicationContext(), Vehicle_Specs.class);
            if (result.getFindType().equalsIgnoreCase("ModelYear")) {
                intent.putExtra("title", "ModelYear");
                intent.putExtra("jsondata", gson.toJson(result));
                startActivity(intent);
            } else if (result.getFindType().equalsIgnoreCase("Make")) {
                intent.putExtra("title", "Make");
                intent.putExtra("jsondata", gson.toJson(result));
                startActivity(intent);
            } else if (result.getFindType().equalsIgnoreCase("ModelName")) {
                intent.putExtra("title", "ModelName");
                intent.putExtra("jsondata", gson.toJson(result));
                startActivity(intent);
            } else if (result.getFindType().equalsIgnoreCase("ModelTrim")) {
                intent.putExtra("title", "ModelTrim");
                intent.putExtra("jsondata", gson.toJson(result));
                startActivity(intent);
            } else if (result.getFindType().equalsIgnoreCase("VehicleSK")) {
                mTrimlabel_View.setHint(CommonCheck.GetLanguageObject("No_Trim_Available"));
                vehicleSK = Integer.parseInt(result.getVehiclesList().get(0).getFindValue());
                mCustomerVehicleSk = Integer.parseInt(result.getVehiclesList().get(0).getFindValue());
            }
        }
    }

    /**
     * Fills the form from the edited vehicle and copies the values into the static Vehicle_Specs
     * fields, so later picker queries and stock image requests start from the saved values. It
     * then starts one of the two color tasks.
     */
    private void CustomerVehicle_Result() {
        if (vehicles != null) {
            if (!TextUtils.isEmpty(vehicles.getModelYear())) {
                Vehicle_Specs.mYearPref = vehicles.getModelYear().trim();
                mYear_Label.setText(vehicles.getModelYear().trim());
            } else {
                // A missing year is stored as the "dont_know" sentinel, which the queries send,
                // while the label shows its translated text.
                Vehicle_Specs.mYearPref = "dont_know";
                mYear_Label.setText(CommonCheck.GetLanguageObject("dont_know"));
            }
            mBodytype_View.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(vehicles.getBodyTypeName())) {
                // A body-type key of 0 shows the saved name as it is, and any other key shows its
                // translation. The static name is always the translation.
                if (vehicles.getBodyTypeSK() == 0) {
                    mBodytype_View.setText(vehicles.getBodyTypeName());
                } else {
                    mBodytype_View.setText(CommonCheck.GetLanguageObject(vehicles.getBodyTypeName()));
                }
                Vehicle_Specs.mBodytype = CommonCheck.GetLanguageObject(vehicles.getBodyTypeName());
            } else {
                mBodytype_View.setHint(CommonCheck.GetLanguageObject("select_body_type"));
            }
            if (!TextUtils.isEmpty(vehicles.getMake())) {
                mMake_Label_View.setText(vehicles.getMake().trim());
                Vehicle_Specs.mMakePref = vehicles.getMake().trim();
            }
            if (!TextUtils.isEmpty(vehicles.getModelName())) {
                mModel_Label_View.setText(vehicles.getModelName().trim());
                Vehicle_Specs.mModelPref = vehicles.getModelName().trim();
            }
            if (!TextUtils.isEmpty(vehicles.getLicencePlateNo()))
                mLicense_No.setText(vehicles.getLicencePlateNo().trim());
            // The 17-character filter is set after the saved VIN is placed, so it limits later
            // edits without passing the loaded text through it. setFilters replaces any filters
            // already on the field.
            if (!TextUtils.isEmpty(vehicles.getVIN())) {
                mVin_No.setText(vehicles.getVIN().trim());
                mCount_Letters.setVisibility(View.VISIBLE);

                mCount_Letters.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));

                mLessCountHyperlink.setText(CommonCheck.GetLanguageObject("my_vin_less"));
                String count_text = CommonCheck.GetLanguageObject("char_of_count").replace("$$$$", String.valueOf(mVin_No.length()));
                mCount_Letters.setText(count_text.replace("###", "17"));
                mVin_No.setSelection(mVin_No.length());
                mVin_No.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
            }
            if (!TextUtils.isEmpty(vehicles.getModelTrim())) {
                if (vehicles.getModelTrim().length() > 0) {
                    mTrimlabel_View.setText(vehicles.getModelTrim().trim());
                    Vehicle_Specs.mTrimpref = vehicles.getModelTrim().trim();
                } else {
                    mTrimlabel_View.setHint(CommonCheck.GetLanguageObject("No_Trim_Available"));
                }
            } else {
                findViewById(R.id.trimlayout).setVisibility(View.GONE);
                mTrimlabel_View.setHint(CommonCheck.GetLanguageObject("No_Trim_Available"));
            }
            if (!TextUtils.isEmpty(vehicles.getVehiclePicture())) {
                edit_vehicle_imgStr = vehicles.getVehiclePicture();
                // The picture is loaded in the background by Glide, so the UI thread is not
                // blocked. The cross icon is shown as for any picture that is set.
                Glide.with(getApplicationContext()).load(vehicles.getVehiclePicture()).into(mProfile_Image);
                mCross_Icon.setVisibility(View.VISIBLE);
            } else {
                edit_vehicle_imgStr = null;
                Glide.with(getApplicationContext()).load(R.drawable.ws_black).into(mProfile_Image);
            }
            // A saved color needs the task that also selects it in the spinner, and the other task
            // only fills the list.
            if (!TextUtils.isEmpty(vehicles.getColor())) {
                LoadFromVehicleColors execution = new LoadFromVehicleColors();
                execution.execute();
            } else {
                LoadVehicleColors execution = new LoadVehicleColors();
                execution.execute();
            }
        }
        // Runs right after the color task starts. LoadVehicleColors shows the HUD again, while
        // LoadFromVehicleColors dismisses it when it finishes.
        mProgress.dismiss();
    }

    /**
     * Presenter error: the HUD is hidden and the message shown.
     */
    @Override
    public void Error(int mError_Code, String mError_Msg) {
        hideProcess();
        Show_Snackbar(mError_Msg);
    }

    @Override
    public void showToast(String msg) {
        Show_Snackbar(msg);
    }

    @Override
    public void showProcess() {
        // The null check covers callbacks that arrive before the HUD is created in Variableinit.
        if (mProgress != null) mProgress.show();
    }

    @Override
    public void hideProcess() {
        if (mProgress != null) mProgress.dismiss();
    }

    /**
     * Routes every registered click by view id. The picker cases first turn the year label into a
     * query value: digits only are used as they are, other text such as the translated "don't
     * know" becomes "dont_know", and an empty label restarts at the year list.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        String mYearpref = "";
        String model_name = null;
        switch (id) {
            case R.id.add_vehicle_details:
                Execute_Add_Vehicle();
                break;
            case R.id.backbutton:
                finish();
                break;
            case R.id.bodytypelayout:
                LoadBodyTypeApi(mBodyTypeGroupSk);
                break;
            case R.id.circle_img_add:
                selectImage();
                break;
            // Clears the chosen picture data and resets the flow marker to 0 and the image to the
            // placeholder. Cross_Image does the same and also clears edit_vehicle_imgStr.
            case R.id.cross:
                mEncodedimg = null;
                mFirstFlag = false;
                mProfile_Icon = 0;
                mProfile_Image.setImageResource(R.drawable.ws_black);
                mCross_Icon.setVisibility(View.GONE);
                break;
            // Switches between the 17-character and the short VIN mode. Going to short mode cuts a
            // text longer than 16 to its first 16 characters and sets a 16-character filter.
            // Example: a 17-character VIN loses its last character. The setText calls also run the
            // TextWatcher.
            case R.id.lesscountletters:
                if (mVehicleLess == 0) {
                    try {
                        mVehicleLess = 1;
                        mCount_Letters.setVisibility(View.VISIBLE);
                        String count_text = CommonCheck.GetLanguageObject("vin_char");
                        if (mVin_No.getText().toString().length() > 13 && !TextUtils.isEmpty(mVin_No.getText().toString())) {
                            if (mVin_No.getText().length() > 16) {
                                mVin_No.setText(mVin_No.getText().toString().substring(0, 16));
                                mVin_No.setSelection(mVin_No.length());
                            } else {
                                mVin_No.setText(mVin_No.getText().toString());
                                mVin_No.setSelection(mVin_No.length());
                            }
                        } else {
                            mVin_No.setText(mVin_No.getText().toString());
                            mVin_No.setSelection(mVin_No.length());
                        }
                        mCount_Letters.setText(count_text.replace("$$$$", String.valueOf(mVin_No.getText().length())));
                        mLessCountHyperlink.setText(CommonCheck.GetLanguageObject("my_vin_char"));
                        mVin_No.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (mVehicleLess == 1) {
                    mVehicleLess = 0;
                    mCount_Letters.setVisibility(View.VISIBLE);
                    String count_text = CommonCheck.GetLanguageObject("char_of_count").replace("###", "17");
                    mCount_Letters.setText(count_text.replace("$$$$", String.valueOf(mVin_No.getText().length())));
                    mLessCountHyperlink.setText(CommonCheck.GetLanguageObject("my_vin_less"));
                    mVin_No.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
                    mVin_No.setSelection(mVin_No.length());
                }
                break;
            // Clears the VIN, counter and previous VIN image and hides the keyboard before
            // offering the capture choices, so a new result is not mixed with the old one.
            case R.id.pickimage:
                mFirstFlag = false;
                mVin_No.setText("");
                mCount_Letters.setVisibility(View.GONE);
                mLoaded_Vin_Image.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mVin_No.getWindowToken(), 0);
                Capture_VIN_No();
                break;
            // Only in picker mode: with a year it opens the make list for that year and saves the
            // year in Vehicle_Specs, and without one it opens the year list.
            case R.id.tv_make_text:
                if (!Vehicle_Specs.mUse_view) {
                    if (!TextUtils.isEmpty(mYear_Label.getText().toString())) {
                        if (mYear_Label.getText().toString().matches("^[0-9]*$")) {
                            mYearpref = mYear_Label.getText().toString();
                        } else {
                            mYearpref = "dont_know";
                        }
                    } else {
                        mYearpref = "";
                    }
                    if (!TextUtils.isEmpty(mYearpref)) {
                        Load_Vehicle_Specs(mYearpref, null, null, null, null, 1);
                        Vehicle_Specs.mYearPref = mYearpref;
                    } else {
                        Load_Vehicle_Specs(null, null, null, null, null, 0);
                    }
                }
                break;
            // With year and make it opens the model list, with only a year the make list. Without
            // a year it asks for the make list with no filters, since model_name is null here.
            case R.id.tv_model_text:
                if (!Vehicle_Specs.mUse_view) {
                    if (!TextUtils.isEmpty(mYear_Label.getText().toString())) {
                        if (mYear_Label.getText().toString().matches("^[0-9]*$")) {
                            mYearpref = mYear_Label.getText().toString();
                        } else {
                            mYearpref = "dont_know";
                        }
                    } else {
                        mYearpref = "";
                    }
                    String Make_Label = mMake_Label_View.getText().toString();
                    if (!TextUtils.isEmpty(mYearpref)) {
                        if (!TextUtils.isEmpty(Make_Label)) {
                            Vehicle_Specs.mYearPref = mYearpref;
                            Vehicle_Specs.mMakePref = Make_Label;
                            Load_Vehicle_Specs(mYearpref, Make_Label, null, null, null, 2);
                        } else {
                            Vehicle_Specs.mYearPref = mYearpref;
                            Load_Vehicle_Specs(mYearpref, null, null, null, null, 1);
                        }
                    } else {
                        Load_Vehicle_Specs(null, null, model_name, null, null, 1);
                    }
                }
                break;
            // Opens the list for the first level that is still missing, from trim back to year,
            // and saves the known levels in Vehicle_Specs before the call.
            case R.id.tv_trim_text:
                if (!Vehicle_Specs.mUse_view) {
                    if (!TextUtils.isEmpty(mYear_Label.getText().toString())) {
                        if (mYear_Label.getText().toString().matches("^[0-9]*$")) {
                            mYearpref = mYear_Label.getText().toString();
                        } else {
                            mYearpref = "dont_know";
                        }
                    } else {
                        mYearpref = "";
                    }
                    String Make_Label = mMake_Label_View.getText().toString();
                    String Model_Label = mModel_Label_View.getText().toString();
                    if (!TextUtils.isEmpty(mYearpref))
                        if (!TextUtils.isEmpty(Make_Label)) {
                            if (!TextUtils.isEmpty(Model_Label)) {
                                Vehicle_Specs.mYearPref = mYearpref;
                                Vehicle_Specs.mMakePref = Make_Label;
                                Vehicle_Specs.mModelPref = Model_Label;
                                Load_Vehicle_Specs(mYearpref, Make_Label, Model_Label, null, null, 3);
                            } else {
                                Vehicle_Specs.mYearPref = mYearpref;
                                Vehicle_Specs.mMakePref = Make_Label;
                                Load_Vehicle_Specs(mYearpref, Make_Label, null, null, null, 2);
                            }
                        } else {
                            Vehicle_Specs.mYearPref = mYearpref;
                            Load_Vehicle_Specs(mYearpref, null, null, null, null, 1);
                        }
                    else Load_Vehicle_Specs(null, null, null, null, null, 0);
                }
                break;
            // Picking a year leaves free-text mode and starts the chain again from the year list.
            case R.id.tv_yr:
                Vehicle_Specs.mUse_view = false;
                Load_Vehicle_Specs(null, null, null, null, null, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Validates the form and sends a modify request for an edited vehicle or an add request for a
     * new one. The two modes check in a different order: edit checks year, make and model first,
     * and add checks first that a VIN or licence is present.
     */
    private void Execute_Add_Vehicle() {
        vehicleSK = Vehicle_Specs.mVehicleSK;
        String mYear, mModel, mMake, mTrim;
        if (edit && !Vehicle_Specs.mUse_view) {
            // In edit mode with pickers, the key resolved for the vehicle being edited wins over
            // whatever Vehicle_Specs last picked. Free-text mode keeps the dropped key. This
            // decides between modifyCustVehicle with a known vehicle and the branch that sends 0.
            vehicleSK = mCustomerVehicleSk;
        }
        // In free-text mode the typed fields are read as they are. In picker mode, year text that
        // is not all digits becomes "dont_know". An empty label matches the digits pattern too, so
        // it stays empty and fails the year check. Example: "2018" is sent as it is, and a
        // translated "don't know" is sent as "dont_know".
        if (Vehicle_Specs.mUse_view) {
            mYear = mYear_Label.getText().toString();
            mMake = mMake_Label.getText().toString();
            mModel = mModel_Label.getText().toString();
            mTrim = mTrimlabel.getText().toString();
        } else {
            if (mYear_Label.getText().toString().matches("^[0-9]*$")) {
                mYear = mYear_Label.getText().toString();
            } else {
                mYear = "dont_know";
            }
            mMake = mMake_Label_View.getText().toString();
            mModel = mModel_Label_View.getText().toString();
            mTrim = mTrimlabel_View.getText().toString();
        }
        // A VIN and a licence plate are each optional, but at least one must be present.
        boolean mVin_Validate = TextUtils.isEmpty(mVin_No.getText().toString()) ? false : true;
        boolean mLicense_Validate = TextUtils.isEmpty(mLicense_No.getText().toString()) ? false : true;
        if (edit) {
            if (TextUtils.isEmpty(mYear)) {
                Show_Snackbar(CommonCheck.GetLanguageObject("Validate_Year"));
            } else if (TextUtils.isEmpty(mMake)) {
                Show_Snackbar(CommonCheck.GetLanguageObject("Validate_Make"));
            } else if (TextUtils.isEmpty(mModel)) {
                Show_Snackbar(CommonCheck.GetLanguageObject("Validate_Model"));
            } else if (mVin_Validate && mVin_No.getText().length() != 17 && mVehicleLess == 0) {
                Show_Snackbar(CommonCheck.GetLanguageObject("my_vin_length").replace("###", "17"));
            } else if (!mVin_Validate && !mLicense_Validate) {
                Show_Snackbar(CommonCheck.GetLanguageObject("VINORLIC"));
            } else {
                // Both edit branches build the same modify request, with VehicleSK carrying the
                // key or 0. The customer vehicle key is parsed as a long from the edited vehicle,
                // and both service dates are set to today through CommonCheck.Currentdate.
                if (vehicleSK != 0) {
                    mProgress.show();
                    AddCustVehicleInput vehicle = new AddCustVehicleInput();
                    vehicle.setAnnualInspectionDate(CommonCheck.Currentdate(new Date()));
                    vehicle.setNextServiceDate(CommonCheck.Currentdate(new Date()));
                    vehicle.setColor(mSelected_Color);
                    vehicle.setCustomerSK(LoginDetails.getCUSTOMERSK());
                    vehicle.setCustomerVehicleSK(Long.parseLong(vehicles.getCustomerVehicleSK()));
                    vehicle.setEngineNo(String.valueOf(0));
                    vehicle.setLicencePlateNo(mLicense_No.getText().toString().trim());
                    vehicle.setVIN(mVin_No.getText().toString().trim());
                    vehicle.setVehicleSK(vehicleSK);
                    vehicle.setVehiclePicture(edit_vehicle_imgStr);
                    vehicle.setCustomerVehicleSK(Long.parseLong(vehicles.getCustomerVehicleSK()));
                    vehicle.setBodyTypeSK(String.valueOf(mBodyTypeSk));
                    vehicle.setBTName(Vehicle_Specs.mBodytype);

                    // The static URL is cleared only after a successful save, so a later screen
                    // does not resend the old picture while a retry still carries it. Cross_Image
                    // clears it when the picture is removed.
                    vehicle.setModelYear(mYear);
                    vehicle.setMake(mMake);
                    vehicle.setModelName(mModel);
                    vehicle.setModelTrim(mTrim);
                    AddCustVehicleRequest request = new AddCustVehicleRequest();
                    request.setCustomerVehicles(vehicle);
                    request.setVehicleImageData(mEncodedimg);
                    request.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
                    // The image name is the customer key, an underscore, the current time as 17
                    // digits down to milliseconds, and ".png", so two saves within the same
                    // millisecond would get the same name.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
                    String currentDateandTime = simpleDateFormat.format(Calendar.getInstance().getTime());
                    request.setVehicleImageName(LoginDetails.getCUSTOMERSK() + "_" + currentDateandTime + ".png");
                    mVehicle_Presenter.modifyCustVehicle(this, request);
                } else {
                    mProgress.show();
                    AddCustVehicleInput vehicle = new AddCustVehicleInput();
                    vehicle.setAnnualInspectionDate(CommonCheck.Currentdate(new Date()));
                    vehicle.setNextServiceDate(CommonCheck.Currentdate(new Date()));
                    vehicle.setColor(mSelected_Color);
                    vehicle.setCustomerSK(LoginDetails.getCUSTOMERSK());
                    vehicle.setCustomerVehicleSK(Long.parseLong(vehicles.getCustomerVehicleSK()));
                    vehicle.setEngineNo(String.valueOf(0));
                    vehicle.setLicencePlateNo(mLicense_No.getText().toString().trim());
                    vehicle.setVIN(mVin_No.getText().toString().trim());
                    vehicle.setVehicleSK(vehicleSK);
                    vehicle.setVehiclePicture(edit_vehicle_imgStr);
                    vehicle.setCustomerVehicleSK(Long.parseLong(vehicles.getCustomerVehicleSK()));
                    vehicle.setBodyTypeSK(String.valueOf(mBodyTypeSk));
                    vehicle.setBTName(Vehicle_Specs.mBodytype);
                    vehicle.setModelYear(mYear);
                    vehicle.setMake(mMake);
                    vehicle.setModelName(mModel);
                    vehicle.setModelTrim(mTrim);
                    AddCustVehicleRequest request = new AddCustVehicleRequest();
                    request.setCustomerVehicles(vehicle);
                    request.setVehicleImageData(mEncodedimg);
                    request.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
                    String currentDateandTime = simpleDateFormat.format(Calendar.getInstance().getTime());
                    request.setVehicleImageName(LoginDetails.getCUSTOMERSK() + "_" + currentDateandTime + ".png");
                    mVehicle_Presenter.modifyCustVehicle(this, request);
                }
            }
        } else {
            if (!mVin_Validate && !mLicense_Validate) {
                Show_Snackbar(CommonCheck.GetLanguageObject("VINORLIC"));
            } else {
                if (TextUtils.isEmpty(mYear)) {
                    Show_Snackbar(CommonCheck.GetLanguageObject("Validate_Year"));
                } else if (TextUtils.isEmpty(mMake)) {
                    Show_Snackbar(CommonCheck.GetLanguageObject("Validate_Make"));
                } else if (TextUtils.isEmpty(mModel)) {
                    Show_Snackbar(CommonCheck.GetLanguageObject("Validate_Model"));
                } else if (mVin_Validate && mVin_No.getText().length() != 17 && mVehicleLess == 0) {
                    Show_Snackbar(CommonCheck.GetLanguageObject("my_vin_length").replace("###", "17"));
                } else {
                    // Both add branches send CustomerVehicleSK 0, a null VehiclePicture and the
                    // body-type group. The picture goes only as Base64 image data.
                    if (vehicleSK != 0) {
                        mProgress.show();
                        AddCustVehicleInput vehicle = new AddCustVehicleInput();
                        vehicle.setAnnualInspectionDate(CommonCheck.Currentdate(new Date()));
                        vehicle.setNextServiceDate(CommonCheck.Currentdate(new Date()));
                        vehicle.setColor(mSelected_Color);
                        vehicle.setCustomerVehicleSK(0l);
                        vehicle.setEngineNo(String.valueOf(0));
                        vehicle.setLicencePlateNo(mLicense_No.getText().toString().trim());
                        vehicle.setVIN(mVin_No.getText().toString().trim());
                        vehicle.setVehicleSK(vehicleSK);
                        vehicle.setCustomerSK(LoginDetails.getCUSTOMERSK());
                        vehicle.setVehiclePicture(null);
                        vehicle.setModelYear(mYear);
                        vehicle.setMake(mMake);
                        vehicle.setModelName(mModel);
                        vehicle.setModelTrim(mTrim);
                        vehicle.setBodyTypeSK(String.valueOf(mBodyTypeSk));
                        vehicle.setBTName(Vehicle_Specs.mBodytype);
                        vehicle.setBTGroupSK(mBodyTypeGroupSk);
                        AddCustVehicleRequest request = new AddCustVehicleRequest();
                        request.setCustomerVehicles(vehicle);
                        request.setVehicleImageData(mEncodedimg);
                        request.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
                        String currentDateandTime = simpleDateFormat.format(Calendar.getInstance().getTime());
                        request.setVehicleImageName(LoginDetails.getCUSTOMERSK() + "_" + currentDateandTime + ".png");
                        mVehicle_Presenter.addCustVehicle(this, request);
                    } else {
                        mProgress.show();
                        AddCustVehicleInput vehicle = new AddCustVehicleInput();
                        vehicle.setAnnualInspectionDate(CommonCheck.Currentdate(new Date()));
                        vehicle.setNextServiceDate(CommonCheck.Currentdate(new Date()));
                        vehicle.setColor(mSelected_Color);
                        vehicle.setCustomerVehicleSK(0l);
                        vehicle.setEngineNo(String.valueOf(0));
                        vehicle.setVehicleSK(vehicleSK);
                        vehicle.setLicencePlateNo(mLicense_No.getText().toString().trim());
                        vehicle.setVIN(mVin_No.getText().toString().trim());
                        vehicle.setCustomerSK(LoginDetails.getCUSTOMERSK());
                        vehicle.setVehiclePicture(null);
                        vehicle.setModelYear(mYear);
                        vehicle.setMake(mMake);
                        vehicle.setModelName(mModel);
                        vehicle.setModelTrim(mTrim);
                        vehicle.setBodyTypeSK(String.valueOf(mBodyTypeSk));
                        vehicle.setBTName(Vehicle_Specs.mBodytype);
                        vehicle.setBTGroupSK(mBodyTypeGroupSk);
                        AddCustVehicleRequest request = new AddCustVehicleRequest();
                        request.setCustomerVehicles(vehicle);
                        request.setVehicleImageData(mEncodedimg);
                        request.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
                        String currentDateandTime = simpleDateFormat.format(Calendar.getInstance().getTime());
                        request.setVehicleImageName(LoginDetails.getCUSTOMERSK() + "_" + currentDateandTime + ".png");
                        mVehicle_Presenter.addCustVehicle(this, request);
                    }
                }
            }
        }
    }

    /**
     * Offers five picture actions for the vehicle: camera, gallery, stock images, remove and
     * cancel. Each action first sets the flow marker the crop result relies on.
     */
    private void selectImage() {
        final CharSequence[] items = {
                CommonCheck.GetLanguageObject("Take_photo"),
                CommonCheck.GetLanguageObject("Choose_gallery"),
                CommonCheck.GetLanguageObject("stock_images"),
                CommonCheck.GetLanguageObject("Remove"),
                CommonCheck.GetLanguageObject("Cancel")
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(Add_Vehicle.this);
        builder.setTitle(CommonCheck.GetLanguageObject("Add_photo"));
        builder.setItems(items, (dialog, item) -> {
            if (item == 0) {
                mProfile_Icon = 2;
                // Above API 22, cameraPermission checks the permissions and picks the capture
                // route. On older devices a temporary file under "vvImages" on external storage
                // receives the photo through a file Uri, with request code 5.
                if (Build.VERSION.SDK_INT > 22) {
                    try {
                        cameraPermission();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    File mediaStorageDir_c = new File(Environment.getExternalStorageDirectory(), "vvImages");
                    if (!mediaStorageDir_c.exists()) {
                        mediaStorageDir_c.mkdirs();
                    }
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    File file = null;
                    try {
                        file = File.createTempFile("IMG_" + timeStamp, ".jpg", mediaStorageDir_c);
                        mCaptureUri = Uri.fromFile(file);
                        path = file.getAbsolutePath();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, 5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (item == 1) {
                // Camera_Type "vinno" lets onRequestPermissionsResult reopen the gallery after the
                // read permission is granted. Flow marker 3 keeps it a vehicle picture rather than
                // a VIN image.
                Constants.Camera_Type = "vinno";
                mProfile_Icon = 3;
                PickFromGallery_Vinno();
            } else if (item == 2) {
                // In free-text mode the typed year, make and model are needed before stock images
                // are fetched, with the selected color. In picker mode a cached stock result is
                // shown at once, a complete year, make and model fetches images with trim and
                // color, and otherwise the first missing level's list opens instead.
                if (Vehicle_Specs.mUse_view) {
                    String mYear = mYear_Label.getText().toString();
                    String mMake = mMake_Label.getText().toString();
                    String mModel = mModel_Label.getText().toString();
                    String mTrim = mTrimlabel.getText().toString();
                    if (!TextUtils.isEmpty(mYear) && !TextUtils.isEmpty(mMake) && !TextUtils.isEmpty(mModel)) {
                        Load_Vehicle_Specs(mYear, mMake, mModel, null, mSelected_Color, 4);
                    }
                } else {
                    if (!TextUtils.isEmpty(Vehicle_Specs.mYearPref)) {
                        if (!TextUtils.isEmpty(Vehicle_Specs.mMakePref)) {
                            if (!TextUtils.isEmpty(Vehicle_Specs.mModelPref)) {
                                if (mGetvehicleStock_Response != null) {
                                    Load_StockDialog(mGetvehicleStock_Response);
                                } else {
                                    Load_Vehicle_Specs(Vehicle_Specs.mYearPref, Vehicle_Specs.mMakePref, Vehicle_Specs.mModelPref, Vehicle_Specs.mTrimpref, mSelected_Color, 4);
                                }
                            } else {
                                Load_Vehicle_Specs(Vehicle_Specs.mYearPref, Vehicle_Specs.mMakePref, null, null, null, 2);
                            }
                        } else {
                            Load_Vehicle_Specs(Vehicle_Specs.mYearPref, null, null, null, null, 1);
                        }
                    } else {
                        Vehicle_Specs.mUse_view = false;
                        Load_Vehicle_Specs(null, null, null, null, null, 0);
                    }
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
     * Removes the picture everywhere: the Base64 data and the stored picture URL. A later modify
     * request then sends neither.
     */
    private void Cross_Image() {
        edit_vehicle_imgStr = null;
        mEncodedimg = null;
        mFirstFlag = false;
        mProfile_Icon = 0;
        mProfile_Image.setImageResource(R.drawable.ws_black);
        mCross_Icon.setVisibility(View.GONE);
    }

    /**
     * Offers the VIN capture routes. 0 opens the OCR camera screen, 1 takes a photo and 2 picks
     * from the gallery, both with markers 0 and 1 so the cropped image goes through text
     * recognition, 3 opens the barcode scanner and 4 cancels.
     */
    private void Capture_VIN_No() {
        final CharSequence[] items = {CommonCheck.GetLanguageObject("capture_vin"),
                CommonCheck.GetLanguageObject("Pick_camera"),
                CommonCheck.GetLanguageObject("Choose_gallery"),
                CommonCheck.GetLanguageObject("BarCode"),
                CommonCheck.GetLanguageObject("Cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(Add_Vehicle.this);
        builder.setTitle(CommonCheck.GetLanguageObject("Select_your_choice"));

        builder.setItems(items, (dialog, item) -> {
            if (item == 0) {
                mLoaded_Vin_Image.setVisibility(View.GONE);
                startActivityForResult(new Intent(this, Ocr_Camera_Capture.class), RC_OCR_CAPTURE);
            } else if (item == 1) {
                mProfile_Icon = 0;
                if (Build.VERSION.SDK_INT > 22) {
                    try {
                        cameraPermission();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    File mediaStorageDir_c = new File(Environment.getExternalStorageDirectory(), "vvImages");
                    if (!mediaStorageDir_c.exists()) {
                        mediaStorageDir_c.mkdirs();
                    }
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    File file;
                    {
                        try {
                            file = File.createTempFile("IMG_" + timeStamp, ".jpg", mediaStorageDir_c);
                            mCaptureUri = Uri.fromFile(file);
                            path = file.getAbsolutePath();
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                            startActivityForResult(intent, 5);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (item == 2) {
                mProfile_Icon = 1;
                Constants.Camera_Type = "vinno";
                PickFromGallery_Vinno();
            } else if (item == 3) {
                // The scanner opens only when camera and storage are already granted. Otherwise
                // one permission is requested and the user must tap again, since the permission
                // callback does not reopen it.
                if (Build.VERSION.SDK_INT > 22) {
                    CameraPermission cameraPermission = new CameraPermission(this);
                    if (!cameraPermission.checkPermissionForCamera()) {
                        cameraPermission.requestPermissionForCamera();
                    } else {
                        if (!cameraPermission.checkPermissionForExternalStorage()) {
                            cameraPermission.requestPermissionForExternalStorage();
                        } else {
                            Intent intent = new Intent(this, ScannerActivity.class);
                            startActivityForResult(intent, SCANNER);
                        }
                    }
                } else {
                    Intent intent = new Intent(this, ScannerActivity.class);
                    startActivityForResult(intent, SCANNER);
                }
            } else if (item == 4) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Requests the camera permission, then the storage permission, one per call, returning without
     * a capture while either is missing. Once both are granted, API 24 and later go through
     * dispatchTakePictureIntent and a FileProvider Uri with request code 6, because passing a file
     * Uri to another app on those versions throws FileUriExposedException. API 23 uses a file Uri
     * with request code 5.
     */
    private void cameraPermission() throws Exception {
        CameraPermission permission = new CameraPermission(Add_Vehicle.this);
        if (!permission.checkPermissionForCamera()) {
            permission.requestPermissionForCamera();
        } else {
            if (!permission.checkPermissionForExternalStorage()) {
                permission.requestPermissionForExternalStorage();
            } else {
                File mediaStorageDir_c = new File(Environment.getExternalStorageDirectory(), "vvImages");
                if (!mediaStorageDir_c.exists()) {
                    mediaStorageDir_c.mkdirs();
                }
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                File file;
                {
                    file = File.createTempFile("IMG_" + timeStamp, ".jpg", mediaStorageDir_c);
                    if (Build.VERSION.SDK_INT > 23) {
                        try {
                            dispatchTakePictureIntent();
                        } catch (IOException e) {
                        }
                    } else {
                        mCaptureUri = Uri.fromFile(file);
                        path = file.getAbsolutePath();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, 5);
                    }
                }
            }
        }
    }

    private void dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no app can handle the capture intent.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match the FileProvider declared for this app, or
                // getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this,"com.calromex.Louca_Automotive.provider",photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 6);
            }
        }
    }

    /**
     * Creates an empty JPEG under the public DCIM/Camera directory. createTempFile throws an
     * IOException when that directory does not exist, and the caller then starts no capture.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCaptureUri = Uri.fromFile(image);
        // The "file:" prefix lets Uri.parse in onActivityResult rebuild a file Uri from this path
        // for request code 6.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    private String mCurrentPhotoPath;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Path of the photo file for request code 5, which onActivityResult inserts into MediaStore
     * before cropping.
     */
    private String path;
    public static Uri mImageUri;
    public static Uri mCaptureUri;

    /**
     * Without the read permission it only requests it with code 101, and
     * onRequestPermissionsResult calls this method again when it is granted. With the permission
     * it opens a chooser for openable images, with request code 7.
     */
    private void PickFromGallery_Vinno() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, CommonCheck.GetLanguageObject("Storage_Read_perm"), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 7);
        }
    }

    private AlertDialog mAlertDialog;

    /**
     * Two-button dialog. It is kept in mAlertDialog, and a null listener means the button just
     * closes the dialog.
     */
    protected void showAlertDialog(String title, String message, DialogInterface.OnClickListener onPositiveButtonClickListener, String positiveText, DialogInterface.OnClickListener onNegativeButtonClickListener, String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        mAlertDialog = builder.show();
    }

    /**
     * Shows the rationale first when the system says one is due, requesting the permission only if
     * the user accepts. Otherwise it requests the permission directly.
     */
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showAlertDialog(CommonCheck.GetLanguageObject("Camera_permission_need"), rationale, (dialog, which) -> ActivityCompat.requestPermissions(Add_Vehicle.this, new String[]{permission}, requestCode), CommonCheck.GetLanguageObject("Ok"), null, CommonCheck.GetLanguageObject("Cancel"));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Acts only when returning from Vehicle_Specs, and clears the flag first so a later resume
     * does not apply the same choice again. It moves the static picker values into the form in the
     * current mode and refetches stock images when year, make and model are all set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.isFromVehiclespecs) {
            Constants.isFromVehiclespecs = false;
            if (Vehicle_Specs.mUse_view) {
                // In free-text mode the body type text is only updated when a name exists, so an
                // empty choice keeps what is shown.
                if (!TextUtils.isEmpty(Vehicle_Specs.mBodytype)) {
                    mBodytype_View.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(Vehicle_Specs.mBodytype)) {
                        mBodytype_View.setText(Vehicle_Specs.mBodytype);
                    } else {
                        mBodytype_View.setText("");
                        mBodytype_View.setHint(CommonCheck.GetLanguageObject("select_body_type"));
                    }
                }
            } else {
                mBodytype_View.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(Vehicle_Specs.mBodytype)) {
                    mBodytype_View.setText(Vehicle_Specs.mBodytype);
                } else {
                    mBodytype_View.setText("");
                    mBodytype_View.setHint(CommonCheck.GetLanguageObject("select_body_type"));
                }
            }
            // Free-text mode shows editable text fields and zeroes both vehicle keys, so a save
            // then sends VehicleSK 0. Without a trim value the trim row is hidden.
            if (Vehicle_Specs.mUse_view) {
                mMake_Label.setVisibility(View.VISIBLE);
                mModel_Label.setVisibility(View.VISIBLE);
                mTrimlabel.setVisibility(View.VISIBLE);
                mMake_Label_View.setVisibility(View.GONE);
                mModel_Label_View.setVisibility(View.GONE);
                mTrimlabel_View.setVisibility(View.GONE);
                vehicleSK = 0;
                Vehicle_Specs.mVehicleSK = 0;
                if (!TextUtils.isEmpty(Vehicle_Specs.mYearPref))
                    mYear_Label.setText(Vehicle_Specs.mYearPref);
                if (!TextUtils.isEmpty(Vehicle_Specs.mMakePref))
                    mMake_Label.setText(Vehicle_Specs.mMakePref);
                if (!TextUtils.isEmpty(Vehicle_Specs.mModelPref))
                    mModel_Label.setText(Vehicle_Specs.mModelPref);
                if (!TextUtils.isEmpty(Vehicle_Specs.mTrimpref))
                    mTrimlabel.setText(Vehicle_Specs.mTrimpref);
                else findViewById(R.id.trimlayout).setVisibility(View.GONE);
                mMake_Label.setInputType(InputType.TYPE_CLASS_TEXT);
                mModel_Label.setInputType(InputType.TYPE_CLASS_TEXT);
                mTrimlabel.setInputType(InputType.TYPE_CLASS_TEXT);
                if (!TextUtils.isEmpty(Vehicle_Specs.mYearPref) && !TextUtils.isEmpty(Vehicle_Specs.mMakePref) && !TextUtils.isEmpty(Vehicle_Specs.mModelPref)) {
                    LoadStockApicall(Vehicle_Specs.mYearPref, Vehicle_Specs.mMakePref, Vehicle_Specs.mModelPref, null, mSelected_Color, true);
                }
            } else {
                mMake_Label.setVisibility(View.GONE);
                mModel_Label.setVisibility(View.GONE);
                mTrimlabel.setVisibility(View.GONE);
                mMake_Label_View.setVisibility(View.VISIBLE);
                mModel_Label_View.setVisibility(View.VISIBLE);
                mTrimlabel_View.setVisibility(View.VISIBLE);
                mMake_Label.setInputType(InputType.TYPE_NULL);
                mModel_Label.setInputType(InputType.TYPE_NULL);
                mTrimlabel.setInputType(InputType.TYPE_NULL);
                if (!TextUtils.isEmpty(Vehicle_Specs.mYearPref)) {
                    if (!Vehicle_Specs.mYearPref.matches("^[0-9]*$")) {
                        mYear_Label.setText(CommonCheck.GetLanguageObject("dont_know"));
                    } else {
                        mYear_Label.setText(Vehicle_Specs.mYearPref);
                    }
                } else {
                    mYear_Label.setText("");
                }
                if (!TextUtils.isEmpty(Vehicle_Specs.mMakePref))
                    mMake_Label_View.setText(Vehicle_Specs.mMakePref);
                else mMake_Label_View.setText("");
                if (!TextUtils.isEmpty(Vehicle_Specs.mModelPref))
                    mModel_Label_View.setText(Vehicle_Specs.mModelPref);
                else mModel_Label_View.setText("");
                if (Vehicle_Specs.mLoadType == 4) {
                    if (!TextUtils.isEmpty(Vehicle_Specs.mTrimpref)){
                        mTrimlabel_View.setText(Vehicle_Specs.mTrimpref);
                        findViewById(R.id.trimlayout).setVisibility(View.VISIBLE);
                    }
                    else findViewById(R.id.trimlayout).setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(Vehicle_Specs.mTrimpref)){
                        mTrimlabel_View.setText(Vehicle_Specs.mTrimpref);
                        findViewById(R.id.trimlayout).setVisibility(View.VISIBLE);
                    }
                    else findViewById(R.id.trimlayout).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(Vehicle_Specs.mYearPref) && !TextUtils.isEmpty(Vehicle_Specs.mMakePref) && !TextUtils.isEmpty(Vehicle_Specs.mModelPref)) {
                    LoadStockApicall(Vehicle_Specs.mYearPref, Vehicle_Specs.mMakePref, Vehicle_Specs.mModelPref, null, mSelected_Color, true);
                }
            }
        }
    }

    /**
     * Only the read-storage request code is handled. When it is granted and Camera_Type is "vinno"
     * the gallery opens again, so the user does not have to tap twice.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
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
        }
    }

    /**
     * Routes results in this order: the OCR screen by its own success code, then the RESULT_OK
     * cases by request code, then the scanner. The scanner is reached only when its result code is
     * not RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_OCR_CAPTURE) {
            {
                if (resultCode == CommonStatusCodes.SUCCESS) {
                    if (data == null) {
                        return;
                    }
                    // OCR text is stripped of all whitespace and shown in an editable confirm
                    // dialog. Example: "AB 12 C" becomes "AB12C".
                    final String vinNo = data.getStringExtra("String");
                    if (!TextUtils.isEmpty(vinNo)) {
                        final String result = vinNo.replaceAll("\\s", "");
                        if (!TextUtils.isEmpty(result)) {
                            AlertDialog.Builder mDialog_Builder = new AlertDialog.Builder(Add_Vehicle.this);
                            View mChildView = View.inflate(Add_Vehicle.this, R.layout.vinconfirm, null);
                            final EditText mConfirm_Vin = mChildView.findViewById(R.id.vinnoedt);
                            final TextView mConfirm_Title = mChildView.findViewById(R.id.titlelabor);
                            final TextView mConfirm = mChildView.findViewById(R.id.confirm);
                            mConfirm_Title.setText(CommonCheck.GetLanguageObject("Confirm_Vinno"));
                            mConfirm.setText(CommonCheck.GetLanguageObject("Confirm"));
                            final AlertDialog mAlert_Dialog = mDialog_Builder.create();
                            mAlert_Dialog.setView(mChildView);
                            mAlert_Dialog.show();
                            mConfirm_Vin.setText(result);
                            // Confirming a non-empty value copies it to the VIN field, starts the
                            // decode, updates the counter for the current length mode and closes
                            // the dialog. An emptied value only closes it.
                            mConfirm.setOnClickListener(v -> {
                                String mVin_value = mConfirm_Vin.getText().toString();
                                if (!TextUtils.isEmpty(mVin_value)) {
                                    mVin_No.setText(mVin_value);
                                    String mUrl = System.getProperty("vindecoder.url", "https://vpic.nhtsa.dot.gov/") + "api/vehicles/decodevinvalues/" + mVin_value + "?format=json";
                                    LoadVinExecution mExecution = new LoadVinExecution();
                                    mExecution.execute(mUrl);
                                    if (!TextUtils.isEmpty(mVin_value)) {
                                        mCount_Letters.setVisibility(View.VISIBLE);
                                        String count_text = CommonCheck.GetLanguageObject("char_of_count").replace("$$$$", String.valueOf(mVin_No.getText().length()));
                                        if (mVehicleLess == 0) {
                                            mCount_Letters.setText(count_text.replace("###", "17"));
                                        } else if (mVehicleLess == 1) {
                                            String count_text_more = CommonCheck.GetLanguageObject("vin_char").replace("$$$$", String.valueOf(mVin_No.getText().length()));
                                            mCount_Letters.setText(count_text_more);
                                        }
                                        mAlert_Dialog.dismiss();
                                    } else {
                                        mCount_Letters.setVisibility(View.GONE);
                                    }
                                } else {
                                    mAlert_Dialog.dismiss();
                                }
                            });
                        }
                    }
                }
            }
        } else if (resultCode == RESULT_OK) {
            // Photo from a file Uri: the file is inserted into MediaStore in the background and
            // the returned content Uri is cropped. A null Uri, when the insert failed, shows a
            // toast instead.
            if (requestCode == 5) {
                try {
                    new AsyncTask<Void, Void, Uri>() {
                        ProgressDialog mprogress;

                        @Override
                        protected Uri doInBackground(Void... params) {
                            Uri image_path = null;
                            try {
                                Image_Path = path;
                                String url = android.provider.MediaStore.Images.Media.insertImage(getContentResolver(), path, "sample", null);
                                Uri imageUri = Uri.parse(url);
                                image_path = imageUri;
                            } catch (Exception e) {

                            }
                            return image_path;
                        }

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            mprogress = new ProgressDialog(Add_Vehicle.this);
                            mprogress.setMessage(CommonCheck.GetLanguageObject("loading"));
                            mprogress.setCancelable(false);
                            mprogress.show();
                        }

                        @Override
                        protected void onPostExecute(Uri result) {
                            if (mprogress != null) {
                                mprogress.dismiss();
                            }
                            if (result != null) {
                                String imageFileName = "SampleCropImage";
                                String d_name = imageFileName + ".jpg";
                                // Every crop writes to the same SampleCropImage.jpg in the cache
                                // directory, so each crop replaces the last one.
                                UCrop mUcrop_builder = UCrop.of(result, Uri.fromFile(new File(getCacheDir(), d_name)));
                                mUcrop_builder = basisConfig(mUcrop_builder);
                                mUcrop_builder = advancedConfig(mUcrop_builder);
                                mUcrop_builder.start(Add_Vehicle.this);
                            } else {
                                Toast.makeText(Add_Vehicle.this, CommonCheck.GetLanguageObject("Cant_retrieve_Selimg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute(null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 6) {
                // Photo through the FileProvider: the "file:" path saved by createImageFile is
                // turned back into a Uri and cropped directly, with no MediaStore insert.
                Uri capture_Image = Uri.parse(mCurrentPhotoPath);
                if (capture_Image != null) {
                    aPhotorequest = false;
                    String imageFileName = "SampleCropImage";
                    String d_name = imageFileName + ".jpg";
                    UCrop mUcrop_builder = UCrop.of(capture_Image, Uri.fromFile(new File(getCacheDir(), d_name)));
                    mUcrop_builder = basisConfig(mUcrop_builder);
                    mUcrop_builder = advancedConfig(mUcrop_builder);
                    mUcrop_builder.start(Add_Vehicle.this);
                } else {
                    Toast.makeText(Add_Vehicle.this, CommonCheck.GetLanguageObject("Cant_retrieve_Selimg"), Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                Uri final_uri = UCrop.getOutput(data);
                // Markers 0 and 1 treat the cropped image as a VIN source. On-device text
                // recognition runs only when the recognizer reports it is operational; otherwise
                // nothing is shown or filled.
                if (mProfile_Icon == 0 || mProfile_Icon == 1) {
                    try {
                        Bitmap bitmap_final_img = MediaStore.Images.Media.getBitmap(getContentResolver(), final_uri);
                        TextRecognizer option = new TextRecognizer.Builder(getApplicationContext()).build();
                        if (option.isOperational()) {
                            Frame frame = new Frame.Builder().setBitmap(bitmap_final_img).build();
                            SparseArray<TextBlock> items = option.detect(frame);
                            StringBuilder sb = new StringBuilder();
                            // Text blocks are joined with newlines, then all whitespace is removed
                            // before the VIN is set and decoded. Example: blocks "AB1" and "C 23"
                            // give "AB1C23".
                            for (int i = 0; i < items.size(); ++i) {
                                TextBlock myItem = items.valueAt(i);
                                sb.append(myItem.getValue());
                                sb.append("\n");
                            }
                            if (bitmap_final_img != null) {
                                mLoaded_Vin_Image.setImageBitmap(bitmap_final_img);
                            } else {
                                mLoaded_Vin_Image.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(sb.toString())) {
                                String result = sb.toString().replaceAll("\\s", "");
                                mVin_No.setText(result);
                                String mUrl = System.getProperty("vindecoder.url", "https://vpic.nhtsa.dot.gov/") + "api/vehicles/decodevinvalues/" + result + "?format=json";
                                LoadVinExecution mExecution = new LoadVinExecution();
                                mExecution.execute(mUrl);
                                mLoaded_Vin_Image.setVisibility(View.VISIBLE);
                                mCount_Letters.setVisibility(View.VISIBLE);
                                String count_text = CommonCheck.GetLanguageObject("char_of_count").replace("$$$$", String.valueOf(mVin_No.getText().length()));
                                if (mVehicleLess == 0) {
                                    mCount_Letters.setText(count_text.replace("###", "17"));
                                } else if (mVehicleLess == 1) {
                                    String count_text_more = CommonCheck.GetLanguageObject("vin_char").replace("$$$$", String.valueOf(mVin_No.getText().length()));
                                    mCount_Letters.setText(count_text_more);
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
                        Bitmap final_Bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), final_uri);
                        mProfile_Image.setImageURI(final_uri);
                        mCross_Icon.setVisibility(View.VISIBLE);
                        mEncodedimg = encodeImage(final_Bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (mProfile_Icon == 3) {
                    try {
                        Bitmap final_Bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), final_uri);
                        mProfile_Image.setImageBitmap(final_Bitmap);
                        mCross_Icon.setVisibility(View.VISIBLE);
                        mEncodedimg = encodeImage(final_Bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 7) {
                // The gallery's content Uri is cropped directly. A null Uri shows a toast.
                mImageUri = data.getData();
                if (mImageUri != null) {
                    String imageFileName = "SampleCropImage";
                    String d_name = imageFileName + ".jpg";
                    UCrop mUcrop_builder = UCrop.of(mImageUri, Uri.fromFile(new File(getCacheDir(), d_name)));
                    mUcrop_builder = basisConfig(mUcrop_builder);
                    mUcrop_builder = advancedConfig(mUcrop_builder);
                    mUcrop_builder.start(Add_Vehicle.this);
                } else {
                    Toast.makeText(Add_Vehicle.this, CommonCheck.GetLanguageObject("Cant_retrieve_Selimg"), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == SCANNER) {
            // The barcode value is trimmed and its spaces removed before it fills the VIN field
            // and is decoded. A null data intent is ignored.
            if (data == null) return;
            final String barCode = data.getStringExtra("BARCODE_VALUE").trim().replace(" ", "");
            mVin_No.setText(barCode);
            String mUrl = System.getProperty("vindecoder.url", "https://vpic.nhtsa.dot.gov/") + "api/vehicles/decodevinvalues/" + barCode + "?format=json";
            LoadVinExecution mExecution = new LoadVinExecution();
            mExecution.execute(mUrl);
            if (!TextUtils.isEmpty(barCode)) {
                mCount_Letters.setVisibility(View.VISIBLE);
                String count_text = CommonCheck.GetLanguageObject("char_of_count").replace("$$$$", String.valueOf(mVin_No.getText().length()));
                if (mVehicleLess == 0) {
                    mCount_Letters.setText(count_text.replace("###", "17"));
                } else if (mVehicleLess == 1) {
                    String count_text_more = CommonCheck.GetLanguageObject("vin_char").replace("$$$$", String.valueOf(mVin_No.getText().length()));
                    mCount_Letters.setText(count_text_more);
                }
            }
        }
    }

    /**
     * Compresses to JPEG at quality 80 and Base64-encodes the bytes. DEFAULT flags insert a line
     * break every 76 characters and trim removes only the last one. If compression throws, for
     * example on a null bitmap, the initial text is returned instead.
     */
    private String encodeImage(Bitmap bm) {
        String encImage = "imagepath";
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] b = baos.toByteArray();
            encImage = Base64.encodeToString(b, Base64.DEFAULT);
            encImage = encImage.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encImage;
    }

    /**
     * Crops keep the source image's aspect ratio as the starting frame.
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {
        try {
            uCrop = uCrop.useSourceImageAspectRatio();
        } catch (NumberFormatException e) {
        }
        return uCrop;
    }

    /**
     * A free-style crop frame lets the user resize the crop area. Output is JPEG and the frame is
     * drawn 5 pixels wide.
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
     * Decodes a VIN with one HTTP GET and fills year, make, model and trim from the JSON
     * "Results". It sets the Vehicle_Specs fields as well, so later pickers and stock queries use
     * the decoded values.
     */
    public class LoadVinExecution extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute already runs on the UI thread, so runOnUiThread runs this at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgress.show();
                }
            });
        }

        @Override
        protected String doInBackground(String... strings) {
            String jsonresult = null;
            try {
                // Returns the body only for status 200. Any other status or an IOException returns
                // null, which onPostExecute handles.
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet getRequest = new HttpGet(strings[0]);
                HttpResponse response = httpClient.execute(getRequest);
                StatusLine statusLine = response.getStatusLine();
                int statusCode = statusLine.getStatusCode();
                if (statusCode == 200) {
                    HttpEntity jsonresposne = response.getEntity();
                    jsonresult = EntityUtils.toString(jsonresposne);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return jsonresult;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // No response body when the request failed or the status was not 200
            if (s == null) {
                mProgress.dismiss();
                return;
            }
            try {
                JSONObject jsons = new JSONObject(s);
                String response = jsons.getString("Message");
                // Results are used only when "Message" contains "successfully". A missing key
                // makes getString throw JSONException, which closes the HUD.
                if (response.contains("successfully")) {
                    JSONArray results = jsons.getJSONArray("Results");
                    if (results != null && results.length() > 0) {
                        // Each result overwrites the fields, so with several results the last one
                        // wins. A non-empty year also switches to picker mode and shows the label
                        // views.
                        for (int i = 0; i < results.length(); i++) {
                            JSONObject mObject = results.getJSONObject(i);
                            String mModelYear = mObject.getString("ModelYear");
                            String mMake = mObject.getString("Make");
                            String mModel = mObject.getString("Model");
                            String mTrim = mObject.getString("Trim");
                            if (!TextUtils.isEmpty(mModelYear)) {
                                mYear_Label.setText(mModelYear);
                                Vehicle_Specs.mYearPref = mModelYear;
                                Vehicle_Specs.mUse_view = false;
                                mMake_Label.setVisibility(View.GONE);
                                mModel_Label.setVisibility(View.GONE);
                                mTrimlabel.setVisibility(View.GONE);
                                mMake_Label_View.setVisibility(View.VISIBLE);
                                mModel_Label_View.setVisibility(View.VISIBLE);
                                mTrimlabel_View.setVisibility(View.VISIBLE);
                            } else {
                                mYear_Label.setText("");
                                mYear_Label.setHint(CommonCheck.GetLanguageObject("Select_Year"));
                            }
                            if (!TextUtils.isEmpty(mMake)) {
                                Vehicle_Specs.mMakePref = mMake;
                                mMake_Label_View.setText(mMake);
                            } else {
                                mMake_Label_View.setText("");
                                mMake_Label_View.setHint(CommonCheck.GetLanguageObject("Select_Make"));
                            }
                            if (!TextUtils.isEmpty(mModel)) {
                                Vehicle_Specs.mModelPref = mModel;
                                mModel_Label_View.setText(mModel);
                            } else {
                                mModel_Label_View.setText("");
                                mModel_Label_View.setHint(CommonCheck.GetLanguageObject("Select_Model"));
                            }
                            if (!TextUtils.isEmpty(mTrim)) {
                                Vehicle_Specs.mTrimpref = mTrim;
                                mTrimlabel_View.setText(mTrim);
                            } else {
                                // An empty decoded trim hides the whole trim row.
                                findViewById(R.id.trimlayout).setVisibility(View.GONE);
                            }
                            mProgress.dismiss();
                        }
                    } else mProgress.dismiss();
                } else mProgress.dismiss();

            } catch (JSONException e) {
                mProgress.dismiss();
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite its name it shows a short Toast on the application context, which works even while
     * this activity is finishing.
     */
    public void Show_Snackbar(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
