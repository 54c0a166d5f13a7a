/*
 * Shows the signed-in customer's profile screen: once the fragment is both created and visible, it
 * fetches a list of profile options from the server, shows them in a RecyclerView, and routes each
 * tapped row by its option code to another screen, a sign-in prompt, account deletion or logout.
 * Tapping the profile picture starts an image flow: camera or gallery, then cropping with uCrop,
 * JPEG plus Base64 encoding, upload, and reloading the returned image URL with Glide. The capture
 * paths stored in fields bridge the gap between launching the camera and onActivityResult. Request
 * codes 1, 2, 3 and UCrop.REQUEST_CROP pick the branch that runs. A customer key of 0 is the guest
 * case, and most actions send guests to a sign-in prompt instead.
 */
package com.calromex.Louca_Automotive.fragments;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.Utils.RoundedImageView;
import com.calromex.Louca_Automotive.activity.AddressMgmt;
import com.calromex.Louca_Automotive.activity.Change_Language;
import com.calromex.Louca_Automotive.activity.Change_Password;
import com.calromex.Louca_Automotive.activity.ChoosePreferLoc;
import com.calromex.Louca_Automotive.activity.HomePage;
import com.calromex.Louca_Automotive.activity.Notification_settings;
import com.calromex.Louca_Automotive.activity.Profile_Terms;
import com.calromex.Louca_Automotive.activity.Refer_Friend;
import com.calromex.Louca_Automotive.activity.ShowAuthentication;
import com.calromex.Louca_Automotive.adapters.ProfileOption_Adapter;
import com.calromex.Louca_Automotive.inertfaces.ProfileListPermitOnClick;
import com.calromex.Louca_Automotive.models.CustomerAddressList;
import com.calromex.Louca_Automotive.models.GetProfileOption_Response;
import com.calromex.Louca_Automotive.models.Profile_Options_Request;
import com.calromex.Louca_Automotive.models.Profile_Upd_Request;
import com.calromex.Louca_Automotive.models.Profile_Upd_Response;
import com.calromex.Louca_Automotive.models.RemoveDeviceIdInput;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import org.jetbrains.annotations.NotNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter reports row taps through ProfileListPermitOnClick with a position. The
 * View.OnClickListener side is registered only on the profile picture, so onClick always means the
 * picture was tapped.
 */
