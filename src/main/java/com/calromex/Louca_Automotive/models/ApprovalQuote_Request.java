/*
 * Holds two public string fields, ApptJobDetailsSK and ShowAllJobs, and has no accessors.
 */
package com.calromex.Louca_Automotive.models;

public class ApprovalQuote_Request {

    public String ApptJobDetailsSK;

    public String ShowAllJobs;

}
