/*
 * Loads the logged-in customer's vehicle list for the selected vehicle type and reports the
 * outcome to the listener. getVehivcleList first checks connectivity, and when offline it reports
 * -6 with the "verifyint" text without sending anything. Otherwise it fills a request from
 * LoginDetails and Constants.mSelectedVTSK and enqueues it. The Retrofit callback later reports
 * code 38 with the output on a SUCCESS message, or -6 in every other case.
 */
package com.calromex.Louca_Automotive.new_.tasks;

import android.content.Context;
import android.widget.Toast;

import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.models.GetCustomer_Vehicle_Request;
import com.calromex.Louca_Automotive.models.GetVehicleListOutput;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.interfaces.ITaskFinishListener;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleListTask {
    Context mContext;
    ITaskFinishListener mITaskFinishListener;
   private  PreferenceManager mPrefsMgr;
    public VehicleListTask(Context mContext, ITaskFinishListener mITaskFinishListener) {
        this.mContext = mContext;
        this.mITaskFinishListener = mITaskFinishListener;
        mPrefsMgr=PreferenceManager.getInstance();
    }
    public void getVehivcleList(){
        if(CommonCheck.isNetworkAvailable(mContext)){
            LoginDetails.getCUSTOMERSK();
            GetCustomer_Vehicle_Request request=new GetCustomer_Vehicle_Request();
            // The customer and shop keys are sent as strings via String.valueOf.
            request.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
            request.setNeedLangaugeLabel("Y");
            request.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
            request.setDeviceType("Android");
            // The vehicle type is read from the shared Constants field at call time, so it must be
            // set before this method runs.
            request.setVehicleType(Constants.mSelectedVTSK);
            Call<GetVehicleListOutput> get_customer_vehicle1= CommonCheck.GetServicesUpgrade().getVehicleList(request);
            get_customer_vehicle1.enqueue(new Callback<GetVehicleListOutput>() {
                @Override
                public void onResponse(Call<GetVehicleListOutput> call, Response<GetVehicleListOutput> response) {
                    int code = response.code();
                    if(code==200){
                        GetVehicleListOutput output= response.body();
                        if(output!=null){
                            // An empty server message falls through to the generic
                            // validationfailed result below.
                            if(!output.getServerMsg().Msg.isEmpty()){
                                // Matching ignores case, as in the specification task.
                                if(output.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")){
                                    mITaskFinishListener.onFinished(38,output);
                                    return;
                                }else{
                                    // Unlike the other failure paths, the display message is
                                    // passed as is, not through GetLanguageObject.
                                    mITaskFinishListener.onFinished(-6,output.getServerMsg().getDisplayMsg());
                                    // These returns keep the fallback below from calling the
                                    // listener a second time.
                                    return;
                                }
                            }
                        }
                    }
                    mITaskFinishListener.onFinished(-6,CommonCheck.GetLanguageObject("validationfailed"));
                }

                @Override
                public void onFailure(Call<GetVehicleListOutput> call, Throwable t) {
                    // Transport or parsing failures report the same -6 and validationfailed text
                    // as a rejected response.
                    mITaskFinishListener.onFinished(-6,CommonCheck.GetLanguageObject("validationfailed"));
                }
            });
        }
        else{
            mITaskFinishListener.onFinished(-6,CommonCheck.GetLanguageObject("verifyint"));
        }

    }

    /**
     * Despite the name, this shows the message as a short Toast using the stored context.
     */
    public void Show_Snackbar(String message){
        Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
    }
}
