package com.calromex.Louca_Automotive.models;

/**
 * Filter for the customer's business trips: a date range and a licence plate, each null when not
 * filtered on.
 */
public class ListBusinessTripTrackerByLicencePlateNoRequest {

    /**
     * CustomerSK is an int, so it is 0 when unset, never null.
     */
    public int CustomerSK;
    public String FromDate;
    public String ToDate;
    public String LicencePlateNo;
    private String NeedLangaugeLabel;

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        this.NeedLangaugeLabel = needLangaugeLabel;
    }
}
