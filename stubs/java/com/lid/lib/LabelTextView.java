// Stand-in for LabelView's LabelTextView: used here as a plain TextView showing its text.
package com.lid.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LabelTextView extends TextView {
    public LabelTextView(Context context) {
        super(context);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
