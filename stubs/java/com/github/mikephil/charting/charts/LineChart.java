// Stand-in for MPAndroidChart's LineChart: keeps the data it is given and draws it plainly (lines, points, x labels, grid); no gestures or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";
    private String description = "";

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Removes every line but keeps the data object. */
    public void clearValues() {
        if (data != null) {
            data.clearValues();
        }
        invalidate();
    }

    /** Drops the data; the no-data text shows again. */
    public void clear() {
        data = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Drawn at once; there is no animation here. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** This chart takes no touch gestures, so the gesture and selection settings have nothing to act on. */
    public void setOnChartGestureListener(OnChartGestureListener listener) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /**
     * The flag is ignored in this stub, while the library fills the plotting area with a light
     * grey background when it is on.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float margin = 16 * density;
        float left = getPaddingLeft() + margin;
        float right = getWidth() - getPaddingRight() - margin;
        float top = getPaddingTop() + margin;
        float bottom = getHeight() - getPaddingBottom() - margin;

        int lastX = Math.max(0, data.getXVals().size() - 1);
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getVal());
                max = Math.max(max, set.getEntryForIndex(i).getVal());
                lastX = Math.max(lastX, set.getEntryForIndex(i).getXIndex());
            }
        }
        // Only the left axis sets the range here. Neither axis gets value labels and the legend is
        // never drawn in this stub, while the library draws both.
        if (axisLeft.isStartAtZero()) {
            min = Math.min(0, min);
            max = Math.max(0, max);
        }
        if (max == min) {
            max = min + 1;
        }
        float xStep = lastX == 0 ? 0 : (right - left) / lastX;
        float yScale = (bottom - top) / (max - min);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density / 2);
        paint.setColor(Color.LTGRAY);
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            // Four evenly spaced bands are drawn whatever the values, where the library places its
            // grid lines at the axis label values it computes.
            for (int i = 0; i <= 4; i++) {
                float y = top + (bottom - top) * i / 4;
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (int i = 0; i <= lastX; i++) {
                canvas.drawLine(left + i * xStep, top, left + i * xStep, bottom, paint);
            }
        }
        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + paint.getTextSize() : top - paint.getTextSize() / 2;
            List<String> labels = data.getXVals();
            for (int i = 0; i < labels.size(); i++) {
                canvas.drawText(labels.get(i), left + i * xStep, labelY, paint);
            }
        }

        for (ILineDataSet set : data.getDataSets()) {
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = left + set.getEntryForIndex(i).getXIndex() * xStep;
                float y = bottom - (set.getEntryForIndex(i).getVal() - min) * yScale;
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = left + set.getEntryForIndex(i).getXIndex() * xStep;
                float y = bottom - (set.getEntryForIndex(i).getVal() - min) * yScale;
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() * density, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, set.getCircleRadius() * density / 2, paint);
                }
            }
        }

        if (description != null && !description.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, getHeight() - getPaddingBottom() - paint.getTextSize() / 2, paint);
        }
    }
}
