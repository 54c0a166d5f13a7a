// Stand-in for the Stripe SDK's PaymentMethodCreateParams: a new card to pay with.
package com.stripe.android.model;

public final class PaymentMethodCreateParams {
    public static final class Card {
        private final String number;

        /** Only the number is kept: there is no payment service here to send the rest to. */
        private Card(String number, int expiryMonth, int expiryYear, String cvc) {
            this.number = number;
        }

        /** The last four digits of the number. */
        public String getLast4() {
            return number == null || number.length() < 4 ? number : number.substring(number.length() - 4);
        }

        public static final class Builder {
            private String number;
            private int expiryMonth;
            private int expiryYear;
            private String cvc;

            public Builder setNumber(String number) {
                this.number = number;
                return this;
            }

            public Builder setExpiryMonth(int expiryMonth) {
                this.expiryMonth = expiryMonth;
                return this;
            }

            public Builder setExpiryYear(int expiryYear) {
                this.expiryYear = expiryYear;
                return this;
            }

            public Builder setCvc(String cvc) {
                this.cvc = cvc;
                return this;
            }

            public Card build() {
                return new Card(number, expiryMonth, expiryYear, cvc);
            }
        }
    }

    private final Card card;

    private PaymentMethodCreateParams(Card card) {
        this.card = card;
    }

    public static PaymentMethodCreateParams create(Card card) {
        return new PaymentMethodCreateParams(card);
    }

    public Card getCard() {
        return card;
    }
}
