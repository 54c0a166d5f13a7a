/*
 * Fetches the FAQ list for its view: getFAQList starts a new FAQTask, and the listener created in
 * the constructor sends GET_FAQ_SUCCESS results to FAQResult and every other code to Error.
 */
package com.calromex.Louca_Automotive.new_.presenters;

import android.content.Context;

import com.calromex.Louca_Automotive.new_.interfaces.ITaskFinishListener;
import com.calromex.Louca_Automotive.new_.interfaces.SwitchConstantKeys.APIPresenterKey;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.tasks.FAQTask;
import com.calromex.Louca_Automotive.new_.views.IViews;

import static com.calromex.Louca_Automotive.Utils.CommonCheck.GetLanguageObject;
import static com.calromex.Louca_Automotive.new_.interfaces.SwitchConstantKeys.APIPresenterKey.ERROR;

public class FAQPresenter implements IPresenters.IFAQPresenter {

    IViews.FAQ mview;
    PreferenceManager mPrefsMgr;
    ITaskFinishListener mITaskFinishListener;

    public FAQPresenter(IViews.FAQ mview) {
        this.mview = mview;
        mPrefsMgr = PreferenceManager.getInstance();

        // Any code other than GET_FAQ_SUCCESS is treated as a failure and its data is cast to
        // String, so failing results must carry a message string.
        mITaskFinishListener = new ITaskFinishListener() {
            @Override
            public void onFinished(int resultCode, Object data) {
                if (resultCode == APIPresenterKey.GET_FAQ_SUCCESS)
                    FAQPresenter.this.mview.FAQResult(resultCode, data);
                else
                    FAQPresenter.this.mview.Error(resultCode, (String) data);
            }
        };


    }

    @Override
    public void getFAQList(Context mContext) {
        FAQTask task = new FAQTask(mContext, mITaskFinishListener);
        try {
            task.getFAQList();
        } catch (Exception e) {
            e.printStackTrace();
            mview.Error(ERROR, GetLanguageObject("validationfailed"));
        }
    }

}
