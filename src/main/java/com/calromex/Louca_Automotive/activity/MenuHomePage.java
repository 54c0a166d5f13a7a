/*
 * Home-screen fragment that shows server offers as a banner, a slider or a single image, styles
 * two menu tiles from the login theme colours, and runs one-off prompts when its view is set up.
 * onCreateView inflates the layout once; onViewCreated then calls Variableinit, which binds and
 * colours the views, starts the asynchronous offer request, handles a pending notification
 * redirect, and may show the biometrics and referral dialogs. Load_SliderOffers fills
 * mListOfOffers and hands it to dynamic, which picks between the multi-image SliderLayout and the
 * single ImageView. Tile taps from a customer key of 0 open SkipLogin instead of the menu screens.
 * Accepting the referral dialog runs CallAPI, which removes this device on the server, clears the
 * login state and restarts at QRCodeOTP.
 */
package com.calromex.Louca_Automotive.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.models.ListOfOffers_Request;
import com.calromex.Louca_Automotive.models.ListOfOffers_Response;
import com.calromex.Louca_Automotive.models.RemoveDeviceIdInput;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.extra.DynamicImage.SliderLayout;
import com.calromex.Louca_Automotive.new_.extra.DynamicImage.SliderTypes.BaseSliderView;
import com.calromex.Louca_Automotive.new_.extra.DynamicImage.SliderTypes.TextSliderView;
import com.calromex.Louca_Automotive.new_.extra.DynamicImage.Tricks.ViewPagerEx;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuHomePage extends Fragment implements
        BaseSliderView.OnSliderClickListener,ViewPagerEx.OnPageChangeListener, View.OnClickListener {

    /**
     * Root view kept across view re-creation, so onCreateView hands back the same widget tree
     * instead of inflating a new one each time.
     */
    private View mView;

    private PreferenceManager mPrefsMgr;
    /**
     * Offers currently shown. Each successful offer response clears it, then fills it with either
     * one banner entry or the server's offer list, never both. dynamic keeps a reference to this
     * same list for its click handler.
     */
    private ArrayList<ListOfOffers_Response.OffersList> mListOfOffers = new ArrayList<>();
    /**
     * Set to 0 when a single banner image replaces the offer list and to 1 when the server list is
     * used. The shown code only writes it.
     */
    private int banner_status = 0;

    /**
     * Progress dialog shown only around the remove-device request in CallAPI.
     */
    private AppProcessBar mAppProcessBar;

    //slider
    private SliderLayout mSliderLayout;
    /**
     * Image view used instead of mSliderLayout when exactly one offer is displayed. dynamic
     * toggles the two so that only one of them is visible.
     */
    private ImageView mSingleSlider;
    /**
     * Loading indicator. It is hidden when dynamic finishes, when the list comes back empty, or
     * when the request fails.
     */
    private ProgressBar mSliderProgress;
    /**
     * Text shown when the server returns an empty offer list.
     */
    private TextView mNoofferTitle;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        if (mView == null)
            mView = inflater.inflate(R.layout.content_tools_page, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so the offer request and the set-up prompts are repeated
        // each time the view is rebuilt.
        Variableinit(view);
    }

    /**
     * Asks a user who is not signed in to log in. Sign-in starts HomePage and finishes the host
     * activity, so Back does not return here; Cancel only dismisses. Any exception while building
     * the dialog is printed, and the dialog is then not shown.
     */
    private void SkipLogin() {

        try {

            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.skiploginalert);

            TextView yes = (TextView) dialog.findViewById(R.id.yes);

            TextView alerttext = (TextView) dialog.findViewById(R.id.titleheader);
            alerttext.setText(CommonCheck.GetLanguageObject("please_login"));
            yes.setText(CommonCheck.GetLanguageObject("Signin"));
            TextView no = (TextView) dialog.findViewById(R.id.no);
            no.setText(CommonCheck.GetLanguageObject("Cancel"));

            yes.setOnClickListener(v -> {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), HomePage.class));
                getActivity().finish();
            });


            no.setOnClickListener(v -> dialog.dismiss());

            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds views, applies theme colours and texts, and wires both tiles to onClick. It then
     * starts the offer request and runs the set-up prompts. The offer request is asynchronous, so
     * the redirect and the dialogs below run before any offers arrive.
     */
    private void Variableinit(View view) {

        mAppProcessBar = new AppProcessBar(getActivity());
        mPrefsMgr = PreferenceManager.getInstance();
        mNoofferTitle=view.findViewById(R.id.txt_no_offer);
        mSliderLayout=view.findViewById(R.id.slider);
        mSingleSlider= view.findViewById(R.id.singleslider);
        mSliderProgress=view.findViewById(R.id.offer_loading_bar);
        RelativeLayout mMenu_LilyView=view.findViewById(R.id.appointmentlayoutview);
        ImageView mMenu_Icons=view.findViewById(R.id.icons);
        TextView mMenu_Title=view.findViewById(R.id.appointment_title);
        RelativeLayout mMenuOne_LilyView=view.findViewById(R.id.asklayoutview);
        ImageView mMenuOne_Icons=view.findViewById(R.id.iconsask);
        TextView mMenuOne_Title=view.findViewById(R.id.askmymech_title);

        mNoofferTitle.setText(CommonCheck.GetLanguageObject("No_offers_available"));
        // Colours are applied only when the stored string is non-empty, because Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            mNoofferTitle.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }

        // Both tiles share this one drawable instance, so a later change to its colour or shape
        // shows on both. The eight values are the x and y radii for each of the four corners, all
        // 15 px.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        drawable.setCornerRadii(new float[] { 15, 15, 15, 15, 15, 15, 15, 15 });
        mMenu_LilyView.setBackground(drawable);
        mMenuOne_LilyView.setBackground(drawable);
        if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
            mMenu_Title.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
            mMenuOne_Title.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getIconColor())) {
            mMenu_Icons.setColorFilter(Color.parseColor(LoginDetails.getIconColor()));
            mMenuOne_Icons.setColorFilter(Color.parseColor(LoginDetails.getIconColor()));
        }
        mMenu_Title.setText(CommonCheck.GetLanguageObject("Appointments"));
        mMenuOne_Title.setText(CommonCheck.GetLanguageObject("Ask_My_Mechanic"));
        mMenu_LilyView.setOnClickListener(this);
        mMenuOne_LilyView.setOnClickListener(this);

        Load_SliderOffers();

        // A pending notification type redirects straight to the matching screen when the home page
        // is set up. The ACTIVITY extra chooses the section inside MenuDetailsPage. The type is
        // cleared once used, so a later onViewCreated does not repeat the redirect.
        if (!TextUtils.isEmpty(Constants.mClickednotificationType)) {
            // Matching is case-insensitive. "ASKM" passes ACTIVITY 6, the same value the
            // Ask-My-Mechanic tile sends, and "appointment" passes 8, like the Appointments tile.
            // An unknown type opens nothing but is still cleared below.
            if (Constants.mClickednotificationType.equalsIgnoreCase("ASKM")) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.ACTIVITY, 6);
                Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            } else if (Constants.mClickednotificationType.equalsIgnoreCase("appointment")) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.ACTIVITY, 8);
                Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            } else if (Constants.mClickednotificationType.equalsIgnoreCase("OFFPRO")) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.ACTIVITY, 4);
                Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            } else if (Constants.mClickednotificationType.equalsIgnoreCase("INFO")) {
                // INFO opens the notification list directly rather than a MenuDetailsPage section.
                startActivity(new Intent(getActivity(), Notification_View.class));
            } else if (Constants.mClickednotificationType.equalsIgnoreCase("RateUs")) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.ACTIVITY, 15);
                Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (Constants.mClickednotificationType.equalsIgnoreCase("SERVREM")) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.ACTIVITY, 10);
                Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (Constants.mClickednotificationType.equalsIgnoreCase("QUOTE")) {
                // Constants.ApptJobDetailsSK must already hold the job key before this runs,
                // because it is read here and passed under "AppjobImageSK".
                Intent intent = new Intent(getActivity(), ApproveQuoteObservations.class);
                intent.putExtra("AppjobImageSK", Constants.ApptJobDetailsSK);
                startActivity(intent);
            }
            Constants.mClickednotificationType = "";
        }


        //Remember Me
        if (!TextUtils.isEmpty(PreferenceManager.getInstance().getString("BIOMETRIC", ""))) {
            if (!LoginDetails.isRememberMe()) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.usebiometrics);

                AppCompatTextView title = (AppCompatTextView) dialog.findViewById(R.id.biometrictext);
                AppCompatTextView content = (AppCompatTextView) dialog.findViewById(R.id.biometriccontent);
                AppCompatTextView later = (AppCompatTextView) dialog.findViewById(R.id.cancel);
                // Bold type set in code applies on top of whatever the layout defines for this
                // text.
                later.setTypeface(Typeface.DEFAULT_BOLD);
                later.setOnClickListener(v -> {
                    mPrefsMgr.setBoolean("RememberMe", true);
                    dialog.dismiss();
                });

                // The title is fixed text, while the body and the button text come from the
                // language lookup and are parsed as HTML.
                title.setText(Html.fromHtml("You'll set up biometrics after logging in with your password."));
                content.setText(Html.fromHtml(CommonCheck.GetLanguageObject("remember_me_feature")));

                later.setText(CommonCheck.GetLanguageObject("Got it"));
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        }

        // Compares the referral key as a case-insensitive string with String.valueOf of the
        // logged-in customer key. For example, a referral key "42" with customer 42 shows nothing,
        // while "57" with customer 42 shows the dialog. Continue runs CallAPI to switch accounts;
        // Cancel only dismisses.
        if (!TextUtils.isEmpty(Constants.mReferralCustomerSK)) {
            if (!Constants.mReferralCustomerSK.equalsIgnoreCase(String.valueOf(LoginDetails.getCUSTOMERSK()))) {
                try {
                    final Dialog dialog1 = new Dialog(getActivity());
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.setContentView(R.layout.shopchange);
                    TextView yes = (TextView) dialog1.findViewById(R.id.yes);
                    TextView alerttext = (TextView) dialog1.findViewById(R.id.titleheader);
                    alerttext.setText(CommonCheck.GetLanguageObject("qr_logut_msg"));
                    yes.setText(CommonCheck.GetLanguageObject("Continue"));
                    TextView no = (TextView) dialog1.findViewById(R.id.no);
                    no.setText(CommonCheck.GetLanguageObject("Cancel"));
                    yes.setOnClickListener(v -> {
                        dialog1.dismiss();
                        CallAPI();
                    });
                    no.setOnClickListener(v -> dialog1.dismiss());
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog1.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the customer key, the stored "FirebaseToken" (empty when none is stored) and a
     * language-label flag to removeDevice. Only an HTTP 200 reply whose message equals "SUCCESS",
     * ignoring case, logs out and moves on. Every other reply, and any failure, only closes the
     * progress dialog. With no network, nothing is sent and nothing is shown.
     */
    private void CallAPI() {

        // The progress dialog is shown only when a network is available, so it is always closed
        // by the request callbacks.
        if (CommonCheck.isNetworkAvailable(getActivity())) {
                mAppProcessBar.showDialog(null);

                RemoveDeviceIdInput removeDeviceIdInput = new RemoveDeviceIdInput();

                removeDeviceIdInput.setCustomerSK(LoginDetails.getCUSTOMERSK());
                removeDeviceIdInput.setDeviceID(mPrefsMgr.getString("FirebaseToken",""));
                removeDeviceIdInput.setNeedLangaugeLabel("Y");
                try {
                    CommonCheck.GetServicesUpgrade().removeDevice(removeDeviceIdInput).enqueue(new Callback<Server_Message_Response>() {
                        @Override
                        public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                            if (response.code() == 200) {
                                mAppProcessBar.closeDialog();
                                Server_Message_Response serverMessageResponse = response.body();
                                // Checks that the body is non-null and the message is non-empty
                                // before comparing it, so an empty 200 reply leaves the user
                                // logged in.
                                if (serverMessageResponse != null && !serverMessageResponse.getMsg().isEmpty()) {
                                    try {
                                        if (serverMessageResponse.getMsg().equalsIgnoreCase("SUCCESS")) {
                                            // Logout clears state in several stores: LoginDetails,
                                            // the "logout" int in the LOGIN shared preferences,
                                            // and the PreferenceManager session and integration
                                            // type. apply() writes asynchronously, but the
                                            // in-memory value is updated at once.
                                            LoginDetails.AppLogout();
                                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.LOGIN, Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            editor.putInt("logout", 0);
                                            editor.apply();
                                            PreferenceManager mPrefsMgr = PreferenceManager.getInstance();
                                            mPrefsMgr.performLogout();
                                            mPrefsMgr.setInt("LOGOUTSession", 0);
                                            mPrefsMgr.setString("IntegrationType", "");
                                            // QRCodeOTP receives the referral customer key.
                                            // finishAffinity then closes this activity and those
                                            // below it with the same affinity, so Back cannot
                                            // return to the logged-in screens.
                                            startActivity(new Intent(getActivity(), QRCodeOTP.class).putExtra("CustomerSK", Constants.mReferralCustomerSK));
                                            getActivity().finishAffinity();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                mAppProcessBar.closeDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                            mAppProcessBar.closeDialog();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Requests offers for the customer and shop keys, both sent as strings, with language labels.
     * On Android, Retrofit delivers enqueue callbacks on the main thread by default, so the
     * callbacks below update views directly.
     */
    private void Load_SliderOffers(){
        ListOfOffers_Request listofOffersRequest = new ListOfOffers_Request();
        listofOffersRequest.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        listofOffersRequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        listofOffersRequest.setNeedLangaugeLabel("Y");
        listofOffersRequest.demo = "demo";
        CommonCheck.GetServicesUpgrade().GetListOfOffers(listofOffersRequest).enqueue(new Callback<ListOfOffers_Response>() {
            @Override
            public void onResponse(Call<ListOfOffers_Response> call, Response<ListOfOffers_Response> response) {
                if (response.code() == 200) {
                    ListOfOffers_Response listOfOffersResponse = response.body();
                    if (listOfOffersResponse != null) {
                            // Cleared before anything is added, so a repeated request replaces the
                            // previous offers instead of appending to them.
                            mListOfOffers.clear();

                        // Referral code, image and text are stored in preferences on every reply.
                        // Constants.mRefCode is filled only when it is empty, so a code that is
                        // already set is kept.
                        if (listOfOffersResponse.getRefferal() != null) {
                            mPrefsMgr.setString("ReferralCode", listOfOffersResponse.getRefferal().getRefferalCode());
                            mPrefsMgr.setString("ReferralImage", listOfOffersResponse.getRefferal().getRefferalImage());
                            mPrefsMgr.setString("ReferralContent", listOfOffersResponse.getRefferal().getRefferalText());
                            if (TextUtils.isEmpty(Constants.mRefCode)) {
                                Constants.mRefCode = listOfOffersResponse.getRefferal().getRefferalCode();
                            }
                        }
                        // A non-null offer list shows the slider first, and dynamic may then
                        // switch to the single image. A non-empty OfferBanner takes priority over
                        // the list. For example, a banner plus three offers gives a one-entry
                        // list, so only the banner appears, in mSingleSlider.
                        if (listOfOffersResponse.getOffersList() != null) {
                                mSliderLayout.setVisibility(View.VISIBLE);
                                mSingleSlider.setVisibility(View.GONE);

                                if (!TextUtils.isEmpty(listOfOffersResponse.getOfferBanner())) {
                                    banner_status = 0;
                                    ListOfOffers_Response.OffersList model = new ListOfOffers_Response.OffersList();
                                    model.setImage(listOfOffersResponse.getOfferBanner());
                                    mListOfOffers.add(model);
                                    dynamic(mListOfOffers);
                                } else {
                                    if (listOfOffersResponse.getOffersList() != null) {
                                        // An empty offer list shows the no-offer text, hides the
                                        // progress bar and removes any slides left from an earlier
                                        // load.
                                        if (listOfOffersResponse.getOffersList().size() > 0) {
                                            banner_status = 1;
                                            mListOfOffers.addAll(listOfOffersResponse.getOffersList());
                                            dynamic(mListOfOffers);
                                        } else {
                                            if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
                                                mNoofferTitle.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
                                            }
                                            mNoofferTitle.setVisibility(View.VISIBLE);
                                            mSliderProgress.setVisibility(View.GONE);
                                            mSliderLayout.removeAllSliders();
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
                                            mNoofferTitle.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
                                        }
                                        mNoofferTitle.setVisibility(View.VISIBLE);
                                        mSliderProgress.setVisibility(View.GONE);
                                        mSliderLayout.removeAllSliders();
                                    }

                                }

                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<ListOfOffers_Response> call, Throwable t) {
                // The message is converted with String.valueOf, because Android's Log rejects a
                // null message.
                Log.e("homepageoffers",String.valueOf(t.getMessage()));
                // On failure, any slides or image already shown are left in place.
                mSliderProgress.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Rebuilds the offer display from the list. With more than one entry, every entry with a
     * non-empty image becomes a slide, and entries without an image are skipped. With exactly one
     * entry, the image view shows it, and one slide is also added to the hidden slider. With zero
     * entries or a null list, only the old slides are removed. The progress bar is hidden in every
     * case.
     */
    private void dynamic(final ArrayList<ListOfOffers_Response.OffersList> newsModelsList) {
        // Removing first keeps repeated calls from stacking duplicate slides.
        mSliderLayout.removeAllSliders();

        if (newsModelsList != null) {
            if (newsModelsList.size() > 1) {
                mSliderLayout.setVisibility(View.VISIBLE);
                mSingleSlider.setVisibility(View.GONE);
                for (int i = 0; i < newsModelsList.size(); i++) {

                    if (!TextUtils.isEmpty(newsModelsList.get(i).getImage())) {

                        // After the loop, the layout's tag holds the index of the last entry that
                        // had an image.
                        mSliderLayout.setTag(i);
                        TextSliderView textSliderView;
                        if (!TextUtils.isEmpty(newsModelsList.get(0).getShopSK())) {

                            textSliderView = new TextSliderView(getActivity(), newsModelsList.get(i).AnnouncementOffer,
                                    newsModelsList.get(i).getOfferSiteURL(), newsModelsList.get(i).getOfferName());
                        } else {
                            textSliderView = new TextSliderView(getActivity(), newsModelsList.get(i).AnnouncementOffer,
                                    newsModelsList.get(i).getOfferSiteURL(), newsModelsList.get(i).getOfferName());
                        }
                        textSliderView
                                .image((newsModelsList.get(i).getImage()))
                                .setOnSliderClickListener(this);
                        // The slide tag is the list index, so the third entry is tagged 2 even
                        // when earlier entries were skipped.
                        textSliderView.setTag(i);
                        textSliderView.setOnSliderClickListener(v -> {

                        });
                        mSliderLayout.addSlider(textSliderView);
                        mSliderLayout.startAutoCycle();

                    }
                }
                // Auto-cycling is started again 2000 ms after the slides are built. new Handler()
                // binds to the calling thread's looper, which is the main thread inside the
                // Retrofit callback.
                new Handler().postDelayed(() -> mSliderLayout.startAutoCycle(), 2000);
            } else {
                if (newsModelsList.size() == 1) {
                    if (!TextUtils.isEmpty(newsModelsList.get(0).getImage())) {

                        mSliderLayout.setVisibility(View.GONE);
                        mSingleSlider.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(newsModelsList.get(0).getImage())) {
                            try {
                                // Glide loads the image asynchronously, tied to the lifecycle of
                                // the view's context. Exceptions thrown while starting the load
                                // are printed.
                                Glide.with(mSingleSlider.getContext())
                                        .load(newsModelsList.get(0).getImage())
                                        .into(mSingleSlider);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Opens Website_Load only when AnnouncementOffer equals "Y", ignoring
                        // case, and a site URL is present; any other value makes the tap do
                        // nothing. The handler reads index 0 of the shared list when tapped, so it
                        // sees whatever that list holds at that moment.
                        mSingleSlider.setOnClickListener(v -> {
                            if (!TextUtils.isEmpty(newsModelsList.get(0).AnnouncementOffer)) {
                                if (newsModelsList.get(0).AnnouncementOffer.equalsIgnoreCase("Y")) {
                                    if (!TextUtils.isEmpty(newsModelsList.get(0).getOfferSiteURL())) {
                                        Intent intent = new Intent(getActivity(), Website_Load.class);
                                        intent.putExtra("url", newsModelsList.get(0).getOfferSiteURL());
                                        intent.putExtra("mShopname", newsModelsList.get(0).getOfferName());
                                        getActivity().startActivity(intent);
                                    }
                                }
                            }
                        });
                        TextSliderView textSliderView = null;
                        if (!TextUtils.isEmpty(newsModelsList.get(0).getShopSK())) {
                            textSliderView = new TextSliderView(getActivity(), newsModelsList.get(0).AnnouncementOffer,
                                    newsModelsList.get(0).getOfferSiteURL(), newsModelsList.get(0).getOfferName());

                        } else {
                            textSliderView = new TextSliderView(getActivity(), newsModelsList.get(0).AnnouncementOffer,
                                    newsModelsList.get(0).getOfferSiteURL(), newsModelsList.get(0).getOfferName());

                        }
                        textSliderView
                                .image((newsModelsList.get(0).getImage()))
                                .setOnSliderClickListener(this);
                        textSliderView.setTag(0);
                        textSliderView.setOnSliderClickListener(v -> {

                        });
                        mSliderLayout.addSlider(textSliderView);

                    } else {
                        // A single entry without an image gets a white background on the image
                        // view. Its slide loads a fixed fallback image whose host can be
                        // overridden with a system property.
                        mSliderLayout.setVisibility(View.GONE);
                        mSingleSlider.setVisibility(View.VISIBLE);
                        mSingleSlider.setBackgroundColor(Color.WHITE);

                        mSingleSlider.setOnClickListener(v -> {
                            if (!TextUtils.isEmpty(newsModelsList.get(0).AnnouncementOffer)) {
                                if (newsModelsList.get(0).AnnouncementOffer.equalsIgnoreCase("Y")) {
                                    if (!TextUtils.isEmpty(newsModelsList.get(0).getOfferSiteURL())) {
                                        Intent intent = new Intent(getActivity(), Website_Load.class);
                                        intent.putExtra("url", newsModelsList.get(0).getOfferSiteURL());
                                        intent.putExtra("mShopname", newsModelsList.get(0).getOfferName());
                                        getActivity().startActivity(intent);
                                    }
                                }
                            }
                        });
                        TextSliderView textSliderView = null;
                        if (!TextUtils.isEmpty(newsModelsList.get(0).getShopSK())) {
                            textSliderView = new TextSliderView(getActivity(), newsModelsList.get(0).AnnouncementOffer,
                                    newsModelsList.get(0).getOfferSiteURL(), newsModelsList.get(0).getOfferName());

                        } else {
                            textSliderView = new TextSliderView(getActivity(), newsModelsList.get(0).AnnouncementOffer,
                                    newsModelsList.get(0).getOfferSiteURL(), newsModelsList.get(0).getOfferName());
                        }
                        textSliderView
                                .image((System.getProperty("wikimedia.url", "https://upload.wikimedia.org/") + "wikipedia/commons/thumb/6/6c/No_image_3x4.svg/1024px-No_image_3x4.png"))
                                .setOnSliderClickListener(this);
                        textSliderView.setTag(0);
                        textSliderView.setOnSliderClickListener(v -> {

                        });
                        mSliderLayout.addSlider(textSliderView);
                    }
                }
            }
        }


        mSliderProgress.setVisibility(View.GONE);

    }

    /**
     * These callbacks are required by the implemented interfaces and take no action.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    /**
     * One Bundle is shared by both cases. A customer key of 0 is treated as not signed in and gets
     * the SkipLogin prompt. Appointments otherwise opens MenuDetailsPage with ACTIVITY 8.
     */
    @Override
    public void onClick(View v) {

        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.appointmentlayoutview:
                if (LoginDetails.getCUSTOMERSK() == 0) {
                    SkipLogin();
                } else {
                    bundle.putInt(Constants.ACTIVITY, 8);
                    Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);

                }
                break;
            case R.id.asklayoutview:
                if (LoginDetails.getCUSTOMERSK() == 0) {
                    SkipLogin();
                } else {

                    // A single-location flag of "0" defers to the preferred location. A
                    // comma-separated value such as "12,15" opens the location picker. A lone
                    // value such as "12" becomes mPreferred_ShopSk and goes straight to ACTIVITY
                    // 6. An empty value opens the picker. Any other non-empty flag uses the login
                    // shop key, and an empty flag does nothing.
                    String sSingleShop = LoginDetails.GetSingleLocation();
                    if (!TextUtils.isEmpty(sSingleShop)) {

                        if (sSingleShop.equalsIgnoreCase("0")) {
                            String location = LoginDetails.GetPreferredLocation();
                            if (!TextUtils.isEmpty(location)) {
                                if (location.contains(",")) {
                                    // Set only on the multi-location path, before the picker
                                    // opens.
                                    Constants.mIspreferredaskmymechanic = true;
                                    Constants.aPosition_PrefLoc = 3;
                                    startActivity(new Intent(getActivity(), PreferredLoc_Option.class));
                                } else {
                                    Constants.aPosition_PrefLoc = 3;
                                    // The stored location must be a plain integer here, because
                                    // Integer.parseInt throws NumberFormatException on anything
                                    // else, such as " 12".
                                    Constants.mPreferred_ShopSk = Integer.parseInt(location);
                                    bundle.putInt(Constants.ACTIVITY, 6);
                                    Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                                    intent.putExtras(bundle);
                                    getActivity().startActivity(intent);
                                }

                            } else {
                                Constants.aPosition_PrefLoc = 3;
                                startActivity(new Intent(getActivity(), PreferredLoc_Option.class));
                            }
                        } else {
                            Constants.mPreferred_ShopSk = LoginDetails.getSHOP_CUSTOMER_SK();
                            bundle.putInt(Constants.ACTIVITY, 6);
                            Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
