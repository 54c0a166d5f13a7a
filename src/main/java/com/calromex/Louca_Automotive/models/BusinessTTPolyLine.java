/*
 * Holds a list of map coordinates. toString builds a fresh Gson that also writes null fields, so
 * an unset list prints as {"bttpList":null}.
 */
package com.calromex.Louca_Automotive.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public class BusinessTTPolyLine
{
	public ArrayList<LatLng> bttpList;

	@Override
	public String toString() {
		final Gson gson = new GsonBuilder().serializeNulls().create();
		return gson.toJson(this);
	}

}
