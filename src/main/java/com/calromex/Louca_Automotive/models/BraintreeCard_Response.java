/*
 * Public fields for a card payment reply: transaction ID and date, client token, customer ID, and
 * an inner ServerMsg that needs an enclosing instance to construct.
 */
package com.calromex.Louca_Automotive.models;

public class BraintreeCard_Response
{
    public String TransactionID;
    public String TransactionDate;
    public String ClientToken;
    public String BraintreeCustomerID;
    public ServerMsg ServerMsg;
    public class ServerMsg
    {
        public String DisplayMsg;
        public String ExMsg;
        public String Msg;
    }

}
