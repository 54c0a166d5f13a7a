/*
 * Fetches the FAQ list for the logged-in customer's shop and hands it to the listener
 * asynchronously. getFAQList reads the shop customer key from LoginDetails and queries the service
 * with the language-label flag "Y". It reports 35 with the whole FAQListOutput on success, or -6
 * with a localized message when the server refuses or the network call fails.
 */
package com.calromex.Louca_Automotive.new_.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.FAQListOutput;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.interfaces.ITaskFinishListener;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQTask {
    Context mContext;
    ITaskFinishListener mITaskFinishListener;
    PreferenceManager mPrefsMgr;

    public FAQTask(Context context, ITaskFinishListener iTaskFinishListener){
        mContext = context;
        mITaskFinishListener = iTaskFinishListener;
        mPrefsMgr = PreferenceManager.getInstance();
    }
    public void getFAQList() {
        try {
            int customerSK = LoginDetails.getSHOP_CUSTOMER_SK();

            CommonCheck.GetServicesUpgrade().getFAQList(customerSK, "Y").enqueue(new Callback<FAQListOutput>() {
                @Override
                public void onResponse(Call<FAQListOutput> call, Response<FAQListOutput> response) {
                    // A non-200 code, a null body or an empty Msg ends here without calling the
                    // listener.
                    if (response.code() == 200) {
                        FAQListOutput input = response.body();
                        if (input != null) {
                            if (!TextUtils.isEmpty(input.ServerMsg.Msg)) {
                                if (input.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                    mITaskFinishListener.onFinished(35, input);
                                } else {
                                    mITaskFinishListener.onFinished(-6, CommonCheck.GetLanguageObject(input.getServerMsg().getDisplayMsg()));

                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<FAQListOutput> call, Throwable t) {
                    mITaskFinishListener.onFinished(-6,CommonCheck.GetLanguageObject("validationfailed"));

                }
            });
        }catch (Exception ex){
            mITaskFinishListener.onFinished(-6,CommonCheck.GetLanguageObject("validationfailed"));
        }
    }
}
