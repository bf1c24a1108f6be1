/*
 * Binds a LineGraphData to a LineChart. It hides the chart for null or empty points, removes axes,
 * grid, legend and zoom, sets viewport offsets from dimensions, then loads the points. The first
 * bind builds a styled data set; later binds only replace the values of data set 0, so colour,
 * width and gradient stay as first set. The layout config is applied last on every non-null call.
 */
package com.application.services.partner.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.activity.i_2
import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils2
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

object LineChartBinder {

    fun configure(
        chart: LineChart,
        graphData: LineGraphData?,

        ) {
        // Returns before any setup, leaving earlier data and layout config in place.
        if (graphData == null) {
            chart.visibility = View.GONE
            return
        }
        val safeValues = graphData.points
        // Empty points still run the full setup below, only with the chart hidden.
        val updatingChart = safeValues.isNotEmpty()
        chart.visibility = if (updatingChart) View.VISIBLE else View.GONE

        // Touch stays on, but with drag, scale and pinch zoom off the view never moves.
        chart.setTouchEnabled(true)

        chart.setDrawGridBackground(false)
        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)

        chart.description?.isEnabled = false
        chart.legend?.isEnabled = false
        chart.setDescription(null)

        chart.axisRight?.isEnabled = false
        // ResourceUtils.mContext must be set before this runs.
        val resources = ResourceUtils.mContext.resources
        val chartPaddingLeft = resources.getDimension(R.dimen.sushi_spacing_nano)
        val chartPaddingTop = resources.getDimension(R.dimen.sushi_spacing_base)
        val chartPaddingRight = resources.getDimension(R.dimen.sushi_spacing_nano)
        val chartPaddingBottom = resources.getDimension(R.dimen.sushi_spacing_base)
        // The offsets are applied later from the view's message queue rather than inline.
        chart.setViewPortOffsets(chartPaddingLeft, chartPaddingTop, chartPaddingRight, chartPaddingBottom)
        chart.post(i_2(chart, 24))
        with(chart.xAxis) {
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawAxisLine(false)
        }


        with(chart.axisLeft) {
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawAxisLine(false)
        }

        if (graphData.startFromZero) {


            // Pins the bottom of the axis at 0; the else branch resets it, so a reused chart drops
            // a 0 left over from an earlier bind.
            chart.axisLeft.setAxisMinimum(0f)
        } else {

            chart.axisLeft.resetAxisMinimum()
        }






        // A point (2, 15) becomes Entry(2f, 15f).
        val entries = safeValues.map { (index, value) -> Entry(index.toFloat(), value.toFloat()) }

        val data = chart.data
        if (data != null && data.dataSetCount > 0) {

            (data.getDataSetByIndex(0) as? LineDataSet)?.let {
                // If data set 0 is not a LineDataSet, its values stay unchanged, though the notify
                // calls below still run.
                it.setValues(entries)
                it.notifyDataSetChanged()
            }
            // The data and then the chart are told of the change, so their bounds are recomputed.
            data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {

            val dataSet = LineDataSet(entries, null).apply {
                setDrawValues(false)
                val color = graphData.lineColor
                setColor(color)
                setCircleColor(color)

                setLineWidth(graphData.lineWidth)
                setCircleRadius(graphData.circleRadius)
                setCircleHoleRadius(graphData.circleHoleRadius)
                setDrawCircles(true)
                setDrawFilled(true)
                // The fill fades from top to bottom through gradientColors, in list order.
                setFillDrawable(GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    (graphData.gradientColors).toIntArray()
                ))

                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(false)

                val transparentColor = ResourceUtils.mContext.resources.getColor(
                    R.color.color_transparent,
                    ResourceUtils.mContext.theme
                )
                // Transparent is then the only colour the values are written in.
                setValueTextColor(transparentColor)
            }
            chart.data = LineData(listOf(dataSet))
        }

        ViewUtils2.applyLayoutConfig(chart, graphData.layoutConfig)
    }

}
