package com.calromex.Louca_Automotive.models;

/**
 * Request for one vehicle's fuel log; public fields are written straight into the JSON body.
 */
public class GETLISTOFFUELINPUT {

    public int CustomerSK;
    public int CustomerVehicleSK;
    /**
     * NeedLangaugeLabel has no getter; only its setter writes it.
     */
    private String NeedLangaugeLabel;

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        this.NeedLangaugeLabel = needLangaugeLabel;
    }
}
