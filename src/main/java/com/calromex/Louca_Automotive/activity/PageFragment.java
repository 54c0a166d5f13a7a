/*
 * Shows one pager page as a picture loaded from the network. getInstance stores the image URL,
 * part id and title in the fragment's arguments bundle, which the fragment manager keeps when it
 * recreates the fragment. onViewCreated reads the title and URL back from that bundle, and Picasso
 * loads the URL into the page's ImageView. The part id is stored in the bundle but is not read in
 * this class.
 */
package com.calromex.Louca_Automotive.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.calromex.Louca_Automotive.R;
import com.squareup.picasso.Picasso;

/**
 * One page of the vehicle systems pager (ViewPagerAdapter): the system's picture. Paging is
 * handled by VideoParentChildActivity, which loads the page's child videos.
 */
public class PageFragment extends Fragment {

    /**
     * Build pages through this factory rather than the constructor, so that the three values live
     * in the arguments and not in fields that a recreated fragment would lose.
     */
    public static PageFragment getInstance(String image_source, String partId, String title) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putString("image_source", image_source);
        args.putString("partid", partId);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vehicle_fragment_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = view.findViewById(R.id.image);
        // The title becomes the picture's content description, so screen readers announce the
        // system's name instead of an unlabelled image.
        imageView.setContentDescription(getArguments().getString("title"));
        Picasso.get().load(getArguments().getString("image_source")).into(imageView);
    }
}
