package com.application.services.partner.ads.viewrenderers

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.viewrenderers.AdsRowViews.setTextOrGone
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.setDebouncedClickListener

/**
 * A campaign's trends row: its title, the range shown ([filterTitle], tapped to pick another) and
 * the charts; the page's trends filter replaces [filterTitle] and [charts] in place.
 */
data class ViewTrendsVR(
    val id: String,
    val title: String?,
    var filterTitle: String?,
    var charts: List<ListItem>,
) : ListItem {
    override fun getStableId(): String = "view_trends_$id"
}

/** Shows a [ViewTrendsVR]: title, the range as a link (a tap goes to [listener] as the row's click), the charts by [renderers]. */
class LineChartContainerVR(
    private val listener: AdsCampaignEventListener?,
    private val renderers: List<ViewRenderer<*, *>>,
) : ViewRenderer<ViewTrendsVR, BindingViewHolder<ViewTrendsVR>>(ViewTrendsVR::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ViewTrendsVR> {
        val context = parent.context
        val card = AdsRowViews.card(context).apply {
            addView(AdsRowViews.text(context, bold = true, sizeSp = 16f))
            addView(AdsRowViews.text(context))
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = ListAdapter(renderers)
                isNestedScrollingEnabled = false
            })
        }
        val holder = BindingViewHolder<ViewTrendsVR>(card)
        card.getChildAt(1).setDebouncedClickListener {
            holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) }
        }
        return holder
    }

    override fun bindViewHolder(model: ViewTrendsVR, viewHolder: BindingViewHolder<ViewTrendsVR>) {
        viewHolder.item = model
        val card = viewHolder.itemView as LinearLayout
        (card.getChildAt(0) as TextView).setTextOrGone(model.title)
        (card.getChildAt(1) as TextView).setTextOrGone(model.filterTitle?.let { "$it ▾" })
        ((card.getChildAt(2) as RecyclerView).adapter as ListAdapter).submitList(model.charts)
    }
}
