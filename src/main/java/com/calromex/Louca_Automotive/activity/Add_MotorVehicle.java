/*
 * Lets a customer add a new vehicle or edit a stored one, and save it through the presenter's
 * addCustVehicle or modifyCustVehicle. Year, make, model and trim are picked one step at a time:
 * each click builds a query in Load_Vehicle_Specs, the presenter replies through VehicleResult,
 * and Load_vehicleSpecs_Model opens the Motor_Vehicle_Specs picker screen. When
 * Motor_Vehicle_Specs.mUse_view is true, the values are typed in instead. The VIN can be typed,
 * read by an OCR camera screen, recognized from a cropped photo, or scanned as a barcode, and it
 * is then decoded over HTTP to fill the fields. The vehicle photo comes from the camera, the
 * gallery or a stock-image grid, is cropped with UCrop and is sent as Base64 JPEG. Choices are
 * passed between screens through static fields of this class, Motor_Vehicle_Specs and Constants,
 * and onResume reads them back when Constants.isFromVehiclespecs is set.
 */
package com.calromex.Louca_Automotive.activity;

import static com.calromex.Louca_Automotive.Utils.CommonCheck.GetLanguageObject;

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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
 * Serves as the presenter's view, so the presenter calls VehicleResult, Error, showProcess and
 * hideProcess on it. It is also the one click listener for every view that Variableinit wires up,
 * and the Grid_Lights_Onclick callback that Choose_Stockimg_Adapter uses to report which stock
 * image was tapped.
 */
public class Add_MotorVehicle extends AppCompatActivity implements IViews.AddcustVehicle, View.OnClickListener, Grid_Lights_Onclick {
    /**
     * Request code for the Ocr_Camera_Capture screen. onActivityResult checks it before it looks
     * at RESULT_OK, because that screen has to report CommonStatusCodes.SUCCESS.
     */
    private static final int RC_OCR_CAPTURE = 9003;
    /**
     * Color label picked in the spinner, or "" when the prompt row at position 0 is chosen. It is
     * sent as the vehicle color and also filters stock-image queries. It is static, so it keeps
     * its value after this activity instance is gone.
     */
    public static String mSelected_Color;
    /**
     * URL of the picture already stored for an edited vehicle, sent as VehiclePicture by the edit
     * branch of Execute_Add_Vehicle. Cross_Image clears it, and so do result codes 32 and 48.
     */
    public static String edit_vehicle_imgStr;
    public static Uri mCaptureUri;
    private AlertDialog mAlertDialog;
    /**
     * Free-text fields for make, model and trim. They are shown only while
     * Motor_Vehicle_Specs.mUse_view is true; otherwise they are hidden, get InputType.TYPE_NULL,
     * and the matching TextViews below act as picker buttons.
     */
    private EditText mMake_Label, mModel_Label, mTrimlabel, mVin_No, mLicense_No;
    /**
     * mMake_Label_View, mModel_Label_View and mTrimlabel_View are the picker-mode twins of the
     * EditTexts above, and Execute_Add_Vehicle reads whichever set mUse_view selects. mYear_Label
     * is used in both modes and may hold a localized "dont_know" label in place of digits.
     */
    private TextView mMake_Label_View, mModel_Label_View, mTrimlabel_View, mCount_Letters, mLessCountHyperlink, mBodytype_View, mYear_Label;
    /**
     * Created near the end of Variableinit, before any click listener is attached, so every picker
     * click and save finds it set.
     */
    private IPresenters.IVehiclePresenter mVehicle_Presenter;
    /**
     * Stock-image dialog built by Load_StockDialog. onMethodCallback dismisses it once the chosen
     * image has been downloaded.
     */
    private AlertDialog builder_child;
    private ImageView mProfile_Image, mCross_Icon, mLoaded_Vin_Image;
    /**
     * One shared HUD for every request on this screen. Any callback that dismisses it also hides
     * it for any other request still running.
     */
    private KProgressHUD mProgress;
    /**
     * Body type key sent as a string in the save request. It is static; it is loaded from the
     * vehicle in edit mode and reset to 0 by LoadBodyTypeApi before the body-type picker opens.
     */
    public static int mBodyTypeSk;
    public static String img_str;
    /**
     * Absolute path of the camera output file on the code 5 capture path. The background task in
     * onActivityResult inserts it into MediaStore.
     */
    private String path,mEncodedimg;
    /**
     * Static copy of path, written in the code 5 background task just before the insert.
     */
    public static String Image_Path;
    /**
     * Request code for ScannerActivity. Its result is read in the last branch of onActivityResult.
     */
    public static final int SCANNER = 26;
    /**
     * Singleton preferences, assigned first thing in Variableinit. It is read by Load_Bottom_View
     * and written when a save succeeds.
     */
    private PreferenceManager mPrefsMgr;
    /**
     * Stored notification-count JSON parsed in Variableinit. Its color list supplies the spinner
     * labels that onItemSelected and LoadFromVehicleColors read by position.
     */
    private NotificationCountResponse mResponse;
    private Spinner mVehicle_Color;
    /**
     * VIN length mode. 0 requires exactly 17 characters and uses the char_of_count label. 1 caps
     * input at 16 characters and uses the vin_char label. The lesscountletters click toggles it.
     */
    private int mVehicleLess = 0;
    private Boolean mFirstFlag=true;
    /**
     * Static catalogue key of the edited vehicle. Execute_Add_Vehicle uses it instead of
     * Motor_Vehicle_Specs.mVehicleSK when edit is true. A "VehicleSK" reply in
     * Load_vehicleSpecs_Model also sets it.
     */
    public static int mCustomerVehicleSk;
    /**
     * Request code for the storage-read permission. It is the only code onRequestPermissionsResult
     * acts on, and it reopens the gallery picker.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Read from the "edit" intent extra in Variableinit. It selects the edit or add path in
     * Execute_Add_Vehicle.
     */
    private Boolean edit;
    /**
     * Vehicle being edited, parsed from the "ListOfVehicles" extra. It is set only in edit mode,
     * and both the edit branch of Execute_Add_Vehicle and LoadFromVehicleColors dereference it.
     */
    private ListOfVehicles vehicles;
    /**
     * Stock-image reply prefetched by LoadStockApicall. selectImage shows it at once instead of
     * querying again, and it is replaced only by a later reply that has at least one image.
     */
    private GetvehicleStock_Response mGetvehicleStock_Response;
    private Boolean aPhotorequest=false;
    private RelativeLayout mBodyTypeLayout;
    /**
     * Static body-type group key. It comes from the "GroupSK" extra, is overwritten by the
     * vehicle's BTGroupSK in edit mode, and is sent as VehicleType in the spec and stock queries
     * and to GetBodyType.
     */
    public static String mBodyTypeGroupSk;
    /**
     * Stock image URLs, indexed by the same positions the grid adapter shows. onMethodCallback
     * uses the tapped position to look up a URL here.
     */
    private ArrayList<String> mList_Images = new ArrayList<>();
    /**
     * Spinner color list. Variableinit fills it from mResponse with a prompt entry at index 0, and
     * a color task then replaces it with a localized copy.
     */
    private ArrayList<NotificationCountResponse.VehicleColors> mVehicle_Colors = new ArrayList<NotificationCountResponse.VehicleColors>();
    /**
     * Catalogue vehicle key sent in the save request. Execute_Add_Vehicle reloads it from
     * Motor_Vehicle_Specs.mVehicleSK, or from mCustomerVehicleSk in edit mode, on every call.
     */
    private int vehicleSK = 0;
    /**
     * Content URI returned by the gallery picker (request code 7), passed to UCrop as the source.
     */
    public static Uri mImageUri;
    /**
     * "file:" plus the absolute path of the photo from createImageFile. The request code 6 handler
     * parses it back into a file URI for UCrop.
     */
    private String mCurrentPhotoPath;

    /**
     * Decides what happens to a cropped image. 0 and 1 run text recognition to fill the VIN. 2
     * shows a camera photo with setImageURI. 3 shows a gallery photo as a bitmap. 2 and 3 both set
     * mEncodedimg. Cross_Image resets it to 0.
     */
    private int mProfile_Icon = 0;
    /**
     * Called by the stock-image grid with the position that was picked. The bitmap is fetched
     * on a worker thread, so a slow server does not block the UI; the result is shown on the UI
     * thread.
     */
    @Override
    public void onMethodCallback(int pos) {
        // The HUD is shown before the worker thread starts and is dismissed on the UI thread
        // afterwards. If the download fails, bitmap is null, the image view is cleared, and
        // encodeImage returns "imagepath" because compressing null throws inside its try.
        mProgress.show();
        String url = mList_Images.get(pos);
        new Thread(() -> {
            Bitmap bitmap = getBitmapFromURL(url);
            runOnUiThread(() -> {
                mProfile_Image.setImageBitmap(bitmap);
                mCross_Icon.setVisibility(View.VISIBLE);
                mEncodedimg= encodeImage(bitmap);
                mProgress.dismiss();
                builder_child.dismiss();
            });
        }).start();
    }
    /**
     * Downloads and decodes an image on the calling thread. It returns null when the connection or
     * read throws IOException. BitmapFactory.decodeStream also returns null for data it cannot
     * decode.
     */
    public static Bitmap getBitmapFromURL(String src) {
        // StrictMode policies apply per thread, so this allows network access only on whichever
        // thread calls the method. onMethodCallback calls it from its own worker thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__motor_vehicle);
        // All view lookups and wiring happen in Variableinit, which needs the layout set on the
        // line above.
        Variableinit();
    }

