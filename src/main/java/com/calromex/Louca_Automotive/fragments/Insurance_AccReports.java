/*
 * Fragment showing the insurance_accreports layout; all its content comes from the layout file,
 * and the code binds no data and attaches no listeners.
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

public class Insurance_AccReports extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.insurance_accreports, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the inflated view on, since this class keeps no field for it.
        Variableinit(view);
    }

    private void Variableinit(View mView) {

    }
}
