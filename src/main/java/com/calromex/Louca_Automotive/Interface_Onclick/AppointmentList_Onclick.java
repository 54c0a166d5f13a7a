/*
 * Has the same shape as AppoimtmentOnclick: implementers receive two ints through
 * onMethodCallback, val then id.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface AppointmentList_Onclick {
    public void onMethodCallback(int val,int id);
}
