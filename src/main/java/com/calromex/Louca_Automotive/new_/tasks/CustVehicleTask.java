/*
 * Sends the customer-vehicle requests through the Retrofit service from
 * CommonCheck.GetServicesUpgrade() and reports outcomes to the ITaskFinishListener given to the
 * constructor. These requests are a lookup by category, adding a vehicle and modifying one. Each
 * method marks its request with NeedLangaugeLabel "Y" and enqueues it. The callback turns the
 * reply into a numeric result code plus a payload: the response body or a localized message on
 * success, and -6 with a message on errors. Results arrive asynchronously, so they are seen only
 * in onFinished, never as a return value.
 */
package com.calromex.Louca_Automotive.new_.tasks;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.daldaria.common.app.SystemManager;

import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.models.AddCustVehicleRequest;
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryInput;
import com.calromex.Louca_Automotive.models.GetVehicleListByCatagoryOutput;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.interfaces.ITaskFinishListener;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustVehicleTask {
    Context mContext;
    ITaskFinishListener mITaskFinishListener;
    PreferenceManager mPrefsMgr;

    public CustVehicleTask(Context context, ITaskFinishListener iTaskFinishListener){
        mContext = context;
        mITaskFinishListener = iTaskFinishListener;
        mPrefsMgr = PreferenceManager.getInstance();
    }
    /**
     * opt only selects the success result code; it is not sent with the request.
     */
    public void GetVehicleListByCatagory(GetVehicleListByCatagoryInput input, String opt) {
        try {
            input.setNeedLangaugeLabel("Y");
            CommonCheck.GetServicesUpgrade().getVehicleListByCatagory(input).enqueue(new Callback<GetVehicleListByCatagoryOutput>() {
                @Override
                public void onResponse(Call<GetVehicleListByCatagoryOutput> call, Response<GetVehicleListByCatagoryOutput> response) {
                    // A non-200 code, a null body or an empty DisplayMsg ends the callback without
                    // calling the listener, so the caller gets no result in those cases.
                    if (response.code() == 200) {
                        GetVehicleListByCatagoryOutput getVehicleListByCatagoryOutput = response.body();
                        if (getVehicleListByCatagoryOutput != null) {
                            // This guard tests DisplayMsg, while the success test below reads Msg.
                            if (!TextUtils.isEmpty(getVehicleListByCatagoryOutput.getServerMsg().DisplayMsg)) {
                                if (getVehicleListByCatagoryOutput.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                    // Result code depends on the requested category
                                    switch (opt){
                                        case "make":
                                            mITaskFinishListener.onFinished(31, getVehicleListByCatagoryOutput);
                                            break;
                                        case "model":
                                            mITaskFinishListener.onFinished(29, getVehicleListByCatagoryOutput);
                                            break;
                                        case "trim":
                                            mITaskFinishListener.onFinished(30, getVehicleListByCatagoryOutput);
                                            break;
                                        case "yr":
                                            mITaskFinishListener.onFinished(28, getVehicleListByCatagoryOutput);
                                            break;
                                        default:
                                            mITaskFinishListener.onFinished(27, getVehicleListByCatagoryOutput);
                                    }
                                } else {
                                    // A server-side failure passes DisplayMsg through
                                    // GetLanguageObject, the same lookup used for the
                                    // "validationfailed" key, and reports -6.
                                    mITaskFinishListener.onFinished(-6, CommonCheck.GetLanguageObject(getVehicleListByCatagoryOutput.getServerMsg().getDisplayMsg()));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetVehicleListByCatagoryOutput> call, Throwable t) {
                    // A network failure only shows a short Toast here; the listener is not called.
                    Show_Snackbar_View(CommonCheck.GetLanguageObject("validationfailed"));
                }
            });
        }catch (Exception e){
            // Exceptions thrown while building or enqueuing the call, for example from a null
            // input at setNeedLangaugeLabel, report -6 synchronously from this method.
            mITaskFinishListener.onFinished(-6,CommonCheck.GetLanguageObject("validationfailed"));
        }
    }
    /**
     * Uses SystemManager's context rather than mContext, so the Toast does not depend on the
     * Context passed to the constructor.
     */
    public void Show_Snackbar_View(String msg) {
        Toast.makeText(SystemManager.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * Reports 32 with the localized DisplayMsg on success; unlike modifyCustVehicle, an empty Msg,
     * a null body or a non-200 code reports nothing.
     */
    public void addCustVehicle(AddCustVehicleRequest input) {
        try {
            input.setNeedLangaugeLabel("Y");
            CommonCheck.GetServicesUpgrade().addCustVehicle(input).enqueue(new Callback<Server_Message_Response>() {
                @Override
                public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                    if (response.code() == 200) {
                        Server_Message_Response serverMessageResponse = response.body();
                        if (serverMessageResponse != null) {
                            if (!TextUtils.isEmpty(serverMessageResponse.getMsg())) {
                                if (serverMessageResponse.getMsg().equalsIgnoreCase("SUCCESS")) {
                                    mITaskFinishListener.onFinished(32, CommonCheck.GetLanguageObject(serverMessageResponse.getDisplayMsg()));
                                } else {
                                    // If GetLanguageObject yields an empty string for DisplayMsg,
                                    // the raw DisplayMsg is reported instead, so the caller still
                                    // receives the server's text.
                                    String msg=CommonCheck.GetLanguageObject(serverMessageResponse.getDisplayMsg());
                                    if(TextUtils.isEmpty(msg)){
                                        mITaskFinishListener.onFinished(-6, serverMessageResponse.getDisplayMsg());
                                    }
                                    else {
                                        mITaskFinishListener.onFinished(-6, msg);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                    // Unlike GetVehicleListByCatagory, network failures here reach the listener as
                    // -6.
                    mITaskFinishListener.onFinished(-6,CommonCheck.GetLanguageObject("validationfailed"));
                }
            });
        }catch (Exception e){
            mITaskFinishListener.onFinished(-6,CommonCheck.GetLanguageObject("validationfailed"));
        }
    }
    /**
     * Follows the same flow as addCustVehicle but reports 48 on success. It also reports -6 with
     * "validationfailed" when Msg is empty or the body is null; only a non-200 code stays silent.
     */
    public void modifyCustVehicle(AddCustVehicleRequest input) {
        try {
            input.setNeedLangaugeLabel("Y");
            CommonCheck.GetServicesUpgrade().modifyCustVehicle(input).enqueue(new Callback<Server_Message_Response>() {
                @Override
                public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                    if (response.code() == 200) {
                        Server_Message_Response serverMessageResponse = response.body();
                        if (serverMessageResponse != null) {
                            if (!TextUtils.isEmpty(serverMessageResponse.getMsg())) {
                                if (serverMessageResponse.getMsg().equalsIgnoreCase("SUCCESS")) {
                                    // Sets the static Constants.Modify_Vehicle to 1 before
                                    // notifying the listener; this class never resets it.
                                    Constants.Modify_Vehicle = 1;
                                    mITaskFinishListener.onFinished(48, CommonCheck.GetLanguageObject(serverMessageResponse.getDisplayMsg()));
                                } else {
                                    String msg=CommonCheck.GetLanguageObject(serverMessageResponse.getDisplayMsg());
                                    if(TextUtils.isEmpty(msg)){
                                        mITaskFinishListener.onFinished(-6, serverMessageResponse.getDisplayMsg());
                                    }
                                    else {
                                        mITaskFinishListener.onFinished(-6, msg);
                                    }
                                }
                            }
                            else {
                                mITaskFinishListener.onFinished(-6,CommonCheck.GetLanguageObject("validationfailed"));

                            }
                        }
                        else {
                            mITaskFinishListener.onFinished(-6,CommonCheck.GetLanguageObject("validationfailed"));

                        }
                    }
                }

                @Override
                public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                    // A network failure is logged and reported to the listener as -6.
                    Log.e("onfailure", String.valueOf(t.getMessage()));
                    mITaskFinishListener.onFinished(-6,CommonCheck.GetLanguageObject("validationfailed"));
                }
            });
        }catch (Exception e){
            mITaskFinishListener.onFinished(-6,CommonCheck.GetLanguageObject("validationfailed"));
        }
    }
}
