/*
 * Single-method callback that hands one int position to its implementer.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface Vehicle_Visuals_Onclick {
    public void onMethodCallback(int position);
}
