/*
 * Loads the vehicle list: VehicleList starts a new VehicleListTask, and the listener reports both
 * success and failure through VehicleListResult, telling them apart only by code.
 */
package com.calromex.Louca_Automotive.new_.presenters;

import android.content.Context;

import com.calromex.Louca_Automotive.new_.interfaces.ITaskFinishListener;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.tasks.VehicleListTask;
import com.calromex.Louca_Automotive.new_.views.IViews;

import static com.calromex.Louca_Automotive.Utils.CommonCheck.GetLanguageObject;
import static com.calromex.Louca_Automotive.new_.interfaces.SwitchConstantKeys.APIPresenterKey.ERROR;
import static com.calromex.Louca_Automotive.new_.interfaces.SwitchConstantKeys.APIPresenterKey.GET_VEHICLE_LIST;

public class VehiclesListPresenter implements IPresenters.IVehicleList {

    IViews.VehicleList mview;
    PreferenceManager mPrefsMgr;
    ITaskFinishListener miTaskFinishListener;

    public VehiclesListPresenter(IViews.VehicleList mview) {
        this.mview = mview;
        mPrefsMgr = PreferenceManager.getInstance();

        miTaskFinishListener = new ITaskFinishListener() {
            @Override
            public void onFinished(int resultCode, Object data) {
                // Success passes GET_VEHICLE_LIST with the task's data. Any other code becomes -6,
                // the value of ERROR, with the data cast to String, so the view must check the
                // code before using the payload.
                if (resultCode==GET_VEHICLE_LIST)
                    VehiclesListPresenter.this.mview.VehicleListResult(GET_VEHICLE_LIST,data);
                else
                    VehiclesListPresenter.this.mview.VehicleListResult(-6, (String) data);
            }
        };

    }

    @Override
    public void VehicleList(Context mContext) {
        VehicleListTask vehicleListTask = new VehicleListTask(mContext, miTaskFinishListener);
        try {
            vehicleListTask.getVehivcleList();
        } catch (Exception e) {
            // Only exceptions thrown while starting the task go to Error, so the view receives
            // failures through two different callbacks.
            e.printStackTrace();
            mview.Error(ERROR, GetLanguageObject("validationfailed"));
        }
    }
}
