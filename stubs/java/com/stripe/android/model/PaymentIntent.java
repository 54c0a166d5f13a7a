// Stand-in for the Stripe SDK's PaymentIntent: a payment's id, status and last error.
package com.stripe.android.model;

public final class PaymentIntent implements StripeIntent {
    public static final class Error {
        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final String id;
    private final Status status;
    private final Error lastPaymentError;

    /** The id is the part of the client secret before "_secret_". */
    public PaymentIntent(String clientSecret, Status status, Error lastPaymentError) {
        int cut = clientSecret == null ? -1 : clientSecret.indexOf("_secret_");
        this.id = cut < 0 ? clientSecret : clientSecret.substring(0, cut);
        this.status = status;
        this.lastPaymentError = lastPaymentError;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public Error getLastPaymentError() {
        return lastPaymentError;
    }
}
