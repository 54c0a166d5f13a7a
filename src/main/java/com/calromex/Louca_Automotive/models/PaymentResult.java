/*
 * Holds six payment result values as public String fields, with no methods.
 */
package com.calromex.Louca_Automotive.models;

public class PaymentResult {

    public String Amount;
    public String PayType;
    public String TransactionDate;
    public String TransactionId;
    public String TransResultTitle;;
    public String TransResultDispMsg;



    }