public class FragmentProfile extends Fragment implements ProfileListPermitOnClick, View.OnClickListener {
    /**
     * Root view inflated in onCreateView and used by Varibleinit for every findViewById; it is set
     * to null after a successful logout.
     */
    View mView;
    private RoundedImageView mProfile_Image;
    /**
     * mCaptureUri is set whenever a capture file is created; mImageUri holds the last Uri returned
     * by the gallery picker.
     */
    private Uri mCaptureUri, mImageUri;
    private String mEncodedimg;
    private TextView mProfile_name;
    private RecyclerView mProfile_Listview;
    PreferenceManager mPref_manager;
    /**
     * mCurrentPhotoPath is the "file:"-prefixed path read back for request code 3; mPath is the
     * plain absolute path read back for request code 1, and mImage_Path receives a copy of it in
     * the background task.
     */
    private String mCurrentPhotoPath, mImage_Path, mPath;
    /**
     * mIs_Frag_visible is set in onActivityCreated and misVisibleToUser mirrors the pager hint;
     * initialization needs both. IsProfile_Loaded stops onResume from re-initializing, and it is
     * set when the picture is tapped and after a successful upload.
     */
    private boolean mIs_Frag_visible = false, misVisibleToUser = false, IsProfile_Loaded = false;
    AppProcessBar mAppProcessBar;
    /**
     * Replaced as a whole by each successful options response; adapter positions index into this
     * list, so it must stay the same list the adapter was given.
     */
    private ArrayList<GetProfileOption_Response.ProfileOptions> mProfile_List_Array = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mView = inflater.inflate(R.layout.profile_frag, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records that the view and activity exist, so a later visibility hint can safely
        // initialize the screen.
        mIs_Frag_visible = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists, so the getView check guards against a null
        // view. When the view exists, the screen is rebuilt and options are reloaded every time
        // the page becomes visible.
        misVisibleToUser = isVisibleToUser;
        /* Here we can decide depending upon our requirement as to
         * what needs to be done when the user visible hint is set
         * to true */
        if (misVisibleToUser && mIs_Frag_visible && getView() != null) {
            Varibleinit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a hint that arrived before onActivityCreated. Once the picture has been tapped,
        // returning from the camera, gallery or crop screens does not reload the screen over the
        // new image.
        if (misVisibleToUser && mIs_Frag_visible) {
            if (!IsProfile_Loaded) Varibleinit();
        }
    }

    /**
     * Builds the screen state: progress bar, global tab constants, header tint, list setup, the
     * cached image and name. It ends by calling Load_ProfileOptions, which fills the list and
     * reveals the logout area.
     */
    private void Varibleinit() {
        mAppProcessBar = new AppProcessBar(getActivity());
        mPref_manager = PreferenceManager.getInstance();
        if (LoginDetails.isToolsShow()) {
            // Both branches set mTab_Click; only mTab_Loading differs, 3 when tools are shown and
            // 2 otherwise. Update_Profile repeats the same assignment.
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 3;
        } else {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 2;
        }
        LinearLayout curvedlayout = mView.findViewById(R.id.curvedlayout);
        // The cast requires the curvedlayout background to be a shape drawable. The color is
        // changed only when a color string is stored, and Color.parseColor throws
        // IllegalArgumentException for a malformed string.
        GradientDrawable drawable = (GradientDrawable) curvedlayout.getBackground();
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            drawable.setColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }
        ((LinearLayout) getView().findViewById(R.id.layout_logout)).setVisibility(View.GONE);
        mProfile_Listview = mView.findViewById(R.id.profilelistview);
        mProfile_Listview.setHasFixedSize(true);
        // Keeps up to 20 off-screen row views so they are reused without rebinding.
        mProfile_Listview.setItemViewCacheSize(20);
        mProfile_Listview.setDrawingCacheEnabled(true);
        mProfile_Listview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mProfile_Listview.setLayoutManager(manager);
        mProfile_Image = mView.findViewById(R.id.profilePic);
        mProfile_Image.setOnClickListener(this);
        mProfile_name = mView.findViewById(R.id.profileName);

        if (!TextUtils.isEmpty(LoginDetails.GetProfile_Image())) {
            Glide.with(getActivity())
                    .load(LoginDetails.GetProfile_Image())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(mProfile_Image);
        }
        // A customer key of 0 means no signed-in customer; the same test gates most actions in
        // this class.
        if (LoginDetails.getCUSTOMERSK() == 0) {
            mProfile_name.setText("Guest");
        } else {
            if (!TextUtils.isEmpty(LoginDetails.getName())) {
                // The stored name is rendered through Html.fromHtml, so markup in it is
                // interpreted rather than shown literally.
                mProfile_name.setText(Html.fromHtml(LoginDetails.getName()));
            }
        }
        // Hidden until the options response arrives, so a failed load leaves the list invisible.
        mProfile_Listview.setVisibility(View.GONE);
        Load_ProfileOptions();


    }

