package com.calromex.Louca_Automotive.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view the vehicle, offer and animation lists show their pictures in.
 */
public class Custom_Imgs extends AppCompatImageView {

    /**
     * Adds nothing to AppCompatImageView. The three constructors let layouts and code create it.
     */
    public Custom_Imgs(Context context) {
        super(context);
    }

    public Custom_Imgs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Custom_Imgs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
