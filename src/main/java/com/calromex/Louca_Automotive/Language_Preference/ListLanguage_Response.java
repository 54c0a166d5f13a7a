/*
 * Plain data holder for a language-list payload: three int display settings, a label bundle, the
 * selected language, a country name, a server message and the list of available languages. Fields
 * are private behind getter/setter pairs, apart from the public IntegrationType. Nothing here
 * validates or computes, so each getter returns whatever was last set, or Java's default (0, false
 * or null) if nothing was.
 */
package com.calromex.Louca_Automotive.Language_Preference;

import java.util.ArrayList;

public class ListLanguage_Response {


    /**
     * Public field with no accessors; callers read and write it directly.
     */
    public String IntegrationType;
    /**
     * ShowSkip is reached through getSkipLogin/setSkipLogin, not getShowSkip, so a search by the
     * field's name will not find its accessors.
     */
    private int ShowSkip;
    private int ShowSignup;
    private int ShowRegistration;
    private String LanguageLabelsAndroid;
    private String SelectedLanguage;
    private String TelephonicCountryName;
    private boolean IsLangaugeChanged;
    /**
     * The field has the same name as its type. Java reads LanguageLabels as the type in
     * declarations and as this field in expressions, such as the assignment in setLanguageLabels.
     */
    private LanguageLabels LanguageLabels;

    /**
     * This accessor pair, named for a country code, reads and writes the TelephonicCountryName
     * field; the class holds no separate code field.
     */
    public String getTelephonicCountryCode() {

        return TelephonicCountryName;
    }

    public void setTelephonicCountryCode(String telephonicCountryName) {
        TelephonicCountryName = telephonicCountryName;
    }
    private ServerMsg ServerMsg;
    /**
     * Same name-sharing as LanguageLabels: in ArrayList<Language> the name means the nested class,
     * while in getLanguage and setLanguage it means this field.
     */
    private ArrayList<Language> Language;

    public int getShowRegistration() {
        return ShowRegistration;
    }

    public int getSkipLogin() {
        return ShowSkip;
    }

    public void setSkipLogin(int skipLogin) {
        this.ShowSkip = skipLogin;
    }

    public void setShowRegistration(int showRegistration) {
        this.ShowRegistration = showRegistration;
    }

    public int getShowSignup() {
        return ShowSignup;
    }

    public void setShowSignup(int showSignup) {
        this.ShowSignup = showSignup;
    }

    public String getLanguageLabelsAndroid() {
        return LanguageLabelsAndroid;
    }

    public void setLanguageLabelsAndroid(String languageLabelsAndroid) {
        this.LanguageLabelsAndroid = languageLabelsAndroid;
    }

    public String getSelectedLanguage() {
        return SelectedLanguage;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        this.SelectedLanguage = selectedLanguage;
    }

    public boolean isLangaugeChanged() {
        return IsLangaugeChanged;
    }

    public void setLangaugeChanged(boolean langaugeChanged) {
        IsLangaugeChanged = langaugeChanged;
    }

    public LanguageLabels getLanguageLabels() {
        return LanguageLabels;
    }

    public void setLanguageLabels(LanguageLabels languageLabels) {
        LanguageLabels = languageLabels;
    }

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        this.ServerMsg = serverMsg;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to the list show up in
     * this object.
     */
    public ArrayList<Language> getLanguage() {
        return Language;
    }

    public void setLanguage(ArrayList<Language> language) {
        Language = language;
    }

    /**
     * A static nested class, so instances can be created without an enclosing response object.
     */
    public static class Language {

        private String name;
        private String code;
        private String lang_direction;
        private String flag;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLang_direction() {
            return lang_direction;
        }

        public void setLang_direction(String lang_direction) {
            this.lang_direction = lang_direction;
        }
    }

    /**
     * A non-static inner class, unlike Language: creating one with new needs an enclosing
     * ListLanguage_Response instance, written outer.new ServerMsg().
     */
    public class ServerMsg {

        private String Msg;
        private String ExMsg;
        private String DisplayMsg;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            this.Msg = msg;
        }

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            this.DisplayMsg = displayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            this.ExMsg = exMsg;
        }
    }
}
