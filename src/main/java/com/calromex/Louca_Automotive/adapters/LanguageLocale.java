/*
 * Spinner-style BaseAdapter that shows each language as a name and a flag image, and uses the same
 * row for the closed view and the drop-down list. Each name has its hyphens removed, the flag is
 * loaded by Glide from the flag value, and item ids are simply positions.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Language_Preference.ListLanguage_Response;
import com.calromex.Louca_Automotive.R;

import java.util.ArrayList;

public class LanguageLocale extends BaseAdapter {

    ArrayList<ListLanguage_Response.Language> mList;

    LayoutInflater mLayout_Infalter;
    Context mContext;

    public LanguageLocale(Context applicationContext, ArrayList<ListLanguage_Response.Language> mList) {
        this.mList = mList;
        this.mContext = applicationContext;
        this.mLayout_Infalter = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. With a null parent,
        // the root's layout parameters from the XML are not applied.
        View view = mLayout_Infalter.inflate(R.layout.language_locale, null);
        ImageView mImage_Flag = view.findViewById(R.id.us_lan);
        AppCompatTextView mLanguageName = view.findViewById(R.id.uschecone);

        if (!TextUtils.isEmpty(mList.get(position).getName())) {
            // Every hyphen is removed, e.g. "en-US" shows as "enUS"; an empty name leaves the
            // layout's text as it is.
            mLanguageName.setText(mList.get(position).getName().replace("-",""));
        }
        if (!TextUtils.isEmpty(mList.get(position).getFlag())) {
            Glide.with(mContext).load(mList.get(position).getFlag()).into(mImage_Flag);
        }

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows are built by getView, so they look the same as the selected row.
        return getView(position, convertView, parent);
    }
}
