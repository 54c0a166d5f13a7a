/*
 * Holds one business trip record, with start and end positions as text and a numeric distance, and
 * prints it as JSON.
 */
package com.calromex.Louca_Automotive.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class BusinessTripTracker
{
	public long BusinessTripTrackerSK;
	public long CustomerVehicleSK;
	public String DateCreated;
	public String DateModified;
	public String StartLatLong;
	public String EndLatLong;
	public double Distance;
	public String BusinessTripReason;
	private String NeedLangaugeLabel;

	public String getNeedLangaugeLabel() {
		return NeedLangaugeLabel;
	}

	public void setNeedLangaugeLabel(String needLangaugeLabel) {
		NeedLangaugeLabel = needLangaugeLabel;
	}

	@Override
	public String toString()
	{
		// A new Gson with serializeNulls is built on each call, so unset String fields, including
		// the private NeedLangaugeLabel, appear as null rather than being dropped. Numeric fields
		// print 0 when unset.
		final Gson gson = new GsonBuilder().serializeNulls().create();
		return gson.toJson(this);
	}

}
