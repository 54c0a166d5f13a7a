/*
 * Renders one payment outcome in a bottom sheet. newInstance turns the result into JSON inside the
 * arguments, and onViewCreated turns it back, fills six text views with localised labels and
 * values, colours the title by outcome and makes the done button close the sheet.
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

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.PaymentResult;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

/**
 * Shows the outcome of a payment: the result title and message, amount, method, transaction id
 * and date. The result travels in the arguments as JSON.
 */
public class PaymentResultBottomsheet extends BottomSheetDialogFragment {

    /**
     * Argument key shared by newInstance and onViewCreated.
     */
    private static final String RESULT = "paymentresult";

    public static PaymentResultBottomsheet newInstance(PaymentResult mResult) {
        PaymentResultBottomsheet mSheet = new PaymentResultBottomsheet();
        Bundle mArgs = new Bundle();
        // Gson turns the result into a string so the Bundle can hold it; onViewCreated reads it
        // back under the same key.
        mArgs.putString(RESULT, new Gson().toJson(mResult));
        mSheet.setArguments(mArgs);
        return mSheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_result_bottomsheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments, or a missing string that Gson reads as null, give an empty
        // PaymentResult, so every field below is then null.
        PaymentResult mResult = getArguments() == null ? null
                : new Gson().fromJson(getArguments().getString(RESULT), PaymentResult.class);
        if (mResult == null) {
            mResult = new PaymentResult();
        }
        TextView mTitle = view.findViewById(R.id.resulttitle);
        TextView mMessage = view.findViewById(R.id.resultmessage);
        TextView mAmount = view.findViewById(R.id.resultamount);
        TextView mPayType = view.findViewById(R.id.resultpaytype);
        TextView mTransaction = view.findViewById(R.id.resulttransid);
        TextView mDate = view.findViewById(R.id.resultdate);
        TextView mDone = view.findViewById(R.id.resultdone);

        // A null title or message leaves its TextView empty.
        mTitle.setText(mResult.TransResultTitle);
        mMessage.setText(mResult.TransResultDispMsg);
        mAmount.setText(Line("Amount", mResult.Amount));
        mPayType.setText(Line("PayType", mResult.PayType));
        mTransaction.setText(Line("TransactionId", mResult.TransactionId));
        mDate.setText(Line("TransactionDate", mResult.TransactionDate));
        // Green for a paid charge, red for anything else.
        mTitle.setTextColor(Color.parseColor("Success".equalsIgnoreCase(mResult.TransResultTitle) ? "#2E7D32" : "#C62828"));

        // The done button takes the localised "Ok" text and, when set in the login settings, the
        // shared button colours.
        mDone.setText(CommonCheck.GetLanguageObject("Ok"));
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            mDone.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
            mDone.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        }
        // Closing is the only action; the result is not passed anywhere.
        mDone.setOnClickListener(v -> dismiss());
    }

    /**
     * Joins the localised label, a colon and the value: if "Amount" localises to "Amount" and the
     * value is "25.00", the line reads "Amount: 25.00", and a null value leaves "Amount: ".
     */
    private static String Line(String mLabelKey, String mValue) {
        return CommonCheck.GetLanguageObject(mLabelKey) + ": " + (mValue == null ? "" : mValue);
    }
}
