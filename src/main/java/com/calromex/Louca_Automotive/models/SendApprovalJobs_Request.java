/*
 * Ten public string fields and no methods, so every value is read and written directly and starts
 * as null.
 */
package com.calromex.Louca_Automotive.models;

public class SendApprovalJobs_Request {

    public String ApptJobDetailsSK;
    public String ParentChatMessageSK;
    public String CustomerSK;
    public String ShopSK;
    public String SenderName;
    public String MessageFrom;
    public String ApprovedJobList;
    public String UnApprovedJobList;
    public String SoundName;
    public String NeedLangaugeLabel;
}
