/*
 * Lists the signed-in customer's addresses from the server and lets the user add, edit, delete or,
 * while booking, choose one. onCreate themes the screen from LoginDetails colours and wires the
 * adapter, which calls back onMethodCallback. It starts observing the device position before
 * LoadAddresses fetches the list. The add/edit dialog keeps its chosen type in mAddress_Type
 * through SelectType, and Save sends the whole address to ManageAddressDetails. Delete goes
 * through a confirm dialog to DeleteAddress. After a successful change the list is redrawn from
 * the reply or fetched again.
 */
package com.calromex.Louca_Automotive.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.AppoimtmentOnclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.Utils.CurrentLocationListener;
import com.calromex.Louca_Automotive.adapters.AddressList_Adapter;
import com.calromex.Louca_Automotive.fragments.Add_Appointment_Fragment;
import com.calromex.Louca_Automotive.models.CustomerAddressList;
import com.calromex.Louca_Automotive.models.GetAddressList_Response;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The customer's service addresses. Opened from the profile (Constants.AddressModiy set) the rows
 * can be edited and deleted; opened from appointment booking (Constants.isFromAddAppointment set)
 * a tapped row becomes the booking's address. Both can add addresses; a new address gets the
 * device position as its coordinates.
 */
public class AddressMgmt extends AppCompatActivity implements AppoimtmentOnclick {

