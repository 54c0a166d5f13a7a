/*
 * Shows the detail screen for one vehicle for sale, chosen by an index ("positions" intent extra)
 * into the shared static list Constants.mListDetailsVehicle. onCreate reads that index and closes
 * the screen if it is out of range, then init applies colors from LoginDetails and fills in the
 * price, description, sold label and toolbar title. init then calls renewItems to fill the image
 * slider and wires the contact icons. onClick sends taps to back, chat, mail, call and info. Chat
 * writes static Constants fields before opening MenuDetailsPage, call goes through onCall's
 * runtime permission request, and info opens showDialog's specification list.
 */
package com.calromex.Louca_Automotive.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.adapters.InfoAdapter;
import com.calromex.Louca_Automotive.models.VehicleforSale;
import com.calromex.Louca_Automotive.new_.extra.DynamicImage.SliderLayout;
import com.calromex.Louca_Automotive.new_.extra.DynamicImage.SliderTypes.TextSliderView;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.lid.lib.LabelTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

/**
 * The activity is its own click listener, so every wired view is dispatched by id in onClick.
 */
public class VehicleSaleDetail extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned in init before renewItems runs, because renewItems adds slides to it.
     */
    private SliderLayout mSliderLayout;
    private ImageView mchat;
    private ImageView mmail;
    private ImageView mCall;
    private PreferenceManager mPrefsMgr;
    private ImageView minfo;
    /**
     * Hidden when the vehicle's sold flag is "1" and shown for any other non-empty flag.
     */
    private LinearLayout bottom_layout;
    /**
     * Holds the same list object as Constants.mListDetailsVehicle, so changes made to that list
     * elsewhere show up here.
     */
    private ArrayList<VehicleforSale> vehicleforSaleArrayList;
    /**
     * Read from the "positions" extra in onCreate, which defaults to 0 when the extra is missing;
     * every getter call in this class indexes the list with it.
     */
    int vehSalePos = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_sale_detail);
        bottom_layout = findViewById(R.id.bottom_layout);
        // Color.parseColor throws IllegalArgumentException on a malformed color string; only an
        // empty or null value falls back to transparent.
        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            bottom_layout.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        } else
            bottom_layout.setBackgroundColor(Color.TRANSPARENT);
        mPrefsMgr = PreferenceManager.getInstance();
        vehSalePos = getIntent().getIntExtra("positions", 0);
        vehicleforSaleArrayList = Constants.mListDetailsVehicle;
        // After a process restore the shared list is empty again, and the screen closes.
        if (vehSalePos >= vehicleforSaleArrayList.size()) {
            finish();
            return;
        }

        // Must run after vehSalePos and the list are set, since every view it fills reads the item
        // at that index.
        init();

    }

    private void init() {
        // A null or empty sold flag changes nothing, so the bar keeps the visibility set in the
        // layout.
        if (vehicleforSaleArrayList.size() > 0) {
            if (!TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getSold())) {
                if (vehicleforSaleArrayList.get(vehSalePos).getSold().equalsIgnoreCase("1"))
                    bottom_layout.setVisibility(View.GONE);
                else
                    bottom_layout.setVisibility(View.VISIBLE);
            }
        }
        // Must be assigned here, before renewItems is called below.
        mSliderLayout = (SliderLayout) findViewById(R.id.imageSlider);
        RelativeLayout toolbar = findViewById(R.id.toolbar);
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            toolbar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else
            toolbar.setBackgroundColor(Color.TRANSPARENT);

        ImageView backButton = findViewById(R.id.backbutton);
        TextView toolTitle = findViewById(R.id.tool_title);
        TextView title = findViewById(R.id.title);
        TextView description = findViewById(R.id.description);
        LabelTextView labelTextView = findViewById(R.id.labelsold);
        Drawable back_arrow = null;
        // Like the check above, a null sold flag leaves the sold label hidden.
        if ("1".equalsIgnoreCase(vehicleforSaleArrayList.get(vehSalePos).getSold())) {
            labelTextView.setText(CommonCheck.GetLanguageObject("sold"));
            labelTextView.setVisibility(View.VISIBLE);
        } else {
            labelTextView.setVisibility(View.GONE);
        }
        labelTextView.setTextColor(Color.RED);
        // Unlike the bar colors, the subtitle color is parsed with no empty check.
        title.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        description.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        // Html.fromHtml renders any markup in the description as styled text.
        description.setText(Html.fromHtml(vehicleforSaleArrayList.get(vehSalePos).getVehicleDescription()));
        // The symbol and price are joined with no separator: symbol "$" and price "12500" give
        // "$12500".
        if (!TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getCurrencySymbol()))
            title.setText(Html.fromHtml(vehicleforSaleArrayList.get(vehSalePos).getCurrencySymbol()) + vehicleforSaleArrayList.get(vehSalePos).getPrice());
        else
            title.setText(vehicleforSaleArrayList.get(vehSalePos).getPrice());
        backButton.setOnClickListener(this);
        // Right-to-left layouts get the right-pointing arrow drawable so that "back" points the
        // right way.
        if (!CommonCheck.isRTLLayoutDirection()) {
            back_arrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            back_arrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
         /* Tint the back arrow with the title text color */
        if (back_arrow != null) {
            // White is the default tint, and it is replaced below when a title text color is set.
            back_arrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);

            // The title text and the tinted arrow are only set inside this branch, so with no
            // title color the back button keeps its layout image and the toolbar title is never
            // filled.
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                toolTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                back_arrow.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                backButton.setImageDrawable(back_arrow);
                if (vehicleforSaleArrayList.size() > 0) {
                    // The title prefers "year make model" when none of the three is "dont_know",
                    // then the VIN, then the plate. For example, year "2015", make "Ford", model
                    // "dont_know" and VIN "X1" give the VIN_No label followed by " X1".
                    if (!TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getYear())) {
                        if (!vehicleforSaleArrayList.get(vehSalePos).getYear().equalsIgnoreCase("dont_know") && !vehicleforSaleArrayList.get(vehSalePos).getMake().equalsIgnoreCase("dont_know") && !vehicleforSaleArrayList.get(vehSalePos).getModel().equalsIgnoreCase("dont_know")) {
                            toolTitle.setText(vehicleforSaleArrayList.get(vehSalePos).getYear() + " " + vehicleforSaleArrayList.get(vehSalePos).getMake() + " " + vehicleforSaleArrayList.get(vehSalePos).getModel());
                        } else if (!vehicleforSaleArrayList.get(vehSalePos).getVIN().isEmpty()) {
                            toolTitle.setText(CommonCheck.GetLanguageObject("VIN_No") + " " + vehicleforSaleArrayList.get(vehSalePos).getVIN());
                        } else if (!vehicleforSaleArrayList.get(vehSalePos).getLicencePlateNo().isEmpty()) {
                            toolTitle.setText(CommonCheck.GetLanguageObject("License_No") + " " + vehicleforSaleArrayList.get(vehSalePos).getLicencePlateNo());
                        }
                    }
                }

            }
        }
        // Placed after mSliderLayout is assigned, because renewItems uses it without a null check.
        renewItems();
        mchat = findViewById(R.id.chat);
        mmail = findViewById(R.id.mail);
        mCall = findViewById(R.id.call);
        minfo = findViewById(R.id.info);
        mchat.setOnClickListener(this);
        mmail.setOnClickListener(this);
        mCall.setOnClickListener(this);
        minfo.setOnClickListener(this);

        // The call and mail icons are hidden when there is no number or address; the chat and info
        // icons are never hidden here.
        if (TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getPhoneNo()))
            mCall.setVisibility(View.GONE);

        if (TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getEmail()))
            mmail.setVisibility(View.GONE);
        // SRC_IN keeps each icon's shape but replaces its color with the tab text color.
        mchat.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mmail.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mCall.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        minfo.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);

    }


    private void renewItems() {
        // The image field is a comma-separated list of URLs; when it is empty the whole slider is
        // hidden.
        if (!TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getVehicleImages())) {
            String[] imageUrls = vehicleforSaleArrayList.get(vehSalePos).getVehicleImages().split(",");
            // "a.jpg,b.jpg" gives two slides tagged 0 and 1. A value made only of commas splits
            // into zero entries, which leaves the slider visible with no slides.
            if (imageUrls.length > 0) {
                for (int i = 0; i < imageUrls.length; i++) {
                    // Each pass overwrites the layout's tag, so after the loop it holds the last
                    // index.
                    mSliderLayout.setTag(i);
                    TextSliderView textSliderView = new TextSliderView(this, null, null, null);
                    textSliderView.image(imageUrls[i]);
                    textSliderView.setTag(i);
                    mSliderLayout.addSlider(textSliderView);
                    mSliderLayout.startAutoCycle();
                }
                // A Handler made on the main thread posts back to the main looper, so auto-cycling
                // restarts 2000 ms later. The pending runnable keeps a reference to the activity
                // until it runs.
                new Handler().postDelayed(() -> {
                    mSliderLayout.startAutoCycle();
                }, 2000);
            }
        } else {
            mSliderLayout.setVisibility(View.GONE);
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Ids with no matching case are ignored.
        switch (view.getId()) {

            case R.id.backbutton:
                finish();
                break;

            case R.id.chat:
                Bundle bundle = new Bundle();
                // A flag of "0" takes the preferred shop from the vehicle's ShopSK and sets
                // aPosition_PrefLoc to 3. Any other non-empty flag uses the customer's shop. An
                // empty or null flag opens nothing. Both paths pass ACTIVITY 6 and set the static
                // fields before startActivity.
                String tSingleLocationStatus = LoginDetails.GetSingleLocation();
                if (!TextUtils.isEmpty(tSingleLocationStatus)) {
                    if (tSingleLocationStatus.equalsIgnoreCase("0")) {
                        Constants.aPosition_PrefLoc = 3;
                        // Integer.parseInt throws NumberFormatException if ShopSK is null or not
                        // numeric.
                        Constants.mPreferred_ShopSk = Integer.parseInt(vehicleforSaleArrayList.get(vehSalePos).getShopSK());
                        bundle.putInt(Constants.ACTIVITY, 6);
                        Intent intent = new Intent(getApplicationContext(), MenuDetailsPage.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    } else {
                        Constants.mPreferred_ShopSk = LoginDetails.getSHOP_CUSTOMER_SK();
                        bundle.putInt(Constants.ACTIVITY, 6);
                        Intent intent = new Intent(getApplicationContext(), MenuDetailsPage.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;

            case R.id.mail: {
                // Unlike the toolbar title, this name skips the "dont_know" check, so those words
                // can appear in the subject and body.
                String sName = vehicleforSaleArrayList.get(vehSalePos).getYear() + " " + vehicleforSaleArrayList.get(vehSalePos).getMake() + " " + vehicleforSaleArrayList.get(vehSalePos).getModel();
                String sBody = "I'm interested in the " + sName + " that you listed for sale " + vehicleforSaleArrayList.get(vehSalePos).getShareURL();
                String sSubject = "Regarding the " + sName + " for sale";

                // ACTION_SENDTO with a bare "mailto:" URI limits the choice to email apps; if none
                // can handle it, resolveActivity returns null and the tap does nothing.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{vehicleforSaleArrayList.get(vehSalePos).getEmail()});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, sSubject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, sBody);
                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(emailIntent);
                }
                break;
            }
            case R.id.call:
                onCall();
                break;
            case R.id.info:
                showDialog();
                break;
        }
    }

    /**
     * Returns true only when getPackageInfo finds the package. NameNotFoundException is logged and
     * gives false, as does a null PackageManager.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 123 is handled; on a grant it calls onCall again, which asks for the
        // permission once more through RxPermissions.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onCall();
            } else {
                Log.d("TAG", "Call Permission Not Granted");
            }
        }
    }

    public void onCall() {
        // RxPermissions emits a single granted flag for CALL_PHONE. Only a grant starts the call,
        // and a denial ends silently.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        // ACTION_CALL dials at once without a dialer step, which is why CALL_PHONE
                        // is needed; a phone "5551234" becomes "tel:5551234".
                        String uri = "tel:" + vehicleforSaleArrayList.get(vehSalePos).getPhoneNo();
                        Intent intent = new Intent(Intent.ACTION_CALL).setData(Uri.parse(uri));
                        startActivity(intent);
                    }
                });

    }

    public void showDialog() {
        // The dialog's view is built from dialog_info_alert and holds a title, a list and a
        // dismiss button.
        AlertDialog.Builder dialogs = new AlertDialog.Builder(this);
        View dialog_layout = View.inflate(this, R.layout.dialog_info_alert, null);
        dialogs.setView(dialog_layout);
        RecyclerView recyclerView = dialog_layout.findViewById(R.id.recycler);
        TextView spec_title = dialog_layout.findViewById(R.id.spec_title);
        spec_title.setText(CommonCheck.GetLanguageObject("Specification"));

        recyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen row views cached so they are not rebound while scrolling.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final AlertDialog aDialogBox;
        // The dialog is created before its data is built; it is only shown after the adapter is
        // attached.
        aDialogBox = dialogs.create();
        // Each entry is "label#value"
        ArrayList<String> dataSet = new ArrayList<>();
        // Fields are added in a fixed order and empty ones are left out. For example, a vehicle
        // with only year "2015" and make "Ford" gives "Year label#2015" and "Make label#Ford".
        if (!TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getYear())) {
            dataSet.add(CommonCheck.GetLanguageObject("Year") + "#" + vehicleforSaleArrayList.get(vehSalePos).getYear());
        }
        if (!TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getMake())) {
            dataSet.add(CommonCheck.GetLanguageObject("Make") + "#" + vehicleforSaleArrayList.get(vehSalePos).getMake());
        }
        if (!TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getModel())) {
            dataSet.add(CommonCheck.GetLanguageObject("Model") + "#" + vehicleforSaleArrayList.get(vehSalePos).getModel());
        }
        if (!TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getTrim())) {
            dataSet.add(CommonCheck.GetLanguageObject("Trim") + "#" + vehicleforSaleArrayList.get(vehSalePos).getTrim());
        }
        if (!TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getBodyTypeName())) {
            dataSet.add(CommonCheck.GetLanguageObject("Body_type") + "#" + vehicleforSaleArrayList.get(vehSalePos).getBodyTypeName());
        }
        if (!TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getVIN())) {
            dataSet.add(CommonCheck.GetLanguageObject("VIN_No") + "#" + vehicleforSaleArrayList.get(vehSalePos).getVIN());
        }
        if (!TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getOdometer())) {
            dataSet.add(CommonCheck.GetLanguageObject("Odometer") + "#" + vehicleforSaleArrayList.get(vehSalePos).getOdometer());
        }
        if (!TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getTitleType())) {
            dataSet.add(CommonCheck.GetLanguageObject("title_type") + "#" + vehicleforSaleArrayList.get(vehSalePos).getTitleType());
        }
        if (!TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getExteriorColor())) {
            dataSet.add(CommonCheck.GetLanguageObject("exterior_color") + "#" + vehicleforSaleArrayList.get(vehSalePos).getExteriorColor());
        }
        if (!TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getInteriorColor())) {
            dataSet.add(CommonCheck.GetLanguageObject("interior_color") + "#" + vehicleforSaleArrayList.get(vehSalePos).getInteriorColor());
        }
        if (!TextUtils.isEmpty(vehicleforSaleArrayList.get(vehSalePos).getTransmission())) {
            dataSet.add(CommonCheck.GetLanguageObject("transmission") + "#" + vehicleforSaleArrayList.get(vehSalePos).getTransmission());
        }
        // Replaces the layout manager set earlier with an explicitly vertical, non-reversed one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        InfoAdapter infoAdapter = new InfoAdapter(this, dataSet);
        recyclerView.setAdapter(infoAdapter);
        aDialogBox.show();
        // The dismiss button is wired after show(); it only closes the dialog.
        Button dismiss = dialog_layout.findViewById(R.id.btndialog);
        dismiss.setText(CommonCheck.GetLanguageObject("Cancel"));
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aDialogBox.dismiss();
            }
        });
    }


}
