/*
 * Builds a bottom sheet listing payment methods from a comma-separated argument and reports the
 * picked method's id back to whoever opened it. newInstance stores the list in the arguments,
 * onViewCreated splits it into one row per non-blank entry, and onMethodCallback finds a listener,
 * dismisses the sheet and then passes the id on.
 */
package com.calromex.Louca_Automotive.Bottomsheet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Hori_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.adapters.PaymentOptions_Adapter;
import com.calromex.Louca_Automotive.models.Paytype_Response;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * Lets the customer pick one of the payment methods an appointment offers. PayType is a comma
 * list such as "Stripe,SendLink"; the chosen method goes back to the parent fragment (or the
 * activity) as 1 for Stripe, 2 for Braintree and 3 for the shop's payment link.
 */
public class PaymentBottomSheet extends BottomSheetDialogFragment implements Hori_Onclick {

    /**
     * Argument key written by newInstance and read back in onViewCreated.
     */
    private static final String PAY_TYPES = "paytypes";

    /**
     * Implemented by the parent fragment or the host activity; onMethodCallback checks the parent
     * fragment first.
     */
    public interface OnPaymenttype_Listener {
        void onPaymenttype(int PayType);
    }

    /**
     * The list travels in the arguments rather than a field, so it is still there when the
     * fragment is recreated.
     */
    public static PaymentBottomSheet newInstance(String mPayTypes) {
        PaymentBottomSheet mSheet = new PaymentBottomSheet();
        Bundle mArgs = new Bundle();
        mArgs.putString(PAY_TYPES, mPayTypes);
        mSheet.setArguments(mArgs);
        return mSheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView mTitle = view.findViewById(R.id.tooltitle);
        mTitle.setText(CommonCheck.GetLanguageObject("Payment_Option"));
        // Header colours come from the login settings and are applied only when set; the text must
        // be a colour Color.parseColor accepts, such as "#1565C0".
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            mTitle.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
            mTitle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        }

        ArrayList<Paytype_Response> mPaytypes = new ArrayList<>();
        String mTypes = getArguments() != null ? getArguments().getString(PAY_TYPES) : null;
        if (!TextUtils.isEmpty(mTypes)) {
            // For example "Stripe, Braintree,,SendLink" gives three rows: Stripe with id 1,
            // Braintree with id 2 and SendLink with id 3, while the empty entry between the commas
            // is skipped.
            for (String mType : mTypes.split(",")) {
                mType = mType.trim();
                if (mType.isEmpty()) {
                    continue;
                }
                // Names match ignoring case; each row's label is the localised text keyed by the
                // trimmed name as written.
                if (mType.equalsIgnoreCase("Stripe")) {
                    mPaytypes.add(new Paytype_Response(CommonCheck.GetLanguageObject(mType), R.drawable.visaicons, 1, false));
                } else if (mType.equalsIgnoreCase("Braintree")) {
                    mPaytypes.add(new Paytype_Response(CommonCheck.GetLanguageObject(mType), R.drawable.mastercards, 2, false));
                } else {
                    mPaytypes.add(new Paytype_Response(CommonCheck.GetLanguageObject(mType), R.drawable.shoptoolsicon, 3, false));
                }
            }
        }
        RecyclerView mPaytype_List = view.findViewById(R.id.paytypelist);
        mPaytype_List.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This sheet is handed to the adapter as its Hori_Onclick, together with the rows built
        // above.
        mPaytype_List.setAdapter(new PaymentOptions_Adapter(this, mPaytypes));
    }

    @Override
    public void onMethodCallback(int mPaytypeId) {
        // A parent fragment that implements the listener wins over the activity; with neither, the
        // sheet still dismisses and the chosen id goes nowhere.
        OnPaymenttype_Listener mListener = null;
        if (getParentFragment() instanceof OnPaymenttype_Listener) {
            mListener = (OnPaymenttype_Listener) getParentFragment();
        } else if (getActivity() instanceof OnPaymenttype_Listener) {
            mListener = (OnPaymenttype_Listener) getActivity();
        }
        dismiss();
        if (mListener != null) {
            mListener.onPaymenttype(mPaytypeId);
        }
    }
}