    /**
     * Backs the adapter. It is cleared and refilled in place, so the adapter keeps working on the
     * same list object.
     */
    private final ArrayList<CustomerAddressList> mAddress_List = new ArrayList<>();
    private AddressList_Adapter mAdapter;
    private AppProcessBar mAppProcessBar;
    private RecyclerView mAddress_View;
    private TextView mNo_Address;
    /**
     * Latest position as "lat,lng", for example "12.5,77.25". It holds null until the first fix is
     * delivered.
     */
    private String mCurrent_Coordinates;
    /**
     * Type picked in the open dialog: Home, Office or Other. SelectType writes it and Save reads
     * it.
     */
    private String mAddress_Type = "Home";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_mgmt);
        mAppProcessBar = new AppProcessBar(this);

        RelativeLayout mTop_Layout = findViewById(R.id.toplayout);
        ImageView mBack_Button = findViewById(R.id.backbutton);
        TextView mTitle = findViewById(R.id.tooltitle);
        TextView mAdd_Address = findViewById(R.id.addaddress);
        mNo_Address = findViewById(R.id.noaddress);
        mAddress_View = findViewById(R.id.addresslist);

        // Server-supplied theme colours are applied only when present. Otherwise the layout's own
        // colours stay.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mTop_Layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }
        // Right-to-left layouts get the arrow drawable that points the other way.
        Drawable mBack_Arrow = ContextCompat.getDrawable(getApplicationContext(),
                CommonCheck.isRTLLayoutDirection() ? R.drawable.arrow_righthere : R.drawable.backbutton_arrow);
        // The title colour and the tinted arrow are applied together, and only when both the
        // drawable and the colour exist.
        if (mBack_Arrow != null && !TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            mTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
            mBack_Arrow.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
            mBack_Button.setImageDrawable(mBack_Arrow);
        }
        mBack_Button.setOnClickListener(v -> finish());
        // The opener's flag decides the title: a choosing title while booking, a managing title
        // otherwise.
        mTitle.setText(CommonCheck.GetLanguageObject(Constants.isFromAddAppointment ? "Select_Address" : "Manage_Address"));

        mAdd_Address.setText(CommonCheck.GetLanguageObject("Add_Address"));
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            mAdd_Address.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
            mAdd_Address.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        }
        // Passing null opens the dialog in add mode.
        mAdd_Address.setOnClickListener(v -> ShowAddressDialog(null));

        mAddress_View.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressList_Adapter(mAddress_List, this);
        mAddress_View.setAdapter(mAdapter);

        // Both openers ask for the location permission first; the latest fix becomes the
        // coordinates of a newly added address.
        CurrentLocationListener.getInstance(this).observe(this, location ->
                mCurrent_Coordinates = location.getLatitude() + "," + location.getLongitude());

        LoadAddresses();
    }

    /**
     * Fetches the list for the signed-in customer. The progress dialog is closed on every reply
     * path.
     */
    private void LoadAddresses() {
        // Without a network nothing is fetched, and the rows already shown stay as they are.
        if (!CommonCheck.isNetworkAvailable(this)) {
            Show_Toast(CommonCheck.GetLanguageObject("verifyint"));
            return;
        }
        mAppProcessBar.showDialog(null);
        CommonCheck.GetServicesUpgrade().GetAddressList(String.valueOf(LoginDetails.getCUSTOMERSK()))
                .enqueue(new Callback<GetAddressList_Response>() {
                    @Override
                    public void onResponse(Call<GetAddressList_Response> call, Response<GetAddressList_Response> response) {
                        mAppProcessBar.closeDialog();
                        // A non-200 status or an empty body shows the empty state rather than an
                        // error toast.
                        if (response.code() == 200 && response.body() != null) {
                            ShowAddresses(response.body());
                        } else {
                            ShowAddresses(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAddressList_Response> call, Throwable t) {
                        // On a transport failure only a toast is shown, and the list is left
                        // unchanged.
                        mAppProcessBar.closeDialog();
                        Show_Toast(CommonCheck.GetLanguageObject("validationfailed"));
                    }
                });
    }

    private void ShowAddresses(GetAddressList_Response mResponse) {
        // A missing reply or a null list inside it ends as an empty list with the no-data message.
        mAddress_List.clear();
        if (mResponse != null && mResponse.CustomerAddressList != null) {
            mAddress_List.addAll(mResponse.CustomerAddressList);
        }
        mAdapter.notifyDataSetChanged();
        if (mAddress_List.isEmpty()) {
            mAddress_View.setVisibility(View.GONE);
            mNo_Address.setVisibility(View.VISIBLE);
            mNo_Address.setText(CommonCheck.GetLanguageObject("no_data"));
        } else {
            mAddress_View.setVisibility(View.VISIBLE);
            mNo_Address.setVisibility(View.GONE);
        }
    }

    /**
     * Row actions from the list: 1 edit, 2 delete, 3 choose (only while booking).
     */
    @Override
    public void onMethodCallback(int val, int id) {
        // val is the row position and id the action. A position outside the list is ignored.
        if (val < 0 || val >= mAddress_List.size()) {
            return;
        }
        if (id == 1) {
            ShowAddressDialog(mAddress_List.get(val));
        } else if (id == 2) {
            ConfirmDelete(mAddress_List.get(val));
        } else if (id == 3 && Constants.isFromAddAppointment) {
            CustomerAddressList mAddress = mAddress_List.get(val);
            // Same "house,street,city,state,country-zip" text the booking screen builds itself.
            Add_Appointment_Fragment.mCustomerAddressSK = mAddress.CustomerAddressSK;
            // For example, house A, street B, city C, state D, country E and zip F give
            // "A,B,C,D,E-F".
            Add_Appointment_Fragment.mCustomerAddressDetail = mAddress.HouseNo + "," + mAddress.Street + "," + mAddress.City
                    + "," + mAddress.State + "," + mAddress.Country + "-" + mAddress.Zipcode;
            // Leaves the choice flagged in Constants, then finish returns to the screen below.
            Constants.isClickedMobileAddress = true;
            finish();
        }
    }

    /**
     * Add (mEdit_Address null) or edit dialog. The type is Home, Office or a name typed for Other.
     */
    private void ShowAddressDialog(CustomerAddressList mEdit_Address) {
        final Dialog mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.add_address_dialog);
        TextView mHeader = mDialog.findViewById(R.id.titleheader);
        EditText mHouse = mDialog.findViewById(R.id.houseno);
        EditText mStreet = mDialog.findViewById(R.id.street);
        EditText mCity = mDialog.findViewById(R.id.city);
        EditText mState = mDialog.findViewById(R.id.state);
        EditText mZipcode = mDialog.findViewById(R.id.zipcode);
        EditText mCountry = mDialog.findViewById(R.id.country);
        EditText mLandmark = mDialog.findViewById(R.id.landmark);
        EditText mOther_Name = mDialog.findViewById(R.id.othertypename);
        AppCompatImageView mHome_Icon = mDialog.findViewById(R.id.typehomeicon);
        AppCompatTextView mHome_Label = mDialog.findViewById(R.id.typehomelabel);
        AppCompatImageView mOffice_Icon = mDialog.findViewById(R.id.typeofficeicon);
        AppCompatTextView mOffice_Label = mDialog.findViewById(R.id.typeofficelabel);
        AppCompatImageView mOther_Icon = mDialog.findViewById(R.id.typeothericon);
        AppCompatTextView mOther_Label = mDialog.findViewById(R.id.typeotherlabel);
        TextView mSave = mDialog.findViewById(R.id.saveaddress);
        TextView mCancel = mDialog.findViewById(R.id.canceladdress);

        mHeader.setText(CommonCheck.GetLanguageObject(mEdit_Address == null ? "Add_Address" : "Edit_Address"));
        mHouse.setHint(CommonCheck.GetLanguageObject("House_No"));
        mStreet.setHint(CommonCheck.GetLanguageObject("Street"));
        mCity.setHint(CommonCheck.GetLanguageObject("City"));
        mState.setHint(CommonCheck.GetLanguageObject("State"));
        mZipcode.setHint(CommonCheck.GetLanguageObject("Zipcode"));
        mCountry.setHint(CommonCheck.GetLanguageObject("Country"));
        mLandmark.setHint(CommonCheck.GetLanguageObject("Landmark"));
        mOther_Name.setHint(CommonCheck.GetLanguageObject("Address_Type"));
        mHome_Label.setText(CommonCheck.GetLanguageObject("Home"));
        mOffice_Label.setText(CommonCheck.GetLanguageObject("Office"));
        mOther_Label.setText(CommonCheck.GetLanguageObject("Other"));
        mSave.setText(CommonCheck.GetLanguageObject("Save"));
        mCancel.setText(CommonCheck.GetLanguageObject("Cancel"));

        // One listener serves all three type rows. It hands the tapped view and the dialog's
        // widgets back to onAddAddressClick.
        AddressMgmtOnClickListener mType_Listener = new AddressMgmtOnClickListener(this, mOther_Name,
                mHome_Icon, mHome_Label, mOffice_Icon, mOffice_Label, mOther_Icon, mOther_Label);
        mDialog.findViewById(R.id.typehome).setOnClickListener(mType_Listener);
        mDialog.findViewById(R.id.typeoffice).setOnClickListener(mType_Listener);
        mDialog.findViewById(R.id.typeother).setOnClickListener(mType_Listener);

        // A new address starts as Home, and an edited one starts from its stored type, trimmed.
        String mType = "Home";
        if (mEdit_Address != null) {
            mHouse.setText(mEdit_Address.HouseNo);
            mStreet.setText(mEdit_Address.Street);
            mCity.setText(mEdit_Address.City);
            mState.setText(mEdit_Address.State);
            mZipcode.setText(mEdit_Address.Zipcode);
            mCountry.setText(mEdit_Address.Country);
            mLandmark.setText(mEdit_Address.Landmark);
            if (!TextUtils.isEmpty(mEdit_Address.AddressType)) {
                mType = mEdit_Address.AddressType.trim();
            }
        }
        // Any type other than Home or Office, compared ignoring case, is a custom name. It goes
        // into the Other field and Other is selected. For example, a stored "Gym" shows Other with
        // "Gym" already typed.
        if (!mType.equalsIgnoreCase("Home") && !mType.equalsIgnoreCase("Office")) {
            mOther_Name.setText(mType);
            mType = "Other";
        }
        // Runs for a new address too, so mAddress_Type is set afresh rather than left from an
        // earlier dialog.
        SelectType(mType, mOther_Name, mHome_Icon, mHome_Label, mOffice_Icon, mOffice_Label, mOther_Icon, mOther_Label);

        mCancel.setOnClickListener(v -> mDialog.dismiss());
        mSave.setOnClickListener(v -> {
            // With Other, the typed name is saved as the type. Home and Office are saved as those
            // words.
            String mType_Name = mAddress_Type.equals("Other") ? mOther_Name.getText().toString().trim() : mAddress_Type;
            // Street, city, zip and a type name are required. House, state, country and landmark
            // may be blank.
            if (TextUtils.isEmpty(mStreet.getText().toString().trim()) || TextUtils.isEmpty(mCity.getText().toString().trim())
                    || TextUtils.isEmpty(mZipcode.getText().toString().trim()) || TextUtils.isEmpty(mType_Name)) {
                Show_Toast(CommonCheck.GetLanguageObject("enter_valid_details"));
                return;
            }
            CustomerAddressList mAddress = new CustomerAddressList();
            // Null for a new address and the edited row's key otherwise. The same call serves both
            // cases.
            mAddress.CustomerAddressSK = mEdit_Address == null ? null : mEdit_Address.CustomerAddressSK;
            mAddress.CustomerSK = String.valueOf(LoginDetails.getCUSTOMERSK());
            mAddress.HouseNo = mHouse.getText().toString().trim();
            mAddress.Street = mStreet.getText().toString().trim();
            mAddress.City = mCity.getText().toString().trim();
            mAddress.State = mState.getText().toString().trim();
            mAddress.Zipcode = mZipcode.getText().toString().trim();
            mAddress.Country = mCountry.getText().toString().trim();
            mAddress.Landmark = mLandmark.getText().toString().trim();
            mAddress.AddressType = mType_Name;
            // Also builds a one-line text. For example, house A, street B, city C, state D, zip E
            // and country F give "A B, C, D E, F".
            mAddress.Address = mAddress.HouseNo + " " + mAddress.Street + ", " + mAddress.City + ", " + mAddress.State
                    + " " + mAddress.Zipcode + ", " + mAddress.Country;
            // An edited address keeps its stored coordinates. A new address, or an edited one
            // without coordinates, takes the latest device fix.
            mAddress.Coordinates = mEdit_Address != null && !TextUtils.isEmpty(mEdit_Address.Coordinates)
                    ? mEdit_Address.Coordinates : mCurrent_Coordinates;
            // The dialog is dismissed only after the server accepts, so a refused save keeps what
            // was typed.
            SaveAddress(mAddress, mDialog);
        });
        if (mDialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDialog.show();
    }

    /**
     * Called by AddressMgmtOnClickListener when one of the three address types is tapped.
     */
    public void onAddAddressClick(EditText mOther_Name,
                                  AppCompatImageView mHome_Icon, AppCompatTextView mHome_Label,
                                  AppCompatImageView mOffice_Icon, AppCompatTextView mOffice_Label,
                                  AppCompatImageView mOther_Icon, AppCompatTextView mOther_Label, View v) {
        // Any view other than the Home and Office rows counts as Other.
        int id = v.getId();
        String mType = id == R.id.typehome ? "Home" : id == R.id.typeoffice ? "Office" : "Other";
        SelectType(mType, mOther_Name, mHome_Icon, mHome_Label, mOffice_Icon, mOffice_Label, mOther_Icon, mOther_Label);
    }

    private void SelectType(String mType, EditText mOther_Name,
                            AppCompatImageView mHome_Icon, AppCompatTextView mHome_Label,
                            AppCompatImageView mOffice_Icon, AppCompatTextView mOffice_Label,
                            AppCompatImageView mOther_Icon, AppCompatTextView mOther_Label) {
        // Stores the choice that Save reads later, then colours each of the three rows by whether
        // it matches.
        mAddress_Type = mType;
        Mark(mHome_Icon, mHome_Label, mType.equals("Home"));
        Mark(mOffice_Icon, mOffice_Label, mType.equals("Office"));
        Mark(mOther_Icon, mOther_Label, mType.equals("Other"));
        // Only Other asks for a name of its own.
        mOther_Name.setVisibility(mType.equals("Other") ? View.VISIBLE : View.GONE);
    }

    private static void Mark(AppCompatImageView mIcon, AppCompatTextView mLabel, boolean mSelected) {
        // Unselected rows get a fixed colour. The selected row takes the theme button colour, or a
        // fixed fallback when the theme has none.
        int mColor = Color.parseColor("#9E9E9E");
        if (mSelected) {
            mColor = TextUtils.isEmpty(LoginDetails.getButtonBGColor()) ? Color.parseColor("#325BA0")
                    : Color.parseColor(LoginDetails.getButtonBGColor());
        }
        mIcon.setColorFilter(mColor, PorterDuff.Mode.SRC_IN);
        mLabel.setTextColor(mColor);
        mLabel.setSelected(mSelected);
    }

    private void SaveAddress(CustomerAddressList mAddress, Dialog mDialog) {
        // Offline, nothing is sent and the dialog stays open.
        if (!CommonCheck.isNetworkAvailable(this)) {
            Show_Toast(CommonCheck.GetLanguageObject("verifyint"));
            return;
        }
        mAppProcessBar.showDialog(null);
        CommonCheck.GetServicesUpgrade().ManageAddressDetails(mAddress).enqueue(new Callback<GetAddressList_Response>() {
            @Override
            public void onResponse(Call<GetAddressList_Response> call, Response<GetAddressList_Response> response) {
                mAppProcessBar.closeDialog();
                GetAddressList_Response mResult = response.body();
                // Success needs status 200 and a server message equal to SUCCESS, compared
                // ignoring case.
                if (response.code() == 200 && mResult != null && mResult.ServerMsg != null
                        && "SUCCESS".equalsIgnoreCase(mResult.ServerMsg.Msg)) {
                    mDialog.dismiss();
                    if (!TextUtils.isEmpty(mResult.ServerMsg.DisplayMsg)) {
                        Show_Toast(CommonCheck.GetLanguageObject(mResult.ServerMsg.DisplayMsg));
                    }
                    // A reply that carries the updated list is shown at once, and otherwise the
                    // list is fetched again.
                    if (mResult.CustomerAddressList != null) {
                        ShowAddresses(mResult);
                    } else {
                        LoadAddresses();
                    }
                } else if (mResult != null && mResult.ServerMsg != null && !TextUtils.isEmpty(mResult.ServerMsg.DisplayMsg)) {
                    Show_Toast(CommonCheck.GetLanguageObject(mResult.ServerMsg.DisplayMsg));
                } else {
                    Show_Toast(CommonCheck.GetLanguageObject("validationfailed"));
                }
            }

            @Override
            public void onFailure(Call<GetAddressList_Response> call, Throwable t) {
                mAppProcessBar.closeDialog();
                Show_Toast(CommonCheck.GetLanguageObject("validationfailed"));
            }
        });
    }

    private void ConfirmDelete(CustomerAddressList mAddress) {
        // A yes/no dialog: nothing is sent unless yes is tapped.
        final Dialog mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.delete_layout);
        TextView mHeader = mDialog.findViewById(R.id.titleheader);
        TextView mYes = mDialog.findViewById(R.id.yes);
        TextView mNo = mDialog.findViewById(R.id.no);
        mHeader.setText(CommonCheck.GetLanguageObject("delete_address"));
        mYes.setText(CommonCheck.GetLanguageObject("yes"));
        mNo.setText(CommonCheck.GetLanguageObject("no"));
        mNo.setOnClickListener(v -> mDialog.dismiss());
        mYes.setOnClickListener(v -> {
            // The confirm dialog closes before the call, whatever the outcome.
            mDialog.dismiss();
            mAppProcessBar.showDialog(null);
            CommonCheck.GetServicesUpgrade().DeleteAddress(mAddress.CustomerAddressSK).enqueue(new Callback<Server_Message_Response>() {
                @Override
                public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                    mAppProcessBar.closeDialog();
                    Server_Message_Response mResult = response.body();
                    // Any 200 reply shows its message. Only a SUCCESS message refetches the list,
                    // so a refused delete leaves the rows as they were.
                    if (response.code() == 200 && mResult != null) {
                        if (!TextUtils.isEmpty(mResult.getDisplayMsg())) {
                            Show_Toast(CommonCheck.GetLanguageObject(mResult.getDisplayMsg()));
                        }
                        if ("SUCCESS".equalsIgnoreCase(mResult.getMsg())) {
                            LoadAddresses();
                        }
                    } else {
                        Show_Toast(CommonCheck.GetLanguageObject("validationfailed"));
                    }
                }

                @Override
                public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                    mAppProcessBar.closeDialog();
                    Show_Toast(CommonCheck.GetLanguageObject("validationfailed"));
                }
            });
        });
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDialog.show();
    }

    private void Show_Toast(String mMessage) {
        Toast.makeText(this, mMessage, Toast.LENGTH_SHORT).show();
    }
}
