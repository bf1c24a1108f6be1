package com.application.services.uikit.decorator

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/**
 * Keeps a list's header row (its first row) drawn at the top once it has scrolled out of view, over
 * the rows passing under it.
 */
class StickyHeaderItemDecorator : RecyclerView.ItemDecoration() {
    private var adapter: ListAdapter? = null
    private var header: RecyclerView.ViewHolder? = null

    /** The list it is attached to. */
    lateinit var recyclerView: RecyclerView

    /** The header rows, ascending: the list's first row. */
    val headerPositions: List<Int> = listOf(0)

    /** Whether each header row is pinned, by position. */
    val headerStates = LinkedHashMap<Int, Boolean>()

    fun isHeader(position: Int): Boolean = position in headerPositions

    fun pinHeader(position: Int) {
        headerStates[position] = true
    }

    fun unpinHeader(position: Int) {
        headerStates[position] = false
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, adapter: ListAdapter) {
        this.recyclerView = recyclerView
        this.adapter = adapter
        header = null
        recyclerView.removeItemDecoration(this)
        recyclerView.addItemDecoration(this)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = adapter ?: return
        val first = parent.getChildAt(0)?.let(parent::getChildAdapterPosition) ?: return
        if (first <= 0 || adapter.itemCount == 0) return
        val type = adapter.getItemViewType(0)
        val holder = header?.takeIf { it.itemViewType == type }
            ?: adapter.createViewHolder(parent, type).also { header = it }
        adapter.onBindViewHolder(holder, 0)
        val view = holder.itemView
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(c)
    }
}
