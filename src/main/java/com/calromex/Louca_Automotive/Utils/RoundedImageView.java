/*
 * Clips the image view's normal drawing to a circle centred in the view, with the shorter side as
 * its diameter.
 */
package com.calromex.Louca_Automotive.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view drawn inside a circle (the profile picture).
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path mClip = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 200 by 120 view gets radius 60 centred at (100, 60), so the left and
        // right ends are cut off.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // The one path object is reused on every draw, and reset drops the circle from the
        // previous size.
        mClip.reset();
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save and restore bracket the clip so it does not carry over to later drawing on this
        // canvas.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
