/*
 * Callback contract that delivers two ints, val and id, to onMethodApprovedCallback implementers.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface Approved_Onclick {
    public void onMethodApprovedCallback(int val,int id);
}