    /**
     * Asks for confirmation, then sends the customer key to DeleteAccountData. On a "Success"
     * message (any case) it clears login state in LoginDetails, the LOGIN shared preferences and
     * PreferenceManager, then closes every activity in the task. A non-200 code or a network
     * failure only closes the progress bar and leaves the confirmation dialog open.
     */
    private void DeleteAccount() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.delete_layout);
            final TextView Tv_Delete = (TextView) dialog.findViewById(R.id.yes);

            final TextView Tv_Header = (TextView) dialog.findViewById(R.id.titleheader);
            Tv_Header.setText(CommonCheck.GetLanguageObject("do_you_want_to_delete_your_acc"));
            Tv_Delete.setText(CommonCheck.GetLanguageObject("yes"));
            final TextView Tv_Cancel = (TextView) dialog.findViewById(R.id.no);
            Tv_Cancel.setText(CommonCheck.GetLanguageObject("no"));

            Tv_Delete.setOnClickListener(view1 -> {
                mAppProcessBar.showDialog(null);
                CustomerAddressList address_list = new CustomerAddressList();
                address_list.CustomerSK = String.valueOf(LoginDetails.getCUSTOMERSK());
                Call<Server_Message_Response> call = CommonCheck.GetServicesUpgrade().DeleteAccountData(address_list);
                call.enqueue(new Callback<Server_Message_Response>() {
                    @Override
                    public void onResponse(@NotNull Call<Server_Message_Response> call, @NotNull Response<Server_Message_Response> response) {
                        // The progress bar is closed before the body is checked, so a null body or
                        // any other message ends with the dialog still showing and nothing else
                        // done.
                        if (response.code() == 200) {
                            mAppProcessBar.closeDialog();
                            Server_Message_Response address_response = response.body();
                            if (address_response != null) {
                                if (!TextUtils.isEmpty(address_response.getMsg())) {
                                    if (address_response.getMsg().equalsIgnoreCase("Success")) {
                                        // The server's display message is used as a key into the
                                        // language table, not shown directly.
                                        Show_Snackbar(CommonCheck.GetLanguageObject(address_response.getDisplayMsg()));
                                        LoginDetails.AppLogout();
                                        // Clears the same login markers as Signout_Function:
                                        // "logout" in LOGIN preferences, then performLogout and
                                        // "LOGOUTSession" in PreferenceManager.
                                        SharedPreferences.Editor edit = getActivity().getSharedPreferences(Constants.LOGIN, Context.MODE_PRIVATE).edit();
                                        edit.putInt("logout", 0);
                                        edit.apply();
                                        mPref_manager.performLogout();
                                        mPref_manager.setInt("LOGOUTSession", 0);
                                        dialog.dismiss();
                                        // Unlike logout, no HomePage is started here;
                                        // finishAffinity only closes the task's activities.
                                        getActivity().finishAffinity();
                                    }
                                }
                            }
                        } else {
                            mAppProcessBar.closeDialog();
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<Server_Message_Response> call, @NotNull Throwable t) {
                        mAppProcessBar.closeDialog();
                    }
                });

            });
            Tv_Cancel.setOnClickListener(view12 -> dialog.dismiss());

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the option rows for this customer and shop. On a "Success" reply it sets the
     * heading, fills the list, and styles the sign-in/logout button and version label. Every other
     * outcome only closes the progress bar.
     */
    private void Load_ProfileOptions() {
        boolean Biometric_Notenrolled = false;
        // Both checks must hold: a biometric not enrolled and no fingerprint enrolled.
        if (CommonCheck.isBiometricNotEnrolled(getActivity()) && !CommonCheck.isFingerPrintEnrolled(getActivity())) {
            Biometric_Notenrolled = true;
        }

        mAppProcessBar.showDialog(null);
        Profile_Options_Request request = new Profile_Options_Request();
        request.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        request.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        request.setNeedLangaugeLabel("Y");
        request.setName("Northwind");
        request.demo = "demo";

        // When the condition is false, options is left unset rather than sent with another value.
        if (Biometric_Notenrolled) {
            request.setOptions("1");
        }


        Call<GetProfileOption_Response> call = CommonCheck.GetServicesUpgrade().GetProfile_Options(request);
        call.enqueue(new Callback<GetProfileOption_Response>() {
            @Override
            public void onResponse(@NotNull Call<GetProfileOption_Response> call, @NotNull Response<GetProfileOption_Response> response) {
                // Only HTTP 200 is processed; any other code, like onFailure, just closes the
                // progress bar and leaves the list and logout area hidden.
                if (response.code() == 200) {
                    // closeIfShowing is called here instead of closeDialog; the progress bar is closed
                    // only by whatever that method does.
                    mAppProcessBar.closeIfShowing();
                    GetProfileOption_Response profile_response = response.body();
                    if (!TextUtils.isEmpty(profile_response.getServerMsg().getMsg())) {
                        if (profile_response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            if (LoginDetails.getCUSTOMERSK() == 0) {
                                // For shop key 1908 only, a second line is added under the name.
                                // It holds the localized "inte_type" text with "$$$$" replaced by
                                // the response's IntegrationType; for a label "Type: $$$$" and
                                // type "X" the markup ends "<font color='#000000'>Type: X".
                                if (LoginDetails.getSHOP_CUSTOMER_SK() == 1908) {
                                    String formatted_Value = "<br><br><font color='#000000'>" + CommonCheck.GetLanguageObject("inte_type").replace("$$$$", profile_response.IntegrationType);
                                    mProfile_name.setText(Html.fromHtml("Guest" + formatted_Value));
                                } else {
                                    mProfile_name.setText(Html.fromHtml("Guest"));
                                }
                            } else {
                                if (LoginDetails.getSHOP_CUSTOMER_SK() == 1908) {
                                    String formatted_Value = "<br><br><font color='#000000'>" + CommonCheck.GetLanguageObject("inte_type").replace("$$$$", profile_response.IntegrationType);
                                    mProfile_name.setText(Html.fromHtml(LoginDetails.getName() + formatted_Value));
                                } else {
                                    mProfile_name.setText(Html.fromHtml(LoginDetails.getName()));
                                }
                            }
                            mProfile_Listview.setVisibility(View.VISIBLE);
                            // The list is replaced by the server's list with its first element
                            // dropped, and the adapter gets this trimmed list. If the server
                            // returns [A, B, C], the rows show [B, C], and a tap at position 0
                            // resolves to B in permitOnClick.
                            mProfile_List_Array = profile_response.getProfileOptions();
                            mProfile_List_Array.remove(0);
                            // Passing this fragment as the click listener is what routes row taps
                            // into permitOnClick.
                            mProfile_Listview.setAdapter(new ProfileOption_Adapter(getActivity(), mProfile_List_Array, FragmentProfile.this));
                            ((LinearLayout) getView().findViewById(R.id.layout_logout)).setVisibility(View.VISIBLE);

                            TextView Tv_Logout_Btn = getView().findViewById(R.id.btn_logout);
                            TextView App_Version = getView().findViewById(R.id.app_version);

                            if (LoginDetails.getCUSTOMERSK() == 0) {
                                Tv_Logout_Btn.setText(CommonCheck.GetLanguageObject("Signin"));
                            } else {
                                Tv_Logout_Btn.setText(CommonCheck.GetLanguageObject("Logout"));
                            }
                            // The rounded button is built in code from the stored button colors.
                            // The radii array holds eight values, an x and y pair for each of four
                            // corners, all 20 px, with a 2 px transparent stroke.
                            GradientDrawable drawable;
                            drawable = new GradientDrawable();
                            drawable.setShape(GradientDrawable.RECTANGLE);
                            drawable.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
                            drawable.setStroke(2, Color.TRANSPARENT);
                            drawable.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
                            Tv_Logout_Btn.setBackground(drawable);
                            Tv_Logout_Btn.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

                            // For a guest the button acts as sign-in and goes to HomePage,
                            // finishing this activity; otherwise it opens the logout confirmation.
                            Tv_Logout_Btn.setOnClickListener(view -> {
                                if (LoginDetails.getCUSTOMERSK() == 0) {
                                    Intent intent = new Intent(getActivity(), HomePage.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                } else {
                                    Signout_Function();
                                }
                            });

                            // The version text comes from the value of the row coded "LOGOUT". The
                            // loop does not stop early, so the last such row wins, and with none
                            // the label keeps its layout text.
                            for (int i = 0; i < mProfile_List_Array.size(); i++) {
                                if (mProfile_List_Array.get(i).getOptCode().equalsIgnoreCase("LOGOUT")) {
                                    App_Version.setText(CommonCheck.GetLanguageObject("Version") + " " + mProfile_List_Array.get(i).getValue().getAppCurrentVersion());
                                }
                            }
                        } else {
                            mAppProcessBar.closeIfShowing();
                        }
                    }
                } else {
                    mAppProcessBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(@NotNull Call<GetProfileOption_Response> call, @NotNull Throwable t) {
                mAppProcessBar.closeIfShowing();

            }
        });
    }

    /**
     * Shows a sign-in prompt for guests. Sign-in dismisses it, opens HomePage and finishes the
     * current activity; Cancel only dismisses.
     */
    private void SkipLogin() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.skiploginalert);
            //set content area
            final TextView Tv_Login = (TextView) dialog.findViewById(R.id.yes);

            final TextView Tv_Header = (TextView) dialog.findViewById(R.id.titleheader);
            Tv_Header.setText(CommonCheck.GetLanguageObject("please_login"));
            Tv_Login.setText(CommonCheck.GetLanguageObject("Signin"));
            final TextView Tv_Cancel = (TextView) dialog.findViewById(R.id.no);
            Tv_Cancel.setText(CommonCheck.GetLanguageObject("Cancel"));

            Tv_Login.setOnClickListener(v -> {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), HomePage.class));
                getActivity().finish();
            });
            Tv_Cancel.setOnClickListener(view -> dialog.dismiss());

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches a row tap by its option code, compared case-insensitively. BIOAUTH, PRIVACY and
     * TERMS open for guests too, while the other codes show the sign-in prompt for guests, and
     * unknown codes do nothing.
     */
    @Override
    public void permitOnClick(int position) {
        if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("DELACC")) {
            if (LoginDetails.getCUSTOMERSK() == 0) SkipLogin();
            else DeleteAccount();
        } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("BIOAUTH")) {
            // Opens the authentication screen only when isFaceIDEnabled is true, with ONSAVED set
            // to "Y"; otherwise the tap does nothing.
            if (CommonCheck.isFaceIDEnabled(getActivity())) {
                startActivity(new Intent(getActivity(), ShowAuthentication.class)
                        .putExtra("ONSAVED", "Y"));
            }
        } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("CHLANG")) {
            if (LoginDetails.getCUSTOMERSK() == 0) SkipLogin();
            else startActivity(new Intent(getActivity(), Change_Language.class));
        } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("LOGOUT")) {
            if (LoginDetails.getCUSTOMERSK() == 0) {
                SkipLogin();
            } else Signout_Function();
        } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("REFERAL")) {
            // The referral text is stored before the guest check, so it is saved even when a guest
            // is then sent to the sign-in prompt.
            mPref_manager.setString("refer_msg", mProfile_List_Array.get(position).getURL());
            if (LoginDetails.getCUSTOMERSK() == 0) {
                SkipLogin();
            } else {
                startActivity(new Intent(getActivity(), Refer_Friend.class));
            }
        } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("PRIVACY")) {
            // The PRIVACY and TERMS branches send the same extras and differ only in the "type"
            // value.
            String mName = LoginDetails.getName();
            Intent intent = new Intent(getActivity(), Profile_Terms.class);
            intent.putExtra("type", "privacy");
            intent.putExtra("aEmailval", LoginDetails.getEMail());
            intent.putExtra("mShopsk", LoginDetails.getSHOP_CUSTOMER_SK());
            intent.putExtra("aName", mName);
            intent.putExtra("url", mProfile_List_Array.get(position).getURL());
            startActivity(intent);
        } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("TERMS")) {
            String mName = LoginDetails.getName();
            Intent intent = new Intent(getActivity(), Profile_Terms.class);
            intent.putExtra("type", "termsofuse");
            intent.putExtra("aEmailval", LoginDetails.getEMail());
            intent.putExtra("mShopsk", LoginDetails.getSHOP_CUSTOMER_SK());
            intent.putExtra("aName", mName);
            intent.putExtra("url", mProfile_List_Array.get(position).getURL());
            startActivity(intent);

        } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("PRELOC")) {
            if (LoginDetails.getCUSTOMERSK() == 0) {
                SkipLogin();
            } else {
                startActivity(new Intent(getActivity(), ChoosePreferLoc.class));
            }
        } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("CHPASS")) {
            if (LoginDetails.getCUSTOMERSK() == 0) {
                SkipLogin();
            } else {
                startActivity(new Intent(getActivity(), Change_Password.class));
            }
        } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("NOITFSOUND")) {
            if (LoginDetails.getCUSTOMERSK() == 0) {
                SkipLogin();
            } else {
                // The row's URL field is stored under "NotificationSound" before the settings
                // screen opens.
                mPref_manager.setString("NotificationSound", mProfile_List_Array.get(position).getURL());
                startActivity(new Intent(getActivity(), Notification_settings.class));
            }
        } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("CUSTADDR")) {
            if (LoginDetails.getCUSTOMERSK() == 0) {
                SkipLogin();
            } else {
                // Asks for fine location through RxPermissions; if it is denied, nothing happens.
                RxPermissions permissions = new RxPermissions(this);
                permissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> {
                            if (granted) {
                                // Both global flags are set before the address screen opens so
                                // that screen starts in the state this path expects.
                                Constants.AddressModiy = true;  //for to refresh
                                Constants.isFromAddAppointment = false;
                                startActivity(new Intent(getActivity(), AddressMgmt.class));
                            }
                        });
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Set before the guest check, so even a guest's tap stops the next onResume from reloading
        // the screen.
        IsProfile_Loaded = true;
        if (LoginDetails.getCUSTOMERSK() == 0) {
            SkipLogin();
        } else {
            selectImage();
        }
    }

    /**
     * Offers three localized choices whose indexes decide the action: 0 captures with the camera,
     * 1 picks from the gallery, 2 cancels.
     */
    private void selectImage() {
        final CharSequence[] items = {CommonCheck.GetLanguageObject("Take_photo"), CommonCheck.GetLanguageObject("Choose_gallery"), CommonCheck.GetLanguageObject("Cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(CommonCheck.GetLanguageObject("Add_photo"));
        builder.setItems(items, (dialog, item) -> {
            if (item == 0) {
                // On API 23 and above, camera permission is requested first and storage write
                // permission only after it is granted; denying either stops the flow silently.
                if (Build.VERSION.SDK_INT > 22) {
                    RxPermissions permission = new RxPermissions(getActivity());
                    permission.request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    new RxPermissions(getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(isGranted -> {
                                                if (isGranted) {
                                                    // Makes a "vvImages" folder in external storage and
                                                    // a temp JPEG whose name starts with "IMG_" plus a
                                                    // yyyyMMdd_HHmmss timestamp.
                                                    File file = new File(Environment.getExternalStorageDirectory(), "vvImages");
                                                    if (!file.exists()) {
                                                        file.mkdirs();
                                                    }
                                                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

                                                    File f = File.createTempFile("IMG_" + timeStamp, ".jpg", file);

                                                    // API 24 and above go through
                                                    // dispatchTakePictureIntent, which uses a
                                                    // FileProvider content Uri and request code 3. Older
                                                    // versions pass a file Uri and use request code 1,
                                                    // with mPath saved for onActivityResult.
                                                    if (Build.VERSION.SDK_INT > 23) {
                                                        try {
                                                            dispatchTakePictureIntent();
                                                        } catch (IOException e) {
                                                        }

                                                    } else {
                                                        mCaptureUri = Uri.fromFile(f);
                                                        mPath = f.getAbsolutePath();
                                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                                                        startActivityForResult(intent, 1);
                                                    }
                                                }
                                            });

                                }
                            });
                } else {
                    File file = new File(Environment.getExternalStorageDirectory(), "vvImages");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

                    // f stays null if createTempFile throws; the error is only printed.
                    File f = null;
                    try {
                        f = File.createTempFile("IMG_" + timeStamp, ".jpg", file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (Build.VERSION.SDK_INT > 23) {
                        try {
                            dispatchTakePictureIntent();
                        } catch (IOException e) {
                        }
                    } else {
                        mCaptureUri = Uri.fromFile(f);
                        mPath = f.getAbsolutePath();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                        startActivityForResult(intent, 1);
                    }
                }
            } else if (item == 1) {
                PickFromGallery();
            } else if (item == 2) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * On API 23 and above, storage read permission must be granted first. The picker asks for any
     * image type through a chooser and returns with request code 2.
     */
    private void PickFromGallery() {
        if (Build.VERSION.SDK_INT > 22) {
            RxPermissions permissions = new RxPermissions(getActivity());
            permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
                        }
                    });
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
        }
    }

    /**
     * Each capture or pick result goes to uCrop; the crop result is decoded, shown, encoded and
     * uploaded. Every crop writes to the same cache file, SampleCropImage.jpg, which replaces the
     * previous one. Results that are not RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                // onPreExecute shows a non-cancellable progress dialog, doInBackground inserts the
                // captured file into MediaStore, and onPostExecute dismisses the dialog and starts
                // the crop.
                new AsyncTask<Void, Void, Uri>() {
                    @SuppressLint("StaticFieldLeak")
                    private ProgressDialog dialog;

                    @Override
                    protected Uri doInBackground(Void... voids) {
                        Uri path = null;

                        try {
                            mImage_Path = mPath;
                            // insertImage copies the file at mPath into the media store and
                            // returns the new entry's Uri string. Any exception is swallowed, path
                            // stays null, and onPostExecute shows the "Cant_retrieve_Selimg"
                            // toast.
                            path = Uri.parse(MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), mPath, "sample", null));
                        } catch (Exception e) {

                        }
                        return path;
                    }

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        dialog = new ProgressDialog(getActivity());
                        dialog.setMessage("LOADING");
                        dialog.setCancelable(false);
                        dialog.show();
                    }

                    @Override
                    protected void onPostExecute(Uri result) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Uri uri = result;
                        if (uri != null) {
                            String destinationFileName = "SampleCropImage";
                            destinationFileName += ".jpg";
                            UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getActivity().getCacheDir(), destinationFileName)));
                            uCrop = basisConfig(uCrop);
                            uCrop = advancedConfig(uCrop);
                            // Starting with the fragment makes the crop result come back to this
                            // onActivityResult with UCrop.REQUEST_CROP.
                            uCrop.start(getActivity(), FragmentProfile.this);
                        } else {
                            Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("Cant_retrieve_Selimg"), Toast.LENGTH_SHORT).show();
                        }
                    }

                }.execute(null, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == 3 && resultCode == RESULT_OK) {//Capture Image


            @SuppressLint("StaticFieldLeak")
            Uri mselectedUri = Uri.parse(mCurrentPhotoPath);
            if (mselectedUri != null) {
                String destinationFileName = "SampleCropImage";
                destinationFileName += ".jpg";
                UCrop uCrop = UCrop.of(mselectedUri, Uri.fromFile(new File(getActivity().getCacheDir(), destinationFileName)));
                uCrop = basisConfig(uCrop);
                uCrop = advancedConfig(uCrop);
                uCrop.start(getActivity(), FragmentProfile.this);
            } else {
                Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("Cant_retrieve_Selimg"), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {//From Gallery
            // The picker returns the chosen image's Uri in the result intent's data.
            mImageUri = data.getData();
            if (mImageUri != null) {
                String destinationFileName = "SampleCropImage";
                destinationFileName += ".jpg";
                UCrop uCrop = UCrop.of(mImageUri, Uri.fromFile(new File(getActivity().getCacheDir(), destinationFileName)));
                uCrop = basisConfig(uCrop);
                uCrop = advancedConfig(uCrop);
                uCrop.start(getActivity(), FragmentProfile.this);
            } else {
                Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("Cant_retrieve_Selimg"), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // UCrop.getOutput reads the cropped file's Uri, the cache file given as destination,
            // from the result intent.
            final Uri resultUri = UCrop.getOutput(data);
            try {
                // Decodes the cropped image to a Bitmap; if that throws IOException, it is printed
                // and nothing is shown or uploaded.
                Bitmap thumbnail = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);
                mProfile_Image.setImageBitmap(thumbnail);
                //encoding image using base64
                mEncodedimg = encodeImage(thumbnail);
                // Offline, the cropped image is still shown locally, but only the "verifyint"
                // message appears and nothing is uploaded.
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    Update_Profile(mEncodedimg);
                } else {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the Base64 image with the customer key. On a "Success" message it loads the server's
     * image URL into the picture, stores it as "profilelogo", and sets IsProfile_Loaded so
     * onResume won't rebuild the screen.
     */
    private void Update_Profile(String encodedimg) {
        mAppProcessBar.showDialog(null);
        Profile_Upd_Request request = new Profile_Upd_Request();
        request.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        request.setImageData(encodedimg);

        Call<Profile_Upd_Response> call = CommonCheck.GetServicesUpgrade().Update_Profile(request);
        call.enqueue(new Callback<Profile_Upd_Response>() {
            @Override
            public void onResponse(@NotNull Call<Profile_Upd_Response> call, @NotNull Response<Profile_Upd_Response> response) {
                if (response.code() == 200) {
                    // The progress bar is closed here and closed again below when the message is
                    // non-empty; any other outcome has already closed it.
                    mAppProcessBar.closeIfShowing();
                    Profile_Upd_Response profile_response = response.body();
                    if (profile_response != null) {
                        if (!TextUtils.isEmpty(profile_response.getServerMsg().getMsg())) {
                            mAppProcessBar.closeDialog();
                            if (profile_response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                IsProfile_Loaded = true;
                                // The displayed picture is replaced by the server's copy, so the
                                // local crop shown earlier is only temporary.
                                Glide.with(getActivity()).load(profile_response.getImage()).into(mProfile_Image);
                                mPref_manager.setString("profilelogo", profile_response.getImage());
                                if (LoginDetails.isToolsShow()) {
                                    Constants.mTab_Click = true;
                                    Constants.mTab_Loading = 3;
                                } else {
                                    Constants.mTab_Click = true;
                                    Constants.mTab_Loading = 2;
                                }
                            }
                        }
                    }
                } else {
                    mAppProcessBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(@NotNull Call<Profile_Upd_Response> call, @NotNull Throwable t) {
                mAppProcessBar.closeIfShowing();

            }
        });
    }

    //encode image to base64 string
    private String encodeImage(Bitmap bm) {
        // If compressing or encoding throws, the literal "imagepath" is returned and sent to the
        // server in place of image data.
        String encImage = "imagepath";
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 80 of 100 trades some detail for a smaller upload; a larger bitmap still
            // gives a longer Base64 string.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] b = baos.toByteArray();
            // Base64.DEFAULT wraps lines every 76 characters and ends with a newline; trim removes
            // only that trailing newline, not the inner ones.
            encImage = Base64.encodeToString(b, Base64.DEFAULT).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encImage;
    }

    /**
     * Tells uCrop to keep the source image's aspect ratio; on NumberFormatException the unchanged
     * builder is returned.
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {
        try {
            return uCrop.useSourceImageAspectRatio();
        } catch (NumberFormatException e) {

        }
        return uCrop;
    }

    /**
     * Free-style cropping lets the user resize the frame. The output is JPEG and the frame is
     * drawn 5 px wide.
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
     * Runs only when some app can handle the capture intent. A FileProvider Uri is passed as
     * EXTRA_OUTPUT so the camera app can write the file, and the result returns with request code
     * 3.
     */
    private void dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent;
        takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile;
            try {
                photoFile = createImageFile();

                if (photoFile == null)
                    return;

            } catch (IOException ex) {
                return;
            }


            // createImageFile overwrites mCurrentPhotoPath on each call, so the path read back for
            // request code 3 names the file whose Uri is passed here.
            Uri photoURI = FileProvider.getUriForFile(getActivity(), "com.calromex.Louca_Automotive.provider", createImageFile());
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, 3);
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Files go in the public DCIM "Camera" folder. The name is "JPEG_" plus the timestamp plus
        // "_", then random digits and ".jpg" from createTempFile, and the timestamp uses the
        // default locale.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        mCaptureUri = Uri.fromFile(image);
        // The "file:" prefix lets onActivityResult turn the stored string straight into a file Uri
        // with Uri.parse.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;

    }

    /**
     * Confirms logout; if there is no network it just dismisses the dialog and shows a toast.
     * Otherwise it unregisters the stored "FirebaseToken" (empty when missing) for this customer.
     * On a "SUCCESS" reply it clears login state, clears "IntegrationType", opens HomePage and
     * closes the rest of the task. A network failure shows the "validationfailed" message.
     */
    private void Signout_Function() {
        new AlertDialog.Builder(getActivity())
                .setTitle(CommonCheck.GetLanguageObject("Confirm_label"))
                .setMessage(CommonCheck.GetLanguageObject("logout_stmt"))
                .setPositiveButton(CommonCheck.GetLanguageObject("yes"), (dialog, which) -> {
                    if (CommonCheck.isNetworkAvailable(getActivity())) {
                        RemoveDeviceIdInput removeDeviceIdInput = new RemoveDeviceIdInput();
                        removeDeviceIdInput.setCustomerSK(LoginDetails.getCUSTOMERSK());
                        removeDeviceIdInput.setDeviceID(mPref_manager.getString("FirebaseToken", ""));
                        removeDeviceIdInput.setNeedLangaugeLabel("Y");
                        try {
                            Call<Server_Message_Response> responseCall = CommonCheck.GetServicesUpgrade().removeDevice(removeDeviceIdInput);
                            responseCall.enqueue(new Callback<Server_Message_Response>() {
                                @Override
                                public void onResponse(@NotNull Call<Server_Message_Response> call, @NotNull Response<Server_Message_Response> response) {
                                    if (response.code() == 200) {

                                        Server_Message_Response device_response = response.body();
                                        if (device_response != null) {
                                            // Any message other than "SUCCESS" (any case) leaves
                                            // the app signed in with no feedback.
                                            if (!device_response.getMsg().isEmpty()) {
                                                //getting the info from remove device response
                                                try {
                                                    if (device_response.getMsg().equalsIgnoreCase("SUCCESS")) {
                                                        // mView is cleared here; Varibleinit dereferences
                                                        // it, so it must not run again on this instance.
                                                        mView = null;
                                                        LoginDetails.AppLogout();
                                                        SharedPreferences.Editor edit = Objects.requireNonNull(getActivity()).getSharedPreferences(Constants.LOGIN, Context.MODE_PRIVATE).edit();
                                                        edit.putInt("logout", 0);
                                                        edit.apply();
                                                        // This local variable hides the field of the same
                                                        // name, so FragmentProfile.this is used below to
                                                        // reach the field.
                                                        PreferenceManager mPref_manager = PreferenceManager.getInstance();
                                                        mPref_manager.performLogout();
                                                        mPref_manager.setInt("LOGOUTSession", 0);
                                                        dialog.dismiss();
                                                        FragmentProfile.this.mPref_manager.setString("IntegrationType", "");
                                                        startActivity(new Intent(getActivity(), HomePage.class));
                                                        Objects.requireNonNull(getActivity()).finishAffinity();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(@NotNull Call<Server_Message_Response> call, @NotNull Throwable t) {
                                    Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                                }
                            });
                        } catch (Exception e) {
                            // If building or queuing the request throws, the error is printed and
                            // the dialog closes with no message.
                            e.printStackTrace();
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("verifyint"), Toast.LENGTH_SHORT).show();

                    }

                })
                .setNegativeButton(CommonCheck.GetLanguageObject("no"), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }

    /**
     * Shows the message as a short Toast. requireActivity throws IllegalStateException if the
     * fragment is no longer attached.
     */
    public void Show_Snackbar(String Message) {
        Toast.makeText(requireActivity(), Message, Toast.LENGTH_SHORT).show();
    }


}
