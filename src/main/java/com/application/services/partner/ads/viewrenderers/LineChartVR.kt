package com.application.services.partner.ads.viewrenderers

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.application.services.partner.ads.viewrenderers.AdsRowViews.setTextOrGone
import com.application.services.partner.utils.LineChartBinder
import com.application.services.partner.utils.LineGraphData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.github.mikephil.charting.charts.LineChart

/** A figure's line over a range: its name and one value a day. */
data class LineChartData(val id: String, val title: String?, val values: List<Double>) : ListItem {
    override fun getStableId(): String = "line_chart_$id"
}

/** Draws a [LineChartData] as a line chart under its name. */
class LineChartVR : ViewRenderer<LineChartData, BindingViewHolder<LineChartData>>(LineChartData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<LineChartData> {
        val context = parent.context
        val height = (180 * context.resources.displayMetrics.density).toInt()
        val card = AdsRowViews.card(context).apply {
            addView(AdsRowViews.text(context))
            addView(LineChart(context), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        }
        return BindingViewHolder(card)
    }

    override fun bindViewHolder(model: LineChartData, viewHolder: BindingViewHolder<LineChartData>) {
        viewHolder.item = model
        val card = viewHolder.itemView as LinearLayout
        (card.getChildAt(0) as TextView).setTextOrGone(model.title)
        LineChartBinder.configure(
            card.getChildAt(1) as LineChart,
            LineGraphData(points = model.values.mapIndexed { day, value -> day to value }, lineColor = LINE_COLOR, lineWidth = 2f, startFromZero = true),
        )
    }

    private companion object {
        const val LINE_COLOR = 0xFF2B6ADE.toInt()
    }
}
