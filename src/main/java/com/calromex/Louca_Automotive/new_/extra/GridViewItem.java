/*
 * An ImageView that measures its height against its width constraint, so grid cells come out
 * square when the width is fixed.
 */
package com.calromex.Louca_Automotive.new_.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GridViewItem extends ImageView {
    public GridViewItem(Context context) {
        super(context);
    }

    public GridViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * With a width spec of exactly 200px, the height is also measured against that 200px spec, and
     * heightMeasureSpec is ignored.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //setting the width and height of image view to be same
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
