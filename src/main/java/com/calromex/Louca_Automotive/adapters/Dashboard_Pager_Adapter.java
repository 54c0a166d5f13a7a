package com.calromex.Louca_Automotive.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.ui.adapters.ViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * Pager of the dashboard tabs (home, tools, vehicles, profile, in the order added). The tabs carry
 * MainActivity's customtablayout icon views; the selected tab's icon is tinted with the shop's
 * highlight colour and the others with its tab text colour.
 */
public class Dashboard_Pager_Adapter extends ViewPagerAdapter {

    public Dashboard_Pager_Adapter(FragmentManager fm) {
        super(fm);
    }

    public void SetOnSelectView(TabLayout tabLayout, int position) {
        TintTabIcon(tabLayout, position, LoginDetails.getTapHighLightedColor());
    }

    public void SetUnSelectView(TabLayout tabLayout, int position) {
        TintTabIcon(tabLayout, position, LoginDetails.getTabTextColor());
    }

    private void TintTabIcon(TabLayout tabLayout, int position, String color) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // A position out of range gives a null tab. Such tabs, tabs without a custom view, and an
        // empty colour are left untinted; Color.parseColor would throw on an empty string.
        if (tab == null || tab.getCustomView() == null || TextUtils.isEmpty(color)) {
            return;
        }
        View view = tab.getCustomView();
        ImageView tab_image = view.findViewById(R.id.tablayouticon);
        // SRC_IN keeps the icon's shape and replaces only its colour.
        tab_image.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
    }
}
