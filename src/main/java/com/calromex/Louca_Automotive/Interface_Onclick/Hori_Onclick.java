/*
 * Single-method callback interface; the implementer gets one int value per call.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface Hori_Onclick {
    public void onMethodCallback(int val);
}
