/*
 * Callback that delivers one int, named list, to onMethodCallbackType implementers.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface VehicleType_Onclick {
    public void onMethodCallbackType(int list);
}
