/*
 * Callback contract that hands one int position to onMethodOnclick implementers.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface Offer_Onclick {
    public void onMethodOnclick(int position);
}
