/*
 * Keeps its rows in items and picks a view type for each row: the index of the first matching
 * renderer, or else a plain TextView holder filled as a spacer or with rowText. Each holder
 * reports a click through onRowClick, passing the row at the tapped position. Rows change through
 * setData for a full refresh, through addItem for one insertion, or through direct edits to items,
 * which send no notice of their own.
 */
package com.application.services.partner.statistics.view

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.common.CarouselBannerRVData2
import com.application.services.partner.statistics.data.ForKptWidgetData
import com.application.services.partner.statistics.rendererdata.ImageRvData
import com.application.services.partner.statistics.rendererdata.StatisticsItemRvData
import com.application.services.partner.statistics.rendererdata.StatisticsSectionRvData
import com.application.services.partner.statistics.viewrenderer.RenderItem
import com.application.services.partner.statistics.viewrenderer.StatisticsHeaderRvData
import com.application.services.partner.statistics.viewrenderer.TipInfoRvData
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.UiSnippet
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/**
 * The statistics pages' rows (the curator's mixed list): each row by the first renderer registered for its class, any
 * other row as a line of its text. A change notice whose payload is a row puts that row in the position's place.
 */
class StatisticsAdapter(renderers: List<ViewRenderer<*, *>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Cast once so that any row can be passed to bind; a renderer only receives rows that its
     * modelClass accepts.
     */
    @Suppress("UNCHECKED_CAST")
    private val renderers = renderers.map { it as ViewRenderer<Any, RecyclerView.ViewHolder> }

    val items: MutableList<Any> = ArrayList()

    /** Hears a tap on a row, with the row. */
    var onRowClick: ((Any) -> Unit)? = null

    /**
     * A null list clears the rows, and null entries are dropped: for example, [a, null, b] keeps a
     * and b.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<*>?) {
        items.clear()
        data?.filterNotNullTo(items)
        notifyDataSetChanged()
    }

    fun addItem(position: Int, item: Any) {
        // Clamps out-of-range positions: with 3 rows, position 10 inserts at 3 and position -1
        // inserts at 0.
        val at = position.coerceIn(0, items.size)
        items.add(at, item)
        notifyItemInserted(at)
    }

    override fun getItemCount(): Int = items.size

    /** A renderer's index; rows without one are spacers (-2) or text (-1). */
    override fun getItemViewType(position: Int): Int =
        renderers.indexOfFirst { it.modelClass.isInstance(items[position]) }
            .let { if (it < 0 && items[position] is SpaceView) -2 else it }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types -1 and -2 both get a bare TextView holder; binding tells them apart by the row.
        val holder = if (viewType >= 0) renderers[viewType].createViewHolder(parent)
        else object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        // Reads the position at tap time. After a removal it is NO_POSITION (-1), so getOrNull
        // gives null and no callback runs.
        holder.itemView.setOnClickListener {
            items.getOrNull(holder.bindingAdapterPosition)?.let { row -> onRowClick?.invoke(row) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Uses the holder's type, which is the one getItemViewType chose for this row.
        if (holder.itemViewType >= 0) renderers[holder.itemViewType].bindViewHolder(item, holder)
        else (holder.itemView as TextView).apply {
            val space = item as? SpaceView
            if (space != null) {
                text = null
                // The height is set in pixels; a spacer with no height collapses to 0.
                height = space.height ?: 0
                // The background is changed only when the spacer has a colour.
                space.bckColorInt?.let { setBackgroundColor(it) }
            } else {
                text = rowText(item)
                // The padding is in pixels, not dp.
                setPadding(32, 16, 32, 16)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the last payload counts, and a position outside the list keeps its row; the holder
        // is then bound in full.
        payloads.lastOrNull()?.let { if (position in items.indices) items[position] = it }
        onBindViewHolder(holder, position)
    }

    /**
     * Example for rowText: a section titled Sales with one row (Orders, value 12, change +5%,
     * share 10%) gives "Sales" and then "Orders: 12 (+5%) · 10%" on the next line; tab titles are
     * joined with " | ".
     */
    companion object {
        /** What a row without a renderer shows. */
        fun rowText(item: Any): String = when (item) {
            is StatisticsHeaderRvData -> listOfNotNull(item.title, item.subtitle, item.dateRangeText, item.comparisonText).joinToString("\n")
            is StatisticsSectionRvData -> (listOfNotNull(item.title, item.caption) + item.items.map { row ->
                "${row.value?.title}: ${row.value?.value}" + (row.value?.change?.let { " ($it)" } ?: "") + (row.share?.let { " · $it" } ?: "")
            }).joinToString("\n")
            is StatisticsItemRvData -> "${item.value?.title}: ${item.value?.value}"
            is TipInfoRvData -> (listOfNotNull(item.title, item.subtitle) + item.data.orEmpty().mapNotNull { it.message }).joinToString("\n")
            is UiSnippet -> (listOfNotNull(item.title, item.subtitle) + item.lines).joinToString("\n")
            is ForKptWidgetData -> listOfNotNull(item.title, item.kpt?.let { "${it.title}: ${it.value}" }, item.forAccuracy?.let { "${it.title}: ${it.value}" }).joinToString("\n")
            is RenderItem -> item.tabTitles.orEmpty().joinToString(" | ")
            is ImageRvData -> item.imageUrl.orEmpty()
            is CarouselBannerRVData2 -> ""
            else -> item.toString()
        }
    }
}
