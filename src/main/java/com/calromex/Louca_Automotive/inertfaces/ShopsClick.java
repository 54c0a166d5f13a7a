/*
 * Declares a single-method callback that passes the implementer an int position.
 */
package com.calromex.Louca_Automotive.inertfaces;

public interface ShopsClick {
    public void onMethodCallback_Shops(int position);
}
