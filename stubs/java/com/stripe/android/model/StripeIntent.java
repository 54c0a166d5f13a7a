// Stand-in for the Stripe SDK's StripeIntent: the states a payment can be in.
package com.stripe.android.model;

public interface StripeIntent {
    enum Status {
        /**
         * Only two of the SDK's statuses; StripeIntent.Status itself also has RequiresAction,
         * RequiresConfirmation, Processing, RequiresCapture and Canceled.
         */
        RequiresPaymentMethod,
        Succeeded
    }

    String getId();

    Status getStatus();
}
