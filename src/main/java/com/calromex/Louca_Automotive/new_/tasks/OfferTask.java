/*
 * Requests the list of offers for a shop on behalf of the logged-in customer and passes the result
 * to an ITaskFinishListener. offerlist fills a ListOfOffers_Request with the customer key from
 * LoginDetails, the given shop key and the language-label flag, then enqueues it. The answer
 * arrives later as 33 with the response, or -6 with the localized "validationfailed" text.
 */
package com.calromex.Louca_Automotive.new_.tasks;

import android.content.Context;

import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.ListOfOffers_Request;
import com.calromex.Louca_Automotive.models.ListOfOffers_Response;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.interfaces.ITaskFinishListener;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferTask {
    Context mContext;
    ITaskFinishListener mITaskFinishListener;
    private PreferenceManager mPrefsMgr;

    public OfferTask(Context context, ITaskFinishListener iTaskFinishListener) {
        mContext = context;
        mITaskFinishListener = iTaskFinishListener;
        mPrefsMgr = PreferenceManager.getInstance();
    }
    /**
     * There is no try block, so exceptions from LoginDetails or from creating the call propagate
     * to the caller instead of being reported as -6.
     */
    public void offerlist(int shopSK) throws Exception {


        ListOfOffers_Request obj = new ListOfOffers_Request();
        obj.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        obj.setShopSK(String.valueOf(shopSK));
        obj.setNeedLangaugeLabel("Y");
        obj.demo = "demo";
        CommonCheck.GetServicesUpgrade().GetListOfOffers(obj).enqueue(new Callback<ListOfOffers_Response>() {
            @Override
            public void onResponse(Call<ListOfOffers_Response> call, Response<ListOfOffers_Response> response) {
                // Only a 200 whose server Msg is "SUCCESS" reports 33 with the body; anything
                // else reports -6.
                ListOfOffers_Response output = response.body();
                if (response.code() == 200 && output != null && output.getServerMsg() != null
                        && "SUCCESS".equalsIgnoreCase(output.getServerMsg().getMsg())) {
                    if (mITaskFinishListener != null)
                        mITaskFinishListener.onFinished(33, output);
                } else {
                    // For example, a 200 reply whose Msg is "Failed" fails the case-insensitive
                    // SUCCESS match and lands here, as does a reply with no ServerMsg.
                    mITaskFinishListener.onFinished(-6, CommonCheck.GetLanguageObject("validationfailed"));

                }
            }

            @Override
            public void onFailure(Call<ListOfOffers_Response> call, Throwable t) {
                // Network failures get the same -6 report as a rejected reply.
                mITaskFinishListener.onFinished(-6, CommonCheck.GetLanguageObject("validationfailed"));
            }

        });
    }
}
