/*
 * Connects the chat screen to the network task. Each request checks connectivity, shows progress,
 * then hands a new Chat_Confirm_Task the one listener built in the constructor. That listener
 * hides progress on every callback and turns result codes into view calls: 2 becomes a failure,
 * while 3 (message sent) and 4 (messages loaded) become successes that carry the server response.
 * Failures found before any request is queued go straight to the view as codes 6 and 7.
 */
package com.calromex.Louca_Automotive.Chat_Function;

import android.content.Context;
import android.widget.Toast;

import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

public class Chat_Confirm_Prese implements Chat_Presenter {

    private PreferenceManager mPrefsMgr;
    private Chat_Confirm_Finish_Listener mFinish_Listener;
    private Chat_Confirm_View mChat_View;

    public Chat_Confirm_Prese(Chat_Confirm_View mChat_View) {
        this.mChat_View = mChat_View;
        mPrefsMgr = PreferenceManager.getInstance();
        // Any other code, such as the 5 that a failed load or a load with no message list reports,
        // only hides the progress indicator and reaches neither view method.
        mFinish_Listener = new Chat_Confirm_Finish_Listener() {
            @Override
            public void onFinished(int code, Object result) {
                mChat_View.hideProcess();
                if (code == 2) {
                    mChat_View.ChatResultFailure(2);
                } else if (code == 3) {
                    mChat_View.ChatResultSuccess(3, result);
                } else if (code == 4) {
                    mChat_View.ChatResultSuccess(4, result);
                }
            }
        };
    }

    @Override
    public void AddChat_Data(Context activity, Send_Chat_Inputs input) {
        if (CommonCheck.isNetworkAvailable(activity)) {
            mChat_View.showProcess();
            // A fresh task is made per request, and all of them share this listener, so results
            // from overlapping requests reach the same view in the order the server answers.
            Chat_Confirm_Task lstr = new Chat_Confirm_Task(activity, mFinish_Listener);
            try {
                if (CommonCheck.isNetworkAvailable(activity)) {
                    lstr.AddChatMessage(input);
                } else {
                    Toast.makeText(activity, CommonCheck.GetLanguageObject("verifyint"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                mChat_View.ChatResultFailure(6);  // request could not be sent
            }
        } else {
            mChat_View.ChatResultFailure(7);  // no network
        }
    }


    @Override
    public void GetChat_Data(Context activity, Get_Chat_Inputs input) {
        if (CommonCheck.isNetworkAvailable(activity)) {
            mChat_View.showProcess();
            Chat_Confirm_Task lstr = new Chat_Confirm_Task(activity, mFinish_Listener);
            try {
                lstr.GetChatMessage(input);
            } catch (Exception e) {
                e.printStackTrace();
                mChat_View.ChatResultFailure(6);  // request could not be sent
            }
        } else {
            mChat_View.ChatResultFailure(7);  // no network
        }
    }
}
