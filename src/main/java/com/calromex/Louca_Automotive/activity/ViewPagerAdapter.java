/*
 * Supplies pages for a ViewPager: each position creates a PageFragment from that entry's icon
 * image, part ID and title. The count is the list size. The list is kept by reference, so changes
 * to it show in the pager only after the adapter is told.
 */
package com.calromex.Louca_Automotive.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calromex.Louca_Automotive.models.VehicleVideoList;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<VehicleVideoList> images;


    public ViewPagerAdapter(FragmentManager fm, List<VehicleVideoList> images) {
        super(fm);
        this.images = images;


    }

    @Override
    public Fragment getItem(int position) {

        return PageFragment.getInstance(images.get(position).getIconImage(), images.get(position).getPartID(), images.get(position).getTitle());
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
