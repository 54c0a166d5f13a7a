/*
 * Bottom sheet in which the user chooses to list jobs and packages together, jobs only, or
 * packages only. The stored choice in Constants.mJob_Package_list preselects a radio button. A new
 * choice clears the shared work-description and checked-position lists, stores "BOTH", "JOB" or
 * "JPK" back in Constants, tells the parent fragment through OnChooseReason_Listener and dismisses
 * the sheet.
 */
package com.calromex.Louca_Automotive.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.activity.Services_Jobs_Packages;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class Job_Package_bottom_sheet extends BottomSheetDialogFragment {
    View mView;
    private PreferenceManager mPrefsMgr;
    OnChooseReason_Listener mChooselistener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (mView = inflater.inflate(R.layout.jobpack_bsheet_view, container, false));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPrefsMgr = PreferenceManager.getInstance();
        // The parent fragment must implement OnChooseReason_Listener: unlike the cast in onAttach,
        // this one is unguarded and throws ClassCastException otherwise.
        mChooselistener = (OnChooseReason_Listener) getParentFragment();
        TextView mTitle = mView.findViewById(R.id.tooltitle);
        mTitle.setText(CommonCheck.GetLanguageObject("Jobs_Packages"));
        mTitle.setTypeface(null, Typeface.BOLD);

        // Empty button colours fall back to a fixed blue background and white text.
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            mTitle.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        } else {
            mTitle.setBackgroundColor(Color.parseColor("#325BA0"));
        }

        if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
            mTitle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        } else {
            mTitle.setTextColor(getResources().getColor(R.color.white));
        }

        RadioGroup mRadio_group = mView.findViewById(R.id.rggroup);
        RadioButton mBoth = mView.findViewById(R.id.rbutton1);
        RadioButton mJob = mView.findViewById(R.id.rbutton2);
        RadioButton mPackage = mView.findViewById(R.id.rbutton3);

        mBoth.setText(CommonCheck.GetLanguageObject("Jobs_Packages"));
        mJob.setText(CommonCheck.GetLanguageObject("Jobs"));
        mPackage.setText(CommonCheck.GetLanguageObject("Packages"));

        // Preselects from the stored code without regard to letter case; an empty code selects
        // BOTH, and an unknown code leaves nothing checked.
        if (!TextUtils.isEmpty(Constants.mJob_Package_list)) {
            if (Constants.mJob_Package_list.equalsIgnoreCase("BOTH")) {
                mBoth.setChecked(true);
            } else if (Constants.mJob_Package_list.equalsIgnoreCase("JOB")) {
                mJob.setChecked(true);
            } else if (Constants.mJob_Package_list.equalsIgnoreCase("JPK")) {
                mPackage.setChecked(true);
            }
        } else {
            mBoth.setChecked(true);
        }

        mBoth.setTextColor(getActivity().getResources().getColor(R.color.tdtext));
        mJob.setTextColor(getActivity().getResources().getColor(R.color.tdtext));
        mPackage.setTextColor(getActivity().getResources().getColor(R.color.tdtext));

        // The listener is attached after preselection, so setting the initial check does not fire
        // a choice.
        mRadio_group.setOnCheckedChangeListener((radioGroup, i) -> {
            String mSelect_Value = null;
            if (i == R.id.rbutton1) {
                mSelect_Value = "BOTH";
            } else if (i == R.id.rbutton2) {
                mSelect_Value = "JOB";
            } else if (i == R.id.rbutton3) {
                mSelect_Value = "JPK";
            }
            // Earlier selections belong to the old filter, so both shared lists are cleared before
            // the new code is stored and the listener is told.
            Services_Jobs_Packages.mWorkDescription.clear();
            Constants.mChecked_Position.clear();
            Constants.mJob_Package_list = mSelect_Value;
            mChooselistener.onChooseReason(mSelect_Value);
            dismiss();
        });
    }

    public interface OnChooseReason_Listener {
        void onChooseReason(String reason);
    }

    /**
     * Resolves the listener early; a failing cast is swallowed here, and onViewCreated casts
     * again.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            mChooselistener = (OnChooseReason_Listener) getParentFragment();
        } catch (Exception e) {

        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        dialog.dismiss();
    }
}
