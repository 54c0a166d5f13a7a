/*
 * Shows the towingautoclub layout as a fragment, with no data loading or click handling of its
 * own.
 */
package com.calromex.Louca_Automotive.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calromex.Louca_Automotive.R;

public class TowingAutoClub extends Fragment {

    private View mView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Returns the inflated root without attaching it to the container, and also keeps it in
        // mView.
        return mView = inflater.inflate(R.layout.towingautoclub, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Variableinit();
    }

    private void Variableinit() {


    }

}
