/*
 * Shows the checkout screen for the current appointment and takes a Stripe card payment. On
 * creation it asks the backend for a payment-intent client secret, and on every resume it reloads
 * the customer's saved cards into a list. Tapping a card marks it as the only selected one and
 * reveals the terms checkbox. Ticking the checkbox reveals the pay button. Paying confirms the
 * intent through the Stripe SDK, whose result comes back through onActivityResult into
 * PaymentResultCallback, which reports the outcome to the backend. Appointment, vehicle, shop and
 * amount values are read from static Constants fields, and the client secret and fingerprint
 * collections are static fields that any class can read.
 */
package com.calromex.Louca_Automotive.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.adapters.StripeCustomerCards_Adapter;
import com.calromex.Louca_Automotive.models.PaymentIntent_Request;
import com.calromex.Louca_Automotive.models.PaymentIntent_Response;
import com.calromex.Louca_Automotive.models.PaymentUpdate_Request;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.models.StripeCustomerCards_Response;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Payment_Checkout extends AppCompatActivity implements View.OnClickListener, Grid_Lights_Onclick {

    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 0;

    /**
     * Replaced wholesale by the server list on each successful card load; each element's selected
     * flag drives the adapter's highlight, and onMethodCallback indexes it by adapter position.
     */
    private ArrayList<StripeCustomerCards_Response.CardDetails> mStripeCardsArray = new ArrayList<>();
    private StripeCustomerCards_Adapter mCardsAdapter;
    private RecyclerView mCardsList;
    private KProgressHUD mProgressView;
    private CheckBox mTermsandCondition;
    /**
     * Id of the tapped card, passed to Stripe as the payment method id; the pay button only
     * becomes visible after a tap has set it.
     */
    private String mPaymentId = null;
    /**
     * Set to this activity in Variableinit.
     */
    public static Activity mActivity;
    /**
     * Cleared when a create-intent request starts and set only when that call answers "Success";
     * payment is not confirmed while it is null.
     */
    public static String mClientSecret = null;
    /**
     * Maps each loaded card's fingerprint to its card id and is rebuilt on every successful load;
     * when two cards share a fingerprint, the later card's id wins.
     */
    public static HashMap<String, String> mCardFingerPrint = new HashMap<>();
    /**
     * Fingerprints in list order, duplicates kept, rebuilt alongside mCardFingerPrint.
     */
    public static ArrayList<String> mFinerPrint = new ArrayList<>();
    private LinearLayout mTermsLayout,mCardsListLayout;
    private TextView mPayNowButton;
    /**
     * Built once in Variableinit from the configured publishable key; used both to start
     * confirmation and to decode its result.
     */
    private Stripe mStripe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paymentcardlist);
        Variableinit();
    }

    /**
     * Wires up the SDK, the progress HUD, the views and their click handling, then starts the
     * client-secret request; it runs once per activity creation.
     */
    private void Variableinit() {
        mActivity = Payment_Checkout.this;
        // Must run before the Stripe instance below is built, because that constructor reads the
        // key back through PaymentConfiguration.getInstance.
        PaymentConfiguration.init(this.getBaseContext(), Constants.StripePublishableKey);
        // Cancellable, so the user can dismiss the spinner with back even if a request never
        // answers.
        mProgressView = KProgressHUD.create(Payment_Checkout.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        mStripe = new Stripe(
                getApplicationContext(),
                PaymentConfiguration.getInstance(
                        getApplicationContext()
                ).getPublishableKey()
        );
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        //Initialize
        TextView termslink = (TextView) findViewById(R.id.termslink);
        TextView footerpayment = (TextView) findViewById(R.id.footerpayment);
        footerpayment.setPaintFlags(footerpayment.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mTermsandCondition = (CheckBox) findViewById(R.id.termscondition);
        mTermsLayout = (LinearLayout) findViewById(R.id.termsconditionlayout);
        ImageView arrowicon = (ImageView) findViewById(R.id.arrowicon);
        ImageView backbutton = (ImageView) findViewById(R.id.backbutton);
        TextView vehiclespecs = (TextView) findViewById(R.id.vehiclespecs);
        TextView invoice = (TextView) findViewById(R.id.invoice);
        TextView amount = (TextView) findViewById(R.id.amount);
        RelativeLayout newdebitcardlayout = (RelativeLayout) findViewById(R.id.newdebitcardlayout);
        RelativeLayout gpaylayout = (RelativeLayout) findViewById(R.id.gpaylayout);
        mPayNowButton = (TextView) findViewById(R.id.paynowbutton);
        mCardsListLayout = (LinearLayout) findViewById(R.id.cardslistlayout);
        mCardsList = (RecyclerView) findViewById(R.id.cardlistview);
        mCardsList.setHasFixedSize(true);
        mCardsList.setItemViewCacheSize(20);
        mCardsList.setDrawingCacheEnabled(true);
        mCardsList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mCardsList.setLayoutManager(layoutManager);
        arrowicon.setColorFilter(Color.parseColor("#404040"), PorterDuff.Mode.SRC_IN);
        vehiclespecs.setText(Constants.AppointmentVehicle); // Vehicle Type
        // The symbol and amount are joined as stored, with no number formatting.
        amount.setText(Constants.CurrencySymbol + Constants.PaymentAmount);//Amount
        // Hidden until a card is tapped and the terms are ticked; onResume hides them again.
        mPayNowButton.setVisibility(View.GONE);
        mTermsLayout.setVisibility(View.GONE);
        invoice.setText("Invoice");
        invoice.setPaintFlags(invoice.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        //Action Listeners
        invoice.setOnClickListener(this);  //Invoice
        backbutton.setOnClickListener(this); //BackButton
        newdebitcardlayout.setOnClickListener(this); //NewCard
        gpaylayout.setOnClickListener(this); //Google Pay
        mPayNowButton.setOnClickListener(this);
        footerpayment.setOnClickListener(this);
        termslink.setOnClickListener(this);

        // The request is asynchronous, so the secret may still be null when the user first taps
        // pay; CreatePaymentIntent checks for that.
        CreateClientSecret();

        //Google Pay
        gpaylayout.setVisibility(View.GONE);
    }

    /**
     * Posts the appointment key and device type; the secret is stored only when the server message
     * equals "Success", ignoring case, and any other message shows the server's display text as a
     * toast.
     */
    private void CreateClientSecret() {

        // Cleared first so that a pay tap made while this request is in flight is refused instead
        // of using a secret from an earlier request.
        mClientSecret = null;
        mProgressView.show();
        PaymentIntent_Request request = new PaymentIntent_Request();
        request.setAppointmentSK(Constants.AppointmentSK);
        request.setDeviceType("Android");

        Call<PaymentIntent_Response> login_call = CommonCheck.GetServicesUpgrade().CreatePaymentIntent(request);
        login_call.enqueue(new Callback<PaymentIntent_Response>() {
            @Override
            public void onResponse(Call<PaymentIntent_Response> call, Response<PaymentIntent_Response> response) {
                if (response.code() == 200) {
                    PaymentIntent_Response data = response.body();
                    if (data.getServerMsg() != null && !TextUtils.isEmpty(data.getServerMsg().getMsg())) {
                        if (data.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            mProgressView.dismiss();
                            mClientSecret = data.getClientSecret();
                        } else {
                            mProgressView.dismiss();
                            ShowToast(data.getServerMsg().getDisplayMsg());
                        }
                    }
                } else {
                    mProgressView.dismiss();
                }
            }

            @Override
            public void onFailure(Call<PaymentIntent_Response> call, Throwable t) {
                mProgressView.dismiss();
            }
        });

    }

    /**
     * Runs on every return to the screen, such as coming back from the new-card screen, so the
     * selection is reset and the card list is fetched again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPayNowButton.setVisibility(View.GONE);
        mTermsLayout.setVisibility(View.GONE);
        // If a previous tap attached the checkbox listener, unchecking also fires it and hides the
        // pay button.
        mTermsandCondition.setChecked(false);
        LoadCustomerCardDetails(Constants.AppointmentSK); //Loading Card Details
    }

    /**
     * Fetches saved cards for the given appointment; a successful non-empty result rebuilds the
     * list, adapter and fingerprint collections, and an empty result hides the list section.
     */
    private void LoadCustomerCardDetails(String appoint_Sk) {

        mProgressView.show();
        PaymentIntent_Request request = new PaymentIntent_Request();
        request.setAppointmentSK(appoint_Sk);
        request.setDeviceType("Android");

        Call<StripeCustomerCards_Response> login_call = CommonCheck.GetServicesUpgrade().CustomerCards(request);
        login_call.enqueue(new Callback<StripeCustomerCards_Response>() {
            @Override
            public void onResponse(Call<StripeCustomerCards_Response> call, Response<StripeCustomerCards_Response> response) {
                if (response.code() == 200) {
                    StripeCustomerCards_Response data = response.body();
                    if (data != null && !TextUtils.isEmpty(data.getServerMsg().getMsg())) {
                        if (data.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            mProgressView.dismiss();
                            // A zero-size list hides the whole card section rather than showing an
                            // empty list.
                            if (data.getCardDetails().size() > 0) {
                                mCardsListLayout.setVisibility(View.VISIBLE);
                                // Keeping this reference lets onMethodCallback change the same
                                // objects the new adapter displays.
                                mStripeCardsArray = data.getCardDetails();
                                mCardsAdapter = new StripeCustomerCards_Adapter(getApplicationContext(), mStripeCardsArray, Payment_Checkout.this);
                                mCardsList.setAdapter(mCardsAdapter);
                                // Cleared before refilling so fingerprints from an earlier load do
                                // not linger; for cards (fp1, a) and (fp1, b) the map ends as fp1
                                // → b and the list as [fp1, fp1].
                                mCardFingerPrint.clear();
                                mFinerPrint.clear();
                                for (int i = 0; i < mStripeCardsArray.size(); i++) {
                                    mCardFingerPrint.put(
                                            mStripeCardsArray.get(i).getFingerprint(), mStripeCardsArray.get(i).getId()
                                    );
                                    mFinerPrint.add(mStripeCardsArray.get(i).getFingerprint());
                                }

                            } else {
                                mCardsListLayout.setVisibility(View.GONE);
                            }
                        } else {
                            mProgressView.dismiss();
                        }
                    }
                } else {
                    mProgressView.dismiss();
                }
            }

            @Override
            public void onFailure(Call<StripeCustomerCards_Response> call, Throwable t) {
                mProgressView.dismiss();
            }
        });
    }

    /**
     * Dispatches clicks by view id: back finishes, invoice opens the invoice address from
     * Constants, the footer and terms link open the same external page built above, the new-card
     * row opens Testing, and pay confirms with the selected card.
     */
    @Override
    public void onClick(View v) {

        Uri uri = Uri.parse("https://stripe.com/en-in/privacy");
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        switch (v.getId()) {
            case R.id.backbutton:
                this.finish();
                break;
            case R.id.invoice:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.InvoiceURL)));
                break;
            case R.id.footerpayment:
                startActivity(intent);
                break;
            case R.id.termslink:
                startActivity(intent);
                break;
            case R.id.newdebitcardlayout:
                startActivity(new Intent(getApplicationContext(), Testing.class));
                break;
            case R.id.paynowbutton:
                CreatePaymentIntent(mPaymentId);
                break;
        }
    }

    /**
     * Without a client secret it shows a toast, re-requests the secret and returns, so the user
     * must tap pay again once the secret arrives; otherwise it starts confirmation and leaves the
     * spinner up for the result callback to dismiss.
     */
    private void CreatePaymentIntent(String paymentId) {
        if (mClientSecret == null) {
            ShowToast("Payment could not be started, please try again");
            CreateClientSecret();
            return;
        }
        // Pairs the chosen saved payment method with the intent's secret; the result arrives later
        // through onActivityResult.
        ConfirmPaymentIntentParams params = ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentId, mClientSecret);
        mProgressView.show();
        mStripe.confirmPayment(this, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handle the result of stripe.confirmPayment
        if (requestCode == 50000) {
            mStripe.onPaymentResult(requestCode, data, new PaymentResultCallback(this));
        }
    }

    private void ShowToast(String message) {
        Toast.makeText(Payment_Checkout.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the adapter with the tapped position. It clears every selected flag before setting
     * one, so at most one card is highlighted. Each tap installs a fresh checkbox listener, which
     * replaces the old one and does not fire for the current state. If the box is already ticked,
     * the pay button stays visible.
     */
    @Override
    public void onMethodCallback(int position) {
        for (int i = 0; i < mStripeCardsArray.size(); i++) {
            mStripeCardsArray.get(i).setSelected(false);
        }
        mTermsLayout.setVisibility(View.VISIBLE);
        mTermsandCondition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPayNowButton.setVisibility(View.VISIBLE);
                } else {
                    mPayNowButton.setVisibility(View.GONE);
                }
            }
        });
        mStripeCardsArray.get(position).setSelected(true);
        // Rebinds every row so the old highlight is removed as well as the new one drawn.
        mCardsAdapter.notifyDataSetChanged();
        mPaymentId = mStripeCardsArray.get(position).getId();
    }

    /**
     * Reports a payment outcome to the backend; status is "Success" or "Failed-" followed by
     * Stripe's error text, and the activity finishes only when the server replies "Success",
     * ignoring case.
     */
    private void UpdatePaymentStatus(String appointmentSK, String intent_id, String customerSK, String custVehSK, String shopSK, String status) {

        mProgressView.show();
        PaymentUpdate_Request request = new PaymentUpdate_Request();
        request.setAppointmentSK(appointmentSK);
        request.setTransactionID(intent_id);
        request.setCustomerSK(customerSK);
        request.setCustomerVehicleSK(custVehSK);
        request.setShopSK(shopSK);
        request.setStatus(status);

        Call<Server_Message_Response> pay_call = CommonCheck.GetServicesUpgrade().PaymentUpdateStatus(request);
        pay_call.enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                if (response.code() == 200) {
                    Server_Message_Response data = response.body();
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        if (data.getMsg().equalsIgnoreCase("Success")) {
                            mProgressView.dismiss();
                            Payment_Checkout.this.finish();
                        } else {
                            mProgressView.dismiss();
                        }
                    }
                } else {
                    mProgressView.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                mProgressView.dismiss();
            }
        });
    }

    /**
     * Turns the decoded Stripe result into a user message and a backend status update; it returns
     * early, doing nothing, if the activity has already been collected.
     */
    private final class PaymentResultCallback

            implements ApiResultCallback<PaymentIntentResult> {
        // Weak reference so the callback does not keep the activity alive
        @NonNull
        private final WeakReference<Payment_Checkout> activityRef;

        PaymentResultCallback(@NonNull Payment_Checkout activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(@NonNull PaymentIntentResult result) {
            final Payment_Checkout activity = activityRef.get();
            if (activity == null) {

                return;
            }

            PaymentIntent paymentIntent = result.getIntent();
            StripeIntent.Status status = paymentIntent.getStatus();
            // Only the succeeded and requires-payment-method statuses are reported; any other
            // status falls through both branches with no report.
            if (status == StripeIntent.Status.Succeeded) {
                // Payment completed successfully
                mProgressView.dismiss();
                ShowToast("Payment Completed");
                // The customer key is converted with String.valueOf, and the Stripe intent id is
                // sent as the transaction id.
                UpdatePaymentStatus(Constants.AppointmentSK, paymentIntent.getId(), String.valueOf(LoginDetails.getCUSTOMERSK()), Constants.CustomerVehicleSK, Constants.mShopSk, "Success");
            } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                // Payment failed
                mProgressView.dismiss();
                Toast.makeText(activity, "\"Payment failed\"", Toast.LENGTH_SHORT).show();
                PaymentIntent.Error errorpaymentIntent = paymentIntent.getLastPaymentError();
                // For a last error whose message is "declined" the status becomes
                // "Failed-declined"; requireNonNull throws NullPointerException when the intent
                // carries no last error.
                String mErrorMsg = "Failed-" + Objects.requireNonNull(errorpaymentIntent).getMessage();
                UpdatePaymentStatus(Constants.AppointmentSK, paymentIntent.getId(), String.valueOf(LoginDetails.getCUSTOMERSK()), Constants.CustomerVehicleSK, Constants.mShopSk, mErrorMsg);
            }
        }

        @Override
        public void onError(@NonNull Exception e) {
            final Payment_Checkout activity = activityRef.get();
            if (activity == null) {
                return;
            }
            mProgressView.dismiss();
            // Payment request failed
            Toast.makeText(activity, "\"Error\"", Toast.LENGTH_SHORT).show();
        }
    }
}
