/*
 * Turns a click into a call on AddressMgmt.onAddAddressClick. The constructor captures one
 * EditText and three image-and-text view pairs, and each click passes those same captured views to
 * that method, followed by the view that was clicked. The listener keeps no other state.
 */
package com.calromex.Louca_Automotive.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class AddressMgmtOnClickListener implements
        View.OnClickListener {
    /**
     * All eight references are stored exactly as given, with no null checks, so a null passed here
     * reaches onAddAddressClick unchanged when a click happens.
     */
    public AddressMgmtOnClickListener(AddressMgmt addressMgmt,
                                      EditText editText,
                                      AppCompatImageView imageView1, AppCompatTextView textView1,
                                      AppCompatImageView imageView2, AppCompatTextView textView2,
                                      AppCompatImageView imageView3, AppCompatTextView textView3) {
        this.addressMgmt = addressMgmt;
        this.editText = editText;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
        this.imageView3 = imageView3;
        this.textView3 = textView3;
    }

    @Override
    public final void onClick(View v) {
        // The pairs go in the order 1, 2, 3, and the clicked view goes last. All three pairs share
        // the same types, so reordering them would still compile but would hand the wrong pair to
        // each parameter.
        this.addressMgmt.onAddAddressClick(this.editText,
                this.imageView1, this.textView1,
                this.imageView2, this.textView2,
                this.imageView3, this.textView3, v);
    }

    public final AddressMgmt addressMgmt;
    public final EditText editText;
    public final AppCompatImageView imageView1;
    public final AppCompatTextView textView1;
    public final AppCompatImageView imageView2;
    public final AppCompatTextView textView2;
    public final AppCompatImageView imageView3;
    public final AppCompatTextView textView3;
}
