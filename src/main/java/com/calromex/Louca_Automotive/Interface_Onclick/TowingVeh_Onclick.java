/*
 * Callback that passes one int value to onMethodCallbackVehicle implementers.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface TowingVeh_Onclick {
    public void onMethodCallbackVehicle(int val);
}
