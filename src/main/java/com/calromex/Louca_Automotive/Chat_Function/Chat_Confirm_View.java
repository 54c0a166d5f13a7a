/*
 * Receives chat results as success codes with a response or as bare failure codes, plus progress
 * control.
 */
package com.calromex.Louca_Automotive.Chat_Function;

import com.calromex.Louca_Automotive.new_.interfaces.ICommonProgress;

public interface Chat_Confirm_View extends ICommonProgress {
    public void ChatResultSuccess(int code, Object response);

    public void ChatResultFailure(int code);
}
