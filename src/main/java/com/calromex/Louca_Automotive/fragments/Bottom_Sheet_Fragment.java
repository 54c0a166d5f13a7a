/*
 * Shows a bottom sheet of four appointment-status radio buttons and reports the picked status code
 * to the parent fragment. The sheet is themed from LoginDetails colours and labelled through
 * CommonCheck.GetLanguageObject. The last choice is kept in Constants.mBottom_Sheet_App_list, so
 * reopening the sheet pre-checks it. A pick stores the new code there, calls
 * OnChooseReason_Listener.onChooseReason and closes the sheet. The parent fragment must implement
 * OnChooseReason_Listener, because the listener is taken from getParentFragment().
 */
package com.calromex.Louca_Automotive.fragments;

import static android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class Bottom_Sheet_Fragment extends BottomSheetDialogFragment {

    View mView;
    /**
     * Index of the last picked button: 0 Active, 1 Delivered, 2 Cancelled, 3 Missed.
     */
    int chk_item;
    OnChooseReason_Listener mChooselistener;
    /**
     * Status code sent to the listener; it starts as ACTV and becomes ACTV, DLVD, CNLD or MISSED
     * on each pick.
     */
    private String status = "ACTV";
    private PreferenceManager mPrefsMgr;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        mView = inflater.inflate(R.layout.bottom_sheet_view, container, false);
        return mView;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A mobile status bar value of #000000, in any letter case, switches the status bar to the
        // light style, which draws dark icons; an empty or different value leaves the system UI
        // flags untouched.
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getActivity().getWindow().getDecorView();
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decorView.setSystemUiVisibility(SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();


            // Translucent status must be cleared and system bar backgrounds enabled for
            // setStatusBarColor to take effect; an empty top colour falls back to transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            }
        }

        mPrefsMgr = PreferenceManager.getInstance();

        // The cast throws ClassCastException unless the parent fragment implements
        // OnChooseReason_Listener; the listener set in onAttach is assigned again here.
        mChooselistener = (OnChooseReason_Listener) this.getParentFragment();

        TextView tooltitle = mView.findViewById(R.id.tooltitle);
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            tooltitle.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        } else {
            tooltitle.setBackgroundColor(Color.parseColor("#325BA0"));
        }
        if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
            tooltitle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        } else {
            tooltitle.setTextColor(getResources().getColor(R.color.white));
        }
        tooltitle.setText(CommonCheck.GetLanguageObject("Appointment_status"));

        tooltitle.setTypeface(null, Typeface.BOLD);

        RadioGroup rggroup = mView.findViewById(R.id.rggroup);

        RadioButton rbutton1, rbutton2, rbutton3, rbutton4;

        rbutton1 = mView.findViewById(R.id.rbutton1);
        rbutton2 = mView.findViewById(R.id.rbutton2);
        rbutton3 = mView.findViewById(R.id.rbutton3);
        rbutton4 = mView.findViewById(R.id.rbutton4);

        rbutton1.setText(CommonCheck.GetLanguageObject("Active"));
        rbutton2.setText(CommonCheck.GetLanguageObject("Delivered"));
        rbutton3.setText(CommonCheck.GetLanguageObject("Cancelled"));
        rbutton4.setText(CommonCheck.GetLanguageObject("missed_appt"));

        // Pre-checks the button that matches the remembered code, e.g. CNLD checks the third
        // button; an empty value defaults to Active and an unknown code checks none. This runs
        // before the change listener is attached, so the preselection sends no callback.
        if (!TextUtils.isEmpty(Constants.mBottom_Sheet_App_list)) {
            if (Constants.mBottom_Sheet_App_list.equalsIgnoreCase("ACTV")) {
                rbutton1.setChecked(true);
            } else if (Constants.mBottom_Sheet_App_list.equalsIgnoreCase("DLVD")) {
                rbutton2.setChecked(true);
            } else if (Constants.mBottom_Sheet_App_list.equalsIgnoreCase("CNLD")) {
                rbutton3.setChecked(true);
            } else if (Constants.mBottom_Sheet_App_list.equalsIgnoreCase("MISSED")) {
                rbutton4.setChecked(true);
            }
        } else {
            rbutton1.setChecked(true);
        }

        rbutton1.setTextColor(getActivity().getResources().getColor(R.color.tdtext));
        rbutton2.setTextColor(getActivity().getResources().getColor(R.color.tdtext));
        rbutton3.setTextColor(getActivity().getResources().getColor(R.color.tdtext));
        rbutton4.setTextColor(getActivity().getResources().getColor(R.color.tdtext));

        // Each new pick maps the button to its code, saves it for the next opening, tells the
        // parent and closes the sheet; an id outside the four keeps the previous status and still
        // sends it.
        rggroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbutton1) {
                chk_item = 0;
                status = "ACTV";
            } else if (checkedId == R.id.rbutton2) {
                chk_item = 1;
                status = "DLVD";
            } else if (checkedId == R.id.rbutton3) {
                chk_item = 2;
                status = "CNLD";
            } else if (checkedId == R.id.rbutton4) {
                chk_item = 3;
                status = "MISSED";
            }
            Constants.mBottom_Sheet_App_list = status;
            mChooselistener.onChooseReason(status);
            dismiss();
        });
    }

    public interface OnChooseReason_Listener {
        void onChooseReason(String clickreason);
    }

    /**
     * Resolves the listener as soon as the sheet is attached, before its view is built.
     */
    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        try {
            mChooselistener = (OnChooseReason_Listener) this.getParentFragment();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        dialog.dismiss();
    }

}
