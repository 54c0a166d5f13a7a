/*
 * Callback carrying three ints per call: select_id, id and condition, in that order.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface Tools_Onclick {
    public void onMethodCallback(int select_id,int id,int condition);
}
