/*
 * Pairs a ClientSecret string with a ServerMsg made of Msg, DisplayMsg and ExMsg, all private
 * fields behind plain accessors.
 */
package com.calromex.Louca_Automotive.models;

public class PaymentIntent_Response {

    private ServerMsg ServerMsg;

    private String ClientSecret;

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg ServerMsg) {
        this.ServerMsg = ServerMsg;
    }

    public String getClientSecret() {
        return ClientSecret;
    }

    public void setClientSecret(String ClientSecret) {
        this.ClientSecret = ClientSecret;
    }

    /**
     * This ServerMsg is its own inner class, distinct from the ServerMsg types in Offer_Response
     * and Offers_output, so values cannot be passed between them, and a new one needs an enclosing
     * PaymentIntent_Response.
     */
    public class ServerMsg
    {
        private String Msg;

        private String DisplayMsg;

        private String ExMsg;


        public String getMsg ()
        {
            return Msg;
        }

        public void setMsg (String Msg)
        {
            this.Msg = Msg;
        }

        public String getDisplayMsg ()
        {
            return DisplayMsg;
        }

        public void setDisplayMsg (String DisplayMsg)
        {
            this.DisplayMsg = DisplayMsg;
        }

        public String getExMsg ()
        {
            return ExMsg;
        }

        public void setExMsg (String ExMsg)
        {
            this.ExMsg = ExMsg;
        }

    }
}
