/*
 * Callback contract that delivers one int value to onMethodNotification_Callback implementers.
 */
package com.calromex.Louca_Automotive.Interface_Onclick;

public interface NotificationLog_Onclick {
    public void onMethodNotification_Callback(int val);
}
