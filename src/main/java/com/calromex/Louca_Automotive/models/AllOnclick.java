/*
 * Declares a single-method callback that passes the implementer an int position.
 */
package com.calromex.Louca_Automotive.models;

public interface AllOnclick {
    public void onMethodCallback(int position);
}
