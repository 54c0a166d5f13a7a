/*
 * Forwards a checked-state change to ShowAuthentication.onAuthTextChanged. Along with it go a text
 * view, a view, two layouts and three booleans captured at construction. The booleans are final,
 * so they record the values given when the listener was created. Different values need a new
 * listener.
 */
package com.calromex.Louca_Automotive.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class AuthTextCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    public AuthTextCheckedListener(ShowAuthentication showAuthentication,
                            AppCompatTextView textView,
                            View view, RelativeLayout relativeLayout1,
                            RelativeLayout relativeLayout2, boolean flag1, boolean flag2,
                            boolean flag3) {
        this.showAuthentication = showAuthentication;
        this.textView = textView;
        this.view = view;
        this.layout1 = relativeLayout1;
        this.layout2 = relativeLayout2;
        // The three flags share one type and are matched only by position, so their order must
        // agree both with the constructor call and with onAuthTextChanged.
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button that changed and its new checked state come last, after all the captured
        // values.
        this.showAuthentication.onAuthTextChanged(this.textView, this.view, this.layout1, this.layout2, this.flag1, this.flag2, this.flag3, buttonView, isChecked);
    }

    public final ShowAuthentication showAuthentication;
    public final AppCompatTextView textView;
    public final View view;
    public final RelativeLayout layout1;
    public final RelativeLayout layout2;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
}
