/*
 * Keeps two parallel lists, one of fragments and one of titles. addFrag fills both together, so
 * index i of each belongs to the same page. The pager asks getCount, getItem and getPageTitle by
 * that index, and a position outside the list throws IndexOutOfBoundsException.
 */
package com.calromex.Louca_Automotive.new_.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages built from the fragments added with addFrag, in the order added; each title is its tab's
 * text.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Fragments and titles must stay the same length, which holds only while addFrag is the sole
     * writer.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFrag(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
