/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer no registry here serves: the pie chart
 * view the statistics legend layout holds. It draws no chart.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
