package com.application.services.partner.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.activity.i_2
import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils2
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.a_2
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.d_2
import kotlin.math.abs

object LineChartBinder {

    /**
     * Null data hides the chart and returns early. Empty points also hide the chart, but it is
     * still configured and bound to an empty data set.
     */
    fun configure(
        chart: LineChart,
        graphData: LineGraphData?,

        ) {
        if (graphData == null) {
            chart.visibility = View.GONE
            return
        }
        val safeValues = graphData.points
        val updatingChart = safeValues.isNotEmpty()
        chart.visibility = if (updatingChart) View.VISIBLE else View.GONE

        chart.setTouchEnabled(true)

        chart.setDrawGridBackground(false)
        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)

        chart.description?.a = false
        chart.legend?.a = false
        chart.setDescription(null)

        chart.axisRight?.a = false
        val resources = ResourceUtils.mContext.resources
        val chartPaddingLeft = resources.getDimension(R.dimen.sushi_spacing_nano)
        val chartPaddingTop = resources.getDimension(R.dimen.sushi_spacing_base)
        val chartPaddingRight = resources.getDimension(R.dimen.sushi_spacing_nano)
        val chartPaddingBottom = resources.getDimension(R.dimen.sushi_spacing_base)
        chart.Q0 = true
        // Posted, so these run later from the view's message queue rather than inline.
        chart.post(a_2(chart, chartPaddingLeft, chartPaddingTop, chartPaddingRight, chartPaddingBottom))
        chart.post(i_2(chart, 24))
        with(chart.xAxis) {
            q = false
            s = false
            r = false
        }


        with(chart.axisLeft) {
            q = false
            s = false
            r = false
        }

        if (graphData.startFromZero) {


            with(chart.axisLeft) {
                x = true
                z = 0f
                // A is recomputed after z is set to 0. A y of 120 gives 120, and a y of -30 gives
                // 30.
                A = abs(y - z)
            }
        } else {

            chart.axisLeft.x = false
        }






        // Each point's index becomes x and its value becomes y, both as floats.
        val entries = safeValues.map { (index, value) -> Entry(index.toFloat(), value.toFloat()) }

        val data = chart.data
        // If a first data set already exists, it gets the new entries and is updated in place. On
        // that path the colors, widths and gradient from graphData are not applied again.
        if (data != null && data.dataSetCount > 0) {

            (data.getDataSetByIndex(0) as? d_2)?.let {
                it.o = entries
                it.G0()
                it.G0()
            }
            data.a()
            chart.n()
        } else {

            val dataSet = d_2(entries, null).apply {
                k = false
                val color = graphData.lineColor
                E0(color)
                L0(color)

                N0(graphData.lineWidth)
                M0(graphData.circleRadius)
                K0(graphData.circleHoleRadius)
                K = true
                B = true
                y = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    (graphData.gradientColors).toIntArray()
                )

                v = false
                u = false

                val transparentColor = ResourceUtils.mContext.resources.getColor(
                    R.color.color_transparent,
                    ResourceUtils.mContext.theme
                )
                // The list is cleared first, so transparent is the only color left in it.
                val colorList = this.b
                colorList.clear()
                colorList.add(transparentColor)
            }
            chart.data = LineData(listOf(dataSet))
        }

        // Runs on every path except the null return.
        ViewUtils2.applyLayoutConfig(chart, graphData.layoutConfig)
    }

}
