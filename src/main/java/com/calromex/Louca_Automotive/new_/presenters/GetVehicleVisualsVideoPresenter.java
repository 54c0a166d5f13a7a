/*
 * Loads vehicle videos for a visuals view, either the full list or the parent and child entries
 * for one request. Both methods build a new GetVehiclesVideoTask around the same listener. The
 * listener passes VEHICLES_VIDEOS and GET_CHILD results to VehicleVisualsResult unchanged, so the
 * view can tell them apart by code, and sends anything else to Error. Exceptions raised while
 * starting a task are reported as ERROR with the localized validation-failed text.
 */
package com.calromex.Louca_Automotive.new_.presenters;

import android.content.Context;

import com.calromex.Louca_Automotive.models.List_of_Child_Video_Request;
import com.calromex.Louca_Automotive.new_.interfaces.ITaskFinishListener;
import com.calromex.Louca_Automotive.new_.interfaces.SwitchConstantKeys.APIPresenterKey;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.tasks.GetVehiclesVideoTask;
import com.calromex.Louca_Automotive.new_.views.IViews;

import static com.calromex.Louca_Automotive.Utils.CommonCheck.GetLanguageObject;
import static com.calromex.Louca_Automotive.new_.interfaces.SwitchConstantKeys.APIPresenterKey.ERROR;

public class GetVehicleVisualsVideoPresenter implements IPresenters.IVehicleVisualsPresenter {

    IViews.VehicleVisuals mView;
    PreferenceManager mPrefsMgr;
    ITaskFinishListener iTaskFinishListener;

    public GetVehicleVisualsVideoPresenter(IViews.VehicleVisuals mView) {
        mPrefsMgr = PreferenceManager.getInstance();
        this.mView = mView;
        iTaskFinishListener = new ITaskFinishListener() {
            @Override
            public void onFinished(int resultCode, Object data) {

                if (resultCode == APIPresenterKey.VEHICLES_VIDEOS) {
                    GetVehicleVisualsVideoPresenter.this.mView.VehicleVisualsResult(resultCode, data);

                } else if(resultCode == APIPresenterKey.GET_CHILD) {
                    GetVehicleVisualsVideoPresenter.this.mView.VehicleVisualsResult(resultCode, data);
                } else
                {
                    // Failures use the literal -6, the value of APIPresenterKey.ERROR, so the
                    // task's own result code is dropped here. The data must be a String for the
                    // cast.
                    GetVehicleVisualsVideoPresenter.this.mView.Error(-6, (String) data);
                }
            }
        };
    }

    @Override
    public void getVehicleVideos(Context mContext) {
        GetVehiclesVideoTask task = new GetVehiclesVideoTask(mContext, iTaskFinishListener);
        try {
            task.getVehicleVideos();
        } catch (Exception e) {
            e.printStackTrace();
            mView.Error(ERROR, GetLanguageObject("validationfailed"));
        }
    }

    @Override
    public void getVideoParentAndChild(Context mContext, List_of_Child_Video_Request data) {
        // The request is passed straight to the task. Because each call builds a new task, the two
        // request types never share a task object.
        GetVehiclesVideoTask task = new GetVehiclesVideoTask(mContext, iTaskFinishListener);
        try {
            task.getVehicleVideoParentAndChild(data);
        } catch (Exception e) {
            e.printStackTrace();
            mView.Error(ERROR, GetLanguageObject("validationfailed"));
        }
    }
}
