package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

/**
 * The customer's saved cards (as the payment provider describes them) and a server message.
 */
public class StripeCustomerCards_Response {

    private ServerMsg ServerMsg;
    private ArrayList<CardDetails> CardDetails;

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public ArrayList<CardDetails> getCardDetails() {
        return CardDetails;
    }

    /**
     * Inside this class, ServerMsg means this nested type, not the package's ServerMsg. Only Msg
     * has a getter.
     */
    public static class ServerMsg {

        private String Msg;
        private String DisplayMsg;
        private String ExMsg;

        public String getMsg() {
            return Msg;
        }
    }

    /**
     * One saved card. selected is the screen's own choice and is not part of the reply.
     */
    public static class CardDetails {

        private String id;
        private String fingerprint;
        private String brand;
        /**
         * Kept as text, so leading zeros are not lost.
         */
        private String last4;
        /**
         * transient keeps it out of serialization, so every parsed card starts unselected.
         */
        private transient boolean selected;

        public String getId() {
            return id;
        }

        public String getFingerprint() {
            return fingerprint;
        }

        public String getBrand() {
            return brand;
        }

        public String getLast4() {
            return last4;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
