// Stand-in for the Stripe SDK's Stripe: there is no payment service here, so a confirmed payment ends unpaid unless a test approves it.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

public class Stripe {
    /** The request code under which a confirmation's result comes back to the activity. */
    public static final int PAYMENT_REQUEST_CODE = 50000;
    public static final String ACTION_CONFIRM_PAYMENT = "com.stripe.android.CONFIRM_PAYMENT";

    private static boolean approveNext;

    private ConfirmPaymentIntentParams pending;

    /**
     * Both arguments are ignored, and no request ever reaches Stripe.
     */
    public Stripe(Context context, String publishableKey) {
    }

    /** Test hook: the next payment whose result is read succeeds. Nothing else makes a payment succeed. */
    public static void approveNextPayment() {
        approveNext = true;
    }

    /**
     * Asks for the payment to be confirmed; the answer comes back to the activity's
     * onActivityResult with PAYMENT_REQUEST_CODE, to be read with onPaymentResult.
     */
    public void confirmPayment(Activity activity, ConfirmPaymentIntentParams params) {
        pending = params;
        Intent intent = new Intent(ACTION_CONFIRM_PAYMENT)
                .setPackage(activity.getPackageName())
                .putExtra("client_secret", params.getClientSecret())
                .putExtra("payment_method_id", params.getPaymentMethodId());
        if (params.getPaymentMethodCreateParams() != null) {
            intent.putExtra("card_last4", params.getPaymentMethodCreateParams().getCard().getLast4());
        }
        activity.startActivityForResult(intent, PAYMENT_REQUEST_CODE);
    }

    /**
     * Reads a confirmation's result. Returns false for another request code. The payment is
     * unpaid (requires a payment method, with an error saying why) unless a test approved it.
     */
    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE) {
            return false;
        }
        ConfirmPaymentIntentParams params = pending;
        pending = null;
        if (params == null) {
            callback.onError(new IllegalStateException("No payment is waiting for a result."));
            return true;
        }
        // The returned data is never read here, unlike the real SDK, which takes the result from
        // it.
        boolean approved = approveNext;
        approveNext = false;
        PaymentIntent intent = approved
                ? new PaymentIntent(params.getClientSecret(), StripeIntent.Status.Succeeded, null)
                : new PaymentIntent(params.getClientSecret(), StripeIntent.Status.RequiresPaymentMethod,
                        new PaymentIntent.Error("No payment service is reachable; the card was not charged."));
        callback.onSuccess(new PaymentIntentResult(intent));
        return true;
    }
}
