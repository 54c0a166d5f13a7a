/*
 * Callback contract that hands one int position to its implementer per call.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface Prefer_Loc_Onclick {
    public void onMethodCallback(int position);
}
