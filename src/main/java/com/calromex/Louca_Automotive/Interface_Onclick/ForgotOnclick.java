/*
 * Callback whose single method shares the interface's name and takes one int.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface ForgotOnclick {
    public void ForgotOnclick(int select);
}
