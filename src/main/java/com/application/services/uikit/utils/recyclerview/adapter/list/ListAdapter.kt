package com.application.services.uikit.utils.recyclerview.adapter.list

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.list.ListViewHolder
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachable

/**
 * Shows a list of ListItems, each row by the first renderer registered for the item's class.
 * Updates are diffed by item id, and by equality for the content.
 */
class ListAdapter(renderers: List<ViewRenderer<*, *>>) :
    androidx.recyclerview.widget.ListAdapter<ListItem, RecyclerView.ViewHolder>(DIFF) {

    @Suppress("UNCHECKED_CAST")
    private val renderers = renderers.map { it as ViewRenderer<Any, RecyclerView.ViewHolder> }

    /** The rows and, while the screen loads its next page, its loading row under them. */
    override fun getItemCount(): Int = currentList.size + if (loadingRow) 1 else 0

    override fun getItemViewType(position: Int): Int {
        if (position == currentList.size) return LOADING_ROW
        val item = getItem(position)
        val index = renderers.indexOfFirst { it.modelClass.isInstance(item) }
        check(index >= 0) { "No renderer for ${item.javaClass.name}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == LOADING_ROW) {
            return listener?.createLoadingViewHolder(parent.context) ?: listener?.createHolder(parent.context)
                ?: ListViewHolder(View(parent.context))
        }
        val holder = renderers[viewType].createViewHolder(parent)
        // A long press on a row goes to the screen with the row's item and position.
        holder.itemView.setOnLongClickListener {
            val position = holder.bindingAdapterPosition
            val listener = listener
            if (listener == null || position !in currentList.indices) return@setOnLongClickListener false
            listener.onItemLongClick(getItem(position), position, null)
            true
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == currentList.size) return (holder as ListViewHolder).bind(null)
        holdItem(holder, position)
        if (position == currentList.size - 1 && listener?.isLoading() == false && listener?.hasPendingFilter() == false) {
            // The loading row joins once this layout pass is over (the list can't change during it), ahead of the page.
            handler.post { showLoadingRow() }
            listener?.onLoadMore()
        }
        renderers[holder.itemViewType].bindViewHolder(getItem(position), holder)
    }

    /** No payloads means a full bind (RecyclerView's rule); only a partial update goes to the payload form. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty() || position == currentList.size) return onBindViewHolder(holder, position)
        holdItem(holder, position)
        renderers[holder.itemViewType].bindViewHolder(getItem(position), holder, payloads)
    }

    /** The page asked for is in (or the list was replaced): the loading row goes once nothing loads. */
    override fun onCurrentListChanged(previousList: List<ListItem>, currentList: List<ListItem>) {
        if (loadingRow && listener?.isLoading() != true) {
            loadingRow = false
            notifyItemRemoved(currentList.size)
        }
    }

    private fun showLoadingRow() {
        if (loadingRow || listener?.isLoading() != true) return
        loadingRow = true
        notifyItemInserted(currentList.size)
    }

    /** Where the screen's load stands, as its observers tell: a started load shows the loading row, a finished or failed one takes it away. */
    fun setLoadState(state: ListLoadState) {
        if (state == ListLoadState.STARTED && !loadingRow) {
            loadingRow = true
            notifyItemInserted(currentList.size)
        } else if (state != ListLoadState.STARTED && loadingRow) {
            loadingRow = false
            notifyItemRemoved(currentList.size)
        }
    }

    /** A screen's load: running, done, or failed. */
    enum class ListLoadState { STARTED, FINISHED, ERROR }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? WindowAttachable)?.onAttachToWindow()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? WindowAttachable)?.onDetachFromWindow()
    }

    /** The list shown now (currentList under the name some screens give it). */
    val items: List<ListItem> get() = currentList

    /** Shows a new list (submitList under the name some screens give it). */
    fun setData(items: List<ListItem>?) = submitList(items)

    /** Shows [items] under the rows shown now. */
    fun addDataItems(items: List<ListItem>?) = submitList(currentList + items.orEmpty())

    private var listener: ListAdapterListener? = null

    private var loadingRow = false

    private val handler = Handler(Looper.getMainLooper())

    /**
     * The screen that pages the list: the last row shown asks it for more unless a page is loading, and the
     * screen's loading row shows under the rows until the page is in; a long press on a row goes to it.
     */
    fun setListener(listener: ListAdapterListener?) {
        this.listener = listener
    }

    /** What a paged list's screen does for its adapter. */
    interface ListAdapterListener {
        fun onLoadMore()

        fun isLoading(): Boolean = false

        /** True while the list has nothing more to load (its last page is in): the adapter asks for no more. */
        fun hasPendingFilter(): Boolean = false

        fun createLoadingViewHolder(context: Context): ListViewHolder? = null

        fun createHolder(parent: Context?): ListViewHolder? = null

        fun getItems(): List<ListItem> = emptyList()

        fun onItemLongClick(item: ListItem, position: Int, viewCode: String?) {}
    }

    /** A binding holder keeps the item it shows, for its click listeners to read. */
    @Suppress("UNCHECKED_CAST")
    private fun holdItem(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BindingViewHolder<Any>)?.item = getItem(position)
    }

    companion object {
        private const val LOADING_ROW = -1

        private val DIFF = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) =
                oldItem.javaClass == newItem.javaClass && oldItem.getStableId() == newItem.getStableId()

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
        }
    }
}
