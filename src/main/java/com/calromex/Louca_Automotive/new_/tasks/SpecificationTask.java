/*
 * Fetches the specifications of one vehicle through the upgraded service API and reports the
 * outcome to the listener given at construction. The request is enqueued with Retrofit, so
 * getVehicleSpecifications returns before any result arrives. The listener later gets code 44 with
 * the output on a SUCCESS message, or -6 on a server message, a bad response or a network failure.
 * It gets -1 if building or enqueuing the call throws.
 */
package com.calromex.Louca_Automotive.new_.tasks;

import android.content.Context;

import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.VehicleSpecificationOutput;
import com.calromex.Louca_Automotive.new_.interfaces.ITaskFinishListener;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecificationTask {
    Context mContext;
    ITaskFinishListener miTaskFinishListener;
    private PreferenceManager mPrefsMgr;

    public SpecificationTask(Context mContext, ITaskFinishListener miTaskFinishListener) {
        this.mContext = mContext;
        this.miTaskFinishListener = miTaskFinishListener;
    }

    /**
     * The declared throws clause is never used for errors raised while building or enqueuing the
     * call: the catch below reports them to the listener as -1 instead.
     */
    public void getVehicleSpecifications(int vehicleSK)throws Exception{
        try{
            Call<VehicleSpecificationOutput> save_car_call= CommonCheck.GetServicesUpgrade().getVehicleSpecifications(vehicleSK,"Y");

            save_car_call.enqueue(new Callback<VehicleSpecificationOutput>() {

                @Override
                public void onResponse(Call<VehicleSpecificationOutput> call, Response<VehicleSpecificationOutput> response) {
                    int code = response.code();
                    // Only an HTTP 200 body is inspected.
                    if (code == 200) {
                        VehicleSpecificationOutput output=response.body();
                        // A 200 without a message, or any non-200 code, reports -6 with the
                        // "validationfailed" text.
                        if (output != null && output.getServerMsg() != null && !output.getServerMsg().getMsg().isEmpty()) {
                            // The comparison ignores case, so "success" or "Success" also count as
                            // success.
                            if (output.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                miTaskFinishListener.onFinished(44,output);
                            } else {
                                // The server's display text is passed through GetLanguageObject
                                // before it reaches the listener.
                                miTaskFinishListener.onFinished(-6,CommonCheck.GetLanguageObject(output.getServerMsg().getDisplayMsg()));
                            }
                            // Returning here keeps the fallback below from firing a second
                            // callback.
                            return;
                        }
                    }
                    miTaskFinishListener.onFinished(-6,CommonCheck.GetLanguageObject("validationfailed"));
                }
                @Override
                public void onFailure(Call<VehicleSpecificationOutput> call, Throwable t) {
                    t.printStackTrace();
                    // Network failures give the same -6 as a bad response, so the listener cannot
                    // tell them apart by code.
                    miTaskFinishListener.onFinished(-6,CommonCheck.GetLanguageObject("validationfailed"));
                }
            });
        } catch (Exception e) {
            // The code -1 marks a request that was never started, unlike the -6 results above.
            miTaskFinishListener.onFinished(-1,CommonCheck.GetLanguageObject("validationfailed"));
        }
    }
}
