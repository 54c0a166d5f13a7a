/*
 * Callback contract: implementers receive two ints, val and id, from the caller.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface AppoimtmentOnclick {
    public void onMethodCallback(int val,int id);
}
