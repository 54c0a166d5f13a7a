/*
 * Loads the offer list for one customer. getOfferList checks connectivity first and only then
 * starts an OfferTask. Its listener sends GETOFFERLIST results to OfferResult and everything else
 * to Error. Unlike the other presenters here, the listener skips the callback when mView is null.
 */
package com.calromex.Louca_Automotive.new_.presenters;

import android.content.Context;

import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.new_.interfaces.ITaskFinishListener;
import com.calromex.Louca_Automotive.new_.interfaces.SwitchConstantKeys.APIPresenterKey;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.tasks.OfferTask;
import com.calromex.Louca_Automotive.new_.views.IViews;

import static com.calromex.Louca_Automotive.Utils.CommonCheck.GetLanguageObject;
import static com.calromex.Louca_Automotive.new_.interfaces.SwitchConstantKeys.APIPresenterKey.ERROR;

public class OfferPresenter implements IPresenters.IOfferPresenter {

    PreferenceManager mPrefsMgr;
    IViews.Offer mView;
    ITaskFinishListener iTaskFinishListener;

    public OfferPresenter(IViews.Offer mView) {
        mPrefsMgr = PreferenceManager.getInstance();
        this.mView = mView;

        iTaskFinishListener = new ITaskFinishListener() {
            @Override
            public void onFinished(int resultCode, Object data) {
                // Because of the null checks, a null mView just drops the result instead of
                // throwing; failing results must still carry String data.
                if (resultCode == APIPresenterKey.GETOFFERLIST) {
                    if (OfferPresenter.this.mView != null)
                        OfferPresenter.this.mView.OfferResult(resultCode, data);
                } else {
                    if (OfferPresenter.this.mView != null)
                        OfferPresenter.this.mView.Error(resultCode, (String) data);
                }
            }
        };
    }


    @Override
    public void getOfferList(int customerSk, Context mContext) {
        OfferTask task = new OfferTask(mContext, iTaskFinishListener);
        try {
            // With no network the task is built but never started, and the view gets ERROR with
            // the text for key "verifyint".
            if (CommonCheck.isNetworkAvailable(mContext)) {
                task.offerlist(customerSk);
            } else
                mView.Error(ERROR, GetLanguageObject("verifyint"));
        } catch (Exception e) {
            // Exceptions from the network check and from starting the task both end up here,
            // reported as ERROR with the validation-failed text.
            e.printStackTrace();
            mView.Error(ERROR, GetLanguageObject("validationfailed"));
        }
    }

}
