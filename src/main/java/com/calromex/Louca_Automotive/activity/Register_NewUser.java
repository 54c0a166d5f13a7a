package com.calromex.Louca_Automotive.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.Louca_Automotive.Interface_Onclick.Shop_Location_Onclick;
import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.adapters.Choose_Stockimg_Adapter;
import com.calromex.Louca_Automotive.adapters.Color_Adapter_NewUser;
import com.calromex.Louca_Automotive.adapters.ShopReferralList_Adapter;
import com.calromex.Louca_Automotive.models.CustomerDetails;
import com.calromex.Louca_Automotive.models.CustomerVehicle;
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryInput;
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryOutput;
import com.calromex.Louca_Automotive.models.GetvehicleStock_Response;
import com.calromex.Louca_Automotive.models.NewUserResponse;
import com.calromex.Louca_Automotive.models.NewUser_Request;
import com.calromex.Louca_Automotive.models.Send_Otp_Input;
import com.calromex.Louca_Automotive.models.Send_Otp_Output;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.models.ShopListLocation;
import com.calromex.Louca_Automotive.models.ShopListReferralRequest;
import com.calromex.Louca_Automotive.models.ShopListReferralResponse;
import com.calromex.Louca_Automotive.models.VehicleColors;
import com.calromex.Louca_Automotive.new_.extra.camera.CameraPermission;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.presenters.CustVehiclePresenter;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.ui.activitys.LoginHome;
import com.calromex.Louca_Automotive.new_.views.IViews;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.gson.Gson;
import com.pkmmte.view.CircularImageView;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.yalantis.ucrop.UCrop;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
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
 * Serves as its own click listener and username focus listener. It is also the view for
 * CustVehiclePresenter (VehicleResult, showToast, showProcess, hideProcess, Error) and the
 * listener handed to the shop-list and stock-image adapters, so every callback lands in this one
 * activity and shares its fields.
 */
