package com.calromex.Louca_Automotive.models;

/**
 * Asks for the business trips of a date range and plate to be mailed to EmailID.
 */
public class SendMailRequest {

    public int CustomerSK;
    public String FromDate;
    public String ToDate;
    public String LicencePlateNo;
    /**
     * Same filter fields as the trip list request, plus the address the trips are mailed to.
     */
    public String EmailID;
    private String NeedLangaugeLabel;

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        this.NeedLangaugeLabel = needLangaugeLabel;
    }
}
