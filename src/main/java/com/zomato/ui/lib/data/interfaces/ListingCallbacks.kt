package com.zomato.ui.lib.data.interfaces

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A listing screen as its rows' animations reach it: the alpha a row is drawn at, and the list's item changes to play out. */
interface ListingCallbacks {
    fun getChildAlpha(child: View): Float

    suspend fun dispatchItemsChanged(
        recyclerView: RecyclerView?,
        adapter: RendererAdapter<RecyclerItemData>?,
        layoutManager: View?,
        onLayoutComplete: ((RecyclerView?) -> Unit)?,
        onLayoutFirstVisibleItem: ((Int) -> Unit)?,
        onLayout: ((RecyclerView?) -> Unit)?,
        onAnimationComplete: ((RecyclerView?) -> Unit)?,
    )
}
