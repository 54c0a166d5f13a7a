/*
 * Two chat operations a screen calls: send one message, or load the message list.
 */
package com.calromex.Louca_Automotive.Chat_Function;

import android.content.Context;

public interface Chat_Presenter {
    public void  AddChat_Data(Context activity,Send_Chat_Inputs input1);
    public void GetChat_Data(Context activity,Get_Chat_Inputs input1);
}
