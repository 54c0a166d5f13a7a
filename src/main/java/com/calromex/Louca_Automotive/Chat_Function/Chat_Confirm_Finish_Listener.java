/*
 * Callback that receives a numeric result code and its payload from a chat request.
 */
package com.calromex.Louca_Automotive.Chat_Function;

public interface Chat_Confirm_Finish_Listener {
    void onFinished(int code, Object result);
}
