/*
 * Shows a rating form for one appointment: once the view exists, it styles its widgets with colors
 * from LoginDetails and text from CommonCheck.GetLanguageObject, then fetches the appointment by
 * Constants.AppointmentSK. A successful fetch fills the logo, shows the Google review button when
 * a review URL comes back, and keeps the whole response as JSON in myJson for the detail screen.
 * Submitting needs a nonzero star rating and posts a RatingRequest for the same appointment key. A
 * "Success" reply finishes the host activity. A progress dialog covers both network calls.
 * onCreateView must run before onActivityCreated, because Variableinit reads the stored root view.
 */
package com.calromex.Louca_Automotive.fragments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.activity.RatingAppointment_Detail;
import com.calromex.Louca_Automotive.models.AppointDataResponse;
import com.calromex.Louca_Automotive.models.RatingRequest;
import com.calromex.Louca_Automotive.models.ServerMessage;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingView extends Fragment implements View.OnClickListener {

    /**
     * Root view kept by onCreateView; Variableinit looks up every widget in it, so it must be set
     * before onActivityCreated runs.
     */
    private View mView;
    TextView aGooglereview;
    private RatingBar mRatingView;
    private EditText mComment;
    private PreferenceManager mPref_Mgr;
    private AppProcessBar mProgress;
    ImageView img_veh_rate;
    /**
     * JSON copy of the last successful appointment response; stays an empty string until that
     * response arrives, and onClick checks this before opening the detail screen from the filters
     * icon.
     */
    String myJson = "";
    /**
     * Review link taken from the appointment data; null until a successful load returns a
     * non-empty GoogleReview value, and the review click does nothing while it is empty.
     */
    String mGoogleReviewURL = null;

    TextView visitDetailTitle;

    @Override

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container and also keeps the root in mView for later
        // lookups.
        return mView = inflater.inflate(R.layout.activity_rating_view, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here rather than in onCreateView, so the host activity exists for
        // getActivity() calls and its own views can be found.
        Variableinit(mView);
    }

    private void Variableinit(View mView) {
        // Keeps the soft keyboard hidden when the screen opens, even though the comment box is an
        // EditText.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        img_veh_rate = (ImageView) mView.findViewById(R.id.img_veh_rate);
        mProgress = new AppProcessBar(getActivity());
        mPref_Mgr = PreferenceManager.getInstance();

        visitDetailTitle = mView.findViewById(R.id.visitDetailTitle);
        // The localized title is underlined across its full length and tinted with the button
        // color, so it reads as a link; clicks reach onClick's visitDetailTitle case.
        SpannableString txt = new SpannableString(CommonCheck.GetLanguageObject("visit_details"));
        visitDetailTitle.setTextColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        txt.setSpan(new UnderlineSpan(), 0, txt.length(), 0);
        visitDetailTitle.setText(txt);
        visitDetailTitle.setOnClickListener(this);

        // This icon lives in the host activity's layout, not in the fragment's view; it is hidden
        // here but still gets this fragment as its click listener further down.
        ImageView filters = getActivity().findViewById(R.id.filters);
        filters.setVisibility(View.GONE);

        aGooglereview = (TextView) mView.findViewById(R.id.googlereview);
        TextView mtitle = (TextView) mView.findViewById(R.id.ratingtitleheader);
        TextView mtitle1 = (TextView) mView.findViewById(R.id.ratingtitle);
        TextView mtitle2 = (TextView) mView.findViewById(R.id.feedbacktitle);
        TextView mSubmit = (TextView) mView.findViewById(R.id.submitbtn);
        mSubmit.setOnClickListener(this);
        View viewone = (View) mView.findViewById(R.id.viewone);
        View viewtwo = (View) mView.findViewById(R.id.viewtwo);
        View viewthree = (View) mView.findViewById(R.id.viewthree);
        View viewfour = (View) mView.findViewById(R.id.viewfour);
        mRatingView = mView.findViewById(R.id.ratingbar);
        mComment = mView.findViewById(R.id.comment);

        // Comment box background: a 2 px border in the subtitle color with 20 px corners; the
        // eight radii are x/y pairs for the four corners, starting at top-left.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        //for border
        gd.setStroke(2, Color.parseColor(LoginDetails.getSubTitleTextColor()));
        float[] radii = new float[8];
        radii[0] = 20;
        radii[1] = 20;
        radii[2] = 20;
        radii[3] = 20;
        radii[4] = 20;
        radii[5] = 20;
        radii[6] = 20;
        radii[7] = 20;
        //for curved side
        gd.setCornerRadii(radii);
        mComment.setBackground(gd);
        mComment.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));

        mtitle1.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        mtitle2.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        viewone.setBackgroundColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        viewtwo.setBackgroundColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        viewthree.setBackgroundColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        viewfour.setBackgroundColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));

        // Index 2 of a RatingBar's progress LayerDrawable is the filled-star layer in the platform
        // drawable, so only selected stars take the button color.
        LayerDrawable stars = (LayerDrawable) mRatingView.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(Color.parseColor(LoginDetails.getButtonBGColor()), PorterDuff.Mode.SRC_ATOP);

        // Submit button background: a filled rectangle in the button color with 15 px corners on
        // all four sides.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        float[] radii3 = new float[8];
        radii3[0] = 15;
        radii3[1] = 15;
        radii3[2] = 15;
        radii3[3] = 15;
        radii3[4] = 15;
        radii3[5] = 15;
        radii3[6] = 15;
        radii3[7] = 15;
        //for curved side
        gradientDrawable.setCornerRadii(radii3);
        mSubmit.setBackground(gradientDrawable);
        mSubmit.setText(CommonCheck.GetLanguageObject("submit"));
        mSubmit.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        filters.setOnClickListener(this);
        mtitle.setText(CommonCheck.GetLanguageObject("thanks_bring"));
        mtitle1.setText(CommonCheck.GetLanguageObject("rate_our_service"));
        mtitle2.setText(CommonCheck.GetLanguageObject("feedback"));
        mSubmit.setText(CommonCheck.GetLanguageObject("submit"));

        // This label is a fixed English string and does not go through GetLanguageObject like the
        // other titles.
        aGooglereview.setText("Click here to review us on Google");

        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable1.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        float[] radii4 = new float[8];
        radii4[0] = 15;
        radii4[1] = 15;
        radii4[2] = 15;
        radii4[3] = 15;
        radii4[4] = 15;
        radii4[5] = 15;
        radii4[6] = 15;
        radii4[7] = 15;
        //for curved side
        gradientDrawable1.setCornerRadii(radii4);
        // The review button takes its own drawable, not the submit button's.
        aGooglereview.setBackground(gradientDrawable1);
        aGooglereview.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        // Until a successful load, the button has no URL behind it.
        aGooglereview.setOnClickListener(this);

        // The fetch starts last, because its callback writes into img_veh_rate and aGooglereview,
        // which must already be found above.
        getAppointData();
    }

    private void getAppointData() {
        // The dialog is dismissed through closeIfShowing() on every path except a 200 response whose
        // body is null or whose message is empty; those paths leave it showing.
        mProgress.showDialog(null);
        // The request is keyed by the static Constants.AppointmentSK; Load_RatingApiCall sends the
        // same key, so rating and displayed data refer to one appointment.
        Call<AppointDataResponse> Response = CommonCheck.GetServicesUpgrade().GetAppointmentData(Constants.AppointmentSK);

        Response.enqueue(new Callback<AppointDataResponse>() {
            @Override
            public void onResponse(Call<AppointDataResponse> call, Response<AppointDataResponse> response) {
                // Checks run in order: HTTP 200, then a non-null body, then a non-empty server
                // message, then a case-insensitive match with "Success". Only the last path fills
                // the screen.
                if (response.code() == 200) {
                    AppointDataResponse response1 = response.body();
                    if (response1 != null) {
                        if (!TextUtils.isEmpty(response1.getServerMsg().getMsg())) {
                            if (response1.getServerMsg().getMsg().equalsIgnoreCase("Success")) {

                                mProgress.closeIfShowing();

                                // Picasso loads the logo URL into the vehicle image
                                // asynchronously. An empty logo leaves the layout's image as it
                                // is.
                                if (!TextUtils.isEmpty(response1.getAppointmentData().getLogo())) {

                                    Uri myUri = Uri.parse(response1.getAppointmentData().getLogo());
                                    Picasso.get().load(myUri).into(img_veh_rate);
                                }

                                // The review button is shown only when the response carries a
                                // non-empty link. Otherwise it is removed from the layout with
                                // GONE, so it takes no space.
                                if (!TextUtils.isEmpty(response1.getAppointmentData().GoogleReview)) {
                                    aGooglereview.setVisibility(View.VISIBLE);

                                    mGoogleReviewURL = response1.getAppointmentData().GoogleReview;
                                } else {
                                    aGooglereview.setVisibility(View.GONE);
                                }

                                // The full response, not just the appointment part, is serialized.
                                // RatingAppointment_Detail receives it as the "myjson" extra.
                                Gson gson = new Gson();
                                myJson = gson.toJson(response1);

                            } else {
                                mProgress.closeIfShowing();
                            }
                        }
                    }
                } else {
                    mProgress.closeIfShowing();
                }
            }

            @Override
            public void onFailure(Call<AppointDataResponse> call, Throwable t) {
                mProgress.closeIfShowing();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One listener serves four views, told apart by view id: submit, the activity's filters
        // icon, the visit-details title and the Google review button.
        switch (v.getId()) {
            case R.id.submitbtn:
                {
                    // getRating() returns a float, so four stars become the string "4.0", and half
                    // steps give values such as "3.5".
                    String mStar_count = String.valueOf(mRatingView.getRating());
                    String mComments = mComment.getText().toString();
                    // A rating of 0 means no star was picked. A localized toast asks for one, and
                    // no request is sent.
                    if (mRatingView.getRating() == 0) {
                        Toast.makeText(getActivity(), CommonCheck.GetLanguageObject("provide_rating"), Toast.LENGTH_SHORT).show();
                    } else {
                        Load_RatingApiCall(mStar_count, mComments);
                    }
                }
                break;
            case R.id.filters:
                // The detail screen opens only after myJson holds a loaded response.
                if (!myJson.isEmpty()) {
                    startActivity(new Intent(getActivity(), RatingAppointment_Detail.class).putExtra("myjson", myJson));
                }
                break;
            case R.id.visitDetailTitle:
                // Unlike the filters case, this opens the detail screen with whatever myJson
                // holds, which is an empty string before the load completes.
                startActivity(new Intent(getContext(), RatingAppointment_Detail.class).putExtra("myjson", myJson));
                break;
            case R.id.googlereview:
                // The review link is only known once the appointment data has loaded
                if (!TextUtils.isEmpty(mGoogleReviewURL)) {
                    // A VIEW intent on the parsed URL lets the system choose an app that can open
                    // the link.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(mGoogleReviewURL));
                    startActivity(i);
                }
                break;
        }
    }

    /**
     * Sends the rating and comment for the current appointment, together with the customer and
     * shop keys from LoginDetails, converted to strings. An empty comment is sent as is.
     */
    private void Load_RatingApiCall(String mStar_count, String mComments) {

        mProgress.showDialog(null);
        RatingRequest mObj_Rating_Response = new RatingRequest();
        mObj_Rating_Response.setRating(mStar_count);
        mObj_Rating_Response.setComments(mComments);
        mObj_Rating_Response.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        mObj_Rating_Response.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        mObj_Rating_Response.setAppointmentSK(Constants.AppointmentSK);

        Call<ServerMessage> Response = CommonCheck.GetServicesUpgrade().RatingServices(mObj_Rating_Response);
        Response.enqueue(new Callback<ServerMessage>() {
            @Override
            public void onResponse(Call<ServerMessage> call, Response<ServerMessage> response) {

                if (response.code() == 200) {
                    ServerMessage mResponse = response.body();
                    if (mResponse != null) {
                        if (!TextUtils.isEmpty(mResponse.getMsg())) {
                            // On "Success" the server's display message is shown and the host
                            // activity finishes, closing the form. Any other message is shown, and
                            // the form stays open for another try.
                            if (mResponse.getMsg().equalsIgnoreCase("Success")) {
                                mProgress.closeIfShowing();
                                Toast.makeText(getActivity(), mResponse.getDisplayMsg(), Toast.LENGTH_SHORT).show();
                                getActivity().finish();
                            } else {
                                mProgress.closeIfShowing();
                                Toast.makeText(getActivity(), mResponse.getDisplayMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                } else {
                    // A non-200 reply closes the dialog without any message to the user.
                    mProgress.closeIfShowing();
                }
            }

            @Override
            public void onFailure(Call<ServerMessage> call, Throwable t) {
                // Network or parsing failures also close the dialog without any message.
                mProgress.closeIfShowing();
            }
        });
    }
}
