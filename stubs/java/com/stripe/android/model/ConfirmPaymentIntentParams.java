// Stand-in for the Stripe SDK's ConfirmPaymentIntentParams: which payment (client secret) to pay with a saved card (payment method id) or a new card.
package com.stripe.android.model;

/**
 * Only these three values are kept. The SDK's class also carries options, such as a return URL,
 * that cannot be set on this stub.
 */
public final class ConfirmPaymentIntentParams {
    private final String paymentMethodId;
    private final PaymentMethodCreateParams paymentMethodCreateParams;
    private final String clientSecret;

    private ConfirmPaymentIntentParams(String paymentMethodId, PaymentMethodCreateParams paymentMethodCreateParams, String clientSecret) {
        this.paymentMethodId = paymentMethodId;
        this.paymentMethodCreateParams = paymentMethodCreateParams;
        this.clientSecret = clientSecret;
    }

    public static ConfirmPaymentIntentParams createWithPaymentMethodId(String paymentMethodId, String clientSecret) {
        return new ConfirmPaymentIntentParams(paymentMethodId, null, clientSecret);
    }

    public static ConfirmPaymentIntentParams createWithPaymentMethodCreateParams(PaymentMethodCreateParams paymentMethodCreateParams, String clientSecret) {
        return new ConfirmPaymentIntentParams(null, paymentMethodCreateParams, clientSecret);
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        return paymentMethodCreateParams;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
