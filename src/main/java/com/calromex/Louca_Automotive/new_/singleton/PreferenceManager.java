package com.calromex.Louca_Automotive.new_.singleton;

import android.content.Context;
import android.content.SharedPreferences;

import com.calromex.Louca_Automotive.Language_Preference.ILanguageKeys;

import java.util.Arrays;
import java.util.List;

/**
 * Typed access to the app's SharedPreferences. init binds the store (again for a new Application);
 * every instance, the shared one from getInstance or one made with new, reads and writes that
 * same store, so instances kept in static fields stay valid.
 */
public class PreferenceManager {

    /**
     * This holds no state of its own. All data lives in the static mPrefs.
     */
    private static final PreferenceManager mInstance = new PreferenceManager();

    /**
     * Stored language data that outlives a logout, so the sign-in screens keep their labels.
     */
    private static final List<String> LANGUAGE_KEYS = Arrays.asList(
            ILanguageKeys.Preference_Label_Keys.LanguageDate,
            ILanguageKeys.LanguageList.Languagelist,
            ILanguageKeys.LanguageList.LanguageLabels,
            ILanguageKeys.Selected_Language.Selected_language,
            "LanguageLabelsString");

    /**
     * Static, so every instance shares it. It is null until init runs, and every getter and setter
     * throws NullPointerException before then.
     */
    private static SharedPreferences mPrefs;

    public PreferenceManager() {
    }

    public static void init(Context context) {
        // The application context keeps the store from holding an activity. The given context is
        // used when it has none.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // This name and mode are those of the default shared preferences, so values written
        // through the platform's default preferences are seen here too.
        mPrefs = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static PreferenceManager getInstance() {
        return mInstance;
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply writes to disk in the background. Reads through this store see the value at once.
        mPrefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return mPrefs.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Removes everything stored for the signed-in user; only the language data is kept, and
     * "clikedlogout" tells HomePage's next start to keep the selected language.
     */
    public void performLogout() {
        SharedPreferences.Editor editor = mPrefs.edit();
        // All removals go into one editor and land together with the flag below.
        for (String key : mPrefs.getAll().keySet()) {
            if (!LANGUAGE_KEYS.contains(key)) {
                editor.remove(key);
            }
        }
        // The loop has already removed this key. The later put wins, so the flag is stored as "1".
        editor.putString("clikedlogout", "1");
        editor.apply();
    }
}
