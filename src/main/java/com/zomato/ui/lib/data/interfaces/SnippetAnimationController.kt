package com.zomato.ui.lib.data.interfaces

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A screen that animates its list's snippets: their entry, and scrolling to, blinking, updating or removing one. */
interface SnippetAnimationController {
    /** How far [child]'s animation has got (its alpha, 0 to 1). */
    fun getChildAnimationValue(child: View): Float

    suspend fun animateItems(
        recyclerView: RecyclerView?,
        adapter1: RendererAdapter<UniversalRvData>?,
        container: View?,
        scrollToItem: ((Any?) -> Unit)?,
        blinkItem: ((Any?) -> Unit)?,
        updateItem: ((Any?) -> Unit)?,
        removeItem: ((Any?) -> Unit)?
    )
}
