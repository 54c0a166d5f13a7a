/*
 * Loads specifications for one customer vehicle: getVehicleSpecifications starts a new
 * SpecificationTask with the vehicle key, and the listener created in the constructor forwards the
 * outcome to the view.
 */
package com.calromex.Louca_Automotive.new_.presenters;

import android.content.Context;

import com.calromex.Louca_Automotive.new_.interfaces.ITaskFinishListener;
import com.calromex.Louca_Automotive.new_.interfaces.SwitchConstantKeys.APIPresenterKey;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.tasks.SpecificationTask;
import com.calromex.Louca_Automotive.new_.views.IViews;

import static com.calromex.Louca_Automotive.Utils.CommonCheck.GetLanguageObject;
import static com.calromex.Louca_Automotive.new_.interfaces.SwitchConstantKeys.APIPresenterKey.ERROR;

public class SpecificationPresenter implements IPresenters.ISpecificationView {
    IViews.SpecificationView mview;
    PreferenceManager mPrefsMgr;
    ITaskFinishListener mITaskFinishListener;

    public SpecificationPresenter(IViews.SpecificationView mview) {
        mPrefsMgr = PreferenceManager.getInstance();
        this.mview = mview;

        mITaskFinishListener = new ITaskFinishListener() {
            @Override
            public void onFinished(int resultCode, Object data) {
                // Both branches pass GET_SPECIFICATON_SUCCESS as the code, so the view tells
                // success from failure by which callback fires, not by the code. On failure the
                // data is cast to String.
                if (resultCode == APIPresenterKey.GET_SPECIFICATON_SUCCESS)
                    SpecificationPresenter.this.mview.SpecificationViewResult(APIPresenterKey.GET_SPECIFICATON_SUCCESS, data);
                else
                    SpecificationPresenter.this.mview.Error(APIPresenterKey.GET_SPECIFICATON_SUCCESS, (String) data);
            }
        };
    }

    @Override
    public void getVehicleSpecifications(Context mContext, int custVehicleSk) {
        SpecificationTask task = new SpecificationTask(mContext, mITaskFinishListener);
        try {
            // Exceptions thrown while starting the task are caught and reported with ERROR, a
            // different code from the one the listener uses for failures.
            task.getVehicleSpecifications(custVehicleSk);
        } catch (Exception e) {
            e.printStackTrace();
            mview.Error(ERROR, GetLanguageObject("validationfailed"));
        }
    }
}
