/*
 * Handles the customer-vehicle add, modify and list requests: each public method builds a fresh
 * CustVehicleTask with the shared listener and starts one call on it. The listener is created once
 * in the constructor and forwards outcomes to the view, sending ERROR to Error and every other
 * code to VehicleResult. Exceptions thrown while starting a call are caught here and reported as
 * ERROR with the localized validation-failed text. The view therefore sees failures through the
 * same Error callback either way.
 */
package com.calromex.Louca_Automotive.new_.presenters;

import android.content.Context;

import com.calromex.Louca_Automotive.models.AddCustVehicleRequest;
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryInput;
import com.calromex.Louca_Automotive.new_.interfaces.ITaskFinishListener;
import com.calromex.Louca_Automotive.new_.interfaces.SwitchConstantKeys.APIPresenterKey;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.tasks.CustVehicleTask;
import com.calromex.Louca_Automotive.new_.views.IViews;

import static com.calromex.Louca_Automotive.Utils.CommonCheck.GetLanguageObject;
import static com.calromex.Louca_Automotive.new_.interfaces.SwitchConstantKeys.APIPresenterKey.ERROR;

public class CustVehiclePresenter implements IPresenters.IVehiclePresenter {

    /**
     * This view receives every result; it is set once in the constructor and is not null-checked
     * before use.
     */
    IViews.AddcustVehicle vehicle;
    private PreferenceManager mPrefsMgr;
    ITaskFinishListener iTaskFinishListener;

    public CustVehiclePresenter(IViews.AddcustVehicle vehicle) {
        mPrefsMgr = PreferenceManager.getInstance();
        this.vehicle = vehicle;
        // The first and last branches both call VehicleResult, so only ERROR is handled
        // differently. For ERROR the data must be a String, since it is cast before being passed
        // to Error.
        iTaskFinishListener = (resultCode, data) -> {
            if (resultCode == APIPresenterKey.ADD_CUST_VEHICLES)
                this.vehicle.VehicleResult(resultCode, data);
            else if (resultCode == ERROR)
                this.vehicle.Error(resultCode, (String) data);
            else
                this.vehicle.VehicleResult(resultCode, data);
        };

    }

    @Override
    public void addCustVehicle(Context mContext, AddCustVehicleRequest input) {
        // A new task is built for each request, so separate requests get their own task but report
        // through the same listener and view.
        CustVehicleTask vehicleTask = new CustVehicleTask(mContext, iTaskFinishListener);
        try {
            vehicleTask.addCustVehicle(input);
        } catch (Exception e) {
            e.printStackTrace();
            vehicle.Error(ERROR, GetLanguageObject("validationfailed"));
        }
    }

    @Override
    public void modifyCustVehicle(Context mContext, AddCustVehicleRequest input) {
        CustVehicleTask vehicleTask = new CustVehicleTask(mContext, iTaskFinishListener);
        try {
            vehicleTask.modifyCustVehicle(input);
        } catch (Exception e) {
            e.printStackTrace();
            vehicle.Error(ERROR, GetLanguageObject("validationfailed"));
        }
    }

    @Override
    public void getVehicleList(Context mContext, GetVehicleListByCatagoryInput input) {
        CustVehicleTask vehicleTask = new CustVehicleTask(mContext, iTaskFinishListener);
        try {

            // This method and the four *_eventList methods make the same task call and differ only
            // in this tag string.
            vehicleTask.GetVehicleListByCatagory(input, "oncreate");
        } catch (Exception e) {
            e.printStackTrace();
            vehicle.Error(ERROR, GetLanguageObject("validationfailed"));
        }
    }


    /**
     * Whatever code the task reports for this request reaches VehicleResult, unless that code is
     * ERROR.
     */
    @Override
    public void yr_eventList(Context mContext, GetVehicleListByCatagoryInput input) {
        CustVehicleTask vehicleTask = new CustVehicleTask(mContext, iTaskFinishListener);
        try {
            vehicleTask.GetVehicleListByCatagory(input, "yr");
        } catch (Exception e) {
            e.printStackTrace();
            vehicle.Error(ERROR, GetLanguageObject("validationfailed"));
        }
    }

    @Override
    public void model_eventList(Context mContext, GetVehicleListByCatagoryInput input) {
        CustVehicleTask vehicleTask = new CustVehicleTask(mContext, iTaskFinishListener);
        try {

            vehicleTask.GetVehicleListByCatagory(input, "model");
        } catch (Exception e) {
            e.printStackTrace();
            vehicle.Error(ERROR, GetLanguageObject("validationfailed"));
        }
    }

    @Override
    public void trim_eventList(Context mContext, GetVehicleListByCatagoryInput input) {
        CustVehicleTask vehicleTask = new CustVehicleTask(mContext, iTaskFinishListener);
        try {

            vehicleTask.GetVehicleListByCatagory(input, "trim");
        } catch (Exception e) {
            e.printStackTrace();
            vehicle.Error(ERROR, GetLanguageObject("validationfailed"));
        }
    }

    @Override
    public void make_eventList(Context mContext, GetVehicleListByCatagoryInput input) {
        CustVehicleTask vehicleTask = new CustVehicleTask(mContext, iTaskFinishListener);
        try {
            vehicleTask.GetVehicleListByCatagory(input, "make");
        } catch (Exception e) {
            e.printStackTrace();
            vehicle.Error(ERROR, GetLanguageObject("validationfailed"));
        }
    }

}