    /**
     * Builds one catalogue query from whatever is known so far, with null for unknown parts, and
     * sends it to the step that type selects. The presenter's reply comes back through
     * VehicleResult, and Load_vehicleSpecs_Model then opens the picker. Example: year 2019 with
     * everything else unknown and type 1 asks make_eventList for the makes of 2019.
     */
    private void Load_Vehicle_Specs(String year, String make, String model, String modeltrim,String color, int type) {
        GetVehicleListByCatagoryInput getVehicleListByCatagoryInput = new GetVehicleListByCatagoryInput();
        getVehicleListByCatagoryInput.setMake(make);
        getVehicleListByCatagoryInput.setModelName(model);
        getVehicleListByCatagoryInput.setModelYear(year);
        getVehicleListByCatagoryInput.setModelTrim(modeltrim);
        getVehicleListByCatagoryInput.setColor(color);
        // The static group key always goes into the query, and NeedLangaugeLabel "Y" is set on
        // every query.
        getVehicleListByCatagoryInput.setVehicleType(mBodyTypeGroupSk);
        getVehicleListByCatagoryInput.setNeedLangaugeLabel("Y");
        // type 0 is the year list, 1 make, 2 model, 3 trim, each through the presenter method
        // named alike. 4 asks for stock images directly through Retrofit. Any other value sends
        // nothing and leaves the HUD hidden.
        if (type == 0) {
            mProgress.show();
            mVehicle_Presenter.yr_eventList(this, getVehicleListByCatagoryInput);
        } else if (type == 1) {
            mProgress.show();
            mVehicle_Presenter.make_eventList(this, getVehicleListByCatagoryInput);
        } else if (type == 2) {
            mProgress.show();
            mVehicle_Presenter.model_eventList(this, getVehicleListByCatagoryInput);
        } else if (type == 3) {
            mProgress.show();
            mVehicle_Presenter.trim_eventList(this, getVehicleListByCatagoryInput);
        } else if (type == 4) {
           mProgress.show();
            // Unlike LoadStockApicall, this reply is shown at once in a dialog and is not stored
            // in mGetvehicleStock_Response.
            CommonCheck.GetServicesUpgrade().GetStockImages(getVehicleListByCatagoryInput).enqueue(new Callback<GetvehicleStock_Response>() {
                @Override
                public void onResponse(Call<GetvehicleStock_Response> call, Response<GetvehicleStock_Response> response) {
                    // On 200 the HUD is dismissed once the reply is read, with or without images.
                    if (response.code() == 200) {
                        GetvehicleStock_Response getvehicleStock_response = response.body();
                        if (getvehicleStock_response != null) {
                            // A reply with no images, or an empty image array, opens no dialog.
                            if (getvehicleStock_response != null && getvehicleStock_response.getVehicleImages() != null) {
                                if (getvehicleStock_response.getVehicleImages().length > 0) {
                                    Load_StockDialog(getvehicleStock_response);
                                }
                            }
                        }
                        mProgress.dismiss();
                    } else
                        mProgress.dismiss();
                }
                @Override
                public void onFailure(Call<GetvehicleStock_Response> call, Throwable t) {
                    // A network failure only hides the HUD; no message is shown.
                    mProgress.dismiss();
                }
            });
        }
    }
    @Override
    public void VehicleResult(int resultcode, Object object) {
        hideProcess();
        if (resultcode == 28) {
            GetVehicleListByCatagoryOutput catagory_response = (GetVehicleListByCatagoryOutput) object;
            Load_vehicleSpecs_Model(catagory_response);
        } else if (resultcode == 31) {
            GetVehicleListByCatagoryOutput catagory_response = (GetVehicleListByCatagoryOutput) object;
            Load_vehicleSpecs_Model(catagory_response);
        }else if (resultcode == 29) {
            GetVehicleListByCatagoryOutput catagory_response = (GetVehicleListByCatagoryOutput) object;
            Load_vehicleSpecs_Model(catagory_response);

        }else if (resultcode == 30) {
            GetVehicleListByCatagoryOutput catagory_response = (GetVehicleListByCatagoryOutput) object;
            Load_vehicleSpecs_Model(catagory_response);

        } else if (resultcode == 32 ) {
            // A status of 1 in Constants.mAdd_vehicles_stat becomes 2 only on code 32; any other
            // value is left unchanged.
            if (Constants.mAdd_vehicles_stat == 1) {
                Constants.mAdd_vehicles_stat = 2;
            }
            img_str = null;
            edit_vehicle_imgStr = null;
            Show_Snackbar((String) object);
            // The activity stays open 1500 ms after the message is queued. It then sets the
            // "FromAddCustVehicle" preference and finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPrefsMgr.setBoolean("FromAddCustVehicle", true);
                    finish();
                }
            },1500);
        } else if (resultcode == 48) {
            // Same cleanup as code 32, but Constants.mAdd_vehicles_stat is left untouched and the
            // message is queued after the delayed finish has been posted.
            img_str = null;
            edit_vehicle_imgStr = null;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PreferenceManager.getInstance().setBoolean("FromAddCustVehicle", true);
                    finish();
                }
            },1500);
            Show_Snackbar((String) object);
        } else if (resultcode == -6) {
            Show_Snackbar(object.toString());
        }
    }

    /**
     * Fills a three-column grid dialog with the reply's image URLs, replacing mList_Images, so
     * positions reported to onMethodCallback match this list. A null reply or a null image array
     * does nothing.
     */
    private void Load_StockDialog(GetvehicleStock_Response response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.stock_images, null);
        RecyclerView gridView = (RecyclerView) view.findViewById(R.id.gridview);
        gridView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        gridView.setLayoutManager(layoutManager);
        mList_Images = new ArrayList<>();
        if(response!=null) {
            if (response.getVehicleImages() != null) {
                mList_Images.addAll(Arrays.asList(response.getVehicleImages()));
                Choose_Stockimg_Adapter adapter = new Choose_Stockimg_Adapter(getApplicationContext(), mList_Images, this);
                gridView.setAdapter(adapter);
                builder.setView(view);
                builder_child = builder.create();
                // The dialog is created even when the list is empty, but it is shown only when
                // there is at least one image.
                if (mList_Images.size() > 0) {
                    builder_child.show();
                }
                mProgress.dismiss();
                // The width is forced to match the parent after show(), because the window takes
                // its layout only once the dialog is shown.
                builder_child.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            }
        }
    }

    /**
     * Acts only when the server message is "Success", ignoring case; a null reply, a null message
     * or any other text does nothing. For the four picker find types it opens Motor_Vehicle_Specs
     * with that find type as "title" and the whole reply as Gson JSON.
     */
    private void Load_vehicleSpecs_Model(GetVehicleListByCatagoryOutput catagory_response) {
        Gson gson = new Gson();
        if (catagory_response != null && catagory_response.getServerMsg() != null) {
            if (!TextUtils.isEmpty(catagory_response.getServerMsg().getMsg())) {
                if (catagory_response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                    Intent myIntent = new Intent(getApplicationContext(), Motor_Vehicle_Specs.class);
                    if (catagory_response.getFindType().equalsIgnoreCase("ModelYear")) {
                        myIntent.putExtra("title", "ModelYear");
                        myIntent.putExtra("jsondata",gson.toJson(catagory_response));
                        startActivity(myIntent);
                    } else if (catagory_response.getFindType().equalsIgnoreCase("Make")) {
                        myIntent.putExtra("title", "Make");
                        myIntent.putExtra("jsondata",gson.toJson(catagory_response));
                        startActivity(myIntent);
                    } else if (catagory_response.getFindType().equalsIgnoreCase("ModelName")) {
                        myIntent.putExtra("title", "ModelName");
                        myIntent.putExtra("jsondata",gson.toJson(catagory_response));
                        startActivity(myIntent);
                    } else if (catagory_response.getFindType().equalsIgnoreCase("ModelTrim")) {
                        myIntent.putExtra("title", "ModelTrim");
                        myIntent.putExtra("jsondata",gson.toJson(catagory_response));
                        startActivity(myIntent);
                    } else if (catagory_response.getFindType().equalsIgnoreCase("VehicleSK")) {
                        mTrimlabel_View.setHint(GetLanguageObject("No_Trim_Available"));
                        vehicleSK = Integer.parseInt(catagory_response.getVehiclesList().get(0).getFindValue());
                        mCustomerVehicleSk = Integer.parseInt(catagory_response.getVehiclesList().get(0).getFindValue());
                    }
                }
            }
        }
    }
    @Override
    public void Error(int reason_code, String erromsg) {
        hideProcess();
        Show_Snackbar(erromsg);
    }
    @Override
    public void showToast(String msg) {
        Show_Snackbar(msg);
    }

    @Override
    public void showProcess() {
        // Guarded because the presenter may call this on a screen whose HUD is not yet created.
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
    @Override
    public void onClick(View v) {
        // Views are told apart by id. The free-text EditTexts tv_make, tv_model and tv_trim have
        // listeners but no case here, so clicks on them do nothing.
        switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;
            case R.id.tv_yr:
                // Tapping the year restarts the chain: the view switches back to picker mode and
                // the year list is requested with no filters.
                Motor_Vehicle_Specs.mUse_view=false;
                Load_Vehicle_Specs(null, null, null, null,null, 0);
                break;
            case R.id.tv_make_text:
                // While typed entry is on, tapping the picker labels does nothing.
                if(!Motor_Vehicle_Specs.mUse_view) {
                    String year;
                    if(!TextUtils.isEmpty(mYear_Label.getText().toString())) {
                        // A year with non-digits, such as the localized "don't know" label, is
                        // sent as "dont_know". An empty year asks for the year list instead, so
                        // the year is always chosen before the make.
                        if(!mYear_Label.getText().toString().matches("^[0-9]*$")) {
                            year = "dont_know";
                        }else{
                            year=mYear_Label.getText().toString();
                        }
                    }else{
                        year="";
                    }

                    if (!TextUtils.isEmpty(year)) {
                        Load_Vehicle_Specs(year, null, null, null,null, 1);
                        Motor_Vehicle_Specs.mYearPref = year;
                    }else{
                        Load_Vehicle_Specs(null, null, null, null,null, 0);
                    }

                }
                break;
            case R.id.tv_model_text:
                // Asks for the earliest step still missing. With year 2019 and make empty it asks
                // for makes of 2019; with both set it asks for models. The year and make are also
                // stored in Motor_Vehicle_Specs for later screens.
                if(!Motor_Vehicle_Specs.mUse_view) {
                    String year;
                    String make;
                    if(!TextUtils.isEmpty(mYear_Label.getText().toString())){
                        if(!mYear_Label.getText().toString().matches("^[0-9]*$")) {
                            year="dont_know";
                        }else{
                            year=mYear_Label.getText().toString();
                        }
                    }else{
                        year="";
                    }
                    make = mMake_Label_View.getText().toString();
                    if (!TextUtils.isEmpty(year)) {
                        if (!TextUtils.isEmpty(make)) {
                            Motor_Vehicle_Specs.mYearPref = year;
                            Motor_Vehicle_Specs.mMakePref = make;
                            Load_Vehicle_Specs(year, make, null, null,null, 2);
                        } else {
                            Motor_Vehicle_Specs.mYearPref = year;
                            Load_Vehicle_Specs(year, null, null, null,null, 1);
                        }
                    } else {
                        Load_Vehicle_Specs(null, null, null, null,null, 1);
                    }
                }
                break;
            case R.id.tv_trim_text:
                // Same step-back rule as the model case, one level deeper. The trim list is
                // requested only when year, make and model are all filled; otherwise it asks for
                // the first empty one.
                if(!Motor_Vehicle_Specs.mUse_view) {
                    String year;
                    String make;
                    String model;
                    if(!TextUtils.isEmpty(mYear_Label.getText().toString())) {
                        if(!mYear_Label.getText().toString().matches("^[0-9]*$")) {
                            year="dont_know";
                        }else{
                            year= mYear_Label.getText().toString();
                        }
                    }else{
                        year="";
                    }
                    make = mMake_Label_View.getText().toString();
                    model = mModel_Label_View.getText().toString();
                    if (!TextUtils.isEmpty(year)) {
                        if (!TextUtils.isEmpty(make)) {
                            if (!TextUtils.isEmpty(model)) {
                                Motor_Vehicle_Specs.mYearPref = year;
                                Motor_Vehicle_Specs.mMakePref = make;
                                Motor_Vehicle_Specs.mModelPref = model;
                                Load_Vehicle_Specs(year, make, model, null,null, 3);
                            } else {
                                Motor_Vehicle_Specs.mYearPref = year;
                                Motor_Vehicle_Specs.mMakePref = make;
                                Load_Vehicle_Specs(year, make, null, null,null, 2);
                            }
                        } else {
                            Motor_Vehicle_Specs.mYearPref = year;
                            Load_Vehicle_Specs(year, null, null, null,null, 1);
                        }
                    } else {
                        Load_Vehicle_Specs(null, null, null, null,null, 0);
                    }
                }
                break;
            case R.id.cross:
                // Clears the chosen photo and its encoded data. Unlike Cross_Image, it leaves
                // edit_vehicle_imgStr set, so in edit mode the stored picture URL is still sent on
                // save.
                mEncodedimg=null;
                mFirstFlag=false;
                mProfile_Icon=0;
                mProfile_Image.setImageResource(R.drawable.ic_output_onlinepngtools);
                mCross_Icon.setVisibility(View.GONE);
                break;
            case R.id.circle_img_add:
                selectImage();
                break;
            case R.id.add_vehicle_details:
                Execute_Add_Vehicle();
                break;
            case R.id.bodytypelayout:
                LoadBodyTypeApi(mBodyTypeGroupSk);
                break;
            case R.id.pickimage:
                // Clears the old VIN, its counter and its preview image, and hides the keyboard,
                // before the capture menu opens.
                mFirstFlag=false;
                mVin_No.setText("");
                mCount_Letters.setVisibility(View.GONE);
                mLoaded_Vin_Image.setVisibility(View.GONE);
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(mVin_No.getWindowToken(), 0);
                Capture_VIN_No();
                break;
            case R.id.lesscountletters:
                // Toggles between the standard 17-character VIN and a shorter one
                if (mVehicleLess == 0) {
                    try {
                        mVehicleLess = 1;
                        mCount_Letters.setVisibility(View.VISIBLE);
                        String countlabel = GetLanguageObject("vin_char");
                        // The text is cut to 16 characters before the 16-character filter is set,
                        // because an InputFilter checks only new input and never shortens text
                        // already present. Example: a 17-character VIN ABCDEFGHJKLMNPRST becomes
                        // ABCDEFGHJKLMNPRS. Text of 16 or fewer characters is set back unchanged,
                        // which moves the cursor to the end.
                        if(mVin_No.getText().toString().length()>13&&!TextUtils.isEmpty(mVin_No.getText().toString())){
                            if(mVin_No.getText().length()>16) {
                                mVin_No.setText(mVin_No.getText().toString().substring(0, 16));
                                mVin_No.setSelection(mVin_No.length());
                            }else{
                                mVin_No.setText(mVin_No.getText().toString());
                                mVin_No.setSelection(mVin_No.length());
                            }
                        }else{
                            mVin_No.setText(mVin_No.getText().toString());
                            mVin_No.setSelection(mVin_No.length());
                        }
                        // "$$$$" in the vin_char label is replaced with the current length, for
                        // example 16 after a truncation.
                        mCount_Letters.setText(countlabel.replace("$$$$", String.valueOf(mVin_No.getText().length())));
                        mLessCountHyperlink.setText(GetLanguageObject("my_vin_char"));
                        mVin_No.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (mVehicleLess == 1) {
                    // Switching back to standard mode puts "17" for "###" and the current length
                    // for "$$$$". Text already longer than 17 is not trimmed, because the new
                    // filter only limits further typing.
                    mVehicleLess = 0;
                    mCount_Letters.setVisibility(View.VISIBLE);
                    String countlabel = GetLanguageObject("char_of_count");
                    countlabel = countlabel.replace("###", "17");
                    mCount_Letters.setText(countlabel.replace("$$$$", String.valueOf(mVin_No.getText().length())));
                    mLessCountHyperlink.setText(GetLanguageObject("my_vin_less"));
                    mVin_No.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
                    mVin_No.setSelection(mVin_No.length());
                }
                break;
        }
    }

    /**
     * Validates the form and sends one save request. Edit mode calls modifyCustVehicle, add mode
     * calls addCustVehicle. The reply arrives through VehicleResult (success codes 32 or 48) or
     * Error. Validation messages are shown one at a time in a fixed order, and nothing is sent
     * until every check passes.
     */
    private void Execute_Add_Vehicle() {
        String year, make, model, trim;
         // The key is taken from the picker's static value, which onResume sets to 0 in
         // typed-entry mode. In edit mode the edited vehicle's key wins.
         vehicleSK =  Motor_Vehicle_Specs.mVehicleSK;
        if (edit) {
            vehicleSK = mCustomerVehicleSk;
        }
        // Typed-entry mode reads all four EditTexts as they are. Picker mode reads the label views
        // and turns a non-digit year into "dont_know".
        if(Motor_Vehicle_Specs.mUse_view){
             year=mYear_Label.getText().toString();
             make= mMake_Label.getText().toString();
             model=mModel_Label.getText().toString();
             trim=mTrimlabel.getText().toString();
        }else{
            // The pattern ^[0-9]*$ also matches an empty string, so an empty year stays "" and
            // fails the Validate_Year check below.
            if(!mYear_Label.getText().toString().matches("^[0-9]*$")) {
                year="dont_know";
            }else{
                year=mYear_Label.getText().toString();
            }
             make=mMake_Label_View.getText().toString();
             model=mModel_Label_View.getText().toString();
             trim=mTrimlabel_View.getText().toString();
        }
        // result6 is true when a VIN was entered, result7 when a licence plate was entered. At
        // least one of them is required.
        boolean result6 = !TextUtils.isEmpty(mVin_No.getText().toString());
        boolean result7 = !TextUtils.isEmpty(mLicense_No.getText().toString());
        // Edit mode checks year, make and model before the VIN rules. Add mode below checks the
        // VIN-or-licence rule first.
        if (edit) {
            if (TextUtils.isEmpty(year)) {
                Show_Snackbar(GetLanguageObject("Validate_Year"));
            } else if (TextUtils.isEmpty(make)) {
                Show_Snackbar(GetLanguageObject("Validate_Make"));
            }else if (TextUtils.isEmpty(model)) {
                Show_Snackbar(GetLanguageObject("Validate_Model"));
            } else if (result6&&mVin_No.getText().length() != 17 && mVehicleLess == 0) {
                Show_Snackbar(GetLanguageObject("my_vin_length").replace("###", "17"));
            } else if (!result6&&!result7) {
                Show_Snackbar(GetLanguageObject("VINORLIC"));
            } else {
                // Either value of vehicleSK leads to modifyCustVehicle, with the key passed as it
                // stands.
                if (vehicleSK != 0) {
                    mProgress.show();
                    AddCustVehicleInput vehicles = new AddCustVehicleInput();
                    vehicles.setAnnualInspectionDate(CommonCheck.Currentdate(new Date()));
                    vehicles.setNextServiceDate(CommonCheck.Currentdate(new Date()));
                    vehicles.setColor(mSelected_Color);
                    vehicles.setCustomerSK(LoginDetails.getCUSTOMERSK());
                    // The stored record key of the edited vehicle is parsed as a long, so
                    // ListOfVehicles must carry a numeric CustomerVehicleSK.
                    vehicles.setCustomerVehicleSK(Long.parseLong(this.vehicles.getCustomerVehicleSK()));
                    vehicles.setEngineNo(String.valueOf(0));
                    vehicles.setLicencePlateNo(mLicense_No.getText().toString().trim());
                    vehicles.setVIN(mVin_No.getText().toString().trim());
                    vehicles.setVehicleSK(vehicleSK);
                    vehicles.setVehiclePicture(edit_vehicle_imgStr);
                    vehicles.setCustomerVehicleSK(Long.parseLong(this.vehicles.getCustomerVehicleSK()));
                    vehicles.setBodyTypeSK(String.valueOf(mBodyTypeSk));
                    vehicles.setBTName(Motor_Vehicle_Specs.mBodytype);
                    // The static image string is cleared only after a successful save, so a retry
                    // still carries it.
                    vehicles.setModelYear(year);
                    vehicles.setMake(make);
                    vehicles.setModelName(model);
                    vehicles.setModelTrim(trim);
                    AddCustVehicleRequest addCustVehicleRequest = new AddCustVehicleRequest();
                    addCustVehicleRequest.setCustomerVehicles(vehicles);
                    // mEncodedimg is null unless a new photo was chosen in this session. The
                    // stored picture then travels only as the VehiclePicture URL.
                    addCustVehicleRequest.setVehicleImageData(mEncodedimg);
                    addCustVehicleRequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
                    // Image names combine the customer key and a 17-digit timestamp (year through
                    // milliseconds). For customer key 42 the name is "42_" plus those 17 digits
                    // plus ".png", even though the data is JPEG.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
                    String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
                    addCustVehicleRequest.setVehicleImageName(LoginDetails.getCUSTOMERSK() + "_" + currentDateandTime + ".png");
                    mVehicle_Presenter.modifyCustVehicle(this, addCustVehicleRequest);
                } else {
                    mProgress.show();
                    AddCustVehicleInput vehicles = new AddCustVehicleInput();
                    vehicles.setAnnualInspectionDate(CommonCheck.Currentdate(new Date()));
                    vehicles.setNextServiceDate(CommonCheck.Currentdate(new Date()));
                    vehicles.setColor(mSelected_Color);
                    vehicles.setCustomerSK(LoginDetails.getCUSTOMERSK());
                    vehicles.setCustomerVehicleSK(Long.parseLong(this.vehicles.getCustomerVehicleSK()));
                    vehicles.setEngineNo(String.valueOf(0));
                    vehicles.setLicencePlateNo(mLicense_No.getText().toString().trim());
                    vehicles.setVIN(mVin_No.getText().toString().trim());
                    vehicles.setVehicleSK(vehicleSK);
                    vehicles.setVehiclePicture(edit_vehicle_imgStr);
                    vehicles.setCustomerVehicleSK(Long.parseLong(this.vehicles.getCustomerVehicleSK()));
                    vehicles.setBodyTypeSK(String.valueOf(mBodyTypeSk));
                    vehicles.setBTName(Motor_Vehicle_Specs.mBodytype);
                    vehicles.setModelYear(year);
                    vehicles.setMake(make);
                    vehicles.setModelName(model);
                    vehicles.setModelTrim(trim);
                    AddCustVehicleRequest addCustVehicleRequest = new AddCustVehicleRequest();
                    addCustVehicleRequest.setCustomerVehicles(vehicles);
                    addCustVehicleRequest.setVehicleImageData(mEncodedimg);
                    addCustVehicleRequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
                    String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
                    addCustVehicleRequest.setVehicleImageName(LoginDetails.getCUSTOMERSK() + "_" + currentDateandTime + ".png");
                    mVehicle_Presenter.modifyCustVehicle(this, addCustVehicleRequest);
                }

            }
        } else {
            // Add mode asks for a VIN or licence plate before anything else, then year, make,
            // model and the VIN length rule.
            if (!result6&&!result7) {
                Show_Snackbar(GetLanguageObject("VINORLIC"));
            } else if (TextUtils.isEmpty(year)) {
                Show_Snackbar(GetLanguageObject("Validate_Year"));
            } else if (TextUtils.isEmpty(make)) {
                Show_Snackbar(GetLanguageObject("Validate_Make"));
            } else if (TextUtils.isEmpty(model)) {
                Show_Snackbar(GetLanguageObject("Validate_Model"));
             } else if (result6&&mVin_No.getText().length() != 17 && mVehicleLess == 0) {
                Show_Snackbar(GetLanguageObject("my_vin_length").replace("###", "17"));

            } else {
                if (vehicleSK != 0) {

                    mProgress.show();
                    AddCustVehicleInput vehicles = new AddCustVehicleInput();
                    vehicles.setAnnualInspectionDate(CommonCheck.Currentdate(new Date()));
                    vehicles.setNextServiceDate(CommonCheck.Currentdate(new Date()));
                    vehicles.setColor(mSelected_Color);
                    // New vehicles are sent with record key 0 and no stored picture URL. Only add
                    // mode also sends the body-type group key.
                    vehicles.setCustomerVehicleSK(0L);
                    vehicles.setEngineNo(String.valueOf(0));
                    vehicles.setLicencePlateNo(mLicense_No.getText().toString().trim());
                    vehicles.setVIN(mVin_No.getText().toString().trim());
                    vehicles.setVehicleSK(vehicleSK);
                    vehicles.setCustomerSK(LoginDetails.getCUSTOMERSK());
                    vehicles.setVehiclePicture(null);
                    vehicles.setModelYear(year);
                    vehicles.setMake(make);
                    vehicles.setModelName(model);
                    vehicles.setModelTrim(trim);
                    vehicles.setBodyTypeSK(String.valueOf(mBodyTypeSk));
                    vehicles.setBTName(Motor_Vehicle_Specs.mBodytype);
                    vehicles.setBTGroupSK(mBodyTypeGroupSk);
                    AddCustVehicleRequest addCustVehicleRequest = new AddCustVehicleRequest();
                    addCustVehicleRequest.setCustomerVehicles(vehicles);
                    addCustVehicleRequest.setVehicleImageData(mEncodedimg);
                    addCustVehicleRequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
                    String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
                    addCustVehicleRequest.setVehicleImageName(LoginDetails.getCUSTOMERSK() + "_" + currentDateandTime + ".png");
                    mVehicle_Presenter.addCustVehicle(this, addCustVehicleRequest);
                } else {
                    mProgress.show();
                    AddCustVehicleInput vehicles = new AddCustVehicleInput();
                    vehicles.setAnnualInspectionDate(CommonCheck.Currentdate(new Date()));
                    vehicles.setNextServiceDate(CommonCheck.Currentdate(new Date()));
                    vehicles.setColor(mSelected_Color);
                    vehicles.setCustomerVehicleSK(0L);
                    vehicles.setEngineNo(String.valueOf(0));
                    vehicles.setVehicleSK(vehicleSK);
                    vehicles.setLicencePlateNo(mLicense_No.getText().toString().trim());
                    vehicles.setVIN(mVin_No.getText().toString().trim());
                    vehicles.setCustomerSK(LoginDetails.getCUSTOMERSK());
                    vehicles.setVehiclePicture(null);
                    vehicles.setModelYear(year);
                    vehicles.setMake(make);
                    vehicles.setModelName(model);
                    vehicles.setModelTrim(trim);
                    vehicles.setBodyTypeSK(String.valueOf(mBodyTypeSk));
                    vehicles.setBTName(Motor_Vehicle_Specs.mBodytype);
                    vehicles.setBTGroupSK(mBodyTypeGroupSk);
                    AddCustVehicleRequest addCustVehicleRequest = new AddCustVehicleRequest();
                    addCustVehicleRequest.setCustomerVehicles(vehicles);
                    addCustVehicleRequest.setVehicleImageData(mEncodedimg);
                    addCustVehicleRequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
                    String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
                    addCustVehicleRequest.setVehicleImageName(LoginDetails.getCUSTOMERSK() + "_" + currentDateandTime + ".png");
                    mVehicle_Presenter.addCustVehicle(this, addCustVehicleRequest);
                }
            }
        }
    }

    /**
     * Photo menu. Item positions are fixed: 0 camera, 1 gallery, 2 stock images, 3 remove, 4
     * cancel. Each choice sets mProfile_Icon first, so the crop result in onActivityResult is
     * shown as the vehicle photo and not read as a VIN.
     */
    private void selectImage() {
        final CharSequence[] items = {GetLanguageObject("Take_photo"), GetLanguageObject("Choose_gallery"), GetLanguageObject("stock_images"), GetLanguageObject("Remove"), GetLanguageObject("Cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(Add_MotorVehicle.this);
        builder.setTitle(GetLanguageObject("Add_photo"));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 3) {
                    Cross_Image();
                } else if (item == 0) {
                    mProfile_Icon=2;
                    // From API 23 the camera goes through cameraPermission, which may only request
                    // permissions. Below that, the capture starts at once with a file URI in the
                    // vvImages folder on external storage, and the result comes back under request
                    // code 5.
                    if (Build.VERSION.SDK_INT > 22) {
                        try {
                            cameraPermission();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        File dirfile = new File(Environment.getExternalStorageDirectory(), "vvImages");
                        if (!dirfile.exists()) {
                            dirfile.mkdirs();
                        }
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                        try {
                            final File file = File.createTempFile("IMG_" + timeStamp, ".jpg", dirfile);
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
                    // Constants.Camera_Type is set to "vinno" so that onRequestPermissionsResult
                    // reopens the gallery if the read permission has to be granted first.
                    Constants.Camera_Type="vinno";
                    mProfile_Icon=3;
                    PickFromGallery_Vinno();
                } else if (item == 2) {
                    // In typed-entry mode stock images are requested only when year, make and
                    // model are all typed; otherwise this choice does nothing. The typed trim is
                    // not sent.
                    if(Motor_Vehicle_Specs.mUse_view){
                        String year=mYear_Label.getText().toString();
                        String make= mMake_Label.getText().toString();
                        String model=mModel_Label.getText().toString();
                        String trim=mTrimlabel.getText().toString();
                        if (!TextUtils.isEmpty(year)) {
                            if (!TextUtils.isEmpty(make)) {
                                if (!TextUtils.isEmpty(model)) {
                                    Load_Vehicle_Specs(year, make, model, null,mSelected_Color, 4);
                                }
                            }
                        }
                    }else {
                        // In picker mode the prefetched reply is shown if there is one. Otherwise
                        // a missing selection sends the user back to the first unpicked step
                        // instead of to the images.
                        if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mYearPref)) {
                            if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mMakePref)) {
                                if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mModelPref)) {
                                    if(mGetvehicleStock_Response!=null){
                                        Load_StockDialog(mGetvehicleStock_Response);
                                    }else {
                                        Load_Vehicle_Specs(Motor_Vehicle_Specs.mYearPref, Motor_Vehicle_Specs.mMakePref, Motor_Vehicle_Specs.mModelPref, Motor_Vehicle_Specs.mTrimpref,mSelected_Color, 4);
                                    }
                                } else {
                                    Load_Vehicle_Specs(Motor_Vehicle_Specs.mYearPref, Motor_Vehicle_Specs.mMakePref, null, null, null,2);
                                }
                            } else {
                                Load_Vehicle_Specs(Motor_Vehicle_Specs.mYearPref, null, null, null, null,1);
                            }
                        } else {
                            Motor_Vehicle_Specs.mUse_view=false;
                            Load_Vehicle_Specs(null, null, null, null,null, 0);
                        }
                    }
                }  else if (item == 4) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Resets the photo to the default drawable and clears both the encoded data and the stored
     * picture URL, so a later edit save sends neither.
     */
    private void Cross_Image() {
        edit_vehicle_imgStr = null;
        mEncodedimg=null;
        mFirstFlag=false;
        mProfile_Icon=0;
        mProfile_Image.setImageResource(R.drawable.ic_output_onlinepngtools);
        mCross_Icon.setVisibility(View.GONE);
    }
    /**
     * VIN menu. Items are 0 OCR camera, 1 photo, 2 gallery, 3 barcode, 4 cancel. The photo and
     * gallery choices set mProfile_Icon to 0 or 1, so their cropped image is run through text
     * recognition to fill the VIN.
     */
    private void Capture_VIN_No() {
        final CharSequence[] items = {GetLanguageObject("capture_vin"), GetLanguageObject("Pick_camera"), GetLanguageObject("Choose_gallery"),GetLanguageObject("BarCode"), GetLanguageObject("Cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(Add_MotorVehicle.this);
        builder.setTitle(GetLanguageObject("Select_your_choice"));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    mLoaded_Vin_Image.setVisibility(View.GONE);
                    // The OCR screen returns the recognized text in the "String" extra under
                    // RC_OCR_CAPTURE, where it is confirmed in a dialog.
                    Intent intent = new Intent(Add_MotorVehicle.this, Ocr_Camera_Capture.class);
                    startActivityForResult(intent,RC_OCR_CAPTURE);
                } else if (item == 1) {
                    mProfile_Icon=0;
                    if (Build.VERSION.SDK_INT > 22) {
                        try {
                            cameraPermission();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        File dirfile = new File(Environment.getExternalStorageDirectory(), "vvImages");
                        if (!dirfile.exists()) {
                            dirfile.mkdirs();
                        }
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                        try {
                            final File file = File.createTempFile("IMG_" + timeStamp, ".jpg", dirfile);
                            mCaptureUri = Uri.fromFile(file);
                            path = file.getAbsolutePath();
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                            startActivityForResult(intent, 5);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (item == 2) {
                    mProfile_Icon=1;
                    Constants.Camera_Type="vinno";
                    PickFromGallery_Vinno();
                }else if (item == 3) {
                    // From API 23 the scanner opens only when both camera and storage permissions
                    // are already granted. Otherwise one missing permission is requested per tap,
                    // and the user taps again afterwards.
                    if (Build.VERSION.SDK_INT > 22) {
                        CameraPermission cameraperm = new CameraPermission(Add_MotorVehicle.this);
                        if (!cameraperm.checkPermissionForCamera()) {
                            cameraperm.requestPermissionForCamera();
                        } else if (!cameraperm.checkPermissionForExternalStorage()) {
                            cameraperm.requestPermissionForExternalStorage();
                        }else{
                            startActivityForResult(new Intent(Add_MotorVehicle.this, ScannerActivity.class), SCANNER);
                        }
                    }else{
                        startActivityForResult(new Intent(Add_MotorVehicle.this, ScannerActivity.class), SCANNER);
                    }
                } else if (item == 4) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Checks camera permission first, then storage, and requests only the first one missing; it
     * then returns without capturing. The capture starts on a later call once both are granted.
     * The exception is thrown when the vvImages temp file cannot be created.
     */
    private void cameraPermission() throws Exception {
        CameraPermission cameraperm = new CameraPermission(this);
        if (!cameraperm.checkPermissionForCamera()) {
            cameraperm.requestPermissionForCamera();
        } else if (!cameraperm.checkPermissionForExternalStorage()) {
            cameraperm.requestPermissionForExternalStorage();
        } else {
            File dirfile = new File(Environment.getExternalStorageDirectory(), "vvImages");
            if (!dirfile.exists()) {
                dirfile.mkdirs();
            }
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            File file = File.createTempFile("IMG_" + timeStamp, ".jpg", dirfile);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                try {
                   dispatchTakePictureIntent();
                } catch (IOException ex) {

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

    /**
     * Starts a full-size camera capture into a new DCIM/Camera file and returns quietly when no
     * camera app can handle the intent or the file cannot be created.
     */
    private void dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                return;
            }

            if (null == photoFile) {
                return;
            }

            // getUriForFile needs a FileProvider declared in the manifest with exactly this
            // authority and a path that covers DCIM/Camera; otherwise it throws
            // IllegalArgumentException.
            takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                            this,
                            "com.calromex.Louca_Automotive.provider",photoFile));
            startActivityForResult(takePictureIntent, 6);
        }
    }
    /**
     * Creates an empty uniquely named JPEG in the public DCIM/Camera folder and records its
     * location for the request code 6 handler. It throws IOException if the folder is missing or
     * cannot be written.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        mCaptureUri = Uri.fromFile(image);
        // The "file:" prefix makes Uri.parse in the code 6 handler return a file-scheme URI. For
        // example, a path /x/JPEG_a.jpg becomes file:/x/JPEG_a.jpg.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }
   /**
    * Opens a chooser for any image under request code 7. Without read-storage permission it asks
    * for it instead, and onRequestPermissionsResult calls this method again once it is granted.
    */
   private void PickFromGallery_Vinno() {
        int permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && (permissionCheck != PackageManager.PERMISSION_GRANTED)) {
            String message = GetLanguageObject("Storage_Read_perm");
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, message, REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            Intent i = new Intent();
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(i, "Select Picture"), 7);
        }
    }

   /**
    * Shows a two-button dialog and keeps it in mAlertDialog. A null listener makes that button
    * just close the dialog.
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
     * When the system says a rationale should be shown, the request is made only after the user
     * presses OK; Cancel just closes the dialog. Otherwise the permission is requested at once.
     */
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            String title =GetLanguageObject("Camera_permission_need");
            String message = rationale;
            String positiveText = GetLanguageObject("Ok");
            String negativeText = GetLanguageObject("Cancel");
            showAlertDialog(title,
                    message,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(Add_MotorVehicle.this, new String[]{permission}, requestCode);
                        }
                    },
                    positiveText,
                    null,
                    negativeText);
        } else {
            ActivityCompat.requestPermissions(Add_MotorVehicle.this, new String[]{permission}, requestCode);
        }
    }
    /**
     * Only the storage-read code is acted on, and only to resume the gallery pick. Camera and
     * storage requests made through CameraPermission lead nowhere here, so those flows need
     * another tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (Constants.Camera_Type.equalsIgnoreCase("vinno")){
                            PickFromGallery_Vinno();
                        }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Routes each reply by request code: OCR text, camera photos (5 and 6), the UCrop result, a
     * gallery pick (7) and the barcode scanner. Every image path ends in UCrop, whose result is
     * then read as a VIN or used as the vehicle photo, depending on mProfile_Icon.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The OCR branch comes first because that screen answers with CommonStatusCodes.SUCCESS
        // rather than RESULT_OK.
        if (requestCode == RC_OCR_CAPTURE) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    String vinno = data.getStringExtra("String");
                    if(!TextUtils.isEmpty(vinno)) {
                        // All whitespace is removed, so text such as "AB 12\nCD34" becomes
                        // "AB12CD34". Text that was only whitespace opens no dialog.
                        vinno = vinno.replaceAll("\\s","");
                        if(!TextUtils.isEmpty(vinno)) {
                            // The stripped text is shown in an editable dialog, and the confirmed
                            // value is what fills the VIN field.
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            final View view1 = View.inflate(this, R.layout.vinconfirm, null);
                            final EditText vinnoedt = (EditText) view1.findViewById(R.id.vinnoedt);
                            final TextView titlelabor=(TextView) view1.findViewById(R.id.titlelabor);
                            final TextView confirm=(TextView) view1.findViewById(R.id.confirm);
                            titlelabor.setText(GetLanguageObject("Confirm_Vinno"));
                            confirm.setText(GetLanguageObject("Confirm"));
                            AlertDialog dialog = builder.create();
                            dialog.setView(view1);
                            dialog.show();
                            vinnoedt.setText(vinno);
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String vinno = vinnoedt.getText().toString();
                                    if(!TextUtils.isEmpty(vinno)) {
                                        mVin_No.setText(vinno);
                                        String url;
                                        // The decoder base URL comes from the system property
                                        // vindecoder.url, with a built-in default. For VIN AB12
                                        // the request path ends in
                                        // api/vehicles/decodevinvalues/AB12?format=json.
                                        url = System.getProperty("vindecoder.url", "https://vpic.nhtsa.dot.gov/") + "api/vehicles/decodevinvalues/" + vinno + "?format=json";
                                        LoadVinExecution loadcountrys = new LoadVinExecution();
                                        loadcountrys.execute(url);
                                        if (!TextUtils.isEmpty(vinno)) {
                                            mCount_Letters.setVisibility(View.VISIBLE);
                                            String countlabel = GetLanguageObject("char_of_count");
                                            countlabel = countlabel.replace("$$$$", String.valueOf(mVin_No.getText().length()));
                                            // The counter uses the label that matches the current
                                            // length mode, with the VIN's length in place of
                                            // "$$$$".
                                            if (mVehicleLess == 0) {
                                                mCount_Letters.setText(countlabel.replace("###", "17"));
                                            } else if (mVehicleLess == 1) {
                                                String countlabel1 = GetLanguageObject("vin_char");
                                                countlabel1 = countlabel1.replace("$$$$", String.valueOf(mVin_No.getText().length()));
                                                mCount_Letters.setText(countlabel1);
                                            }
                                            dialog.dismiss();
                                        } else {
                                            mCount_Letters.setVisibility(View.GONE);
                                        }
                                    }else{
                                        dialog.dismiss();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        } else if (resultCode == RESULT_OK) {
            // Code 5 photos were saved as plain files. They are first inserted into MediaStore on
            // a background thread to get a content URI that UCrop can open.
            if (requestCode == 5) {
                try {
                    AsyncTask<Void, Void, Uri> myTask = new AsyncTask<Void, Void, Uri>() {
                        ProgressDialog dialog;
                        @Override
                        protected Uri doInBackground(Void... params) {
                            Uri myUri = null;
                            try {
                                Image_Path = path;
                                // If the insert fails and returns null, Uri.parse(null) throws,
                                // the empty catch swallows it, the task returns null, and the user
                                // sees Cant_retrieve_Selimg.
                                String url = MediaStore.Images.Media.insertImage(Add_MotorVehicle.this.getContentResolver(), path, "sample", null);
                                myUri = Uri.parse(url);
                            } catch (Exception e) {
                            }
                            return myUri;
                        }
                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            dialog = new ProgressDialog(Add_MotorVehicle.this);
                            dialog.setMessage(GetLanguageObject("loading"));
                            // The dialog cannot be cancelled, so the user waits until the insert
                            // finishes.
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                        @Override
                        protected void onPostExecute(Uri uri) {
                            if (dialog != null)
                                dialog.dismiss();

                            if (uri != null) {
                                String destinationFileName = "SampleCropImage";
                                destinationFileName += ".jpg";
                                // Every crop writes to the same SampleCropImage.jpg in the cache
                                // folder, replacing the previous one.
                                UCrop ucrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
                                ucrop = basisConfig(ucrop);
                                ucrop = advancedConfig(ucrop);
                                ucrop.start(Add_MotorVehicle.this);
                            } else {
                                Toast.makeText(Add_MotorVehicle.this, GetLanguageObject("Cant_retrieve_Selimg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    };
                    myTask.execute(null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }  else if (requestCode == 6) {
                // Code 6 photos are already in the file recorded by createImageFile, so that path
                // goes straight to UCrop.
                Uri myUri = Uri.parse(mCurrentPhotoPath);
                if (myUri != null) {
                    aPhotorequest=false;
                    String destinationFileName = "SampleCropImage";
                    destinationFileName += ".jpg";
                    UCrop ucrop = UCrop.of(myUri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
                    ucrop = basisConfig(ucrop);
                    ucrop = advancedConfig(ucrop);
                    ucrop.start(Add_MotorVehicle.this);
                } else {
                    Toast.makeText(Add_MotorVehicle.this, GetLanguageObject("Cant_retrieve_Selimg"), Toast.LENGTH_SHORT).show();
                }

            }
            else if (requestCode == UCrop.REQUEST_CROP) {
                Uri myUri = UCrop.getOutput(data);
                // mProfile_Icon, set by the menu that started the capture, decides whether the
                // crop becomes VIN text or the vehicle photo.
                if(mProfile_Icon == 0||mProfile_Icon == 1) {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), myUri);
                        // If the recognizer is not operational, nothing happens: the VIN stays
                        // empty and the preview is not shown.
                        TextRecognizer detector = new TextRecognizer.Builder(getApplicationContext()).build();
                        if (detector.isOperational()) {
                            Frame frame = new Frame.Builder().setBitmap(bitmap).build();
                            SparseArray<TextBlock> textBlocks = detector.detect(frame);
                            StringBuilder stringBuilder = new StringBuilder();
                            // Blocks are joined with newlines, and all whitespace is stripped
                            // below. For example, blocks "AB 12" and "CD34" become "AB12CD34",
                            // which then goes to the VIN field and the decoder.
                            for (int i = 0; i < textBlocks.size(); i++) {
                                TextBlock textBlock = textBlocks.valueAt(i);
                                stringBuilder.append(textBlock.getValue());
                                stringBuilder.append("\n");
                            }
                            if(bitmap!=null) {
                                mLoaded_Vin_Image.setImageBitmap(bitmap);
                            }else{
                                mLoaded_Vin_Image.setVisibility(View.GONE);
                            }
                            // With no recognized text, the counter and the cropped preview are
                            // both hidden.
                            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                                String vinno  = stringBuilder.toString();
                                vinno = vinno.replaceAll("\\s","");
                                mVin_No.setText(vinno);
                                String url;
                                url = System.getProperty("vindecoder.url", "https://vpic.nhtsa.dot.gov/") + "api/vehicles/decodevinvalues/" + vinno + "?format=json";
                                LoadVinExecution loadcountrys = new LoadVinExecution();
                                loadcountrys.execute(url);
                                mLoaded_Vin_Image.setVisibility(View.VISIBLE);
                                mCount_Letters.setVisibility(View.VISIBLE);
                                String countlabel = GetLanguageObject("char_of_count");
                                countlabel = countlabel.replace("$$$$", String.valueOf(mVin_No.getText().length()));
                                if (mVehicleLess == 0) {
                                    mCount_Letters.setText(countlabel.replace("###", "17"));
                                } else if (mVehicleLess == 1) {
                                    String countlabel1 = GetLanguageObject("vin_char");
                                    countlabel1 = countlabel1.replace("$$$$", String.valueOf(mVin_No.getText().length()));
                                    mCount_Letters.setText(countlabel1);
                                }
                            } else {
                                mCount_Letters.setVisibility(View.GONE);
                                mLoaded_Vin_Image.setVisibility(View.GONE);
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if(mProfile_Icon == 2){
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), myUri);
                        mProfile_Image.setImageURI(myUri);
                        mCross_Icon.setVisibility(View.VISIBLE);
                        mEncodedimg=encodeImage(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }else if(mProfile_Icon == 3){
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), myUri);
                        mProfile_Image.setImageBitmap(bitmap);
                        mCross_Icon.setVisibility(View.VISIBLE);
                        mEncodedimg= encodeImage(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            else if (requestCode == 7) {
                // Gallery results go to UCrop under the same mProfile_Icon set before the picker
                // opened.
                mImageUri = data.getData();
                if (mImageUri != null) {
                    String destinationFileName = "SampleCropImage";
                    destinationFileName += ".jpg";
                    UCrop ucrop = UCrop.of(mImageUri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
                    ucrop = basisConfig(ucrop);
                    ucrop = advancedConfig(ucrop);
                    ucrop.start(Add_MotorVehicle.this);
                } else {
                    Toast.makeText(this, GetLanguageObject("Cant_retrieve_Selimg"), Toast.LENGTH_SHORT).show();
                }

            }
        }else if (requestCode == SCANNER) {
           if(data==null){
               return;
           }
           String barcode = data.getStringExtra("BARCODE_VALUE");
            barcode = barcode.trim();
            // Spaces inside the scanned value are removed before it fills the VIN field and is
            // sent to the decoder.
            barcode = barcode.replace(" ","");
            mVin_No.setText(barcode);
            String url;
            url = System.getProperty("vindecoder.url", "https://vpic.nhtsa.dot.gov/") + "api/vehicles/decodevinvalues/" + barcode + "?format=json";
            LoadVinExecution loadcountrys = new LoadVinExecution();
            loadcountrys.execute(url);
            if (!TextUtils.isEmpty(barcode)) {
                mCount_Letters.setVisibility(View.VISIBLE);
                String countlabel = GetLanguageObject("char_of_count");
                countlabel = countlabel.replace("$$$$", String.valueOf(mVin_No.getText().length()));
                if (mVehicleLess == 0) {
                    mCount_Letters.setText(countlabel.replace("###", "17"));
                } else if (mVehicleLess == 1) {
                    String countlabel1 = GetLanguageObject("vin_char");
                    countlabel1 = countlabel1.replace("$$$$", String.valueOf(mVin_No.getText().length()));
                    mCount_Letters.setText(countlabel1);
                }
            }
        }
    }
    /**
     * Keeps the source image's aspect ratio as the initial crop box. A NumberFormatException from
     * UCrop is ignored, and the unchanged builder is returned.
     */
    private UCrop basisConfig(@NonNull UCrop ucrop) {
        try {
            ucrop = ucrop.useSourceImageAspectRatio(); // Set the source ratio
        } catch (NumberFormatException e) {
        }
        return ucrop;
    }
    /**
     * Allows a free-form crop box, shows the frame with a stroke width of 5, and saves the crop as
     * JPEG.
     */
    private UCrop advancedConfig(@NonNull UCrop ucrop) {
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setShowCropFrame(true);
       options.setCropFrameStrokeWidth(5);
        return ucrop.withOptions(options);
    }

    /**
     * Returns the bitmap as Base64 of a JPEG at quality 80. Base64.DEFAULT inserts line breaks,
     * and trim only removes the final one. Any exception, including a null bitmap, gives the
     * literal "imagepath".
     */
    private String encodeImage(Bitmap bm) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] b = baos.toByteArray();
            return Base64.encodeToString(b, Base64.DEFAULT).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "imagepath";
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs only once after returning from Motor_Vehicle_Specs. The flag is cleared at once, so
        // later resumes do not overwrite what the user has since changed.
        if(Constants.isFromVehiclespecs){
            Constants.isFromVehiclespecs=false;
            if (Motor_Vehicle_Specs.mUse_view) {
                if(!TextUtils.isEmpty(Motor_Vehicle_Specs.mBodytype)) {
                        mBodytype_View.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(Motor_Vehicle_Specs.mBodytype)) {
                            mBodytype_View.setText(Motor_Vehicle_Specs.mBodytype);
                        }else{
                            mBodytype_View.setText("");
                            mBodytype_View.setHint(GetLanguageObject("select_body_type"));
                        }
                    }
                }else{
                mBodytype_View.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(Motor_Vehicle_Specs.mBodytype)) {
                    mBodytype_View.setText(Motor_Vehicle_Specs.mBodytype);
                }else{
                    mBodytype_View.setText("");
                    mBodytype_View.setHint(GetLanguageObject("select_body_type"));
                }
            }
            // In typed-entry mode the EditTexts are shown, filled from the stored picks, and made
            // editable. Stock images are prefetched once year, make and model are all known.
            if (Motor_Vehicle_Specs.mUse_view) {
                mModel_Label.setVisibility(View.VISIBLE);
                mMake_Label.setVisibility(View.VISIBLE);
                mTrimlabel.setVisibility(View.VISIBLE);
                mMake_Label_View.setVisibility(View.GONE);
                mModel_Label_View.setVisibility(View.GONE);
                mTrimlabel_View.setVisibility(View.GONE);
                // Typed values have no catalogue key, so both keys are reset and
                // Execute_Add_Vehicle then sends 0.
                vehicleSK = 0;
                Motor_Vehicle_Specs.mVehicleSK = 0;
                if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mYearPref)) {
                  mYear_Label.setText(Motor_Vehicle_Specs.mYearPref);
                }
                if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mMakePref)) {
                   mMake_Label.setText(Motor_Vehicle_Specs.mMakePref);
                }
                if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mModelPref)) {
                    mModel_Label.setText(Motor_Vehicle_Specs.mModelPref);
                }
                if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mTrimpref)) {
                    mTrimlabel.setText(Motor_Vehicle_Specs.mTrimpref);
                }else {
                    findViewById(R.id.trimlayout).setVisibility(View.GONE);
                }
                mMake_Label.setInputType(InputType.TYPE_CLASS_TEXT);
                mModel_Label.setInputType(InputType.TYPE_CLASS_TEXT);
                mTrimlabel.setInputType(InputType.TYPE_CLASS_TEXT);
                if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mYearPref)) {
                    if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mMakePref)) {
                        if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mModelPref)) {
                            LoadStockApicall(Motor_Vehicle_Specs.mYearPref, Motor_Vehicle_Specs.mMakePref, Motor_Vehicle_Specs.mModelPref, null,mSelected_Color, true);
                        }
                    }
                }

            } else {
                // Picker mode shows the label views and fills them from the stored picks, with ""
                // for anything not picked. A non-digit year pref is shown as the localized
                // dont_know label.
                mModel_Label.setVisibility(View.GONE);
                mMake_Label.setVisibility(View.GONE);
                mTrimlabel.setVisibility(View.GONE);
                mMake_Label_View.setVisibility(View.VISIBLE);
                mModel_Label_View.setVisibility(View.VISIBLE);
                mTrimlabel_View.setVisibility(View.VISIBLE);
                mMake_Label.setInputType(InputType.TYPE_NULL);
                mModel_Label.setInputType(InputType.TYPE_NULL);
                mTrimlabel.setInputType(InputType.TYPE_NULL);
                if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mYearPref)) {
                    if(!Motor_Vehicle_Specs.mYearPref.matches("^[0-9]*$")) {
                            mYear_Label.setText(GetLanguageObject("dont_know"));
                    }else{
                        mYear_Label.setText(Motor_Vehicle_Specs.mYearPref);
                    }
                } else {
                    mYear_Label.setText("");
                }
                if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mMakePref)) {
                    mMake_Label_View.setText(Motor_Vehicle_Specs.mMakePref);
                }else {
                    mMake_Label_View.setText("");
                }
                if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mModelPref)) {
                    mModel_Label_View.setText(Motor_Vehicle_Specs.mModelPref);
                }else{
                    mModel_Label_View.setText("");
                }
                if(Motor_Vehicle_Specs.mLoadType==4) {
                    if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mTrimpref)) {
                        mTrimlabel_View.setText(Motor_Vehicle_Specs.mTrimpref);
                        findViewById(R.id.trimlayout).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.trimlayout).setVisibility(View.GONE);
                    }
                }else {
                    // The trim row is shown only when a trim was picked, and hidden otherwise.
                    if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mTrimpref)) {
                        mTrimlabel_View.setText(Motor_Vehicle_Specs.mTrimpref);
                        findViewById(R.id.trimlayout).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.trimlayout).setVisibility(View.GONE);
                    }
                }

                // The prefetch fills mGetvehicleStock_Response, so the stock option in selectImage
                // can open at once.
                if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mYearPref)) {
                    if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mMakePref)) {
                        if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mModelPref)) {
                            LoadStockApicall(Motor_Vehicle_Specs.mYearPref, Motor_Vehicle_Specs.mMakePref, Motor_Vehicle_Specs.mModelPref,null,mSelected_Color, true);
                        }
                    }
                }
            }
        }
    }
    /**
     * Builds the whole screen once from onCreate: theme colors from LoginDetails, view lookups,
     * the color list, edit or add mode from the intent, listeners, and the tab bar. Every color
     * string from LoginDetails is passed to Color.parseColor, which throws
     * IllegalArgumentException for text it cannot parse.
     */
    private void Variableinit() {
        // Tab index 2 is set in Constants.mTab_Loading as soon as this screen opens.
        Constants.mTab_Loading=2;
        mPrefsMgr = PreferenceManager.getInstance();
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // From API 23, camera and storage permissions are requested up front if missing, so later
        // capture taps can work without extra prompts.
        if (Build.VERSION.SDK_INT > 22) {
            CameraPermission cameraperm = new CameraPermission(this);
            if (!cameraperm.checkPermissionForCamera()) {
                cameraperm.requestPermissionForCamera();
            }
            if (!cameraperm.checkPermissionForExternalStorage()) {
                cameraperm.requestPermissionForExternalStorage();
            }
        }

        // The HUD is cancellable, so the user can close it while a request is still running.
        mProgress = KProgressHUD.create(Add_MotorVehicle.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        RelativeLayout toolbar_relative=(RelativeLayout) findViewById(R.id.toolbar);
        if(!(TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))) {
            toolbar_relative.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }else{
            toolbar_relative.setBackgroundColor(Color.TRANSPARENT);
        }

        String mBackground_source =Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mBackground_source)) {
            final AppCompatImageView mLayoutImageSource = (AppCompatImageView) findViewById(R.id.layoutbackground);
            mLayoutImageSource.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(mBackground_source).into(mLayoutImageSource);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        // Status bar color "#000000", compared ignoring case, turns on the light status bar flag,
        // which draws the bar's icons dark.
        if(!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View view = getWindow().getDecorView();
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        if (Build.VERSION.SDK_INT > 21) {
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            if(!(TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            }else{
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ImageView mBack_Button = (ImageView) findViewById(R.id.backbutton);
        TextView mTitle = (TextView) findViewById(R.id.title);
        mBodyTypeLayout=(RelativeLayout) findViewById(R.id.bodytypelayout);

        Drawable drawable;
        // Right-to-left layouts get the right-pointing arrow. The arrow is tinted white first,
        // then tinted and set only when a title text color is configured.
        if (!CommonCheck.isRTLLayoutDirection()) {
            drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        if (!(drawable == null)) {
            drawable.setColorFilter(Color.parseColor("#FFFFFF"),
                    PorterDuff.Mode.SRC_ATOP);
            if (!(TextUtils.isEmpty(LoginDetails.getTitleTextColor()))) {
                mTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBack_Button.setImageDrawable(drawable);
            }
        }
        mProfile_Image=(ImageView) findViewById(R.id.circle_img_add);
        mCross_Icon=(ImageView) findViewById(R.id.cross);
        mVin_No=(EditText) findViewById(R.id.ed_vin_no);
        ImageView mCapture_VIN_No= (ImageView) findViewById(R.id.pickimage);
        mCount_Letters = (TextView) findViewById(R.id.countletters);
        mLessCountHyperlink = (TextView) findViewById(R.id.lesscountletters);
        mLessCountHyperlink.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mCount_Letters.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mLessCountHyperlink.setPaintFlags(mLessCountHyperlink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mLessCountHyperlink.setText(GetLanguageObject("my_vin_less"));
        mLicense_No=(EditText) findViewById(R.id.txt_License_no);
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
        TextView mButton = (TextView) findViewById(R.id.add_vehicle_details);
        mButton.setText(GetLanguageObject("Add_Vehicle"));
        mLoaded_Vin_Image=(ImageView) findViewById(R.id.selectedimage);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        shape.setStroke(2, Color.TRANSPARENT);
        shape.setCornerRadii(new float[] { 20, 20, 20, 20, 20, 20, 20, 20 });
        mButton.setBackground(shape);
        mButton.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        // The color list is the one stored in the notification-count JSON, so that JSON must
        // contain a vehicle color list.
        Gson gson = new Gson();
        mVehicle_Colors = new ArrayList<NotificationCountResponse.VehicleColors>();
        mResponse = gson.fromJson(LoginDetails.GetNotifyCount_Response(), NotificationCountResponse.class);
        mVehicle_Colors = mResponse.getVehicleColors();
        NotificationCountResponse.VehicleColors colorcode = new NotificationCountResponse.VehicleColors();
        colorcode.setColor_label("Select_vehicleColor");
        // A prompt entry goes in at index 0. The spinner listener treats position 0 as no color.
        mVehicle_Colors.add(0,colorcode);
        Intent intent = getIntent();
        // The intent must carry extras with "edit" and "GroupSK"; in edit mode it also needs
        // "ListOfVehicles" as JSON.
        edit = intent.getExtras().getBoolean("edit");
        mBodyTypeGroupSk=intent.getExtras().getString("GroupSK");
        if (edit) {
            // Editing always starts in picker mode, and the HUD stays up until
            // CustomerVehicle_Result has filled the form.
            Motor_Vehicle_Specs.mUse_view=false;
            mProgress.show();
            String listofvehicles = intent.getExtras().getString("ListOfVehicles");
            Gson gsonvehicles = new Gson();
            vehicles = gsonvehicles.fromJson(listofvehicles, ListOfVehicles.class);
            mBodyTypeGroupSk=String.valueOf(vehicles.BTGroupSK);
            mBodyTypeSk = vehicles.BodyTypeSK;
            // An empty stored VehicleSK gives 0, so the static field keeps no earlier vehicle's key.
            mCustomerVehicleSk = TextUtils.isEmpty(vehicles.getVehicleSK()) ? 0 : Integer.parseInt(vehicles.getVehicleSK());
            mButton.setText(GetLanguageObject("Update_Vehicle"));
            mTitle.setText(GetLanguageObject("Edit_Vehicle"));
            CustomerVehicle_Result();
        } else {
            // Add mode localizes the color labels in the background before the spinner gets its
            // adapter.
            LoadVehicleColors loadcountrys = new LoadVehicleColors();
            loadcountrys.execute();
            mTitle.setText(GetLanguageObject("Add_Vehicle"));
        }
        mVehicle_Color.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any real color is stored in mSelected_Color. Once year, make and model are
                // known, stock images are prefetched for that color. Position 0 clears the color.
                if(position!=0){
                    mSelected_Color= mResponse.getVehicleColors().get(position).getColor_label();
                    if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mYearPref)) {
                        if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mMakePref)) {
                            if (!TextUtils.isEmpty(Motor_Vehicle_Specs.mModelPref)) {
                                        LoadStockApicall(Motor_Vehicle_Specs.mYearPref, Motor_Vehicle_Specs.mMakePref, Motor_Vehicle_Specs.mModelPref, null, mSelected_Color, true);
                            }
                            }
                        }
                }else if(position==0){
                    mSelected_Color = "";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mYear_Label.setHint(GetLanguageObject("Select_Year"));
        mMake_Label.setHint(GetLanguageObject("enter_make"));
        mModel_Label.setHint(GetLanguageObject("enter_Model"));
        mTrimlabel.setHint(GetLanguageObject("enter_trim"));
        mMake_Label_View.setHint(GetLanguageObject("Select_Make"));
        mModel_Label_View.setHint(GetLanguageObject("Select_Model"));
        mTrimlabel_View.setHint(GetLanguageObject("Select_Trim"));
        mBodytype_View.setHint(GetLanguageObject("select_body_type"));
        mLicense_No.setHint(GetLanguageObject("License_No"));
        mVin_No.setHint(GetLanguageObject("VIN_No"));
        mCross_Icon.bringToFront();
        mCross_Icon.setVisibility(View.GONE);
        // Created before the click listeners below are attached.
        mVehicle_Presenter=new CustVehiclePresenter(this);
        mCapture_VIN_No.setOnClickListener(this);
        mBack_Button.setOnClickListener(this);
        mProfile_Image.setOnClickListener(this);
        mCross_Icon.setOnClickListener(this);
        mButton.setOnClickListener(this);
        mYear_Label.setOnClickListener(this);
        mMake_Label.setOnClickListener(this);
        mModel_Label.setOnClickListener(this);
        mTrimlabel.setOnClickListener(this);
        mMake_Label_View.setOnClickListener(this);
        mModel_Label_View.setOnClickListener(this);
        mTrimlabel_View.setOnClickListener(this);
        // The keyboard's Go action validates the VIN with the same 17-character rule used on save,
        // then decodes it. The listener returns true for every action, so the EditText never
        // handles any action itself.
        mVin_No.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.hideSoftInputFromWindow(mVin_No.getWindowToken(), 0);
                    if (TextUtils.isEmpty(mVin_No.getText().toString())) {
                        Show_Snackbar(GetLanguageObject("Enter_VIN_No"));
                    } else if (!TextUtils.isEmpty(mVin_No.getText().toString()) && mVin_No.getText().length() != 17 && mVehicleLess == 0) {
                        Show_Snackbar(GetLanguageObject("my_vin_length").replace("###", "17"));
                    } else {
                        String url=System.getProperty("vindecoder.url", "https://vpic.nhtsa.dot.gov/") + "api/vehicles/decodevinvalues/"+mVin_No.getText().toString().trim()+"?format=json";
                        LoadVinExecution loadcountrys = new LoadVinExecution();
                        loadcountrys.execute(url);
                    }
                }
                return true;
            }
        });
        // Keeps the character counter in step with the VIN as it is typed. Leading and trailing
        // spaces are not counted. Example: 12 characters in standard mode give char_of_count with
        // 12 for "$$$$" and 17 for "###".
        mVin_No.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.length();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable etd) {
                String data = etd.toString().trim();
                if (!TextUtils.isEmpty(data)&& !data.equalsIgnoreCase("")&& data.length()!=0) {
                    String countlabel;
                    if (data.length() > 0) {
                        mCount_Letters.setVisibility(View.VISIBLE);
                        countlabel = GetLanguageObject("char_of_count");
                        countlabel = countlabel.replace("$$$$", String.valueOf(data.length()));
                        if (mVehicleLess == 0) {
                            mCount_Letters.setText(countlabel.replace("###", "17"));
                        } else if (mVehicleLess == 1) {
                            String countlabel1 = GetLanguageObject("vin_char");
                            countlabel1 = countlabel1.replace("$$$$", String.valueOf(data.length()));
                            mCount_Letters.setText(countlabel1);
                        }
                    } else if (data.length() == 0) {
                        mCount_Letters.setVisibility(View.VISIBLE);
                        String countlabel1 = GetLanguageObject("char_of_count");
                        countlabel1 = countlabel1.replace("$$$$", "0");
                        if (mVehicleLess == 0) {
                            mCount_Letters.setText(countlabel1.replace("###", "17"));
                        } else if (mVehicleLess == 1) {
                            String countlabel2 = GetLanguageObject("vin_char");
                            countlabel2 = countlabel2.replace("$$$$", String.valueOf(data.length()));
                            mCount_Letters.setText(countlabel2);
                        }
                        mVin_No.setText(null);
                    } else if (data.equals("")) {
                        mCount_Letters.setVisibility(View.VISIBLE);
                        String countlabel3 = GetLanguageObject("char_of_count");
                        countlabel3 = countlabel3.replace("$$$$", "0");
                        if (mVehicleLess == 0) {
                            mCount_Letters.setText(countlabel3.replace("###", "17"));
                        } else if (mVehicleLess == 1) {
                            String countlabel4 = GetLanguageObject("vin_char");
                            countlabel4 = countlabel4.replace("$$$$", String.valueOf(data.length()));
                            mCount_Letters.setText(countlabel4);
                        }
                        mVin_No.setText(null);
                    }
                } else {
                    // An empty or all-space VIN still shows the counter, with 0 in standard mode.
                    mCount_Letters.setVisibility(View.VISIBLE);
                    String countlabel2 = GetLanguageObject("char_of_count");
                    countlabel2 = countlabel2.replace("$$$$", "0");
                    if (mVehicleLess == 0) {
                        mCount_Letters.setText(countlabel2.replace("###", "17"));
                    }else if (mVehicleLess == 1) {
                        String countlabel1 = GetLanguageObject("vin_char");
                        countlabel1 = countlabel1.replace("$$$$", String.valueOf(data.length()));
                        mCount_Letters.setText(countlabel1);
                    }
                }
            }
        });
        mBodyTypeLayout.setOnClickListener(this);
        // Tab bar setup comes last, after mPrefsMgr has been assigned at the top of this method.
        Load_Bottom_View();
    }
    /**
     * Fetches the body types of one group and opens Motor_Vehicle_Specs with title "BodyType". The
     * chosen value comes back through Motor_Vehicle_Specs.mBodytype, which onResume shows.
     */
    private void LoadBodyTypeApi(String  bodygroup) {
        mProgress.show();
        CommonCheck.GetServicesUpgrade().GetBodyType(bodygroup).enqueue(new Callback<BodyTypeResponse>() {
            @Override
            public void onResponse(Call<BodyTypeResponse> call, Response<BodyTypeResponse> response) {
                if (response.code() == 200) {
                    BodyTypeResponse cleans_response = response.body();
                    if (cleans_response != null) {
                        if (cleans_response.getServerMsg() != null) {
                            if (!TextUtils.isEmpty(cleans_response.getServerMsg().getMsg())) {
                                if (cleans_response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                    BodyTypeResponse mBodyTypeResponse=new BodyTypeResponse();
                                    ArrayList<VehicleType> mCleansResponses=new ArrayList<>();
                                    // Each body type name is passed through GetLanguageObject, so
                                    // the picker shows translated names; the keys are copied
                                    // unchanged.
                                    for(VehicleType vehicletypes:cleans_response.getVehicleType()){
                                        VehicleType bodytypes = new VehicleType();
                                        bodytypes.setBodyType(CommonCheck.GetLanguageObject(vehicletypes.getBodyType()));
                                         bodytypes.setBodyTypeSK(vehicletypes.getBodyTypeSK());
                                        mCleansResponses.add(bodytypes);
                                    }
                                    mBodyTypeResponse.setVehicleType(mCleansResponses);
                                    // The previous body type name and key are cleared before the
                                    // picker opens, so backing out without a choice leaves none
                                    // set.
                                    Motor_Vehicle_Specs.mBodytype="";
                                    mBodyTypeSk=0;
                                    Intent myIntent = new Intent(getApplicationContext(), Motor_Vehicle_Specs.class);
                                    myIntent.putExtra("title", "BodyType");
                                    myIntent.putExtra("jsondata", new Gson().toJson(mBodyTypeResponse));
                                    startActivity(myIntent);
                                }
                            }

                        }
                        mProgress.dismiss();
                    } else {
                        mProgress.dismiss();
                    }
                }else{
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
     * Prefetches stock images for the given selection into mGetvehicleStock_Response without
     * showing them. load decides whether the HUD is shown while it runs.
     */
    public void LoadStockApicall(String year, String make, String model, String modeltrim,String color, boolean load) {
        if(load) {
            mProgress.show();
        }
        GetVehicleListByCatagoryInput getVehicleListByCatagoryInput = new GetVehicleListByCatagoryInput();
        getVehicleListByCatagoryInput.setMake(make);
        getVehicleListByCatagoryInput.setModelName(model);
        getVehicleListByCatagoryInput.setModelYear(year);
        getVehicleListByCatagoryInput.setModelTrim(modeltrim);
        getVehicleListByCatagoryInput.setColor(color);
        getVehicleListByCatagoryInput.setNeedLangaugeLabel("Y");
        getVehicleListByCatagoryInput.setVehicleType(mBodyTypeGroupSk);
        CommonCheck.GetServicesUpgrade().GetStockImages(getVehicleListByCatagoryInput).enqueue(new Callback<GetvehicleStock_Response>() {
            @Override
            public void onResponse(Call<GetvehicleStock_Response> call, Response<GetvehicleStock_Response> response) {
                if (response.code() == 200) {
                    GetvehicleStock_Response getvehicleStock_response = response.body();
                    if (getvehicleStock_response != null) {
                        if (getvehicleStock_response != null && getvehicleStock_response.getVehicleImages()  != null) {
                            mProgress.dismiss();
                            // A reply with an empty image array keeps any earlier cached reply.
                            if (getvehicleStock_response.getVehicleImages().length > 0) {
                                mGetvehicleStock_Response=getvehicleStock_response;
                            }
                        } else {
                            mProgress.dismiss();
                        }
                    }
                } else
                    mProgress.dismiss();
            }
            @Override
            public void onFailure(Call<GetvehicleStock_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }
    /**
     * Decodes a VIN over HTTP and fills year, make, model and trim from the reply. It is started
     * from the VIN field, OCR, photo recognition and the scanner.
     */
    public class LoadVinExecution extends AsyncTask<String, Void, String> {
        @Override
        protected  void onPreExecute() {
            super.onPreExecute();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgress.show();
                }
            });
        }
        @Override
        protected String doInBackground(String... params) {
            String result = null;
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet getRequest = new HttpGet(params[0]);
            try {
                HttpResponse response = httpClient.execute(getRequest);
                if(response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
                    HttpEntity entity = response.getEntity();
                    result = EntityUtils.toString(entity);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result == null) {
                mProgress.dismiss();
                return;
            }
            JSONObject js_results = null;
            try {
                js_results = new JSONObject(result);
                String data=js_results.getString("Message");
                // The reply is used only when its "Message" text contains "successfully".
                if(data.contains("successfully")){
                    JSONArray test = js_results.getJSONArray("Results");
                    if(test!=null&&test.length()>0) {
                        // Every entry in Results writes the same fields, so with several entries
                        // the last one wins.
                        for (int i = 0; i < test.length(); i++) {
                            JSONObject oneObjectsItem = test.getJSONObject(i);
                            String Vin_Year = oneObjectsItem.getString("ModelYear");
                            String Vin_Make = oneObjectsItem.getString("Make");
                            String Vin_Model = oneObjectsItem.getString("Model");
                            String Trim = oneObjectsItem.getString("Trim");
                            // A decoded year switches the screen back to picker mode, so the
                            // decoded make, model and trim show in the label views.
                            if (!TextUtils.isEmpty(Vin_Year)) {
                                mYear_Label.setText(Vin_Year);
                                mMake_Label.setVisibility(View.GONE);
                                mModel_Label.setVisibility(View.GONE);
                                mTrimlabel.setVisibility(View.GONE);
                                mMake_Label_View.setVisibility(View.VISIBLE);
                                mModel_Label_View.setVisibility(View.VISIBLE);
                                mTrimlabel_View.setVisibility(View.VISIBLE);
                            } else {
                                mYear_Label.setText("");
                                mYear_Label.setHint(GetLanguageObject("Select_Year"));
                            }
                            if (!TextUtils.isEmpty(Vin_Make)) {
                                mMake_Label_View.setText(Vin_Make);
                            } else {
                                mMake_Label_View.setText("");
                                mMake_Label_View.setHint(GetLanguageObject("Select_Make"));
                            }
                            if (!TextUtils.isEmpty(Vin_Model)) {
                                mModel_Label_View.setText(Vin_Model);
                            } else {
                                mModel_Label_View.setText("");
                                mModel_Label_View.setHint(GetLanguageObject("Select_Model"));
                            }
                            if (!TextUtils.isEmpty(Trim)) {
                                mTrimlabel_View.setText(Trim);
                            } else {
                                // An empty decoded trim hides the trim row instead of clearing it.
                                findViewById(R.id.trimlayout).setVisibility(View.GONE);
                            }

                            mProgress.dismiss();
                        }
                    }else{
                        mProgress.dismiss();
                    }
                }else{
                    mProgress.dismiss();
                }
            } catch (JSONException e) {
                mProgress.dismiss();
                e.printStackTrace();
            }

        }
    }
   /**
    * Builds localized copies of the spinner colors in the background, keeping each color code. It
    * then installs them as the spinner's adapter and replaces mVehicle_Colors, hiding the HUD
    * shown in onPreExecute.
    */
   public class LoadVehicleColors extends AsyncTask<String, String, ArrayList<NotificationCountResponse.VehicleColors>> {
        @Override
        protected ArrayList<NotificationCountResponse.VehicleColors> doInBackground(String... urls) {
            ArrayList<NotificationCountResponse.VehicleColors> mVehicle_Colors = new ArrayList<NotificationCountResponse.VehicleColors>();
            for(int i = 0; i< Add_MotorVehicle.this.mVehicle_Colors.size(); i++){
                NotificationCountResponse.VehicleColors temp = new NotificationCountResponse.VehicleColors();
                temp.setColor_label(CommonCheck.GetLanguageObject(Add_MotorVehicle.this.mVehicle_Colors.get(i).getColor_label()));
                temp.setColor_code(Add_MotorVehicle.this.mVehicle_Colors.get(i).getColor_code());
                mVehicle_Colors.add(temp);
            }
            return mVehicle_Colors;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgress.show();
        }
        @Override
        protected void onPostExecute(ArrayList<NotificationCountResponse.VehicleColors> mVehicle_Colors) {
            super.onPostExecute(mVehicle_Colors);
            mProgress.dismiss();
            Add_MotorVehicle.this.mVehicle_Colors=mVehicle_Colors;
            Color_Code_Adapter adapter = new Color_Code_Adapter(Add_MotorVehicle.this, Add_MotorVehicle.this.mVehicle_Colors);
            mVehicle_Color.setAdapter(adapter);
        }
    }
    /**
     * Same localization as LoadVehicleColors, but for edit mode: it also selects the edited
     * vehicle's color. It has no onPreExecute and hides the HUD that Variableinit showed.
     */
    public class LoadFromVehicleColors extends AsyncTask<String, String, ArrayList<NotificationCountResponse.VehicleColors>> {
        @Override
        protected ArrayList<NotificationCountResponse.VehicleColors> doInBackground(String... urls) {
            ArrayList<NotificationCountResponse.VehicleColors> mVehicle_Colors = new ArrayList<NotificationCountResponse.VehicleColors>();
            for(int i = 0; i< Add_MotorVehicle.this.mVehicle_Colors.size(); i++){
                NotificationCountResponse.VehicleColors temp = new NotificationCountResponse.VehicleColors();
                temp.setColor_label(CommonCheck.GetLanguageObject(Add_MotorVehicle.this.mVehicle_Colors.get(i).getColor_label()));
                temp.setColor_code(Add_MotorVehicle.this.mVehicle_Colors.get(i).getColor_code());
                mVehicle_Colors.add(temp);
            }
            return mVehicle_Colors;
        }

        @Override
        protected void onPostExecute(ArrayList<NotificationCountResponse.VehicleColors> mVehicle_Colors) {
            super.onPostExecute(mVehicle_Colors);
            Add_MotorVehicle.this.mVehicle_Colors=mVehicle_Colors;
            Color_Code_Adapter adapter = new Color_Code_Adapter(Add_MotorVehicle.this, Add_MotorVehicle.this.mVehicle_Colors);
            mVehicle_Color.setAdapter(adapter);
            if(!TextUtils.isEmpty(vehicles.getColor())) {
                for (int i = 0; i < Add_MotorVehicle.this.mVehicle_Colors.size(); i++) {
                    // Labels are compared, ignoring case, from mResponse's color list rather than
                    // the localized copy, against the stored color. If several match, the last one
                    // is selected. Selecting fires the spinner listener, which sets
                    // mSelected_Color and may prefetch stock images.
                    if (mResponse.getVehicleColors().get(i).getColor_label().equalsIgnoreCase(vehicles.getColor())) {
                        mVehicle_Color.setSelection(i);
                    }
                }
                mProgress.dismiss();
            }else{
                mProgress.dismiss();
            }
        }
    }
    /**
     * Copies the edited vehicle into the form and into the Motor_Vehicle_Specs prefs, so later
     * picker steps and the stock-image option start from its values. A null vehicle leaves the
     * form empty.
     */
    private void CustomerVehicle_Result(){
        if(vehicles!=null) {
            if (!TextUtils.isEmpty(vehicles.getModelYear())) {
                Motor_Vehicle_Specs.mYearPref=vehicles.getModelYear().trim();
                mYear_Label.setText(vehicles.getModelYear().trim());
            }else{
                // A vehicle with no year is stored as "dont_know" and shown with the localized
                // label; Execute_Add_Vehicle also sends that as "dont_know".
                Motor_Vehicle_Specs.mYearPref="dont_know";
                mYear_Label.setText(GetLanguageObject("dont_know"));
            }
            mBodytype_View.setVisibility(View.VISIBLE);
                // The stored body type name is a language key, translated both for display and for
                // the value sent on save.
                if(!TextUtils.isEmpty(vehicles.getBodyTypeName())) {
                    mBodytype_View.setText(GetLanguageObject(vehicles.getBodyTypeName()));
                    Motor_Vehicle_Specs.mBodytype=GetLanguageObject(vehicles.getBodyTypeName());
                }else{
                    mBodytype_View.setHint(GetLanguageObject("select_body_type"));
                }
            if (!TextUtils.isEmpty(vehicles.getMake())) {
                    mMake_Label_View.setText(vehicles.getMake().trim());
                    Motor_Vehicle_Specs.mMakePref=vehicles.getMake().trim();
            }
            if (!TextUtils.isEmpty(vehicles.getModelName())) {
                mModel_Label_View.setText(vehicles.getModelName().trim());
                Motor_Vehicle_Specs.mModelPref=vehicles.getModelName().trim();
            }
            if (!TextUtils.isEmpty(vehicles.getLicencePlateNo())) {
                mLicense_No.setText(vehicles.getLicencePlateNo().trim());
            }
            // The counter uses the standard 17-character label and filter. For a stored
            // 11-character VIN it shows char_of_count with 11 and 17.
            if (!TextUtils.isEmpty(vehicles.getVIN())) {
                mVin_No.setText(vehicles.getVIN().trim());
                mCount_Letters.setVisibility(View.VISIBLE);
                mCount_Letters.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
                mLessCountHyperlink.setText(GetLanguageObject("my_vin_less"));
                String countlabel = GetLanguageObject("char_of_count");
                countlabel = countlabel.replace("$$$$", String.valueOf(mVin_No.length()));
                mCount_Letters.setText(countlabel.replace("###", "17"));
                mVin_No.setSelection(mVin_No.length());
                mVin_No.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
            }
            // A vehicle without a trim has its trim row hidden.
            if (!TextUtils.isEmpty(vehicles.getModelTrim())) {
                if (vehicles.getModelTrim().length() > 0) {
                    mTrimlabel_View.setText(vehicles.getModelTrim().trim());
                    Motor_Vehicle_Specs.mTrimpref=vehicles.getModelTrim().trim();
                } else {
                    mTrimlabel_View.setHint(GetLanguageObject("No_Trim_Available"));
                }
            }else{
                findViewById(R.id.trimlayout).setVisibility(View.GONE);
                mTrimlabel_View.setHint(GetLanguageObject("No_Trim_Available"));
            }
            // A stored picture keeps its URL in edit_vehicle_imgStr, which is sent on save unless
            // Cross_Image clears it.
            if (!TextUtils.isEmpty(vehicles.getVehiclePicture())) {
                edit_vehicle_imgStr =vehicles.getVehiclePicture();
                // The saved picture is loaded in the background by Glide, so the UI thread is not
                // blocked.
                Glide.with(getApplicationContext()).load(vehicles.getVehiclePicture()).into(mProfile_Image);
                mCross_Icon.setVisibility(View.VISIBLE);
            }else{
                edit_vehicle_imgStr = null;
                Glide.with(getApplicationContext()).load(R.drawable.ic_output_onlinepngtools).into(mProfile_Image);
            }
            // A vehicle with a color uses the task that also selects that color; otherwise the
            // plain localizing task runs.
            if (!TextUtils.isEmpty(vehicles.getColor()))
            {
                LoadFromVehicleColors loadcountrys = new LoadFromVehicleColors();
                loadcountrys.execute();
            }else
            {
                LoadVehicleColors loadcountrys = new LoadVehicleColors();
                loadcountrys.execute();
            }
        }
        // execute() runs onPreExecute at once, so this also hides a HUD that LoadVehicleColors has
        // just shown, while the task itself keeps running.
        mProgress.dismiss();
    }

    /**
     * Styles the bottom tab bar with the vehicle tab highlighted and wires its buttons. Every tab
     * except the vehicle tab opens MainActivity with the tab index placed in
     * Constants.mTab_Loading, then closes this screen.
     */
    private void Load_Bottom_View() {
        LinearLayout mTop_Layout=(LinearLayout)findViewById(R.id.layout_top);
        LinearLayout mLayout_Weight=(LinearLayout)findViewById(R.id.weightlayout);
        ImageView mLayout_Home =(ImageView )findViewById(R.id.home);
        ImageView mLayout_Tools =(ImageView ) findViewById(R.id.tools);
        ImageView mLayout_Veh=(ImageView ) findViewById(R.id.vehicle);
        ImageView mLayout_Profile=(ImageView ) findViewById(R.id.profile);
        mLayout_Home.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mLayout_Tools.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mLayout_Veh.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), PorterDuff.Mode.SRC_IN);
        mLayout_Profile.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);

        // 1 = cars, 2 = boats, 3 = motorcycles
        int mBTgroupSK=mPrefsMgr.getInt("BTGroupSKs", 0);
        // Any stored group value other than 1, 2 or 3 leaves the vehicle tab icon from the layout.
        if(mBTgroupSK==1){
            Glide.with(getApplicationContext()).load(R.drawable.ic_vehicle_selected).into(mLayout_Veh);
        }else if(mBTgroupSK==2){
           Glide.with(getApplicationContext()).load(R.drawable.ic_big_anchor).into(mLayout_Veh);
        }else if(mBTgroupSK==3){
            Glide.with(getApplicationContext()).load(R.drawable.ic_motor_selected).into(mLayout_Veh);
        }
            boolean mToolvisblity = LoginDetails.isToolsShow();
            if (mToolvisblity) {
                mLayout_Tools.setVisibility(View.VISIBLE);
            } else {
                mLayout_Tools.setVisibility(View.GONE);
                // With the tools tab hidden, the weight sum is set to 3 for the three tabs left.
                mLayout_Weight.setWeightSum(3f);
            }
        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())){
            mTop_Layout.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        }else{
            mTop_Layout.setBackgroundColor(Color.TRANSPARENT);
        }
        mLayout_Home.setOnClickListener(v -> {
            Constants.mTab_Click=true;
            Constants.mTab_Loading=0;
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            finish();
        });
        // The profile tab index depends on whether the tools tab is shown: 3 with tools, 2
        // without.
        mLayout_Profile.setOnClickListener(v ->{
            Constants.mTab_Click=true;
            if(mToolvisblity){
                Constants.mTab_Loading=3;
            }else{
                Constants.mTab_Loading=2;
            }
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            finish();
        });
        // The vehicle tab just closes this screen and returns to the screen below it.
        mLayout_Veh.setOnClickListener(v -> {
                finish();
        });
        mLayout_Tools.setOnClickListener(v -> {
            Constants.mTab_Click=true;
            Constants.mTab_Loading=1;
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            finish();
        });
    }

    /**
     * Shows msg as a short Toast, using the application context.
     */
    public void Show_Snackbar(String msg) {
        Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
    }
}
