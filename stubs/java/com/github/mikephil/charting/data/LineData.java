// Stand-in for MPAndroidChart's LineData: the x labels and the lines a LineChart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<String> xVals;
    private final List<ILineDataSet> dataSets;

    public LineData(String[] xVals, List<ILineDataSet> dataSets) {
        this.xVals = xVals == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(xVals));
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** Removes every line; the x labels stay. */
    public void clearValues() {
        dataSets.clear();
    }
}