public class Register_NewUser extends AppCompatActivity implements View.OnClickListener,
        IViews.AddcustVehicle, Shop_Location_Onclick, View.OnFocusChangeListener, Grid_Lights_Onclick {

    /**
     * Issues the year, make, model and trim lookups for Load_Vehicle_Specs; its answers come back
     * through VehicleResult.
     */
    private IPresenters.IVehiclePresenter mVehicle_Presenter;
    /**
     * mImageUri keeps the last gallery pick returned with request code 7; mCaptureUri is set each
     * time a camera target file is created.
     */
    private Uri mImageUri, mCaptureUri;
    private CircularImageView mProfile_Img, mVehicle_Img;
    private ImageView mProfile_Close_Icon, mVehicle_Close_Icon, mPick_Vinno, mVinsSelectImage;
    /**
     * Make, model and trim exist twice. The EditTexts mMake_Label, mModel_Label and mTrimlabel
     * hold typed entry when Register_Vehicle_Specs.mUse_view is true. The TextViews
     * mMake_Label_View, mModel_Label_View and mTrimlabel_View hold picker or VIN-decode values
     * otherwise. onResume and LoadVinExecution switch which set is visible, and submit reads
     * whichever set matches the mode.
     */
    private EditText mFirstNameEdt, mLastNameEdt, mMobile_numberEdt, mEmailEdt, mUserNameEdt,
            mPasswordEdt, mConfirmPasswordEdt, mLicensePlateEdt, mOdometerEdt, mVinnoEdt,
            mMake_Label, mModel_Label, mTrimlabel, mReferralCodeEdt;
    private Spinner mColor_View;
    private PreferenceManager mPrefsMgr;
    /**
     * Routing flags for the next UCrop result. onActivityResult checks mVinno_ImageClick first,
     * then mProfile_ImageClick, then mVehicle_ImageClick, so the VIN flag wins whenever it is set,
     * even if another flag is also true.
     */
    private boolean mProfile_ImageClick = false, mVehicle_ImageClick = false, mVinno_ImageClick = false;
    /**
     * Vehicle key sent with the registration. At submit it is overwritten from
     * Register_Vehicle_Specs.mVehicleSK. A VehicleSK reply in Load_vehicleSpecs_Model sets it, and
     * onResume zeroes it in typed-entry mode.
     */
    private int vehicleSK;
    /**
     * mYear_Label serves both entry modes and shows a numeric year, a translated don't-know label
     * or nothing. mCountLetters shows the VIN length counter, and mLessCountHyperlink toggles the
     * short-VIN mode.
     */
    private TextView mRegisterNewUser, mMake_Label_View, mModel_Label_View, mTrimlabel_View, mYear_Label,
            mCountLetters, mLessCountHyperlink, mLocation_name;
    /**
     * mEncodedimg_Profile and mEncodedimg_Vehicle hold Base64 JPEG text, or null when no image was
     * chosen or it was removed. mReferredBy, mSelected_ShopSk and mSelectedShopname come from the
     * referral response or the shop picker. mCountry_code holds the dialling code with its leading
     * plus sign.
     */
    private String mCurrentPhotoPath = null, path = null, mEncodedimg_Profile = null, mEncodedimg_Vehicle = null,
            mReferralCodeMaster = null, mCountry_code = null, mReferredBy, mSelected_ShopSk, mSelectedShopname;
    private CountryCodePicker mCountryCode_Picker;
    /**
     * Shops from the last referral response, in the order ShopReferralList_Adapter shows them.
     * onMethodCallbackShop_Location indexes this list with the adapter position, so it is cleared
     * and refilled before each dialog is built.
     */
    private ArrayList<ShopListLocation> mList_LocationArray;
    private AlertDialog mAlertDialog_ShopReferral;
    /**
     * Backs the colour spinner. onItemSelected indexes this list by spinner position, so it must
     * stay the same list the adapter was built from; this holds because both are replaced together
     * after the referral response.
     */
    private ArrayList<VehicleColors> mVehicle_Colors;
    private Color_Adapter_NewUser mColor_Adapter;
    /**
     * Colour name chosen in the spinner. It stays null until the spinner first reports a
     * selection, and it is sent both with spec lookups and with the registration.
     */
    private String mSelected_Color;
    /**
     * Request code for Ocr_Camera_Capture. onActivityResult tests it before the RESULT_OK check,
     * because that screen's result is compared with CommonStatusCodes.SUCCESS instead.
     */
    private static final int RC_OCR_CAPTURE = 9003;
    public static boolean IsDontknow;
    /**
     * Stock-image dialog created by Load_StockDialog; onMethodCallback dismisses it after the
     * chosen picture is applied.
     */
    private AlertDialog builder_child;
    /**
     * URLs of the offered stock images. The grid adapter's positions index this list, so
     * Load_StockDialog replaces it with a fresh list before building the adapter.
     */
    private ArrayList<String> mList_Images;
    private AppProcessBar mAppProgressBar;
    /**
     * Controls whether Load_DialogForReferral_Shops shows its dialog right away; the dialog object
     * is created either way.
     */
    private boolean IsStartVisible = false;
    /**
     * Last permission-rationale dialog built by showAlertDialog.
     */
    private android.app.AlertDialog mAlertDialog;
    /**
     * VIN length mode. 0 expects the standard 17 characters and shows the counter as a length out
     * of 17. 1 allows shorter VINs behind a 16-character input filter and shows a plain length
     * counter. The underlined link in onClick flips the mode, and the text watcher, the GO action
     * and the barcode, OCR and text-recognition paths all read it to build their counter text.
     */
    private int mVehicleLess = 0;

    /**
     * Lists are created here rather than in onCreate, so adapters and callbacks that run before
     * the referral response arrives see empty lists instead of null.
     */
    public Register_NewUser() {
        mList_LocationArray = new ArrayList<>();
        mVehicle_Colors = new ArrayList<>();
        mList_Images = new ArrayList<>();
    }

    /**
     * Inflates the registration layout and hands all wiring to Variableinit. No saved state is
     * restored, so a recreated activity starts from a blank form and reloads the shop list.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_register__new_user );
        Variableinit();
    }

    /**
     * Binds every widget, sets its translated hint, attaches listeners and finally starts the
     * referral shop request. It must run after setContentView, because every findViewById here
     * depends on that layout.
     */
    private void Variableinit() {

        // Recolours the status bar on API levels above 21. Both clearing the translucent flag and
        // adding the system-bar-background flag are needed for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
            window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
            window.setStatusBarColor( getResources().getColor( R.color.demobck ) );
            View decor = getWindow().getDecorView();
        }

        // Asks for camera and storage permission up front on API levels above 22 without waiting
        // for the answer. The camera, gallery and barcode paths check again before use, so a
        // denial here only delays the prompt.
        if (Build.VERSION.SDK_INT > 22) {
            CameraPermission mPermissionCameraAndStorage = new CameraPermission( this );
            if (!mPermissionCameraAndStorage.checkPermissionForCamera()) {
                mPermissionCameraAndStorage.requestPermissionForCamera();
            }
            if (!mPermissionCameraAndStorage.checkPermissionForExternalStorage()) {
                mPermissionCameraAndStorage.requestPermissionForExternalStorage();
            }
        }

        // The shared preference store, progress dialog and vehicle presenter are created before
        // any widget code, because later listeners and the referral request use all three.
        mPrefsMgr = PreferenceManager.getInstance();
        mAppProgressBar = new AppProcessBar( this );
        mVehicle_Presenter = new CustVehiclePresenter( this );//responses

        ImageView mBackbutton = (ImageView) findViewById( R.id.backbutton );
        TextView mTooltitle = (TextView) findViewById( R.id.tooltitle );
        // Every visible label and hint comes from CommonCheck.GetLanguageObject by key, so
        // changing wording means changing the keyed label, not the layout.
        mTooltitle.setText( CommonCheck.GetLanguageObject( "New_User_Registration" ) );

        //widgets
        mProfile_Img = (CircularImageView) findViewById( R.id.user_profile_photo );
        mPick_Vinno = (ImageView) findViewById( R.id.pickimage );
        mVinnoEdt = (EditText) findViewById( R.id.ed_vin_no );
        mVinnoEdt.setHint( CommonCheck.GetLanguageObject( "VIN_No" ) );
        mReferralCodeEdt = (EditText) findViewById( R.id.referralvalue );
        mReferralCodeEdt.setHint( CommonCheck.GetLanguageObject( "referral_code" ) );
        mVinsSelectImage = (ImageView) findViewById( R.id.selectedimage );
        mCountLetters = (TextView) findViewById( R.id.countletters );
        mLessCountHyperlink = (TextView) findViewById( R.id.lesscountletters );
        // OR-ing UNDERLINE_TEXT_FLAG into the existing paint flags underlines the link text
        // without clearing flags the view already has.
        mLessCountHyperlink.setPaintFlags( mLessCountHyperlink.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG );
        mLessCountHyperlink.setText( CommonCheck.GetLanguageObject( "my_vin_less" ) );
        mLessCountHyperlink.setOnClickListener( this );

        mVehicle_Img = (CircularImageView) findViewById( R.id.circle_img_add );
        // Border colour 0 is fully transparent ARGB, so neither circular image shows a visible
        // border.
        mProfile_Img.setBorderColor( 0 );
        mVehicle_Img.setBorderColor( 0 );

        mProfile_Close_Icon = (ImageView) findViewById( R.id.crossuser );
        mVehicle_Close_Icon = (ImageView) findViewById( R.id.crossvehicle );
        // Close icons start invisible and become visible only when a cropped or stock image is
        // applied; the remove menu options hide them again.
        mProfile_Close_Icon.setVisibility( View.INVISIBLE );
        mVehicle_Close_Icon.setVisibility( View.INVISIBLE );

        RelativeLayout mStoreLayout = (RelativeLayout) findViewById( R.id.selectloclayout );
        // The shop selection row starts hidden even though a click listener is attached later. Its
        // label mLocation_name is still filled from the referral response and the shop picker.
        mStoreLayout.setVisibility( View.GONE );

        mLocation_name = (TextView) findViewById( R.id.txt_select_loc );
        mFirstNameEdt = (EditText) findViewById( R.id.fnamevalue );
        mFirstNameEdt.setHint( CommonCheck.GetLanguageObject( "First_Name" ) );

        mLicensePlateEdt = (EditText) findViewById( R.id.licensevalue );
        mLicensePlateEdt.setHint( CommonCheck.GetLanguageObject( "License_No" ) );

        mLastNameEdt = (EditText) findViewById( R.id.lnamevalue );
        mLastNameEdt.setHint( CommonCheck.GetLanguageObject( "Last_Name" ) );

        mCountryCode_Picker = (CountryCodePicker) findViewById( R.id.countryid );
        // Limits the picker to the countries stored under TelephonicCountryCode, with an empty
        // default when nothing is stored.
        mCountryCode_Picker.setCustomMasterCountries( mPrefsMgr.getString( "TelephonicCountryCode", "" ) );

        try {
            // Keeps mCountry_code in step with manual picker changes, stored with the plus sign.
            // Load_CountryCodeBasedShop updates it directly when it sets the picker from code.
            mCountryCode_Picker.setOnCountryChangeListener( country -> mCountry_code = mCountryCode_Picker.getSelectedCountryCodeWithPlus() );
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMobile_numberEdt = (EditText) findViewById( R.id.mobilevalue );
        mMobile_numberEdt.setHint( CommonCheck.GetLanguageObject( "Mobile_Number" ) );

        mEmailEdt = (EditText) findViewById( R.id.emailvalue );
        mEmailEdt.setHint( CommonCheck.GetLanguageObject( "Email" ) );

        mUserNameEdt = (EditText) findViewById( R.id.usernamevalue );
        mUserNameEdt.setHint( CommonCheck.GetLanguageObject( "Username" ) );
        // Losing focus on the username field triggers the availability check in onFocusChange.
        mUserNameEdt.setOnFocusChangeListener( this );

        mPasswordEdt = (EditText) findViewById( R.id.passwordvalue );
        mPasswordEdt.setHint( CommonCheck.GetLanguageObject( "Password" ) );

        mConfirmPasswordEdt = (EditText) findViewById( R.id.cnfrmpasswordvalue );
        mConfirmPasswordEdt.setHint( CommonCheck.GetLanguageObject( "Confirm_Password" ) );

        mMake_Label_View = (TextView) findViewById( R.id.tv_make_text );
        mModel_Label_View = (TextView) findViewById( R.id.tv_model_text );
        mTrimlabel_View = (TextView) findViewById( R.id.tv_trim_text );
        mYear_Label = (TextView) findViewById( R.id.tv_yr );

        mMake_Label = (EditText) findViewById( R.id.tv_make );
        mModel_Label = (EditText) findViewById( R.id.tv_model );
        mTrimlabel = (EditText) findViewById( R.id.tv_trim );

        // The form starts in picker mode: the read-only TextViews are shown and the editable make,
        // model and trim fields stay hidden until onResume finds Register_Vehicle_Specs.mUse_view
        // set.
        mMake_Label.setVisibility( View.GONE );
        mModel_Label.setVisibility( View.GONE );
        mTrimlabel.setVisibility( View.GONE );

        mMake_Label_View.setVisibility( View.VISIBLE );
        mModel_Label_View.setVisibility( View.VISIBLE );
        mTrimlabel_View.setVisibility( View.VISIBLE );

        mYear_Label.setHint( CommonCheck.GetLanguageObject( "Select_Year" ) );
        mMake_Label.setHint( CommonCheck.GetLanguageObject( "Select_Make" ) );
        mModel_Label.setHint( CommonCheck.GetLanguageObject( "Select_Model" ) );
        mTrimlabel.setHint( CommonCheck.GetLanguageObject( "Select_Trim" ) );

        mMake_Label_View.setHint( CommonCheck.GetLanguageObject( "Select_Make" ) );
        mModel_Label_View.setHint( CommonCheck.GetLanguageObject( "Select_Model" ) );
        mTrimlabel_View.setHint( CommonCheck.GetLanguageObject( "Select_Trim" ) );

        // Taps on the year, make, model and trim labels go to onClick. It walks back to the first
        // level that is still empty before calling Load_Vehicle_Specs.
        mYear_Label.setOnClickListener( this );
        mMake_Label_View.setOnClickListener( this );
        mModel_Label_View.setOnClickListener( this );
        mTrimlabel_View.setOnClickListener( this );

        mColor_View = (Spinner) findViewById( R.id.ed_color );
        mOdometerEdt = (EditText) findViewById( R.id.odometervalue );
        mOdometerEdt.setHint( CommonCheck.GetLanguageObject( "Odometer" ) );
        mRegisterNewUser = (TextView) findViewById( R.id.registernewuserview );

        mRegisterNewUser.setText( CommonCheck.GetLanguageObject( "Register" ) );

        // The colour list starts with one translated prompt entry; the referral response later
        // replaces the whole list with the server's colours.
        mVehicle_Colors = new ArrayList<VehicleColors>();
        VehicleColors mVehiColor = new VehicleColors();
        mVehiColor.setColor_name( CommonCheck.GetLanguageObject( "Select_vehicleColor" ) );
        mVehicle_Colors.add( 0, mVehiColor );

        mColor_View.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected( AdapterView<?> adapterView, View view, int i, long l ) {
                // Reads the colour by spinner position from mVehicle_Colors, so the list and the
                // adapter must describe the same items in the same order.
                mSelected_Color = mVehicle_Colors.get( i ).getColor_name();
            }

            @Override
            public void onNothingSelected( AdapterView<?> adapterView ) {
            }
        } );
        // Keeps the VIN counter in step with the text. In 17-character mode, the label key
        // char_of_count has $$$$ replaced by the current length and ### by 17. In short mode, the
        // key vin_char has only $$$$ replaced. For example, after five typed characters in
        // standard mode the counter shows that template with 5 and 17 filled in.
        mVinnoEdt.addTextChangedListener( new TextWatcher() {


            @Override
            public void beforeTextChanged( CharSequence charSequence, int i, int i1, int i2 ) {

            }

            @Override
            public void onTextChanged( CharSequence charSequence, int i, int i1, int i2 ) {

            }

            @Override
            public void afterTextChanged( Editable editable ) {
                // The trimmed text is measured, so leading or trailing spaces do not count toward
                // the length.
                String mVinno = editable.toString().trim();
                if (!TextUtils.isEmpty( mVinno ) && !mVinno.equalsIgnoreCase( "" ) &&
                        mVinno.length() != 0) {
                    if (mVinno.length() > 0) {
                        // Non-empty input shows the counter with the current length, worded for
                        // the active VIN mode.
                        mCountLetters.setVisibility( View.VISIBLE );
                        String mWhole = CommonCheck.GetLanguageObject( "char_of_count" );
                        String mDet = mWhole.replace( "$$$$", String.valueOf( mVinno.length() ) );

                        if (mVehicleLess == 0) {
                            String mFinal = mDet.replace( "###", "17" );
                            mCountLetters.setText( mFinal );
                        } else if (mVehicleLess == 1) {
                            String mCount_Vin = CommonCheck.GetLanguageObject( "vin_char" );
                            String mFinal = mCount_Vin.replace( "$$$$", String.valueOf( mVinno.length() ) );
                            mCountLetters.setText( mFinal );
                        }
                    } else if (mVinno.length() == 0) {
                        mCountLetters.setVisibility( View.GONE );

                        String mWhole = CommonCheck.GetLanguageObject( "char_of_count" );
                        String mDet = mWhole.replace( "$$$$", "0" );

                        if (mVehicleLess == 0) {
                            String mFinal = mDet.replace( "###", "17" );
                            mCountLetters.setText( mFinal );

                        } else if (mVehicleLess == 1) {
                            String mCount_Vin = CommonCheck.GetLanguageObject( "vin_char" );
                            String mFinal = mCount_Vin.replace( "$$$$", String.valueOf( mVinno.length() ) );
                            mCountLetters.setText( mFinal );
                        }
                        mVinnoEdt.setText( null );
                    } else if (mVinno.equals( "" )) {
                        mCountLetters.setVisibility( View.GONE );
                        String mWhole = CommonCheck.GetLanguageObject( "char_of_count" );
                        String mDet = mWhole.replace( "$$$$", "0" );
                        if (mVehicleLess == 0) {
                            String mFinal = mDet.replace( "###", "17" );
                            mCountLetters.setText( mFinal );
                        } else if (mVehicleLess == 1) {
                            String mCount_Vin = CommonCheck.GetLanguageObject( "vin_char" );
                            String mFinal = mCount_Vin.replace( "$$$$", String.valueOf( mVinno.length() ) );
                            mCountLetters.setText( mFinal );
                        }
                        mVinnoEdt.setText( null );
                    }
                } else {
                    // Empty or blank input hides the counter but still resets its text to a zero
                    // count, so the next time it appears it starts from a clean value.
                    mCountLetters.setVisibility( View.GONE );
                    String mWhole = CommonCheck.GetLanguageObject( "char_of_count" );
                    String mDet = mWhole.replace( "$$$$", "0" );
                    if (mVehicleLess == 0) {
                        String mFinal = mDet.replace( "###", "17" );
                        mCountLetters.setText( mFinal );
                    } else if (mVehicleLess == 1) {
                        String mCount_Vin = CommonCheck.GetLanguageObject( "vin_char" );
                        String mFinal = mCount_Vin.replace( "$$$$", String.valueOf( mVinno.length() ) );
                        mCountLetters.setText( mFinal );
                    }

                }
            }
        } );

        // Handles the keyboard GO key. It hides the keyboard, then checks the VIN in order: empty
        // shows Enter_VIN_No; exactly 17 characters is decoded; any other length in standard mode
        // shows the length message with 17 filled in; any non-empty length in short mode is
        // decoded. Returning true consumes every editor action, not just GO.
        mVinnoEdt.setOnEditorActionListener( ( textView, actionId, keyEvent ) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                InputMethodManager mInputManager = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
                mInputManager.hideSoftInputFromWindow( mVinnoEdt.getWindowToken(), 0 );
                if (TextUtils.isEmpty( mVinnoEdt.getText().toString() )) {
                    Show_Snackbar( CommonCheck.GetLanguageObject( "Enter_VIN_No" ) );
                } else if (!TextUtils.isEmpty( mVinnoEdt.getText().toString() ) && mVinnoEdt.getText().length() == 17) {
                    // The decoder base address comes from the vindecoder.url system property, with
                    // a public default. The trimmed VIN is URI-encoded into the path, and JSON
                    // output is requested.
                    String mURL = System.getProperty("vindecoder.url", "https://vpic.nhtsa.dot.gov/") + "api/vehicles/decodevinvalues/" +
                            Uri.encode( mVinnoEdt.getText().toString().trim() ) + "?format=json";
                    // The request runs in LoadVinExecution's background step, and its result fills
                    // the year, make, model and trim labels.
                    new LoadVinExecution().execute( mURL );
                } else if (!TextUtils.isEmpty( mVinnoEdt.getText().toString() ) &&
                        mVinnoEdt.getText().length() != 17 && mVehicleLess == 0) {

                    String mCount_17 = CommonCheck.GetLanguageObject( "my_vin_length" );
                    String mFinal_Msg = mCount_17.replace( "###", "17" );
                    Show_Snackbar( mFinal_Msg );
                } else {
                    // Reached only in short-VIN mode, where lengths other than 17 are still sent
                    // for decoding.
                    String mURL = System.getProperty("vindecoder.url", "https://vpic.nhtsa.dot.gov/") + "api/vehicles/decodevinvalues/" +
                            Uri.encode( mVinnoEdt.getText().toString().trim() ) + "?format=json";
                    new LoadVinExecution().execute( mURL );
                }
            }
            return true;
        } );
        // All tappable views share onClick, which dispatches on the view id.
        mRegisterNewUser.setOnClickListener( this );
        mBackbutton.setOnClickListener( this );
        mProfile_Img.setOnClickListener( this );
        mPick_Vinno.setOnClickListener( this );
        mVehicle_Img.setOnClickListener( this );
        mStoreLayout.setOnClickListener(this );
        //referral code passed in by the previous screen
        mReferralCodeMaster = getIntent().getStringExtra( "mReferralCode" );
        // A referral code passed by the caller under mReferralCode prefills the field. It is also
        // sent with the shop-list request that follows, whose reply can name the referring
        // customer.
        if (!TextUtils.isEmpty( mReferralCodeMaster )) {
            mReferralCodeEdt.setText( mReferralCodeMaster );
        }
        //Api response call
        //this Api Response Called Load Vehicle Color and Referral Shop Location
        LOad_ShopLocation_Details();
    }

    /**
     * Requests the referral shop list for the fixed parent shop key 691, with the current referral
     * code and language. From the reply it fills the shop list and dialog, the referrer and
     * selected shop, the phone country code and the colour spinner. The progress dialog opened
     * here is closed on every response and on failure.
     */
    private void LOad_ShopLocation_Details() {
        mAppProgressBar.showDialog( null );
        ShopListReferralRequest shopListReferralRequest = new ShopListReferralRequest();
        shopListReferralRequest.setParentShopSK( "691" );
        shopListReferralRequest.setRefferalCode( mReferralCodeMaster );
        shopListReferralRequest.setLocaleCode( Preference_Lang.GetSelectedLanguage() );
        shopListReferralRequest.setNeedLangaugeLabel( "Y" );

        Call<ShopListReferralResponse> mCall_ShopList = CommonCheck.GetServicesUpgrade().GetShopReferral( shopListReferralRequest );
        mCall_ShopList.enqueue( new Callback<ShopListReferralResponse>() {
            @Override
            public void onResponse( Call<ShopListReferralResponse> call, Response<ShopListReferralResponse> response ) {
                // Only HTTP 200 is processed; any other status just closes the progress dialog and
                // leaves the defaults in place.
                if (response.code() == 200) {
                    ShopListReferralResponse mList_Response = response.body();

                    mAppProgressBar.closeIfShowing();
                    if (mList_Response != null) {
                        if (mList_Response.getShopList() != null) {
                            if (mList_Response.getShopList().size() > 0) {
                                //clear previous values
                                mList_LocationArray.clear();
                                // Each shop is copied into mList_LocationArray. When the reply
                                // carries a referring customer, the referrer and that customer's
                                // shop are reapplied on every pass, and the country code is taken
                                // from the current shop. With several shops, the last shop's code
                                // is the one left in the picker. Without a customer, the calling
                                // code is derived from the network's country instead.
                                for (int j = 0; j < mList_Response.getShopList().size(); j++) {
                                    if (mList_Response.getCustomerDetails() != null &&
                                            !TextUtils.isEmpty( mList_Response.getCustomerDetails().getCustomerSK() )) {
                                        mReferredBy = mList_Response.getCustomerDetails().getCustomerSK();
                                        String mShop_Add = mList_Response.getCustomerDetails().getShopName() + "\n" +
                                                mList_Response.getCustomerDetails().getAddress();
                                        mLocation_name.setText( mShop_Add );
                                        mSelected_ShopSk = mList_Response.getCustomerDetails().getShopSK();
                                        mSelectedShopname = mList_Response.getCustomerDetails().getShopName();
                                        Load_CountryCodeBasedShop( mList_Response.getShopList().get( j ).getCountryCode() );
                                    } else {
                                        TelephonyManager mManager = (TelephonyManager) getApplicationContext()
                                                .getSystemService( Context.TELEPHONY_SERVICE );
                                        String mCountryCode = mManager.getNetworkCountryIso();
                                        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance( getApplicationContext() );
                                        // getCountryCodeForRegion turns the network ISO region
                                        // into a numeric calling code, which
                                        // Load_CountryCodeBasedShop then applies to the picker.
                                        int mSIMcountryCode = phoneNumberUtil.getCountryCodeForRegion( mCountryCode );
                                        Load_CountryCodeBasedShop( String.valueOf( mSIMcountryCode ) );
                                    }
                                    //Load Shop Location
                                    ShopListLocation mListLocation = new ShopListLocation();
                                    // Only shop name, address, logo, key and country code are
                                    // kept; these are what the dialog and
                                    // onMethodCallbackShop_Location read.
                                    mListLocation.setShopName( mList_Response.getShopList().get( j ).getShopName() );
                                    mListLocation.setAddress( mList_Response.getShopList().get( j ).getAddress() );
                                    mListLocation.setLogo( mList_Response.getShopList().get( j ).getLogo() );
                                    mListLocation.setShopSK( mList_Response.getShopList().get( j ).getShopSK() );
                                    mListLocation.setCountryCode( mList_Response.getShopList().get( j ).getCountryCode() );
                                    mList_LocationArray.add( mListLocation );
                                }
                                //let the user pick their shop
                                Load_DialogForReferral_Shops( mList_LocationArray );
                            } else {
                                //Country code based Current Shop
                                Load_CountryCodeBasedShop( null );
                            }
                        }
                        // A reply with a customer but no shop list still sets the referrer and the
                        // shop label and key. It shows no dialog and leaves the country code
                        // alone.
                        if (mList_Response.getShopList() == null && mList_Response.getCustomerDetails() != null) {
                            mReferredBy = mList_Response.getCustomerDetails().getCustomerSK();
                            String mShop_Add = mList_Response.getCustomerDetails().getShopName() + "\n" +
                                    mList_Response.getCustomerDetails().getAddress();
                            mLocation_name.setText( mShop_Add );
                            mSelected_ShopSk = mList_Response.getCustomerDetails().getShopSK();
                            mSelectedShopname = mList_Response.getCustomerDetails().getShopName();
                        }

                        // The colour list from the reply replaces the local prompt list, and a new
                        // adapter is built from that same list, so spinner positions line up with
                        // onItemSelected.
                        mVehicle_Colors = mList_Response.getVehicleColors();

                        mColor_Adapter = new Color_Adapter_NewUser( Register_NewUser.this, mVehicle_Colors );
                        mColor_View.setAdapter( mColor_Adapter );
                    }
                } else {
                    mAppProgressBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure( Call<ShopListReferralResponse> call, Throwable t ) {
                // On network failure the form stays usable: at submit time the shop falls back to
                // 691 and the country code to the picker's selection.
                mAppProgressBar.closeIfShowing();
            }
        } );
    }

    /**
     * Builds the shop chooser: a RecyclerView of the given shops whose adapter reports the tapped
     * position to onMethodCallbackShop_Location. Cancel only dismisses, so any earlier shop
     * choice, or the default shop at submit, stays in effect.
     */
    private void Load_DialogForReferral_Shops(ArrayList<ShopListLocation> mList_LocationArray) {
        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        View convertView = View.inflate( this, R.layout.multipleshop_view, null );
        builder.setView( convertView );

        TextView mTitle = (TextView) convertView.findViewById( R.id.title );
        mTitle.setText( CommonCheck.GetLanguageObject( "Identify_Yourself" ) );
        mTitle.setVisibility( View.VISIBLE );
        TextView mBtnCancel = (TextView) convertView.findViewById( R.id.btn_cancel );
        RecyclerView mShopLocation = (RecyclerView) convertView.findViewById( R.id.shoplocationlist );
        // The list keeps fixed dimensions and caches up to 20 item views off screen.
        mShopLocation.setHasFixedSize( true );
        mShopLocation.setItemViewCacheSize( 20 );
        mShopLocation.setDrawingCacheEnabled( true );
        mShopLocation.setDrawingCacheQuality( View.DRAWING_CACHE_QUALITY_HIGH );
        RecyclerView.LayoutManager mAdapter_Layout = new LinearLayoutManager( this );
        mShopLocation.setLayoutManager( mAdapter_Layout );
        // The dialog object is created even when it is not shown, so onMethodCallbackShop_Location
        // and the cancel button always have a dialog to dismiss.
        mAlertDialog_ShopReferral = builder.create();
        if (IsStartVisible) {
            mAlertDialog_ShopReferral.show();
        }
        //Shop Location Adapter References
        ShopReferralList_Adapter mShop_Adapter = new ShopReferralList_Adapter( this, mList_LocationArray, this );
        mShopLocation.setAdapter( mShop_Adapter );

        mBtnCancel.setOnClickListener( view -> mAlertDialog_ShopReferral.dismiss() );
    }

    /**
     * mValue selects the lookup level: 0 year, 1 make, 2 model and 3 trim go through the presenter
     * and come back in VehicleResult, while 4 fetches stock vehicle images directly. Null
     * arguments mean that level has not been chosen yet, and the current spinner colour is always
     * included. Any other mValue does nothing.
     */
    private void Load_Vehicle_Specs(String year, String make, String model, String trim, int mValue) {
        GetVehicleListByCatagoryInput input = new GetVehicleListByCatagoryInput();
        input.setMake( make );
        input.setModelName( model );
        input.setModelYear( year );
        input.setModelTrim( trim );
        input.setColor( mSelected_Color );
        if (mValue == 0) {
            mVehicle_Presenter.yr_eventList( this, input );
        } else if (mValue == 1) {
            mVehicle_Presenter.make_eventList( this, input );
        } else if (mValue == 2) {
            mVehicle_Presenter.model_eventList( this, input );
        } else if (mValue == 3) {
            mVehicle_Presenter.trim_eventList( this, input );
        } else if (mValue == 4) {
            // The stock-image call shows its own progress and closes it on every response path and
            // on failure. A dialog appears only when the reply holds at least one image URL.
            mAppProgressBar.showDialog( null );
            Call<GetvehicleStock_Response> callHandling = CommonCheck.GetServicesUpgrade().GetStockImages( input );
            callHandling.enqueue( new Callback<GetvehicleStock_Response>() {
                @Override
                public void onResponse(Call<GetvehicleStock_Response> call, Response<GetvehicleStock_Response> response) {
                    if (response.code() == 200) {
                        GetvehicleStock_Response mRespones = response.body();
                        if (mRespones != null) {
                            if (mRespones.getVehicleImages() != null && mRespones.getVehicleImages().length > 0) {
                                Load_StockDialog( mRespones );
                            }
                        }
                        mAppProgressBar.closeIfShowing();
                    } else {
                        mAppProgressBar.closeIfShowing();
                    }
                }

                @Override
                public void onFailure(Call<GetvehicleStock_Response> call, Throwable t) {
                    mAppProgressBar.closeIfShowing();
                }
            } );
        }

    }

    /**
     * Shows the stock images in a three-column grid whose adapter reports taps to
     * onMethodCallback. mList_Images is rebuilt from the reply first, so the positions the adapter
     * reports match the URLs onMethodCallback reads.
     */
    private void Load_StockDialog(GetvehicleStock_Response mRespones) {
        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        LayoutInflater layoutInflater = getLayoutInflater();
        View convertView = layoutInflater.inflate( R.layout.stock_images, null );

        RecyclerView mGridview_Images = (RecyclerView) convertView.findViewById( R.id.gridview );
        mGridview_Images.setHasFixedSize( true );

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager( getApplicationContext(), 3 );
        mGridview_Images.setLayoutManager( layoutManager );

        mList_Images = new ArrayList<>();
        if (mRespones != null) {
            if (mRespones.getVehicleImages() != null) {
                mList_Images.addAll( Arrays.asList( mRespones.getVehicleImages() ) );
                Choose_Stockimg_Adapter mImage_Adapter = new Choose_Stockimg_Adapter( this, mList_Images, this );
                mGridview_Images.setAdapter( mImage_Adapter );

                builder.setView( convertView );
                builder_child = builder.create();
                // The dialog is shown only for a non-empty list, and its width is then set to
                // match the parent so the grid spans the screen.
                if (mList_Images.size() > 0) {
                    builder_child.show();
                }
                mAppProgressBar.closeIfShowing();
                builder_child.getWindow().setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT );

            }

        }
    }

    /**
     * Dispatches every click by view id: back navigation, the two photo pickers, registration
     * submit, the year, make, model and trim cascade, the short-VIN toggle and the VIN capture
     * menu.
     */
    @Override
    public void onClick( View view ) {
        Intent iNewUser;
        int id = view.getId();
        if (id == R.id.backbutton) {
            // When the screen was opened with isfromhomepage true, back goes to LoginActivity if
            // Constants.mShowSignupTab is 0 and to LoginHome otherwise, then closes this screen.
            // Without that extra, back simply returns to the caller.
            if (getIntent().getBooleanExtra( "isfromhomepage", false )) {
                if (Constants.mShowSignupTab == 0) {
                    iNewUser = new Intent( getApplicationContext(), LoginActivity.class );
                    startActivity( iNewUser );
                } else {
                    iNewUser = new Intent( Register_NewUser.this, LoginHome.class );
                    startActivity( iNewUser );
                }
                finish();
            } else {
                finish();
            }
        } else if (id == R.id.user_profile_photo) {
            // Marks the profile photo as the target for the next crop result and clears the other
            // two flags before opening the profile menu.
            mProfile_ImageClick = true;
            mVehicle_ImageClick = false;
            mVinno_ImageClick = false;
            Select_Image( 0 );
        } else if (id == R.id.circle_img_add) {
            // Marks the vehicle photo as the crop target; its menu also offers stock images.
            mProfile_ImageClick = false;
            mVehicle_ImageClick = true;
            mVinno_ImageClick = false;
            Select_Image( 1 );
        } else if (id == R.id.registernewuserview) {
            // Submit reads all fields, checks them in a fixed order and, when they pass, sends one
            // NewUser_Request with a customer part and a vehicle part.
            String mVinno_value = mVinnoEdt.getText().toString();
            String mLicense_Value = mLicensePlateEdt.getText().toString();
            if (TextUtils.isEmpty( mVinno_value )) {
            } else if (TextUtils.isEmpty( mLicense_Value )) {
            }
            String mFirstName_value = mFirstNameEdt.getText().toString();
            String mLastName_value = mLastNameEdt.getText().toString();
            String mMobileNumber_value = mMobile_numberEdt.getText().toString();
            String mE_Mail_value = mEmailEdt.getText().toString();
            String mUserName_value = mUserNameEdt.getText().toString();
            String mPassword_value = mPasswordEdt.getText().toString();
            String mCnfrm_password_value = mConfirmPasswordEdt.getText().toString();
            // The vehicle key is taken from the static Register_Vehicle_Specs.mVehicleSK at submit
            // time, so it reflects the last specs-screen result.
            vehicleSK = Register_Vehicle_Specs.mVehicleSK;
            String mMake_Db_Values, mModel_Vehicles, mYr_Values, mTrim_values;
            // In typed-entry mode the editable fields are read as they are. In picker mode the
            // TextViews are read, and a year that is not all digits is sent as an empty string.
            // For example, 2016 passes, while a translated don't-know label becomes blank.
            if (Register_Vehicle_Specs.mUse_view) {
                mYr_Values = mYear_Label.getText().toString();
                mMake_Db_Values = mMake_Label.getText().toString();
                mModel_Vehicles = mModel_Label.getText().toString();
                mTrim_values = mTrimlabel.getText().toString();
            } else {
                mYr_Values = mYear_Label.getText().toString();
                mYr_Values = mYr_Values.matches( "^[0-9]*$" ) ? mYr_Values : "";
                mMake_Db_Values = mMake_Label_View.getText().toString();
                mModel_Vehicles = mModel_Label_View.getText().toString();
                mTrim_values = mTrimlabel_View.getText().toString();
            }
            String mOdo_meter_value = mReferralCodeEdt.getText().toString();
            String mVehicle_Color_value = mLicensePlateEdt.getText().toString();

            // Checks run in this order and stop at the first failure with a toast: last name,
            // first name, mobile, password, confirm password, username, matching passwords, then
            // length. Email and every vehicle field are optional here.
            if (TextUtils.isEmpty( mLastName_value ) || mLastName_value.isEmpty()) {
                showToast( CommonCheck.GetLanguageObject( "Enter_Last_Name" ) );
            } else if (TextUtils.isEmpty( mFirstName_value ) || mFirstName_value.isEmpty()) {
                showToast( CommonCheck.GetLanguageObject( "Enter_First_Name" ) );
            } else if (TextUtils.isEmpty( mMobileNumber_value ) || mMobileNumber_value.isEmpty()) {
                showToast( CommonCheck.GetLanguageObject( "empty_mobile" ) );
            } else if (TextUtils.isEmpty( mPassword_value ) || mPassword_value.isEmpty()) {
                showToast( CommonCheck.GetLanguageObject( "Enter_Password" ) );
            } else if (TextUtils.isEmpty( mCnfrm_password_value ) || mCnfrm_password_value.isEmpty()) {
                showToast( CommonCheck.GetLanguageObject( "Enter_your_Confirm_Password" ) );
            } else if (TextUtils.isEmpty( mUserName_value ) || mUserName_value.isEmpty()) {
                showToast( CommonCheck.GetLanguageObject( "Enter_Username" ) );
            } else if (!mPassword_value.equals( mCnfrm_password_value )) {
                showToast( CommonCheck.GetLanguageObject( "Password_mismatch" ) );
            } else if (mPassword_value.length() < 6 && mCnfrm_password_value.length() < 6) {
                showToast( CommonCheck.GetLanguageObject( "password_minimum" ) );
            } else {
                // A missing country code falls back to whatever the picker currently shows, and a
                // missing shop falls back to the key 691.
                if (TextUtils.isEmpty( mCountry_code )) {
                    mCountry_code = mCountryCode_Picker.getSelectedCountryCodeWithPlus();
                }
                if (TextUtils.isEmpty( mSelected_ShopSk )) {
                    mSelected_ShopSk = "691";
                }
                NewUser_Request mRequest = new NewUser_Request();
                CustomerDetails mCustomerDetails = new CustomerDetails();
                mCustomerDetails.setFirstName( mFirstName_value );
                mCustomerDetails.setLastName( mLastName_value );
                mCustomerDetails.setMobileNo( mMobileNumber_value );
                mCustomerDetails.setEmailID( mE_Mail_value );
                mCustomerDetails.setCountryCode( mCountry_code );
                mCustomerDetails.setUserName( mUserName_value );
                mCustomerDetails.setPassword( mPassword_value );
                mCustomerDetails.setShopSK( mSelected_ShopSk );
                mCustomerDetails.setShopName( mSelectedShopname );
                mCustomerDetails.setRefferalCode( mOdo_meter_value );
                mCustomerDetails.setRefferedBy( mReferredBy );
                // Both creation times use dateChanged, so customer and vehicle share one text
                // format.
                mCustomerDetails.setDateCreated( dateChanged( new Date() ) );
                // Stays null when no profile photo was chosen or it was removed.
                mCustomerDetails.setImageData( mEncodedimg_Profile );
                //customer Vehicle
                CustomerVehicle mVehicle = new CustomerVehicle();
                // The key is sent as text, so a vehicle that was never resolved is sent as 0.
                mVehicle.setVehicleSK( String.valueOf( vehicleSK ) );
                mVehicle.setVIN( mVinno_value );
                mVehicle.setLicencePlateNo( mLicense_Value );
                mVehicle.setModelYear( mYr_Values );
                mVehicle.setMake( mMake_Db_Values );
                mVehicle.setModelName( mModel_Vehicles );
                mVehicle.setModelTrim( mTrim_values );
                mVehicle.setColor( mSelected_Color );
                mVehicle.setVehicleImageData( mEncodedimg_Vehicle );
                mVehicle.setDateCreated( dateChanged( new Date() ) );
                mRequest.setCustomerDetails( mCustomerDetails );
                mRequest.setCustomerVehicle( mVehicle );
                mRequest.setNeedLangaugeLabel( "Y" );
                Call<NewUserResponse> mResponse_newUser = CommonCheck.GetServicesUpgrade().GetNewUserRegistration( mRequest );
                // Progress opens before enqueue and is closed for any response code and on
                // failure.
                mAppProgressBar.showDialog( null );
                mResponse_newUser.enqueue( new Callback<NewUserResponse>() {
                    @Override
                    public void onResponse( Call<NewUserResponse> call, Response<NewUserResponse> response ) {
                        if (response.code() == 200) {
                            mAppProgressBar.closeIfShowing();
                            NewUserResponse mNewUserResponse = response.body();
                            if (mNewUserResponse != null) {
                                if (!TextUtils.isEmpty( mNewUserResponse.getServerMsg().getMsg() )) {
                                    // A Success message, compared without case, stores the new
                                    // CustomerSK when present and the mobile number in
                                    // preferences, then starts the OTP request. The server's
                                    // display message key is translated and shown for success and
                                    // failure alike.
                                    if (mNewUserResponse.getServerMsg().getMsg().equalsIgnoreCase( "Success" )) {
                                        if (!TextUtils.isEmpty( mNewUserResponse.getCustomerSK() )) {
                                            mPrefsMgr.setInt( "CustomerSK", Integer.parseInt( mNewUserResponse.getCustomerSK() ) );
                                        }

                                        mPrefsMgr.setString( "Mobile", mMobileNumber_value );
                                        // Load_Api_Result sends the OTP request and, on success,
                                        // opens OTPPage carrying the username and password entered
                                        // here.
                                        Load_Api_Result( mPassword_value, mUserName_value );//call
                                        String mAckn = mNewUserResponse.getServerMsg().getDisplayMsg();
                                        String mCharacters = CommonCheck.GetLanguageObject( mAckn );
                                        Show_Snackbar( mCharacters );
                                    } else {
                                        String mAckn = mNewUserResponse.getServerMsg().getDisplayMsg();
                                        String mCharacters = CommonCheck.GetLanguageObject( mAckn );
                                        Show_Snackbar( mCharacters );
                                    }
                                }
                            }
                        } else {
                            mAppProgressBar.closeIfShowing();
                        }
                    }

                    @Override
                    public void onFailure( Call<NewUserResponse> call, Throwable t ) {
                        mAppProgressBar.closeIfShowing();
                    }
                } );
            }
        } else if (id == R.id.tv_yr) {
            //year spinner
            Register_Vehicle_Specs.mUse_view = false;
            // Tapping the year always switches to picker mode and asks for the year list.
            Load_Vehicle_Specs( null, null, null, null, 0 );
        } else if (id == R.id.tv_make_text) {
            // Make needs a year. An all-digit year is sent as it is, anything else becomes the
            // token dont_know, and with no year at all the year list is requested instead. The
            // year used is kept in Register_Vehicle_Specs.mYearPref for the specs screen. In
            // typed-entry mode the tap is ignored.
            if (!Register_Vehicle_Specs.mUse_view) {
                String mYr_Values;
                if (!TextUtils.isEmpty( mYear_Label.getText().toString() )) {
                    mYr_Values = mYear_Label.getText().toString();
                    mYr_Values = mYr_Values.matches( "^[0-9]*$" ) ? mYr_Values : "dont_know";
                } else {
                    mYr_Values = "";
                }
                if (!TextUtils.isEmpty( mYr_Values )) {
                    Load_Vehicle_Specs( mYr_Values, null, null, null, 1 );
                    Register_Vehicle_Specs.mYearPref = mYr_Values;
                } else {
                    Load_Vehicle_Specs( null, null, null, null, 0 );
                }
            }
        } else if (id == R.id.tv_model_text) {
            // Model needs year and make. A missing make falls back to the make list for that year,
            // and a missing year requests the make level with no filters. Year and make are stored
            // as preferences for the specs screen before each request.
            if (!Register_Vehicle_Specs.mUse_view) {
                String mMake_Db_Values, mYr_Values;
                if (!TextUtils.isEmpty( mYear_Label.getText().toString() )) {
                    mYr_Values = mYear_Label.getText().toString();
                    mYr_Values = mYr_Values.matches( "^[0-9]*$" ) ? mYr_Values : "dont_know";
                } else {
                    mYr_Values = "";
                }
                mMake_Db_Values = mMake_Label_View.getText().toString();
                if (!TextUtils.isEmpty( mYr_Values )) {
                    if (!TextUtils.isEmpty( mMake_Db_Values )) {
                        Register_Vehicle_Specs.mYearPref = mYr_Values;
                        Register_Vehicle_Specs.mMakePref = mMake_Db_Values;
                        Load_Vehicle_Specs( mYr_Values, mMake_Db_Values, null, null, 2 );
                    } else {
                        Register_Vehicle_Specs.mYearPref = mYr_Values;
                        Load_Vehicle_Specs( mYr_Values, null, null, null, 1 );
                    }
                } else {
                    Load_Vehicle_Specs( null, null, null, null, 1 );
                }
            }
        } else if (id == R.id.tv_trim_text) {

            // Trim walks year, make and model in turn and requests the first level that is still
            // empty. With all three present it asks for trims and stores all three preferences.
            if (!Register_Vehicle_Specs.mUse_view) {
                String mModel_Labels, mMake_Db_Values, mYr_Values;
                if (!TextUtils.isEmpty( mYear_Label.getText().toString() )) {
                    mYr_Values = mYear_Label.getText().toString();
                    mYr_Values = mYr_Values.matches( "^[0-9]*$" ) ? mYr_Values : "dont_know";
                } else {
                    mYr_Values = "";
                }

                mMake_Db_Values = mMake_Label_View.getText().toString();
                mModel_Labels = mModel_Label_View.getText().toString();
                if (!TextUtils.isEmpty( mYr_Values )) {
                    if (!TextUtils.isEmpty( mMake_Db_Values )) {
                        if (!TextUtils.isEmpty( mModel_Labels )) {
                            Register_Vehicle_Specs.mYearPref = mYr_Values;
                            Register_Vehicle_Specs.mMakePref = mMake_Db_Values;
                            Register_Vehicle_Specs.mModelPref = mModel_Labels;
                            Load_Vehicle_Specs( mYr_Values, mMake_Db_Values, mModel_Labels, null, 3 );
                        } else {
                            Register_Vehicle_Specs.mYearPref = mYr_Values;
                            Register_Vehicle_Specs.mMakePref = mMake_Db_Values;
                            Load_Vehicle_Specs( mYr_Values, mMake_Db_Values, null, null, 2 );
                        }
                    } else {
                        Register_Vehicle_Specs.mYearPref = mYr_Values;
                        Load_Vehicle_Specs( mYr_Values, null, null, null, 1 );
                    }
                } else {
                    Load_Vehicle_Specs( null, null, null, null, 0 );
                }
            }
        } else if (id == R.id.lesscountletters) {
            if (mVehicleLess == 0) {
                //switch to a VIN shorter than 17 characters
                try {
                    // Switching to short mode, text longer than 16 characters is cut to its first
                    // 16 before the 16-character filter is set. A new LengthFilter only limits
                    // later edits and does not shorten text already present. For example, a
                    // 17-character VIN keeps its first 16 characters. Setting the text again runs
                    // the text watcher, and moving the cursor leaves it after the last character.
                    mVehicleLess = 1;
                    mCountLetters.setVisibility( View.VISIBLE );
                    String mCount_Vin = CommonCheck.GetLanguageObject( "vin_char" );
                    if (mVinnoEdt.getText().toString().length() > 13 && !TextUtils.isEmpty( mVinnoEdt.getText().toString() )) {
                        if (mVinnoEdt.getText().length() > 16) {
                            String mVinno = mVinnoEdt.getText().toString();
                            mVinno = mVinno.substring( 0, 16 );
                            mVinnoEdt.setText( mVinno );
                            mVinnoEdt.setSelection( mVinnoEdt.length() );
                        } else {
                            String mVinno = mVinnoEdt.getText().toString();
                            mVinnoEdt.setText( mVinno );
                            mVinnoEdt.setSelection( mVinnoEdt.length() );
                        }
                    } else {
                        String mVinno = mVinnoEdt.getText().toString();
                        mVinnoEdt.setText( mVinno );
                        mVinnoEdt.setSelection( mVinnoEdt.length() );
                    }
                    // The counter uses the vin_char template with only the length filled in. The
                    // link text changes to my_vin_char so the next tap switches back.
                    String mFinal_Form_Vin = mCount_Vin.replace( "$$$$", String.valueOf( mVinnoEdt.getText().length() ) );
                    mCountLetters.setText( mFinal_Form_Vin );

                    String mLess_Title = CommonCheck.GetLanguageObject( "my_vin_char" );
                    mLessCountHyperlink.setText( mLess_Title );
                    InputFilter[] mFilterArray = new InputFilter[1];
                    mFilterArray[0] = new InputFilter.LengthFilter( 16 );
                    mVinnoEdt.setFilters( mFilterArray );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (mVehicleLess == 1) {
                //back to the full 17 character VIN
                mVehicleLess = 0;
                // Back in standard mode, the counter template gets 17 and the current length, the
                // link shows my_vin_less again and the filter allows 17 characters; existing text
                // is not re-checked.
                mCountLetters.setVisibility( View.VISIBLE );
                String mCount_Vin = CommonCheck.GetLanguageObject( "char_of_count" );
                String mFinal_Form_Vin = mCount_Vin.replace( "###", "17" );
                String mFinal_Form = mFinal_Form_Vin.replace( "$$$$", String.valueOf( mVinnoEdt.getText().length() ) );
                mCountLetters.setText( mFinal_Form );

                String mLess_Title = CommonCheck.GetLanguageObject( "my_vin_less" );
                mLessCountHyperlink.setText( mLess_Title );
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter( 17 );
                mVinnoEdt.setFilters( FilterArray );
                mVinnoEdt.setSelection( mVinnoEdt.length() );
            }
        } else if (id == R.id.pickimage) {
            // Starting a capture clears the typed VIN, its counter and the last recognised-image
            // preview, and hides the keyboard before the menu opens.
            mVinnoEdt.setText( "" );
            mCountLetters.setVisibility( View.GONE );
            mVinsSelectImage.setVisibility( View.GONE );
            InputMethodManager mInputManager = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
            mInputManager.hideSoftInputFromWindow( mVinnoEdt.getWindowToken(), 0 );
            Capture_VIN_No();
        }
    }

    /**
     * Formats a date as year-month-day hours:minutes:seconds on a 24-hour clock, using the default
     * locale and time zone. A new formatter is built on each call; it is used for both creation
     * timestamps in the registration request.
     */
    public String dateChanged( Date date ) {
        String mColor = null;
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
        mColor = sdf.format( date );
        return mColor;
    }

    /**
     * Checks username availability when the field loses focus with text in it and a network is
     * available. A missing shop key is set to 691 here, and that value carries over into the later
     * submit. A SUCCESS reply shows the server's translated message. Any other non-empty message
     * builds a Sorry, name, is_already_taken toast from the current text, then refocuses and
     * clears the field; the name must be read before the field is cleared.
     */
    @Override
    public void onFocusChange( View view, boolean hasFocus ) {
        if (!hasFocus) {
            if (mUserNameEdt.getText().length() > 0) {
                if (CommonCheck.isNetworkAvailable( getApplicationContext() )) {
                    if (TextUtils.isEmpty( mSelected_ShopSk )) {
                        mSelected_ShopSk = "691";
                    }
                    String mName = mUserNameEdt.getText().toString();
                    String mLanguageCode = "Android";
                    String mNeedlanguage = "Y";
                    Call<Server_Message_Response> mResponse = CommonCheck.GetServicesUpgrade().GET_UniqueCustomerID( mName, mSelected_ShopSk, mNeedlanguage, mLanguageCode );
                    mResponse.enqueue( new Callback<Server_Message_Response>() {
                        @Override
                        public void onResponse( Call<Server_Message_Response> call, Response<Server_Message_Response> response ) {
                            if (response.code() == 200) {
                                Server_Message_Response mCustomerID = response.body();
                                if (mCustomerID != null) {
                                    if (!mCustomerID.getMsg().isEmpty()) {
                                        if (mCustomerID.getMsg().equalsIgnoreCase( "SUCCESS" )) {
                                            String mResult = mCustomerID.getDisplayMsg();
                                            String mFinal = CommonCheck.GetLanguageObject( mResult );
                                            Show_Snackbar( mFinal );
                                        } else {
                                            String mNamewith_Result = CommonCheck.GetLanguageObject( "Sorry" ) + ", " +
                                                    mUserNameEdt.getText().toString() +
                                                    " "
                                                    + CommonCheck.GetLanguageObject( "is_already_taken" );
                                            showToast( mNamewith_Result );
                                            mUserNameEdt.requestFocus();
                                            mUserNameEdt.setText( "" );
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure( Call<Server_Message_Response> call, Throwable t ) {
                            // A failed call shows the validationfailed label. Without a network,
                            // the verifyint label is shown and no call is made.
                            String mResult = CommonCheck.GetLanguageObject( "validationfailed" );
                            Show_Snackbar( mResult );
                        }
                    } );
                } else {
                    String mError = CommonCheck.GetLanguageObject( "verifyint" );
                    Show_Snackbar( mError );
                }
            }
        }
    }

    /**
     * Shows a short Toast on the application context, exactly as showToast does.
     */
    public void Show_Snackbar( String mMessage ) {
        Toast.makeText( getApplicationContext(), mMessage, Toast.LENGTH_SHORT ).show();
    }

    /**
     * Requests an OTP by SMS after registration. The customer key and mobile come from
     * LoginDetails, the country code from mCountry_code and the email from the form. On SUCCESS it
     * opens OTPPage with the OTP, the Autoload value, mobile, customer key, username, email,
     * password and dialling code. INVALID and any other message are translated and toasted.
     */
    private void Load_Api_Result(String mPassword_value, String mUserName_value) {

        mAppProgressBar.showDialog( null );
        Send_Otp_Input input = new Send_Otp_Input();

        input.setCustomerSK( String.valueOf( LoginDetails.getCUSTOMERSK() ) );//login customerSK
        input.setNewMobileNo( LoginDetails.getMobile() );
        input.setOTPOption( "SMS" );
        input.setCountryCode( mCountry_code );
        input.setEmailAddress( mEmailEdt.getText().toString() );
        input.setNeedLangaugeLabel( "Y" );

        Call<Send_Otp_Output> mCall = CommonCheck.GetServicesUpgrade().Send_OTP( input );
        mCall.enqueue( new Callback<Send_Otp_Output>() {
            @Override
            public void onResponse( Call<Send_Otp_Output> call, Response<Send_Otp_Output> response ) {
                if (response.code() == 200) {
                    Send_Otp_Output mOutput = response.body();
                    if (mOutput != null) {
                        if (mOutput.getServerMsg().getMsg() != null) {
                            if (mOutput.getServerMsg().getMsg().equalsIgnoreCase( "SUCCESS" )) {
                                String mOtp = mOutput.getOTP();
                                Intent intent = new Intent( getApplicationContext(), OTPPage.class );
                                intent.putExtra("Autoload", mOutput.Autoload );
                                intent.putExtra( "otp", mOtp );
                                intent.putExtra( "MobileNo", LoginDetails.getMobile() );
                                intent.putExtra( "CustomerSK", LoginDetails.getCUSTOMERSK() );
                                intent.putExtra( "username", mUserName_value );
                                intent.putExtra( "email", mEmailEdt.getText().toString() );
                                intent.putExtra( "username", mUserName_value );
                                intent.putExtra( "password", mPassword_value );
                                intent.putExtra( "ccode", mCountry_code );
                                startActivity( intent );
                            } else if (mOutput.getServerMsg().getMsg().equalsIgnoreCase( "INVALID" )) {
                                String mNamewith_Result = CommonCheck.GetLanguageObject( mOutput.getServerMsg().getDisplayMsg() );
                                showToast( mNamewith_Result );
                            } else {
                                String mNamewith_Result = CommonCheck.GetLanguageObject( mOutput.getServerMsg().getDisplayMsg() );
                                showToast( mNamewith_Result );
                            }
                        } else {
                            // A reply whose server message is null shows validationfailed.
                            String mMsg = CommonCheck.GetLanguageObject( "validationfailed" );
                            Show_Snackbar( mMsg );
                        }
                    } else {
                        // A 200 reply with no body closes progress through hideProcess and shows
                        // validationfailed.
                        hideProcess();
                        String mMsg = CommonCheck.GetLanguageObject( "validationfailed" );
                        Show_Snackbar( mMsg );
                    }
                    // Every 200 path ends by closing progress, including after OTPPage has been
                    // started.
                    mAppProgressBar.closeIfShowing();
                } else {
                    mAppProgressBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure( Call<Send_Otp_Output> call, Throwable t ) {
                mAppProgressBar.closeIfShowing();
                String mResult = CommonCheck.GetLanguageObject( "validationfailed" );
                Show_Snackbar( mResult );
            }
        } );
    }


    /**
     * Offers the VIN capture menu: option 0 opens Ocr_Camera_Capture, 1 takes a photo for text
     * recognition, 2 picks a gallery image for text recognition, 3 scans a barcode and 4 cancels.
     * Photo and gallery results come back through onActivityResult after cropping.
     */
    private void Capture_VIN_No() {
        final CharSequence[] items = {
                CommonCheck.GetLanguageObject( "capture_vin" ),
                CommonCheck.GetLanguageObject( "Pick_camera" ),
                CommonCheck.GetLanguageObject( "Choose_gallery" ),
                CommonCheck.GetLanguageObject( "BarCode" ),
                CommonCheck.GetLanguageObject( "Cancel" )
        };

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder( this );
        String mCapture_VIN_No = CommonCheck.GetLanguageObject( "Select_your_choice" );
        builder.setTitle( mCapture_VIN_No );
        builder.setItems( items, ( dialog, item ) -> {
            if (item == 0) {
                mVinsSelectImage.setVisibility( View.GONE );
                Intent i = new Intent( Register_NewUser.this, Ocr_Camera_Capture.class );
                startActivityForResult( i, RC_OCR_CAPTURE );
            } else if (item == 1) {
                // Setting the VIN flag routes the cropped photo to text recognition. The other
                // flags are left as they are, but the VIN flag is checked first.
                mVinno_ImageClick = true;
                // Above API 22, cameraPermission checks permissions and picks the capture path.
                // Older devices write straight to a timestamped temp file under vvImages in
                // external storage and use request code 5; that path is later inserted into
                // MediaStore before cropping.
                if (Build.VERSION.SDK_INT > 22) {
                    try {
                        cameraPermission();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    File file = new File( Environment.getExternalStorageDirectory(), "vvImages" );
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    SimpleDateFormat Date = new SimpleDateFormat( "yyyyMMdd_HHmmss", Locale.getDefault() );
                    String date = Date.format( new Date() );
                    try {
                        File photoFile = File.createTempFile( "IMG_" + date, ".jpg", file );
                        mCaptureUri = Uri.fromFile( photoFile );
                        path = photoFile.getAbsolutePath();
                        Intent photoCaptureIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
                        photoCaptureIntent.putExtra( MediaStore.EXTRA_OUTPUT, Uri.fromFile( photoFile ) );
                        startActivityForResult( photoCaptureIntent, 5 );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (item == 2) {
                mVinno_ImageClick = true;
                // Camera_Type vinno tells onRequestPermissionsResult to reopen this gallery picker
                // once read permission is granted.
                Constants.Camera_Type = "vinno";
                PickFromGallery_Vinno();
            } else if (item == 3) {
                // Each missing permission is requested and the scan is skipped, so the user has to
                // choose the barcode option again after granting. With both permissions granted, a
                // back-camera scanner with autofocus and a beep is started.
                if (Build.VERSION.SDK_INT > 22) {
                    CameraPermission mPermissionCameraAndStorage = new CameraPermission( this );
                    if (!mPermissionCameraAndStorage.checkPermissionForCamera()) {
                        mPermissionCameraAndStorage.requestPermissionForCamera();
                    } else if (!mPermissionCameraAndStorage.checkPermissionForExternalStorage()) {
                        mPermissionCameraAndStorage.requestPermissionForExternalStorage();
                    } else {
                        new MaterialBarcodeScannerBuilder()
                                .withActivity( this )
                                .withEnableAutoFocus( true )
                                .withBleepEnabled( true )
                                .withBackfacingCamera()
                                .withText( CommonCheck.GetLanguageObject( "Scan_label" ) )
                                .withResultListener( barcode -> {
                                    // The raw barcode value is trimmed and every space is removed,
                                    // so ' AB 12 ' becomes 'AB12'. Setting it into the field runs
                                    // the text watcher, and the counter is then rebuilt for the
                                    // current mode.
                                    String mResult = barcode.rawValue;
                                    mResult = mResult.trim();
                                    mResult = mResult.replace( " ", "" );
                                    mVinnoEdt.setText( mResult );
                                    if (!TextUtils.isEmpty( mResult )) {
                                        mCountLetters.setVisibility( View.VISIBLE );
                                        String mWhole = CommonCheck.GetLanguageObject( "char_of_count" );
                                        String mDet = mWhole.replace( "$$$$", String.valueOf( mVinnoEdt.getText().length() ) );
                                        if (mVehicleLess == 0) {
                                            String mFinal = mDet.replace( "###", "17" );
                                            mCountLetters.setText( mFinal );
                                        } else if (mVehicleLess == 1) {
                                            String mCount_Vin = CommonCheck.GetLanguageObject( "vin_char" );
                                            String mFinal = mCount_Vin.replace( "$$$$", String.valueOf( mVinnoEdt.getText().length() ) );
                                            mCountLetters.setText( mFinal );
                                        }
                                    }
                                } ).build().startScan();
                    }
                } else {
                    // Below API 23, permissions are granted at install time, so the scanner starts
                    // directly with the same result handling.
                    new MaterialBarcodeScannerBuilder()
                            .withActivity( this )
                            .withEnableAutoFocus( true )
                            .withBleepEnabled( true )
                            .withBackfacingCamera()
                            .withText( CommonCheck.GetLanguageObject( "Scan_label" ) )
                            .withResultListener( barcode -> {
                                String mResult = barcode.rawValue;
                                mResult = mResult.trim();
                                mResult = mResult.replace( " ", "" );
                                mVinnoEdt.setText( mResult );
                                if (!TextUtils.isEmpty( mResult )) {
                                    mCountLetters.setVisibility( View.VISIBLE );
                                    String mWhole = CommonCheck.GetLanguageObject( "char_of_count" );
                                    String mDet = mWhole.replace( "$$$$", String.valueOf( mVinnoEdt.getText().length() ) );
                                    if (mVehicleLess == 0) {
                                        String mFinal = mDet.replace( "###", "17" );
                                        mCountLetters.setText( mFinal );
                                    } else if (mVehicleLess == 1) {
                                        String mCount_Vin = CommonCheck.GetLanguageObject( "vin_char" );
                                        String mFinal = mCount_Vin.replace( "$$$$", String.valueOf( mVinnoEdt.getText().length() ) );
                                        mCountLetters.setText( mFinal );
                                    }
                                }
                            } ).build().startScan();
                }
            } else if (item == 4) {
                dialog.dismiss();
            }
        } );
        builder.show();
    }

    /**
     * Opens the system image chooser for a VIN photo with request code 7. When read storage
     * permission is missing, it requests that permission with code 101 instead. The pick then goes
     * through cropping and, because the VIN flag is set, text recognition.
     */
    private void PickFromGallery_Vinno() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) &&
                (ActivityCompat.checkSelfPermission( this, Manifest.permission.READ_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED)) {
            String mPerm_Title = CommonCheck.GetLanguageObject( "Storage_Read_perm" );
            requestPermission( Manifest.permission.READ_EXTERNAL_STORAGE, mPerm_Title, 101 );
        } else {
            //to select from the Gallery
            Intent chooseImageIntent = new Intent();
            chooseImageIntent.setType( "image/*" );
            chooseImageIntent.setAction( Intent.ACTION_GET_CONTENT );
            chooseImageIntent.addCategory( Intent.CATEGORY_OPENABLE );
            startActivityForResult( Intent.createChooser( chooseImageIntent, "Select Picture" ), 7 );
        }
    }

    /**
     * mType 0 shows the profile menu (take photo, gallery, remove, cancel); any other value shows
     * the vehicle menu, which adds stock images before remove. Camera and gallery choices share
     * the VIN capture paths and request codes; where the cropped result ends up depends on the
     * flags set in onClick.
     */
    private void Select_Image(int mType) {
        if (mType == 0) {
            //profile Image Option
            final CharSequence[] items = {
                    CommonCheck.GetLanguageObject( "Take_photo" ),
                    CommonCheck.GetLanguageObject( "Choose_gallery" ),
                    CommonCheck.GetLanguageObject( "Remove" ),
                    CommonCheck.GetLanguageObject( "Cancel" )
            };

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder( this );
            String mAddphoto = CommonCheck.GetLanguageObject( "Add_photo" );
            builder.setTitle( mAddphoto );
            builder.setItems( items, ( dialog, item ) -> {
                if (item == 0) {
                    if (Build.VERSION.SDK_INT > 22) {
                        try {
                            cameraPermission();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        File file = new File( Environment.getExternalStorageDirectory(), "vvImages" );
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        //camera intent
                        SimpleDateFormat Date = new SimpleDateFormat( "yyyyMMdd_HHmmss", Locale.getDefault() );
                        String date = Date.format( new Date() );
                        try {
                            File photoFile = File.createTempFile( "IMG_" + date, ".jpg", file );
                            mCaptureUri = Uri.fromFile( photoFile );//save camera images content provider
                            path = photoFile.getAbsolutePath();
                            Intent photoCaptureIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
                            photoCaptureIntent.putExtra( MediaStore.EXTRA_OUTPUT, Uri.fromFile( photoFile ) );
                            startActivityForResult( photoCaptureIntent, 5 );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (item == 1) {
                    PickFromGallery();
                } else if (item == 2) {
                    mProfile_ImageClick = true;
                    mVehicle_ImageClick = false;
                    mVinno_ImageClick = false;
                    // Remove clears the encoded image so the request carries no profile photo,
                    // restores the default drawable and hides the close icon.
                    mEncodedimg_Profile = null;
                    mProfile_Img.setImageResource( R.drawable.profilenewone );
                    mProfile_Close_Icon.setVisibility( View.GONE );
                } else if (item == 3) {
                    dialog.dismiss();
                }
            } );
            builder.show();
        } else {
            final CharSequence[] items = {
                    CommonCheck.GetLanguageObject( "Take_photo" ),
                    CommonCheck.GetLanguageObject( "Choose_gallery" ),
                    CommonCheck.GetLanguageObject( "stock_images" ),
                    CommonCheck.GetLanguageObject( "Remove" ),
                    CommonCheck.GetLanguageObject( "Cancel" )
            };

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder( this );
            String mAddphoto = CommonCheck.GetLanguageObject( "Add_photo" );
            builder.setTitle( mAddphoto );
            builder.setItems( items, ( dialog, item ) -> {
                if (item == 0) {
                    if (Build.VERSION.SDK_INT > 22) {
                        try {
                            cameraPermission();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        File file = new File( Environment.getExternalStorageDirectory(), "vvImages" );
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        //camera intent
                        SimpleDateFormat Date = new SimpleDateFormat( "yyyyMMdd_HHmmss", Locale.getDefault() );
                        String date = Date.format( new Date() );
                        try {
                            File photoFile = File.createTempFile( "IMG_" + date, ".jpg", file );
                            mCaptureUri = Uri.fromFile( photoFile );//save camera images content provider
                            path = photoFile.getAbsolutePath();
                            Intent photoCaptureIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
                            photoCaptureIntent.putExtra( MediaStore.EXTRA_OUTPUT, Uri.fromFile( photoFile ) );
                            startActivityForResult( photoCaptureIntent, 5 );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (item == 1) {
                    PickFromGallery();
                } else if (item == 2) {
                    // Stock images need year, make and model. In typed-entry mode all three typed
                    // values must be present, or nothing happens. In picker mode the first empty
                    // level is requested instead of images.
                    if (Register_Vehicle_Specs.mUse_view) {
                        String mYear_Values = mYear_Label.getText().toString();
                        String mMake_Values = mMake_Label.getText().toString();
                        String mModel_Values = mModel_Label.getText().toString();
                        String mTrim_Values = mTrimlabel.getText().toString();
                        if (!TextUtils.isEmpty( mYear_Values ) && !TextUtils.isEmpty( mMake_Values ) && !TextUtils.isEmpty( mModel_Values )) {
                            Load_Vehicle_Specs( mYear_Values, mMake_Values, mModel_Values, null, 4 );
                        }
                    } else {
                        String mYr_Values = mYear_Label.getText().toString();
                        String mMake_Labels = mMake_Label_View.getText().toString();
                        String mModel_Labels = mModel_Label_View.getText().toString();
                        if (!TextUtils.isEmpty( mYr_Values )) {
                            if (!TextUtils.isEmpty( mMake_Labels )) {
                                if (!TextUtils.isEmpty( mModel_Labels )) {
                                    mYr_Values = mYear_Label.getText().toString();
                                    // An all-digit year label is replaced by the stored mYearPref
                                    // and anything else by dont_know. Only afterwards is mYearPref
                                    // overwritten with the label text, so the request uses the
                                    // preference from before this tap.
                                    mYr_Values = mYr_Values.matches( "^[0-9]*$" ) ? Register_Vehicle_Specs.mYearPref : "dont_know";
                                    Register_Vehicle_Specs.mYearPref = mYear_Label.getText().toString();
                                    Register_Vehicle_Specs.mMakePref = mMake_Labels;
                                    Register_Vehicle_Specs.mModelPref = mModel_Labels;
                                    Load_Vehicle_Specs( mYr_Values, mMake_Labels, mModel_Labels, null, 4 );
                                } else {
                                    // With no model chosen, the stored year becomes dont_know when
                                    // the label is not numeric, and the model list is requested
                                    // with the raw label year.
                                    Register_Vehicle_Specs.mYearPref = mYr_Values.matches( "^[0-9]*$" ) ? Register_Vehicle_Specs.mYearPref : "dont_know";
                                    Register_Vehicle_Specs.mMakePref = mMake_Labels;
                                    Load_Vehicle_Specs( mYr_Values, mMake_Labels, null, null, 2 );
                                }
                            } else {
                                mYr_Values = mYear_Label.getText().toString();
                                mYr_Values = mYr_Values.matches( "^[0-9]*$" ) ? Register_Vehicle_Specs.mYearPref : "dont_know";
                                Register_Vehicle_Specs.mYearPref = mYr_Values;
                                Load_Vehicle_Specs( mYr_Values, null, null, null, 1 );
                            }
                        } else {
                            Load_Vehicle_Specs( null, null, null, null, 0 );
                        }
                    }
                } else if (item == 3) {
                    mProfile_ImageClick = true;
                    mVehicle_ImageClick = false;
                    mVinno_ImageClick = false;
                    // Removing the vehicle photo clears its encoded data, restores the default
                    // vehicle drawable and hides its close icon.
                    mEncodedimg_Vehicle = null;
                    mVehicle_Img.setImageResource( R.drawable.vehicleblack );
                    mVehicle_Close_Icon.setVisibility( View.GONE );
                } else if (item == 4) {
                    dialog.dismiss();
                }
            } );
            builder.show();
        }
    }

    //camera permission
    private void cameraPermission() throws Exception {
        // Checks camera permission, then storage, requesting the first one missing and stopping
        // there; capture happens only when both are granted. From API 24 on it uses the
        // FileProvider route with request code 6, because a file URI shared with another app fails
        // there. Earlier versions use a file URI with request code 5. A temp file under vvImages
        // is created in both cases.
        CameraPermission mPermissionCameraAndStorage = new CameraPermission( this );
        if (!mPermissionCameraAndStorage.checkPermissionForCamera()) {
            mPermissionCameraAndStorage.requestPermissionForCamera();
        } else if (!mPermissionCameraAndStorage.checkPermissionForExternalStorage()) {
            mPermissionCameraAndStorage.requestPermissionForExternalStorage();
        } else {
            File file = new File( Environment.getExternalStorageDirectory(), "vvImages" );
            if (!file.exists()) {
                file.mkdirs();
            }
            //camera intent
            SimpleDateFormat Date = new SimpleDateFormat( "yyyyMMdd_HHmmss", Locale.getDefault() );
            String date = Date.format( new Date() );
            File photoFile = File.createTempFile( "IMG_" + date, ".jpg", file );
            if (Build.VERSION.SDK_INT > 23) {// Due to versions
                try {
                    dispatchTakePictureIntent();//open camera through the FileProvider
                } catch (IOException e) {
                }
            } else {
                mCaptureUri = Uri.fromFile( photoFile );//save camera images content provider
                path = photoFile.getAbsolutePath();
                Intent photoCaptureIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
                photoCaptureIntent.putExtra( MediaStore.EXTRA_OUTPUT, Uri.fromFile( photoFile ) );
                startActivityForResult( photoCaptureIntent, 5 );
            }
        }
    }

    /**
     * Starts the camera only when some app can handle ACTION_IMAGE_CAPTURE and the output file
     * could be created. The FileProvider authority must match the provider declared for the app,
     * or getUriForFile throws. The result returns with request code 6.
     */
    private void dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity( getPackageManager() ) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile( this, "com.calromex.Louca_Automotive.provider", photoFile );
                takePictureIntent.putExtra( MediaStore.EXTRA_OUTPUT, photoURI );
                startActivityForResult( takePictureIntent, 6 );
            }
        }
    }

    /**
     * Creates a uniquely named JPEG under DCIM/Camera in public external storage. createTempFile
     * does not create that folder, so it must already exist or an IOException is thrown.
     */
    private File createImageFile() throws IOException {

        String timeStamp = new SimpleDateFormat( "yyyyMMdd_HHmmss" ).format( new Date() );
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File( Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DCIM ), "Camera" );
        File image = File.createTempFile( imageFileName, ".jpg", storageDir );
        mCaptureUri = Uri.fromFile( image );
        // Save a file: path for the crop step
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        // The file: prefix on mCurrentPhotoPath lets the request-6 handler turn it back into a URI
        // with Uri.parse.
        return image;
    }

    //after ask the permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 101 is acted on here. When read storage is granted and Camera_Type is
        // vinno, the VIN gallery picker reopens. Other gallery picks reopen only when Camera_Type
        // already holds vinno; otherwise the user taps again after granting.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) && Constants.Camera_Type.equalsIgnoreCase("vinno")) {
                PickFromGallery_Vinno();
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
    }

    /**
     * Works like PickFromGallery_Vinno but leaves Camera_Type untouched. The profile and vehicle
     * menus use it, and the crop target is decided by the flags.
     */
    private void PickFromGallery() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) &&
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            String mPerm_Title = CommonCheck.GetLanguageObject("Storage_Read_perm");
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, mPerm_Title, 101);
        } else {
            //to select from the Gallery
            Intent chooseImageIntent = new Intent();
            chooseImageIntent.setType("image/*");
            chooseImageIntent.setAction(Intent.ACTION_GET_CONTENT);
            chooseImageIntent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(chooseImageIntent, "Select Picture"), 7);
        }
    }

    /**
     * When Android says a rationale should be shown, a dialog with the storage-permission title
     * and the given message asks first, and only its OK button requests the permission; Cancel
     * does nothing. Otherwise the permission is requested at once.
     */
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            String mExternal_Perm = CommonCheck.GetLanguageObject("Permission_ExternalStorage");
            showAlertDialog(mExternal_Perm, rationale,
                    (dialog, which) -> ActivityCompat.requestPermissions( Register_NewUser.this, new String[]{ permission }, requestCode ),
                    CommonCheck.GetLanguageObject("Ok" ), null, CommonCheck.GetLanguageObject("Cancel" ) );
        } else {
            ActivityCompat.requestPermissions( this, new String[]{ permission }, requestCode );
        }
    }

    /**
     * Builds and shows a two-button dialog and keeps it in mAlertDialog; a null listener makes
     * that button just close the dialog.
     */
    protected void showAlertDialog(String title, String message, DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   String positiveText, DialogInterface.OnClickListener onNegativeButtonClickListener,
                                   String negativeText) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder( this );
        builder.setTitle( title );
        builder.setMessage( message );

        builder.setPositiveButton( positiveText, onPositiveButtonClickListener );
        builder.setNegativeButton( negativeText, onNegativeButtonClickListener );

        mAlertDialog = builder.show();
    }

    /**
     * Receives every result started from this screen. OCR results are tested first against
     * CommonStatusCodes.SUCCESS. All other codes are processed only on RESULT_OK: 5 for file-URI
     * camera photos, 6 for FileProvider photos and 7 for gallery picks, each passed to UCrop, and
     * UCrop.REQUEST_CROP for the cropped image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_OCR_CAPTURE) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    // The OCR screen returns its text under the extra String. All whitespace is
                    // removed and the result is shown in an editable confirm dialog, so misread
                    // characters can be corrected before the text reaches the VIN field.
                    String mNum = data.getStringExtra("String");
                    if (!TextUtils.isEmpty(mNum)) {
                        mNum = mNum.replaceAll("\\s", "");
                        if (!TextUtils.isEmpty(mNum)) {
                            android.app.AlertDialog.Builder builders = new android.app.AlertDialog.Builder(this);
                            View mapView = View.inflate(this, R.layout.vinconfirm, null);
                            EditText mVinNOEdt = (EditText) mapView.findViewById(R.id.vinnoedt);
                            TextView mConfirm = (TextView) mapView.findViewById(R.id.confirm);
                            final android.app.AlertDialog alertDialog = builders.create();
                            alertDialog.setView(mapView);
                            alertDialog.show();
                            mVinNOEdt.setText(mNum);
                            // Confirm copies non-empty text into the VIN field and rebuilds the
                            // counter for the current mode. With empty text the dialog just closes
                            // and the field is left unchanged.
                            mConfirm.setOnClickListener(view -> {
                                String VinNo = mVinNOEdt.getText().toString();
                                if (!TextUtils.isEmpty(VinNo)) {
                                    mVinnoEdt.setText(VinNo);
                                    if (!TextUtils.isEmpty(VinNo)) {
                                        mCountLetters.setVisibility(View.VISIBLE);
                                        String mWhole = CommonCheck.GetLanguageObject("char_of_count");
                                        String mDet = mWhole.replace("$$$$", String.valueOf(mVinnoEdt.getText().length()));

                                        if (mVehicleLess == 0) {
                                            String mFinal = mDet.replace("###", "17");
                                            mCountLetters.setText(mFinal);
                                        } else if (mVehicleLess == 1) {
                                            String mCount_Vin = CommonCheck.GetLanguageObject("vin_char");
                                            String mFinal = mCount_Vin.replace("$$$$", String.valueOf(mVinnoEdt.getText().length()));
                                            mCountLetters.setText(mFinal);
                                        }
                                        alertDialog.dismiss();
                                    } else {
                                        mCountLetters.setVisibility(View.GONE);
                                    }
                                } else {
                                    alertDialog.dismiss();
                                }

                            });
                        }
                    }

                }
            }
        } else if (resultCode == RESULT_OK) {
            // A file-URI photo is first inserted into MediaStore on a background thread to get a
            // content URI for UCrop, with a non-cancelable progress dialog shown meanwhile. If
            // insertion fails, the URI stays null and Cant_retrieve_Selimg is shown.
            if (requestCode == 5) {
                try {
                    AsyncTask<Void, Void, Uri> asyncTask = new AsyncTask<Void, Void, Uri>() {
                        private ProgressDialog dialog;

                        @Override
                        protected Uri doInBackground(Void... params) {
                            Uri getImage = null;
                            try {
                                String url = MediaStore.Images.Media.insertImage(getContentResolver(), path , "sample" , null );// insert to MediaStore
                                getImage = Uri.parse(url);// get  URI from url
                            } catch (Exception e) {
                            }
                            return getImage;
                        }

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            dialog = new ProgressDialog(Register_NewUser.this);
                            dialog.setMessage("LOADING");
                            dialog.setCancelable(false);
                            dialog.show();
                        }

                        @Override
                        protected void onPostExecute(Uri uri) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (uri != null) {
                                // Every crop writes to the same cache file, so a new crop replaces
                                // the previous output. The cropped bitmap is read and encoded as
                                // soon as the crop returns.
                                String name = "SampleCropImage" + ".jpg";
                                UCrop mCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), name)));

                                mCrop = basisConfig(mCrop);
                                mCrop = advancedConfig(mCrop);
                                mCrop.start(Register_NewUser.this);
                            } else {

                                String mMassage = CommonCheck.GetLanguageObject("Cant_retrieve_Selimg");
                                Show_Snackbar(mMassage);
                            }
                        }
                    };

                    // doInBackground ignores the three null Void arguments.
                    asyncTask.execute(new Void[]{null, null, null});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 6) {
                // The FileProvider photo is found again through mCurrentPhotoPath, which
                // createImageFile set when it made the file.
                Uri imageUri = Uri.parse(mCurrentPhotoPath);
                if (imageUri != null) {
                    String name = "SampleCropImage" + ".jpg";
                    UCrop mCrop = UCrop.of(imageUri, Uri.fromFile(new File(getCacheDir(), name)));

                    mCrop = basisConfig(mCrop);
                    mCrop = advancedConfig(mCrop);
                    mCrop.start(Register_NewUser.this);
                } else {

                    String mMassage = CommonCheck.GetLanguageObject("Cant_retrieve_Selimg");
                    Show_Snackbar(mMassage);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {//after crop
                // The cropped URI goes to one target only, checked as VIN, then profile, then
                // vehicle.
                Uri resultUri = UCrop.getOutput(data);
                //getImages and set on imageview
                if (mVinno_ImageClick) {
                    try {
                        // Text recognition runs only when the on-device recogniser reports that it
                        // is operational; otherwise nothing changes. The text of each detected
                        // block is joined with newlines, then all whitespace is removed, so blocks
                        // AB12 and CD34 give AB12CD34. The preview image and the counter are shown
                        // only when some text was found.
                        Bitmap mBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        TextRecognizer textRecognizer = new TextRecognizer.Builder(this).build();

                        if (textRecognizer.isOperational()) {
                            Frame frame = new Frame.Builder().setBitmap(mBitmap).build();
                            SparseArray<TextBlock> items = textRecognizer.detect(frame);
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < items.size(); i++) {
                                TextBlock item = items.valueAt(i);
                                builder.append(item.getValue());
                                builder.append("\n");
                            }
                            if (mBitmap != null) {
                                mVinsSelectImage.setImageBitmap(mBitmap);
                            } else {
                                mVinsSelectImage.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(builder.toString())) {
                                String Vinno = builder.toString();
                                Vinno = Vinno.replaceAll("\\s", "");
                                mVinnoEdt.setText(Vinno);
                                mVinsSelectImage.setVisibility(View.VISIBLE);

                                mCountLetters.setVisibility(View.VISIBLE);
                                String mWhole = CommonCheck.GetLanguageObject("char_of_count");
                                String mDet = mWhole.replace("$$$$", String.valueOf(mVinnoEdt.getText().length()));
                                if (mVehicleLess == 0) {
                                    String mFinal = mDet.replace("###", "17");
                                    mCountLetters.setText(mFinal);
                                } else if (mVehicleLess == 1) {
                                    String mCount_Vin = CommonCheck.GetLanguageObject("vin_char");
                                    String mFinal = mCount_Vin.replace("$$$$", String.valueOf(mVinnoEdt.getText().length()));
                                    mCountLetters.setText(mFinal);
                                }

                            } else {
                                mCountLetters.setVisibility(View.GONE);
                                mVinsSelectImage.setVisibility(View.GONE);
                            }
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (mProfile_ImageClick) {
                    try {
                        // The profile photo shows the cropped URI, and its bitmap is encoded for
                        // the request; the close icon then allows removing it.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        mProfile_Img.setImageURI(resultUri);
                        mProfile_Close_Icon.setVisibility(View.VISIBLE);
                        mEncodedimg_Profile = encodeImage(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (mVehicle_ImageClick) {
                    try {
                        Bitmap Dimes = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        mVehicle_Img.setImageURI(resultUri);
                        mVehicle_Close_Icon.setVisibility(View.VISIBLE);
                        mEncodedimg_Vehicle = encodeImage(Dimes);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 7) {//after Pick Image from Gallery
                // A gallery pick is cropped straight from the returned content URI; a missing URI
                // shows Cant_retrieve_Selimg.
                mImageUri = data.getData();
                if (mImageUri != null) {
                    String name = "SampleCropImage" + ".jpg";
                    UCrop mCrop = UCrop.of(mImageUri, Uri.fromFile(new File(getCacheDir(), name)));
                    mCrop = basisConfig(mCrop);
                    mCrop = advancedConfig(mCrop);
                    mCrop.start(Register_NewUser.this);
                } else {

                    String mMassage = CommonCheck.GetLanguageObject("Cant_retrieve_Selimg");
                    Show_Snackbar(mMassage);
                }
            }
        }
    }

    /**
     * Keeps the crop area at the source image's aspect ratio. A NumberFormatException leaves the
     * builder as it was.
     */
    private UCrop basisConfig(UCrop uCrop) {
        try {
            uCrop = uCrop.useSourceImageAspectRatio();
        } catch (NumberFormatException e) {
        }
        return uCrop;
    }

    /**
     * Applies the result of Register_Vehicle_Specs when Constants.isFromVehiclespecs is set,
     * clearing the flag first so later resumes do not reapply it. The static mUse_view decides the
     * mode. Typed entry shows the editable fields, zeroes the vehicle key and copies the stored
     * preferences. Picker mode shows the labels, disables typing in the hidden fields and copies
     * year, make, model and trim.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.isFromVehiclespecs) {
            Constants.isFromVehiclespecs = false;
            if (Register_Vehicle_Specs.mUse_view) {
                mMake_Label.setVisibility( View.VISIBLE );
                mModel_Label.setVisibility( View.VISIBLE );
                mTrimlabel.setVisibility( View.VISIBLE );
                mMake_Label_View.setVisibility( View.GONE );
                mModel_Label_View.setVisibility( View.GONE );
                mTrimlabel_View.setVisibility( View.GONE );
                vehicleSK = 0;
                Register_Vehicle_Specs.mVehicleSK = 0;
                if (!TextUtils.isEmpty( Register_Vehicle_Specs.mYearPref )) {
                    mYear_Label.setText( Register_Vehicle_Specs.mYearPref );
                }
                if (!TextUtils.isEmpty( Register_Vehicle_Specs.mMakePref )) {
                    mMake_Label.setText( Register_Vehicle_Specs.mMakePref );
                }
                if (!TextUtils.isEmpty( Register_Vehicle_Specs.mModelPref )) {
                    mModel_Label.setText( Register_Vehicle_Specs.mModelPref );
                }
                if (!TextUtils.isEmpty( Register_Vehicle_Specs.mTrimpref )) {
                    mTrimlabel.setText( Register_Vehicle_Specs.mTrimpref );
                }
                mMake_Label.setInputType( InputType.TYPE_CLASS_TEXT );
                mModel_Label.setInputType( InputType.TYPE_CLASS_TEXT );
                mTrimlabel.setInputType( InputType.TYPE_CLASS_TEXT );

            } else {
                mMake_Label.setVisibility( View.GONE );
                mModel_Label.setVisibility( View.GONE );
                mTrimlabel.setVisibility( View.GONE );

                mMake_Label_View.setVisibility( View.VISIBLE );
                mModel_Label_View.setVisibility( View.VISIBLE );
                mTrimlabel_View.setVisibility( View.VISIBLE );

                mMake_Label.setInputType( InputType.TYPE_NULL );
                mModel_Label.setInputType( InputType.TYPE_NULL );
                mTrimlabel.setInputType( InputType.TYPE_NULL );
                if (!TextUtils.isEmpty( Register_Vehicle_Specs.mYearPref )) {
                    // A year that is not all digits is shown as the translated dont_know label
                    // rather than the raw token.
                    if (!Register_Vehicle_Specs.mYearPref.matches( "^[0-9]*$" )) {

                        mYear_Label.setText( CommonCheck.GetLanguageObject( "dont_know" ) );
                    } else {
                        mYear_Label.setText( Register_Vehicle_Specs.mYearPref );
                    }
                } else {
                    mYear_Label.setText( "" );
                }
                if (!TextUtils.isEmpty( Register_Vehicle_Specs.mMakePref )) {
                    mMake_Label_View.setText( Register_Vehicle_Specs.mMakePref );
                } else {
                    mMake_Label_View.setText( "" );
                }
                if (!TextUtils.isEmpty( Register_Vehicle_Specs.mModelPref )) {
                    mModel_Label_View.setText( Register_Vehicle_Specs.mModelPref );
                } else {
                    mModel_Label_View.setText( "" );
                }
                // With mLoadType 4, the trim is shown or reset to its prompt. Otherwise an empty
                // trim reads No_Trim_Available when a vehicle key is already known, and stays
                // blank when the key is 0.
                if (Register_Vehicle_Specs.mLoadType == 4) {
                    if (!TextUtils.isEmpty( Register_Vehicle_Specs.mTrimpref )) {
                        mTrimlabel_View.setText( Register_Vehicle_Specs.mTrimpref );
                    } else {
                        mTrimlabel_View.setHint( CommonCheck.GetLanguageObject( "Select_Trim" ) );
                        mTrimlabel_View.setText( "" );
                    }
                } else {
                    if (!TextUtils.isEmpty( Register_Vehicle_Specs.mTrimpref )) {
                        mTrimlabel_View.setText( Register_Vehicle_Specs.mTrimpref );
                    } else {
                        if (Register_Vehicle_Specs.mVehicleSK != 0) {
                            mTrimlabel_View.setText( CommonCheck.GetLanguageObject( "No_Trim_Available" ) );
                        } else {
                            mTrimlabel_View.setText( "" );
                        }
                    }
                }
            }
        }
    }

    /**
     * Crop screen options: a free-form crop box, JPEG output and a visible frame with a 5-pixel
     * border.
     */
    private UCrop advancedConfig(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(true);
        options.setCompressionFormat( Bitmap.CompressFormat.JPEG );
        options.setShowCropFrame(true);
        options.setCropFrameStrokeWidth( 5 );
        return uCrop.withOptions(options);
    }

    /**
     * Compresses the bitmap to JPEG at quality 80 and returns it as Base64 text. Base64.DEFAULT
     * inserts line breaks, and trim only strips the ends. Any exception, including the one a null
     * bitmap from a failed download causes, makes it return the string imagepath.
     */
    private String encodeImage(Bitmap bm) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] b = baos.toByteArray();
            String imagestring = Base64.encodeToString(b, Base64.DEFAULT).trim();
            return imagestring;
        } catch (Exception e) {
            e.printStackTrace();
            return "imagepath";
        }
    }

    /**
     * Presenter results with types 28 to 31 are all handled by Load_vehicleSpecs_Model. Progress
     * is closed first for every type; no other type gets further handling.
     */
    @Override
    public void VehicleResult(int mType, Object mObj) {
        hideProcess();
        if (mType == 28) {
            Load_vehicleSpecs_Model((GetVehicleListByCatagoryOutput) mObj);
        } else if (mType == 31) {
            Load_vehicleSpecs_Model((GetVehicleListByCatagoryOutput) mObj);
        } else if (mType == 29) {
            Load_vehicleSpecs_Model((GetVehicleListByCatagoryOutput) mObj);
        } else if (mType == 30) {
            Load_vehicleSpecs_Model((GetVehicleListByCatagoryOutput) mObj);
        }
    }

    /**
     * On a Success reply, opens Register_Vehicle_Specs for the level named by FindType (ModelYear,
     * Make, ModelName or ModelTrim). The level goes in as title and the whole reply as Gson JSON
     * in jsondata. A FindType of VehicleSK means no choice is left: no screen opens, the trim hint
     * becomes No_Trim_Available, and the first entry's FindValue, for example 1234, becomes
     * vehicleSK.
     */
    private void Load_vehicleSpecs_Model(GetVehicleListByCatagoryOutput mObj) {
        Gson gson = new Gson();
        Intent intent;
        if (mObj != null) {
            if (mObj.getServerMsg() != null) {
                if (!TextUtils.isEmpty(mObj.getServerMsg().getMsg())) {
                    if (mObj.getServerMsg().getMsg().equalsIgnoreCase("Success")) {

                        intent = new Intent(getApplicationContext(), Register_Vehicle_Specs.class);
                        if (mObj.getFindType().equalsIgnoreCase("ModelYear")) {
                            intent.putExtra("title", "ModelYear");
                            intent.putExtra("jsondata", gson.toJson(mObj));
                            startActivity(intent);
                        } else if (mObj.getFindType().equalsIgnoreCase("Make")) {
                            intent.putExtra("title", "Make");
                            intent.putExtra("jsondata", gson.toJson(mObj));
                            startActivity(intent);
                        } else if (mObj.getFindType().equalsIgnoreCase("ModelName")) {
                            intent.putExtra("title", "ModelName");
                            intent.putExtra("jsondata", gson.toJson(mObj));
                            startActivity(intent);
                        } else if (mObj.getFindType().equalsIgnoreCase("ModelTrim")) {
                            intent.putExtra("title", "ModelTrim");
                            intent.putExtra("jsondata", gson.toJson(mObj));
                            startActivity(intent);
                        } else if (mObj.getFindType().equalsIgnoreCase("VehicleSK")) {
                            mTrimlabel_View.setHint(CommonCheck.GetLanguageObject("No_Trim_Available"));
                            vehicleSK = Integer.parseInt(mObj.getVehiclesList().get(0).getFindValue());
                        }
                    }
                }
            }
        }
    }

    /**
     * Toast helper used by the presenter and by the submit validation in onClick.
     */
    @Override
    public void showToast(String mMessage) {
        Toast.makeText( getApplicationContext(), mMessage, Toast.LENGTH_SHORT ).show();
    }

    /**
     * Called by the presenter around its lookups to open and close the shared progress dialog.
     */
    @Override
    public void showProcess() {
        mAppProgressBar.showDialog( null );
    }

    @Override
    public void hideProcess() {
        mAppProgressBar.closeIfShowing();
    }

    @Override
    public void Error(int mType, String mError) {

    }

    /**
     * Applies the shop tapped in the chooser. It shows the shop's name and address, stores its key
     * and name for the request, sets the phone country from its code and closes the dialog.
     */
    @Override
    public void onMethodCallbackShop_Location(int mPosition) {
        String mLocation = mList_LocationArray.get(mPosition).getShopName() + "\n" +
                mList_LocationArray.get(mPosition).getAddress();
        mLocation_name.setText( mLocation );
        mSelected_ShopSk = mList_LocationArray.get(mPosition).getShopSK();
        mSelectedShopname = mList_LocationArray.get(mPosition).getShopName();
        //Country code based Shop location

        Load_CountryCodeBasedShop( mList_LocationArray.get(mPosition).getCountryCode() );
        mAlertDialog_ShopReferral.dismiss();
    }

    /**
     * Sets the phone country picker from a calling code such as +44, which loses its plus and is
     * parsed to 44. With no code it falls back to the SIM country, upper-cased for
     * setCountryForNameCode. When neither is available, mCountry_code keeps its earlier value. In
     * both successful cases mCountry_code is read back from the picker, so it carries the plus
     * sign.
     */
    private void Load_CountryCodeBasedShop(String mCountry_Code) {
        if (!TextUtils.isEmpty( mCountry_Code )) {
            mCountry_Code = mCountry_Code.replace( "+", "" );
            mCountryCode_Picker.setCountryForPhoneCode( Integer.parseInt( mCountry_Code ) );
            mCountry_code = mCountryCode_Picker.getSelectedCountryCodeWithPlus();
        } else {
            TelephonyManager mManager = (TelephonyManager) getApplicationContext()
                    .getSystemService( Context.TELEPHONY_SERVICE );
            String mCountryCode = null;
            if (mManager != null) {
                mCountryCode = mManager.getSimCountryIso().toUpperCase();
            }
            if (!TextUtils.isEmpty( mCountryCode )) {
                mCountryCode_Picker.setCountryForNameCode( mCountryCode );
                mCountry_code = mCountryCode_Picker.getSelectedCountryCodeWithPlus();
            }
        }
    }

    /**
     * Downloads the tapped stock image on a new thread, keeping the network call off the main
     * thread. It then applies the image on the UI thread: it shows the image, encodes it for the
     * request, closes progress and dismisses the stock dialog. The URL is read before the thread
     * starts, so later changes to the list do not affect it.
     */
    @Override
    public void onMethodCallback(int mPosition) {
        mAppProgressBar.showDialog( null );
        //stock image picked: download it on a worker thread and use it as the vehicle photo
        String mImage = mList_Images.get(mPosition);
        new Thread( () -> {
            Bitmap mRotated_Bitmap = getBitmapFromURL( mImage );
            runOnUiThread( () -> {
                mVehicle_Img.setImageBitmap( mRotated_Bitmap );
                mVehicle_Close_Icon.setVisibility( View.VISIBLE );
                mEncodedimg_Vehicle = encodeImage( mRotated_Bitmap );
                mAppProgressBar.closeIfShowing();
                builder_child.dismiss();
            } );
        } ).start();
    }

    /**
     * Opens a connection to the given URL and decodes the stream into a bitmap. It returns null on
     * an IOException, and decodeStream also yields null for data that is not an image. It first
     * sets a StrictMode policy permitting all operations on whichever thread calls it.
     */
    public static Bitmap getBitmapFromURL(String mImage) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy( policy );
        try {
            URL imageURL = new URL( mImage );//getimages
            HttpURLConnection connection = (HttpURLConnection) imageURL.openConnection();
            connection.setDoInput( true );
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream( input );
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fetches the VIN decode JSON on a background thread and fills the vehicle labels on the UI
     * thread. A null result from any failure just closes the progress dialog.
     */
    public class LoadVinExecution extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            runOnUiThread( new Runnable() {
                @Override
                public void run() {
                    mAppProgressBar.showDialog( null );
                }
            } );
        }

        /**
         * Performs a blocking GET with the Apache DefaultHttpClient and returns the body only for
         * status 200; other statuses and IOExceptions give null.
         */
        @Override
        protected String doInBackground(String... strings) {
            String builder = null;
            try {
                DefaultHttpClient client = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet( strings[0] );
                HttpResponse response = client.execute( httpGet );
                StatusLine statusLine = response.getStatusLine();
                int statusCode = statusLine.getStatusCode();
                if (statusCode == 200) {
                    HttpEntity entity = response.getEntity();
                    builder = EntityUtils.toString( entity );
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return builder;
        }

        /**
         * Expects a Message containing successfully and a Results array. Each entry's ModelYear,
         * Make, Model and Trim are written to the labels, so with more than one entry the last one
         * wins. A year switches the form to the picker labels, and an empty trim hides the whole
         * trim row. A missing key throws JSONException, which closes progress.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute( result );
            if (result == null) {
                mAppProgressBar.closeDialog();
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject( result );
                if (jsonObject.getString( "Message" ).contains( "successfully" )) {
                    JSONArray jsonArray = jsonObject.getJSONArray( "Results" );
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject json = jsonArray.getJSONObject( k );
                            String mYearYr = json.getString( "ModelYear" );
                            String mMake = json.getString( "Make" );
                            String mModel = json.getString( "Model" );
                            String mTrim = json.getString( "Trim" );
                            if (!TextUtils.isEmpty( mYearYr )) {
                                mYear_Label.setText( mYearYr );
                                mMake_Label.setVisibility( View.GONE );
                                mModel_Label.setVisibility( View.GONE );
                                mTrimlabel.setVisibility( View.GONE );

                                mMake_Label_View.setVisibility( View.VISIBLE );
                                mModel_Label_View.setVisibility( View.VISIBLE );
                                mTrimlabel_View.setVisibility( View.VISIBLE );
                            } else {
                                mYear_Label.setText( "" );
                                String mSelect_your = CommonCheck.GetLanguageObject( "Select_Year" );
                                mYear_Label.setHint( mSelect_your );
                            }
                            if (!TextUtils.isEmpty( mMake )) {
                                mMake_Label_View.setText( mMake );

                            } else {
                                mMake_Label_View.setText( "" );
                                String mSelect_your = CommonCheck.GetLanguageObject( "Select_Make" );
                                mMake_Label_View.setHint( mSelect_your );
                            }
                            if (!TextUtils.isEmpty( mModel )) {
                                mModel_Label_View.setText( mModel );
                            } else {
                                mModel_Label_View.setText( "" );
                                String mSelect_your = CommonCheck.GetLanguageObject( "Select_Model" );
                                mModel_Label_View.setHint( mSelect_your );
                            }
                            if (!TextUtils.isEmpty( mTrim )) {
                                mTrimlabel_View.setText( mTrim );
                            } else {
                                findViewById( R.id.trimlayout ).setVisibility( View.GONE );
                            }
                            mAppProgressBar.closeDialog();
                        }
                    } else {
                        mAppProgressBar.closeDialog();
                    }
                } else {
                    mAppProgressBar.closeDialog();
                }
            } catch (JSONException e) {
                mAppProgressBar.closeDialog();
                e.printStackTrace();
            }
        }
    }
}
