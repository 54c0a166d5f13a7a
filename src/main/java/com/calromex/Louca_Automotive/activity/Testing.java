/*
 * Pays an existing card payment intent with card details typed into four fields, then reports the
 * outcome to the backend. onCreate calls Variableinit, which wires the views. A tap on the pay
 * button runs PayWithCard, which checks the fields and calls Stripe's confirmPayment. Stripe's
 * answer comes back through onActivityResult and onPaymentResult, and each Succeeded or failed
 * intent goes to UpdatePaymentStatus. That method posts the status, and when the backend answers
 * Success it closes this screen. The code shares the static Constants and Payment_Checkout fields,
 * and one progress dialog that stays up from the confirm call until the last answer arrives.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.models.PaymentUpdate_Request;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * New card, opened from Payment_Checkout: pays the checkout's payment intent
 * (Payment_Checkout.mClientSecret) with a card typed in here, reports the outcome to the backend
 * like the checkout does, and on success closes the checkout as well.
 */
public class Testing extends AppCompatActivity {

    /**
     * These are read only in PayWithCard, at tap time.
     */
    private EditText mCardNumber, mExpiryMonth, mExpiryYear, mCvc;
    private AppProcessBar mAppProgressBar;
    /**
     * Built once in Variableinit with the publishable key from the app-wide PaymentConfiguration,
     * and used both to confirm the payment and to read its result.
     */
    private Stripe mStripe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);
        Variableinit();
    }

    /**
     * The amount label joins the currency symbol and the amount as plain strings, so "$" and
     * "25.00" show "$25.00".
     */
    private void Variableinit() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mAppProgressBar = new AppProcessBar(Testing.this);
        mStripe = new Stripe(getApplicationContext(), PaymentConfiguration.getInstance(getApplicationContext()).getPublishableKey());
        ImageView backbutton = findViewById(R.id.backbutton);
        TextView amount = findViewById(R.id.amount);
        TextView paynowbutton = findViewById(R.id.paynowbutton);
        mCardNumber = findViewById(R.id.cardnumber);
        mExpiryMonth = findViewById(R.id.expirymonth);
        mExpiryYear = findViewById(R.id.expiryyear);
        mCvc = findViewById(R.id.cvc);
        amount.setText(Constants.CurrencySymbol + Constants.PaymentAmount);
        paynowbutton.setText(CommonCheck.GetLanguageObject("Confirm"));
        backbutton.setOnClickListener(v -> finish());
        paynowbutton.setOnClickListener(v -> PayWithCard());
    }

    private void PayWithCard() {
        // Only spaces are removed, so a number typed in groups of four becomes one run of digits.
        String number = mCardNumber.getText().toString().replace(" ", "");
        String cvc = mCvc.getText().toString().trim();
        int month, year;
        // If either field is not a whole number, both are set to 0, and the month check below then
        // rejects them.
        try {
            month = Integer.parseInt(mExpiryMonth.getText().toString().trim());
            year = Integer.parseInt(mExpiryYear.getText().toString().trim());
        } catch (NumberFormatException e) {
            month = 0;
            year = 0;
        }
        // Only presence and a month of 1 to 12 are checked here. For example, month "13" or year
        // "0" shows card_incomplete, while the number, CVC and expiry date are left to the confirm
        // call.
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(cvc) || month < 1 || month > 12 || year < 1) {
            ShowToast(getString(R.string.card_incomplete));
            return;
        }
        // The client secret is a static field filled by the checkout; when it is still null there
        // is no intent to pay, so nothing is sent.
        if (Payment_Checkout.mClientSecret == null) {
            ShowToast("Payment could not be started, please try again");
            return;
        }
        PaymentMethodCreateParams.Card card = new PaymentMethodCreateParams.Card.Builder()
                .setNumber(number).setExpiryMonth(month).setExpiryYear(year).setCvc(cvc).build();
        // The new card's parameters are joined with the checkout's client secret, so one confirm
        // call both creates the payment method and pays the intent.
        ConfirmPaymentIntentParams params = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                PaymentMethodCreateParams.create(card), Payment_Checkout.mClientSecret);
        // The dialog stays up until onActivityResult or UpdatePaymentStatus closes it.
        mAppProgressBar.showDialog(CommonCheck.GetLanguageObject("loading"));
        // Given this Activity, Stripe may open its own authentication screen, and the result
        // arrives in onActivityResult below.
        mStripe.confirmPayment(this, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same request code as Payment_Checkout's confirmPayment result
        if (requestCode == 50000) {
            mStripe.onPaymentResult(requestCode, data, new ApiResultCallback<PaymentIntentResult>() {
                @Override
                public void onSuccess(@NonNull PaymentIntentResult result) {
                    PaymentIntent paymentIntent = result.getIntent();
                    // On success the dialog is left up; UpdatePaymentStatus calls showDialog
                    // again, which only changes its message while it is showing.
                    if (paymentIntent.getStatus() == StripeIntent.Status.Succeeded) {
                        ShowToast("Payment Completed");
                        UpdatePaymentStatus(paymentIntent.getId(), "Success");
                    } else {
                        mAppProgressBar.closeIfShowing();
                        ShowToast("Payment failed");
                        PaymentIntent.Error error = paymentIntent.getLastPaymentError();
                        // The status is "Failed-" followed by Stripe's last error message, or just
                        // "Failed-" when the intent carries no error.
                        UpdatePaymentStatus(paymentIntent.getId(), "Failed-" + (error != null ? error.getMessage() : ""));
                    }
                }

                @Override
                public void onError(@NonNull Exception e) {
                    mAppProgressBar.closeIfShowing();
                    // A Stripe error is only shown to the user; no status is posted to the
                    // backend.
                    ShowToast("Error");
                }
            });
        }
    }

    /**
     * Reports the outcome for the checkout's appointment; a "Success" answer to a paid intent closes
     * this screen and the checkout.
     */
    private void UpdatePaymentStatus(String intent_id, String status) {
        // The appointment, vehicle and shop keys come from static Constants filled earlier in the
        // checkout flow, and the customer key is sent as text.
        mAppProgressBar.showDialog(CommonCheck.GetLanguageObject("loading"));
        PaymentUpdate_Request request = new PaymentUpdate_Request();
        request.setAppointmentSK(Constants.AppointmentSK);
        request.setTransactionID(intent_id);
        request.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        request.setCustomerVehicleSK(Constants.CustomerVehicleSK);
        request.setShopSK(Constants.mShopSk);
        request.setStatus(status);
        CommonCheck.GetServicesUpgrade().PaymentUpdateStatus(request).enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                mAppProgressBar.closeIfShowing();
                Server_Message_Response data = response.body();
                // The backend's msg must equal "Success" (any letter case) and the status sent
                // must be "Success". After a failed payment the screen therefore stays open for
                // another card.
                if (response.code() == 200 && data != null && "Success".equalsIgnoreCase(data.getMsg())
                        && status.equals("Success")) {
                    // This static reference to the checkout screen can be null, so the checkout is
                    // closed only when it is set.
                    if (Payment_Checkout.mActivity != null) {
                        Payment_Checkout.mActivity.finish();
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                // On a network failure only the dialog closes; the screen stays and nothing is
                // retried.
                mAppProgressBar.closeIfShowing();
            }
        });
    }

    private void ShowToast(String message) {
        Toast.makeText(Testing.this, message, Toast.LENGTH_SHORT).show();
    }
}
