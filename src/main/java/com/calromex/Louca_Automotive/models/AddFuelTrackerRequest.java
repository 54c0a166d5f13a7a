/*
 * Fuel fill-up record with public fields for the vehicle key, date, quantity, full-tank flag and
 * odometer reading; toString renders the whole object as JSON.
 */
package com.calromex.Louca_Automotive.models;

import com.google.gson.GsonBuilder;

public class AddFuelTrackerRequest {

    public long CustomerVehicleSK;
    public String DateCreated;

    public String FuelFilledOn;
    public float FuelQuantity;
    public String IsTankFilled;
    public String OdometerReading;

    /**
     * Primitive long, so it serializes as 0 until assigned.
     */
    public long FuelTrackerSK;

    public AddFuelTrackerRequest() {

    }

    private String NeedLangaugeLabel;

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        this.NeedLangaugeLabel = needLangaugeLabel;
    }

    /**
     * Gson reads fields directly, so the private NeedLangaugeLabel is included too. Because of
     * serializeNulls, unset Strings appear as null keys instead of being dropped; a new instance
     * gives CustomerVehicleSK 0, FuelQuantity 0.0 and DateCreated null.
     */
    @Override
    public String toString() {
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }

}
