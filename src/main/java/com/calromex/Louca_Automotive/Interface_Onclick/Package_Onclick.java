/*
 * Callback contract that delivers a whole String array to the implementer in one call.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface Package_Onclick {
    public void onMethodCallback(String[] values);
}
