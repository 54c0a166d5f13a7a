/*
 * Callback contract: the implementer receives one int, select, from the caller.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface CustomerSearch_Onclick {
    public void onSearchCustomersClick(int select);
}
