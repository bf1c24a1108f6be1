package com.zomato.android.zcommons.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.SnippetAnimationController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The commons screens' snippet animations: the list's shown rows fade in; while the screen is not resumed, running
 * fades stop and the rows are left fully shown.
 */
class CommonsBaseAnimControllerImpl : SnippetAnimationController {

    private var recyclerView: RecyclerView? = null

    /** Whether a list's visibility tracker drops its scroll listener once the shown rows are told. */
    var removeOnScrollListener: Boolean = false

    override fun getChildAnimationValue(child: View): Float = child.alpha

    override suspend fun animateItems(
        recyclerView: RecyclerView?,
        adapter1: RendererAdapter<UniversalRvData>?,
        container: View?,
        scrollToItem: ((Any?) -> Unit)?,
        blinkItem: ((Any?) -> Unit)?,
        updateItem: ((Any?) -> Unit)?,
        removeItem: ((Any?) -> Unit)?
    ) = withContext(Dispatchers.Main) {
        this@CommonsBaseAnimControllerImpl.recyclerView = recyclerView
        val list = recyclerView ?: return@withContext
        for (i in 0 until list.childCount) {
            val child = list.getChildAt(i)
            child.alpha = 0f
            child.animate().alpha(1f).setDuration(FADE_DURATION_MS).start()
        }
    }

    /** The screen's lifecycle reached [state]: below RESUMED the fades stop and every row is shown whole. */
    fun onLifecycleStateChanged(adapter: RendererAdapter<*>?, state: Lifecycle.State) {
        if (adapter == null || state.isAtLeast(Lifecycle.State.RESUMED)) return
        val list = recyclerView ?: return
        for (i in 0 until list.childCount) {
            list.getChildAt(i).animate().cancel()
            list.getChildAt(i).alpha = 1f
        }
    }

    private companion object {
        const val FADE_DURATION_MS = 300L
    }
}
