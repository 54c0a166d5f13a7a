/*
 * Single-method callback that passes one int position to its implementer.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface Fuel_tracker_vehicle_Onclick {
    public void onMethodCallback(int position);
}
