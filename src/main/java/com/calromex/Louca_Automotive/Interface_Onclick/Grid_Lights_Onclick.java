/*
 * Single-method callback that passes one int value to its implementer.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface Grid_Lights_Onclick {
    public void onMethodCallback(int val);
}
