package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

/**
 * Request for the recalls of the given vehicles.
 */
public class RecallsInput {

    /**
     * Vehicle keys are Long here, unlike the int keys of the other requests.
     */
    public ArrayList<Long> CustomerVehicleSK;
    private String NeedLangaugeLabel;

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        this.NeedLangaugeLabel = needLangaugeLabel;
    }
}
