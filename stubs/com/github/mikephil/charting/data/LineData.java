/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer no registry here serves: only the
 * classes and members the app calls, under the library's public names.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(List<LineDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    /** Each data set takes its entries' range again. */
    public void notifyDataChanged() {
        for (LineDataSet set : dataSets) set.notifyDataSetChanged();
    }
}
