/*
 * Callback carrying groupPos, childPos and a further int value, in that order.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface Expansion_Onclick {
    public void onMethodJobclick(int groupPos,int childPos,int val);
}
