/*
 * Static read helpers for stored language data. Each method asks the shared PreferenceManager for
 * one string by a key from ILanguageKeys and passes the empty string as the fallback.
 */
package com.calromex.Louca_Automotive.Language_Preference;

import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

public class Preference_Lang {


    /**
     * Fetched once when this class is initialised, so PreferenceManager.getInstance() must be
     * usable before any method here is first called.
     */
    protected static final PreferenceManager mPrefsMgr = PreferenceManager.getInstance();

    public static String GetLanguageModified_Date()
    {
        return mPrefsMgr.getString(ILanguageKeys.Preference_Label_Keys.LanguageDate,ILanguageKeys.Common.EMPTY);
    }

    public static String GetLanguageResponse()
    {
        // Uses the literal "" rather than Common.EMPTY; both are the empty string.
        return mPrefsMgr.getString(ILanguageKeys.LanguageList.Languagelist,"");
    }

    public static String GetLanguageLabelsResponse()
    {
        return mPrefsMgr.getString(ILanguageKeys.LanguageList.LanguageLabels,ILanguageKeys.Common.EMPTY);
    }

    public static String GetSelectedLanguage()
    {
        return mPrefsMgr.getString(ILanguageKeys.Selected_Language.Selected_language,ILanguageKeys.Common.EMPTY);
    }
}
