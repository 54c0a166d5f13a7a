// Stand-in for MPAndroidChart's YAxis: a value axis, which may be made to start at zero.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean startAtZero;

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public boolean isStartAtZero() {
        return startAtZero;
    }
}
