// Stand-in for the country code picker: shows the chosen country's calling code; a tap offers a list of countries (from libphonenumber's tables) and the choice is reported to the listener.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

/**
 * Unlike the library's picker, which can show the country's flag, this stub is a plain TextView
 * that shows only the calling code, such as "+44". Its country list, ISO codes and calling codes
 * come from libphonenumber's tables rather than the library's own list, and the country names are
 * the Locale display names. A tap opens a plain AlertDialog list instead of the library's own
 * dialog.
 */
public class CountryCodePicker extends TextView {
    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    private static PhoneNumberUtil phoneNumberUtil;
    /** ISO region code to calling code, from libphonenumber's compiled-in table. */
    private static Map<String, Integer> callingCodes;

    private List<Country> masterCountries;
    private Country selected;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(v -> showCountryList());
        if (!isInEditMode()) {
            Country initial = countryForIso(Locale.getDefault().getCountry());
            select(initial != null ? initial : allCountries().get(0));
        }
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + selected.getPhoneCode();
    }

    /** Chooses the main country of the calling code; an unknown code leaves the choice as it was. */
    public void setCountryForPhoneCode(int phoneCode) {
        Country country = countryForIso(phoneNumberUtil().getRegionCodeForCountryCode(phoneCode));
        if (country != null) {
            select(country);
        }
    }

    /** Chooses the country with this ISO 3166 code (any case); an unknown code leaves the choice as it was. */
    public void setCountryForNameCode(String nameCode) {
        Country country = countryForIso(nameCode);
        if (country != null) {
            select(country);
        }
    }

    /** Limits the offered list to these comma separated ISO codes; an empty string offers all countries. */
    public void setCustomMasterCountries(String isoCodes) {
        masterCountries = null;
        if (TextUtils.isEmpty(isoCodes)) {
            return;
        }
        List<Country> chosen = new ArrayList<>();
        for (String iso : isoCodes.split(",")) {
            Country country = countryForIso(iso.trim());
            if (country != null) {
                chosen.add(country);
            }
        }
        masterCountries = chosen.isEmpty() ? null : chosen;
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    private void showCountryList() {
        final List<Country> offered = masterCountries != null ? masterCountries : allCountries();
        CharSequence[] names = new CharSequence[offered.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = offered.get(i).getName() + " (+" + offered.get(i).getPhoneCode() + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(names, (dialog, which) -> select(offered.get(which)))
                .show();
    }

    private void select(Country country) {
        selected = country;
        setText(getSelectedCountryCodeWithPlus());
        if (listener != null) {
            listener.onCountrySelected(country);
        }
    }

    private Country countryForIso(String iso) {
        if (TextUtils.isEmpty(iso)) {
            return null;
        }
        String region = iso.toUpperCase(Locale.ROOT);
        Integer code = callingCodes().get(region);
        return code == null ? null : new Country(region, String.valueOf(code), new Locale("", region).getDisplayCountry());
    }

    private List<Country> allCountries() {
        List<Country> countries = new ArrayList<>();
        for (String region : callingCodes().keySet()) {
            countries.add(countryForIso(region));
        }
        Collections.sort(countries, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return countries;
    }

    private Map<String, Integer> callingCodes() {
        if (callingCodes == null) {
            PhoneNumberUtil util = phoneNumberUtil();
            Map<String, Integer> codes = new TreeMap<>();
            for (int code : util.getSupportedCallingCodes()) {
                for (String region : util.getRegionCodesForCountryCode(code)) {
                    if (util.getSupportedRegions().contains(region)) {
                        codes.put(region, code);
                    }
                }
            }
            callingCodes = codes;
        }
        return callingCodes;
    }

    private PhoneNumberUtil phoneNumberUtil() {
        if (phoneNumberUtil == null) {
            phoneNumberUtil = PhoneNumberUtil.createInstance(getContext().getApplicationContext());
        }
        return phoneNumberUtil;
    }
}
