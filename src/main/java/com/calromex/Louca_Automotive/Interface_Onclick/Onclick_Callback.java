/*
 * General single-method callback that passes one int value to its implementer.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface Onclick_Callback {
    public void onMethodCallback(int val);
}
