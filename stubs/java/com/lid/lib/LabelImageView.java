// Stand-in for LabelView's LabelImageView: an ImageView with a diagonal text band across its top-left corner once a label text is set, unless the label is hidden.
package com.lid.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class LabelImageView extends ImageView {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private String labelText;
    private int labelHeight = 20;
    private boolean labelVisual = true;

    public LabelImageView(Context context) {
        this(context, null);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Label attributes set in XML are ignored here, since attrs only reaches ImageView; the
     * LabelView library reads label text, colours and size from them. The band is also always
     * drawn at the top-left corner.
     */
    public LabelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bandPaint.setColor(Color.parseColor("#212121"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setLabelText(String text) {
        labelText = text;
        invalidate();
    }

    public void setLabelBackgroundColor(int color) {
        bandPaint.setColor(color);
        invalidate();
    }

    public void setLabelTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** The band's width across, in dp. */
    public void setLabelHeight(int height) {
        labelHeight = height;
        invalidate();
    }

    /** Shows or hides the band; its text and colours are kept. */
    public void setLabelVisual(boolean visual) {
        labelVisual = visual;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!labelVisual || labelText == null || labelText.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float inner = 40 * density;
        float outer = inner + labelHeight * density;
        band.reset();
        band.moveTo(inner, 0);
        band.lineTo(outer, 0);
        band.lineTo(0, outer);
        band.lineTo(0, inner);
        band.close();
        canvas.drawPath(band, bandPaint);
        float middle = (inner + outer) / 2;
        canvas.save();
        canvas.rotate(-45, middle / 2, middle / 2);
        canvas.drawText(labelText, middle / 2, middle / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.restore();
    }
}
