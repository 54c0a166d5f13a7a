/*
 * Displays one image page whose tap opens VisualVideoPage with that page's URL and title.
 * getInstance packs the image source, URL and title into the arguments, and onCreate reads them
 * back. onViewCreated loads the image with Picasso and stores the URL and title in the view tag
 * for the click handler.
 */
package com.calromex.Louca_Automotive.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.activity.VisualVideoPage;
import com.squareup.picasso.Picasso;

public class PageFragment_Child extends Fragment {
    private String imageResource, url;
    String title;

    /**
     * Keeping the values in the arguments bundle lets them survive the fragment being recreated.
     * getArguments in onCreate is non-null only for fragments made through this factory.
     */
    public static PageFragment_Child getInstance(String image_source, String url, String title) {
        PageFragment_Child fragment_child = new PageFragment_Child();
        Bundle args = new Bundle();
        args.putString("image_source", image_source);
        args.putString("url", url);
        args.putString("title", title);
        fragment_child.setArguments(args);
        return fragment_child;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageResource = getArguments().getString("image_source");
        url = getArguments().getString("url");
        title = getArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vehicle_fragment_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView imageView = view.findViewById(R.id.image);
        // The url and title travel in the view tag joined by "#"; the click handler splits it
        // keeping an empty title.
        imageView.setTag(url + "#" + title);
        // The image source is a string passed straight to Picasso, which loads it asynchronously
        // into the view.
        Picasso.get().load(imageResource).into(imageView);

        imageView.setOnClickListener(v -> {
            Bundle aBundle = new Bundle();
            // Splits the tag on "#" into the URL and the title. Example: the tag "v1#Intro" gives
            // url "v1" and title "Intro". The tag "v1#" gives title "", because split with limit
            // -1 keeps the trailing empty part.
            aBundle.putString("url", String.valueOf(v.getTag().toString()).split("#")[0]);
            aBundle.putString("title", String.valueOf(v.getTag().toString()).split("#", -1)[1]);
            Intent mIntent = new Intent(getActivity(), VisualVideoPage.class);
            mIntent.putExtras(aBundle);
            startActivity(mIntent);
        });
    }
}
