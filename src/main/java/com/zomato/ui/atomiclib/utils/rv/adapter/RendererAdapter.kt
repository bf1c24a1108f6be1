package com.zomato.ui.atomiclib.utils.rv.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.camera.view.s
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadingItems
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.WindowAttachListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Shows a list of items, each row by the first renderer registered for the item's class. */
open class RendererAdapter<T : RecyclerItemData>(renderers: List<BaseViewRenderer<*, *>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    private val renderers = renderers.map { it as BaseViewRenderer<Any?, RecyclerView.ViewHolder> }
    val items = mutableListOf<T>()

    val currentDataList: List<T> get() = items

    /** Asks for the next page when a bound row comes near the end. */
    var paginationCallback: PaginationCallback? = null

    /** Gives the loader row shown at the end while more may come. */
    var loaderCallback: LoaderCallback? = null

    /** Where the last next-page request stands. */
    var loadState: LoadState = LoadState.FINISHED
        private set

    /** Whether the list ends with a loader row. */
    fun hasLoader(): Boolean = items.lastOrNull() is LoadingItems.LoaderItemData

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<T>?) {
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /** Empties the list. */
    fun clearItems() = setData(null)

    fun addItem(item: T) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun addItem(index: Int, item: T) = addItems(index, listOf(item))

    fun addItems(index: Int, list: List<T>) {
        val at = index.coerceIn(0, items.size)
        items.addAll(at, list)
        notifyItemRangeInserted(at, list.size)
    }

    fun removeItem(position: Int) {
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun updateItem(position: Int, item: T) {
        if (position !in items.indices) return
        items[position] = item
        notifyItemChanged(position)
    }

    /** Redraws the row that holds item (changed in place); nothing when the list doesn't hold it. */
    fun updateItem(item: T) {
        val position = items.indexOf(item)
        if (position >= 0) notifyItemChanged(position)
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val index = renderers.indexOfFirst { it.type.isInstance(item) }
        check(index >= 0) { "No renderer for ${item.javaClass.name}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        renderers[viewType].createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        renderers[holder.itemViewType].bindView(items[position], holder)
        if (paginationCallback != null || loaderCallback != null) holder.itemView.post(s(position, 4, this))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else renderers[holder.itemViewType].rebindView(items[position], holder, payloads)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? WindowAttachListener)?.onAttachToWindow()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? WindowAttachListener)?.onDetachFromWindow()
    }

    /** A paged list's source: how near the end a bind asks for more, whether more can come, and the request. */
    interface PaginationCallback {
        fun getThreshold(): Int
        fun canLoadMore(): Boolean
        fun loadMore()
    }

    /** Whether to end the list with a loader row, and the row. */
    interface LoaderCallback {
        fun shouldShowLoader(): Boolean
        fun getLoaderItem(): RecyclerItemData?
    }

    /** A next-page request: running, done, or failed. */
    enum class LoadState { STARTED, FINISHED, ERROR }

    companion object {
        /** Records where [adapter]'s next-page request stands. */
        fun updateLoadState(adapter: RendererAdapter<*>, state: LoadState) {
            adapter.loadState = state
        }
    }

    /** Listens to a list row's adapter; the horizontal rows' data hand one on to their adapter. */
    interface Listener

    /** Where a list's last load-more request stands; a pill row keeps it across rebinds. */
    enum class LoadMoreRequestState
}
