/*
 * Fetches recalls for a list of vehicle ids. getRecallList passes the ids to a new RecallListTask.
 * The listener built in the constructor sends GET_RECALL results to RecallResult and forwards any
 * other code, with its String message, to Error.
 */
package com.calromex.Louca_Automotive.new_.presenters;

import android.content.Context;

import com.calromex.Louca_Automotive.new_.interfaces.ITaskFinishListener;
import com.calromex.Louca_Automotive.new_.interfaces.SwitchConstantKeys.APIPresenterKey;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.tasks.RecallListTask;
import com.calromex.Louca_Automotive.new_.views.IViews;

import java.util.ArrayList;

import static com.calromex.Louca_Automotive.Utils.CommonCheck.GetLanguageObject;
import static com.calromex.Louca_Automotive.new_.interfaces.SwitchConstantKeys.APIPresenterKey.ERROR;

public class RecallListPresenter implements IPresenters.IRecallsPresenter {


    IViews.Recalls mView;
    PreferenceManager mPrefsMgr;
    ITaskFinishListener mTaskFinishListener;

    public RecallListPresenter(IViews.Recalls mView) {
        this.mView = mView;
        mPrefsMgr = PreferenceManager.getInstance();

        mTaskFinishListener = new ITaskFinishListener() {
            @Override
            public void onFinished(int resultCode, Object data) {
                // Only GET_RECALL counts as success. Other codes are forwarded unchanged, and
                // their data is cast to String, so a non-String payload on failure throws
                // ClassCastException.
                if (resultCode == APIPresenterKey.GET_RECALL)
                    RecallListPresenter.this.mView.RecallResult(resultCode, data);
                else
                    RecallListPresenter.this.mView.Error(resultCode, (String) data);
            }
        };


    }


    @Override
    public void getRecallList(Context mContext, ArrayList<Long> List_vehicleid) {
        RecallListTask task = new RecallListTask(mContext, mTaskFinishListener);

        try {
            // The id list is handed over as given. Exceptions while starting the task become ERROR
            // with the validation-failed text.
            task.getRecallList(List_vehicleid);
        } catch (Exception e) {
            e.printStackTrace();
            mView.Error(ERROR, GetLanguageObject("validationfailed"));
        }
    }
}
