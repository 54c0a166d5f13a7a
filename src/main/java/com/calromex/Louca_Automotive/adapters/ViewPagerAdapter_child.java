/*
 * Supplies a view pager with one child-video page fragment for each entry of the list it is given,
 * built from that entry's icon image, video URL and title.
 */
package com.calromex.Louca_Automotive.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calromex.Louca_Automotive.fragments.PageFragment_Child;
import com.calromex.Louca_Automotive.models.ListOfChildVideoResponse;

import java.util.List;

public class ViewPagerAdapter_child extends FragmentStatePagerAdapter
{
	private List<ListOfChildVideoResponse.VVisualVideosList> images;

	public ViewPagerAdapter_child(FragmentManager fm, List<ListOfChildVideoResponse.VVisualVideosList> images)
	{
		super(fm);

		this.images = images;
	}

	@Override
	public Fragment getItem(int position)
	{
		// Builds a new page from the entry at the same index; the pager asks only for positions
		// below getCount, which is the list size.
		return PageFragment_Child.getInstance(images.get(position).IconImage, images.get(position).AvURL, images.get(position).Title);
	}

	@Override
	public int getCount()
	{
		return images.size();
	}


}
