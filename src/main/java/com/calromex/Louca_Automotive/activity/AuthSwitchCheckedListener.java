/*
 * Forwards a checked-state change from a compound button to
 * ShowAuthentication.onAuthSwitchChanged. The constructor captures three SwitchCompat widgets, an
 * image view, a text view, a plain view and two RelativeLayouts. On each change, those captured
 * widgets are passed in that order, followed by the button that changed and its new checked state.
 * Nothing is decided here, so how the captured controls react depends only on onAuthSwitchChanged.
 */
package com.calromex.Louca_Automotive.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

public final class AuthSwitchCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    public AuthSwitchCheckedListener(ShowAuthentication showAuthentication,
                              SwitchCompat switchCompat1,
                              AppCompatImageView imageView,
                              SwitchCompat switchCompat2,
                              AppCompatTextView textView,
                              View view, RelativeLayout relativeLayout1,
                              RelativeLayout relativeLayout2, SwitchCompat switchCompat3) {
        this.showAuthentication = showAuthentication;
        this.switchCompat1 = switchCompat1;
        this.imageView = imageView;
        this.switchCompat2 = switchCompat2;
        this.textView = textView;
        this.view = view;
        // The two RelativeLayout parameters are stored as layout1 and layout2 and keep their
        // constructor order.
        this.layout1 = relativeLayout1;
        this.layout2 = relativeLayout2;
        this.switchCompat3 = switchCompat3;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The three switches share a type and are passed by position, so swapping any of them here
        // would compile but swap their roles. isChecked is the new state of buttonView.
        this.showAuthentication.onAuthSwitchChanged(this.switchCompat1, this.imageView, this.switchCompat2, this.textView, this.view, this.layout1, this.layout2, this.switchCompat3, buttonView, isChecked);
    }

    public final ShowAuthentication showAuthentication;
    public final SwitchCompat switchCompat1;
    public final AppCompatImageView imageView;
    public final SwitchCompat switchCompat2;
    public final AppCompatTextView textView;
    public final View view;
    public final RelativeLayout layout1;
    public final RelativeLayout layout2;
    public final SwitchCompat switchCompat3;
}
