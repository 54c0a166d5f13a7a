/*
 * Callback that hands one int position to onMethodCallbackShop_Location implementers.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface Shop_Location_Onclick {
    public void onMethodCallbackShop_Location(int position);
}
