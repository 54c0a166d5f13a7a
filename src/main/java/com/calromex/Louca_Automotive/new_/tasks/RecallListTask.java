/*
 * Fetches recall notices for a set of customer vehicles and reports them to an
 * ITaskFinishListener. getRecallList sends the vehicle keys with the language-label flag and
 * reports 34 with the RecallListOutput on success. Failure paths report a negative code with one
 * of three messages: the server's localized DisplayMsg, the fixed tag "GET_RECALL" or the
 * localized "validationfailed" text.
 */
package com.calromex.Louca_Automotive.new_.tasks;

import android.content.Context;

import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.RecallListOutput;
import com.calromex.Louca_Automotive.models.RecallsInput;
import com.calromex.Louca_Automotive.new_.interfaces.ITaskFinishListener;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecallListTask {
    Context mContext;
    ITaskFinishListener mITaskFinishListener;
    private PreferenceManager mPrefsMgr;

    public RecallListTask(Context context, ITaskFinishListener iTaskFinishListener) {
        mContext = context;
        mITaskFinishListener = iTaskFinishListener;
        mPrefsMgr = PreferenceManager.getInstance();
    }
    public void getRecallList(ArrayList<Long> CustomerVehicleSK) throws Exception {
        try {
            final RecallsInput objRecalls = new RecallsInput();
            // The caller's list is stored in the request without copying.
            objRecalls.CustomerVehicleSK = CustomerVehicleSK;
            objRecalls.setNeedLangaugeLabel("Y");
            CommonCheck.GetServicesUpgrade().getRecallList(objRecalls).enqueue(new Callback<RecallListOutput>() {
                @Override
                public void onResponse(Call<RecallListOutput> call, Response<RecallListOutput> response) {
                    if (response.code() == 200) {
                        RecallListOutput GetRecallListObj = response.body();
                        if (GetRecallListObj != null) {
                            // Unlike the other tasks, an empty Msg or a null body is reported as
                            // -6 with "GET_RECALL" rather than dropped silently; that tag is a
                            // plain string, not passed through GetLanguageObject.
                            if (!GetRecallListObj.ServerMsg.Msg.isEmpty()) {
                                if (GetRecallListObj.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                    mITaskFinishListener.onFinished(34, GetRecallListObj);
                                } else {
                                    mITaskFinishListener.onFinished(-6, CommonCheck.GetLanguageObject(GetRecallListObj.getServerMsg().getDisplayMsg()));

                                }
                            } else {
                                mITaskFinishListener.onFinished(-6, "GET_RECALL");

                            }
                        } else {
                            mITaskFinishListener.onFinished(-6, "GET_RECALL");

                        }


                    } else {
                        // Any non-200 code reports -6 with the localized "validationfailed" text.
                        mITaskFinishListener.onFinished(-6, CommonCheck.GetLanguageObject("validationfailed"));
                    }
                }

                @Override
                public void onFailure(Call<RecallListOutput> call, Throwable t) {
                    mITaskFinishListener.onFinished(-6, CommonCheck.GetLanguageObject("validationfailed"));

                }
            });
        } catch (Exception e) {
            // Exceptions raised while building or enqueuing the request report -1, not the -6 used
            // by the callback paths, so a listener can tell the two apart by code.
            mITaskFinishListener.onFinished(-1, CommonCheck.GetLanguageObject("validationfailed"));
        }
    }
}
