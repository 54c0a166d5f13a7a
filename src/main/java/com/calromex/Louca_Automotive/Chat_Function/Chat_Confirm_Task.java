/*
 * Sends and loads chat messages through asynchronous calls on the service object that
 * CommonCheck.GetServicesUpgrade returns, and reports each outcome as an integer code plus a
 * payload to the listener given at construction. AddChatMessage rebuilds the outgoing request with
 * fixed status values before queuing it, while GetChatMessage asks for one customer's messages at
 * one shop. Callbacks run after the calling method has returned, so the presenter's try blocks
 * only catch exceptions thrown while a call is being built or queued.
 */
package com.calromex.Louca_Automotive.Chat_Function;

import android.content.Context;
import android.widget.Toast;

import cn.daldaria.common.app.SystemManager;

import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Chat_Confirm_Task {
    Context mContext;
    private Chat_Confirm_Finish_Listener mChat_Finish_Listener;
    private PreferenceManager mPrefsMgr;


    public Chat_Confirm_Task(Context activity, Chat_Confirm_Finish_Listener finishListener) {
        this.mContext = activity;
        mChat_Finish_Listener = finishListener;
        mPrefsMgr = PreferenceManager.getInstance();
    }


    public void AddChatMessage(Send_Chat_Inputs input1) {
        // Builds a new request rather than sending the caller's, so only the fields copied below
        // reach the server. input1 and its nested message must be non-null, or a
        // NullPointerException is thrown here.
        Send_Chat_Inputs input = new Send_Chat_Inputs();
        Send_Chat_Inputs.NewChatMsg newObj = new Send_Chat_Inputs.NewChatMsg();
        newObj.setSender_Name(input1.getNewChatMsg().getSender_Name());
        newObj.setFromSK(input1.getNewChatMsg().getFromSK());
        // Every outgoing message gets the key "0", the text "null" as image path, status SENT and
        // unread flag N, whatever the caller set.
        newObj.setChatMessageSK("0");
        newObj.setMessage(input1.getNewChatMsg().getMessage());
        newObj.setImagePath("null");
        newObj.setParentChatMessageSK(input1.getNewChatMsg().getParentChatMessageSK());
        newObj.setStatusCode("SENT");
        newObj.setFromType(input1.getNewChatMsg().getFromType());
        newObj.setIsRead("N");
        newObj.setDateCreated(input1.getNewChatMsg().getDateCreated());
        newObj.setFileType(input1.getNewChatMsg().getFileType());
        newObj.setMessage_From(input1.getNewChatMsg().getMessage_From());
        newObj.setToSK(input1.getNewChatMsg().getToSK());

        input.setNewChatMsg(newObj);
        // The file name is always sent empty, while the base64 image text is passed through
        // unchanged.
        input.setImgFileName("");
        input.setImgBase64String(input1.getImgBase64String());
        input.setNeedLangaugeLabel("Y");
        input.setShopSK(input1.getShopSK());


        Call<Send_Chat_Outputs> getcall = CommonCheck.GetServicesUpgrade().Send_Chat_message(input);
        getcall.enqueue(new Callback<Send_Chat_Outputs>() {
            @Override
            public void onResponse(Call<Send_Chat_Outputs> call, Response<Send_Chat_Outputs> response) {
                // The listener hears from a response only when it is a 200 with a body whose
                // server message equals SUCCESS, ignoring case. Then Status true reports code 3
                // with the whole response. Status false stores the translated display message in
                // Constants.mChat_Msg and reports code 2 with it.
                if (response.code() == 200) {
                    Send_Chat_Outputs lObjResponse = response.body();
                    if (lObjResponse != null) {
                        if (lObjResponse.getServerMsg().getMsg() != null && lObjResponse.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                            if (lObjResponse.getStatus().Status) {
                                mChat_Finish_Listener.onFinished(3, lObjResponse);
                            } else {
                                Constants.mChat_Msg = CommonCheck.GetLanguageObject(lObjResponse.getServerMsg().getDisplayMsg());
                                mChat_Finish_Listener.onFinished(2, CommonCheck.GetLanguageObject(lObjResponse.ServerMsg.DisplayMsg));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Send_Chat_Outputs> call, Throwable t) {
                // A transport failure reports code 2 to the listener, whose view shows the message.
                Constants.mChat_Msg = CommonCheck.GetLanguageObject("validationfailed");
                mChat_Finish_Listener.onFinished(2, Constants.mChat_Msg);
            }
        });
    }


    public void GetChatMessage(Get_Chat_Inputs input) {

        // The customer key is turned into text, so 42 becomes "42", and the fixed "Y" is the
        // second argument of the service call.
        Call<Get_Chat_Outputs> getcall = CommonCheck.GetServicesUpgrade().Get_Chat_Messages(String.valueOf(input.getCustomerSK()), "Y", input.getShopSK());
        getcall.enqueue(new Callback<Get_Chat_Outputs>() {
            @Override
            public void onResponse(Call<Get_Chat_Outputs> call, Response<Get_Chat_Outputs> response) {
                if (response.code() == 200) {
                    Get_Chat_Outputs lObjResponse = response.body();
                    if (lObjResponse.getChatMessageData() != null) {
                        // Both branches report code 4 with the whole response, so an empty list
                        // arrives as a success. Only a missing list reports 5, with the translated
                        // "no_data" text.
                        if (lObjResponse.getChatMessageData().size() > 0) {
                            mChat_Finish_Listener.onFinished(4, lObjResponse);
                        } else {
                            mChat_Finish_Listener.onFinished(4, lObjResponse);
                        }
                    } else {
                        mChat_Finish_Listener.onFinished(5, CommonCheck.GetLanguageObject("no_data"));
                    }
                }
            }

            @Override
            public void onFailure(Call<Get_Chat_Outputs> call, Throwable t) {
                // Shows the translated failure text as a toast before reporting code 5.
                Show_Snackbar(CommonCheck.GetLanguageObject("validationfailed"));
                mChat_Finish_Listener.onFinished(5, CommonCheck.GetLanguageObject("validationfailed"));
            }
        });
    }


    public void Show_Snackbar(String msg) {

        // Takes its context from SystemManager rather than mContext, so the toast does not rely on
        // the activity passed to the constructor.
        Toast.makeText(SystemManager.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
