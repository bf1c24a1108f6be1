package com.application.services.partner.ads.viewrenderers

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.application.services.partner.ads.viewrenderers.AdsRowViews.setTextOrGone
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.setDebouncedClickListener

/** A performance figure: its name, value, the filter it stands for and what it means. */
data class PerformanceChartItemData(val title: String?, val value: String?, val filter: String?, val info: String?) : ListItem {
    override fun getStableId(): String = "performance_$filter"
}

/** Shows a figure (value over name, its meaning below); a tap goes to [listener] with the figure's filter. */
class PerformanceChartItemVR(private val listener: AdsCampaignEventListener?) :
    ViewRenderer<PerformanceChartItemData, BindingViewHolder<PerformanceChartItemData>>(PerformanceChartItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<PerformanceChartItemData> {
        val context = parent.context
        val cell = AdsRowViews.card(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(AdsRowViews.text(context, bold = true, sizeSp = 18f))
            addView(AdsRowViews.text(context))
            addView(AdsRowViews.text(context, sizeSp = 12f))
        }
        val holder = BindingViewHolder<PerformanceChartItemData>(cell)
        cell.setDebouncedClickListener {
            holder.item?.let { listener?.onPerformanceTap(it.filter, !it.value.isNullOrBlank()) }
        }
        return holder
    }

    override fun bindViewHolder(model: PerformanceChartItemData, viewHolder: BindingViewHolder<PerformanceChartItemData>) {
        viewHolder.item = model
        val cell = viewHolder.itemView as LinearLayout
        (cell.getChildAt(0) as TextView).setTextOrGone(model.value)
        (cell.getChildAt(1) as TextView).setTextOrGone(model.title)
        (cell.getChildAt(2) as TextView).setTextOrGone(model.info)
    }
}
