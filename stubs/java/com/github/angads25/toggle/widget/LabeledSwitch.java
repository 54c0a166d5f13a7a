// Stand-in for the toggle library's LabeledSwitch: a rounded switch drawn with a border, a knob and the label of its state.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.github.angads25.toggle.model.ToggleableView;

public class LabeledSwitch extends ToggleableView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private String labelOn = "ON";
    private String labelOff = "OFF";
    private int colorBorder = Color.parseColor("#0099CC");
    private float textSize;

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabeledSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    public void setLabelOn(String labelOn) {
        this.labelOn = labelOn;
        invalidate();
    }

    public void setLabelOff(String labelOff) {
        this.labelOff = labelOff;
        invalidate();
    }

    public void setColorBorder(int colorBorder) {
        this.colorBorder = colorBorder;
        invalidate();
    }

    /** The label size in scaled pixels. */
    public void setTextSize(int textSize) {
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (100 * density), widthMeasureSpec),
                resolveSize((int) (40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getResources().getDisplayMetrics().density * 2;
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        float radius = bounds.height() / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isOn() ? colorBorder : Color.WHITE);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(colorBorder);
        canvas.drawRoundRect(bounds, radius, radius, paint);

        // The knob jumps straight to its end position in this stub, whereas the library animates
        // it across when the state changes.
        float knobX = isOn() ? bounds.right - radius : bounds.left + radius;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isOn() ? Color.WHITE : colorBorder);
        canvas.drawCircle(knobX, bounds.centerY(), radius - stroke, paint);

        String label = isOn() ? labelOn : labelOff;
        if (label != null && !label.isEmpty()) {
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(isOn() ? Color.WHITE : colorBorder);
            float textX = isOn() ? bounds.left + (bounds.width() - 2 * radius) / 2 : bounds.right - (bounds.width() - 2 * radius) / 2;
            canvas.drawText(label, textX, bounds.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
