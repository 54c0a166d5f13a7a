/*
 * Loads vehicle help videos from the service and reports the replies to an ITaskFinishListener.
 * getVehicleVideos builds its own request from the selected language, the logged-in shop customer
 * key and the driver side, and reports 26 with the body on success. getVehicleVideoParentAndChild
 * sends a caller-built request and reports 46. Rejected replies report -6 with a localized
 * message. Network errors show a Toast using the Context passed to the constructor, and only
 * getVehicleVideos also notifies the listener of them.
 */
package com.calromex.Louca_Automotive.new_.tasks;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.ListOfChildVideoResponse;
import com.calromex.Louca_Automotive.models.List_of_Child_Video_Request;
import com.calromex.Louca_Automotive.models.VehicleVideoListOutput;
import com.calromex.Louca_Automotive.models.VideoTaskInput;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.interfaces.ITaskFinishListener;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetVehiclesVideoTask {
    Context mContext;
    ITaskFinishListener mITaskFinishListener;
    private PreferenceManager mPrefsMgr;

    public GetVehiclesVideoTask(Context context, ITaskFinishListener iTaskFinishListener) {
        mContext = context;
        mITaskFinishListener = iTaskFinishListener;
        mPrefsMgr = PreferenceManager.getInstance();
    }

    /**
     * Declared to throw Exception, but exceptions raised while building or enqueuing the request
     * are caught below and reported as -6 instead of propagating.
     */
    public void getVehicleVideos() throws Exception {
        try {
            int customerShopSK = LoginDetails.getSHOP_CUSTOMER_SK();
            String lang = Preference_Lang.GetSelectedLanguage();
            VideoTaskInput input = new VideoTaskInput();
            input.setLang(lang);
            // The shop key is sent as a string, for example 1024 becomes "1024".
            input.setShopSK(String.valueOf(customerShopSK));
            input.setDriverSide(LoginDetails.GetDRIVERSIDE());
            input.setNeedLangaugeLabel("Y");
            CommonCheck.GetServicesUpgrade().getVehicleVideos(input).enqueue(new Callback<VehicleVideoListOutput>() {
                @Override
                public void onResponse(Call<VehicleVideoListOutput> call, Response<VehicleVideoListOutput> response) {
                    if (response.code() == 200) {
                        VehicleVideoListOutput VehicleVideoListOutput = response.body();
                        if (VehicleVideoListOutput != null) {
                            // An empty Msg, a null body or a non-200 code reports nothing to the
                            // listener.
                            if (!VehicleVideoListOutput.ServerMsg.Msg.isEmpty()) {
                                if (VehicleVideoListOutput.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {

                                    mITaskFinishListener.onFinished(26, VehicleVideoListOutput);
                                } else {
                                    // A server failure reports -6 with DisplayMsg passed through
                                    // GetLanguageObject.
                                    mITaskFinishListener.onFinished(-6, CommonCheck.GetLanguageObject(VehicleVideoListOutput.getServerMsg().getDisplayMsg()));

                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<VehicleVideoListOutput> call, Throwable t) {
                    // The user sees the Toast, and the listener still receives -6 with the same
                    // text.
                    Toast.makeText(mContext, CommonCheck.GetLanguageObject("validationfailed"), Toast.LENGTH_SHORT).show();
                    mITaskFinishListener.onFinished(-6, CommonCheck.GetLanguageObject("validationfailed"));
                }
            });
        } catch (Exception e) {
            mITaskFinishListener.onFinished(-6, CommonCheck.GetLanguageObject("validationfailed"));

        }
    }


    /**
     * The caller fills the request; this method only adds the language-label flag "Y" before
     * sending it.
     */
    public void getVehicleVideoParentAndChild(List_of_Child_Video_Request input) throws Exception {
        try {
            input.setNeedLangaugeLabel("Y");
            CommonCheck.GetServicesUpgrade().getListOfChildVideo(input).enqueue(new Callback<ListOfChildVideoResponse>() {
                @Override
                public void onResponse(Call<ListOfChildVideoResponse> call, Response<ListOfChildVideoResponse> response) {
                    if (response.code() == 200) {
                        ListOfChildVideoResponse ChildVideoResponse = response.body();
                        if (ChildVideoResponse != null) {
                            if (!TextUtils.isEmpty(ChildVideoResponse.ServerMsg.Msg)) {
                                if (ChildVideoResponse.ServerMsg.Msg.equalsIgnoreCase("SUCCESS")) {
                                    mITaskFinishListener.onFinished(46, ChildVideoResponse);
                                } else {
                                    // Unlike getVehicleVideos, a non-SUCCESS Msg reports the fixed
                                    // "validationfailed" text rather than the server's DisplayMsg.
                                    mITaskFinishListener.onFinished(-6, CommonCheck.GetLanguageObject("validationfailed"));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ListOfChildVideoResponse> call, Throwable t) {
                    // A network failure here only shows the Toast; the listener is not called, so
                    // a caller waiting for 46 or -6 receives nothing.
                    Toast.makeText(mContext, CommonCheck.GetLanguageObject("validationfailed"), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            mITaskFinishListener.onFinished(-6, CommonCheck.GetLanguageObject("validationfailed"));
        }
    }
}
