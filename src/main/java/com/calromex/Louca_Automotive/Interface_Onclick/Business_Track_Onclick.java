/*
 * Single-method callback whose implementer receives one int value from the caller.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface Business_Track_Onclick {
    public void onMethodCallback(int val);
}
