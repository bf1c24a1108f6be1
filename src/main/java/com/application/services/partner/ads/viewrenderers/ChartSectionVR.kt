package com.application.services.partner.ads.viewrenderers

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.viewrenderers.AdsRowViews.setTextOrGone
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** A campaign's performance: its title and figures. */
data class ChartSectionData(val id: String, val title: String?, val items: List<ListItem>) : ListItem {
    override fun getStableId(): String = "chart_section_$id"
}

/** Shows a [ChartSectionData]: the title over its figures, two a row, each drawn by [renderers]. */
class ChartSectionVR(
    private val listener: AdsCampaignEventListener?,
    private val renderers: List<ViewRenderer<*, *>>,
) : ViewRenderer<ChartSectionData, BindingViewHolder<ChartSectionData>>(ChartSectionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ChartSectionData> {
        val context = parent.context
        val card = AdsRowViews.card(context).apply {
            addView(AdsRowViews.text(context, bold = true, sizeSp = 16f))
            addView(RecyclerView(context).apply {
                layoutManager = GridLayoutManager(context, 2)
                adapter = ListAdapter(renderers)
                isNestedScrollingEnabled = false
            })
        }
        return BindingViewHolder(card)
    }

    override fun bindViewHolder(model: ChartSectionData, viewHolder: BindingViewHolder<ChartSectionData>) {
        viewHolder.item = model
        val card = viewHolder.itemView as LinearLayout
        (card.getChildAt(0) as TextView).setTextOrGone(model.title)
        ((card.getChildAt(1) as RecyclerView).adapter as ListAdapter).submitList(model.items)
    }
}
