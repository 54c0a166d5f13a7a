/*
 * Callback that delivers a String and an int position together in one call.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface Vehicle_Spec_Onclick {
    public void onMethodCallback(String list, int position);
}
