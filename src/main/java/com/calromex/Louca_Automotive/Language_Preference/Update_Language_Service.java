/*
 * Background job that reads the stored labels JSON and parses it into LanguageLabels with Gson. It
 * then copies two values, terminate_diaplay_content and the language date, into their own
 * preference entries. IntentService runs onHandleIntent on a worker thread, one intent at a time,
 * and this code never reads the intent.
 */
package com.calromex.Louca_Automotive.Language_Preference;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.gson.Gson;

public class Update_Language_Service extends IntentService {

    public Update_Language_Service()
    {
        // IntentService requires a worker name; the empty string is passed.
        super(ILanguageKeys.Common.EMPTY);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    protected void onHandleIntent(Intent intent) {

        PreferenceManager mPrefsMgr = PreferenceManager.getInstance();

        // Gson returns null for an empty stored string, which the null check below turns into a
        // no-op.
        LanguageLabels mLanguageLabels = new Gson().fromJson(Preference_Lang.GetLanguageLabelsResponse(), LanguageLabels.class);

        if(mLanguageLabels != null)
        {

            // Empty values are skipped, so an entry stored earlier is kept rather than overwritten
            // with blank text.
            if (!TextUtils.isEmpty(mLanguageLabels.getTerminate_diaplay_content())) {
                mPrefsMgr.setString(ILanguageKeys.Preference_Label_Keys.terminate_diaplay_content,mLanguageLabels.getTerminate_diaplay_content());
            }

            if(!TextUtils.isEmpty(mLanguageLabels.getLanguageDate()))
            {
                mPrefsMgr.setString(ILanguageKeys.Preference_Label_Keys.LanguageDate,mLanguageLabels.getLanguageDate());
            }

        }

    }
}
