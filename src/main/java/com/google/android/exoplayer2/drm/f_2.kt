/*
 * Runs one of four deferred actions chosen by type, on a target and tag stored untyped and cast
 * back inside run. The four actions are: telling a DRM listener that a session was acquired,
 * smooth-scrolling a game snippet's scroll view, smooth-scrolling a list to index, or nudging a
 * carousel so the view at index lands on its snap position. The first constructor fixes the snap
 * action, and the second takes any type. A target or tag of the wrong type throws
 * ClassCastException only when run executes, not when the object is built.
 */
package com.google.android.exoplayer2.drm

import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippetView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.lib.utils.rv.data.SnapCarouselRvData
import kotlin.jvm.internal.Ref

class f_2 : Runnable {
    /** Selects which action [run] performs. */
    @JvmField
    val type: Int
    /**
     * Cast in run to whatever the chosen branch needs, such as an event dispatcher, a snippet, a
     * layout manager or a view holder.
     */
    @JvmField
    val target: Any?
    @JvmField
    val index: Int
    @JvmField
    val tag: Any?

    constructor(viewHolder: HorizontalListViewHolder, index: Int, data: SnapCarouselRvData) {
        this.type = 3
        this.target = viewHolder
        this.index = index
        this.tag = data
    }

    /**
     * The argument order is target, tag, index, type, unlike the field order. A type above 3 also
     * falls to the else branch and needs a HorizontalListViewHolder target.
     */
    constructor(target: Any?, tag: Any?, index: Int, type: Int) {
        this.type = type
        this.target = target
        this.tag = tag
        this.index = index
    }

    override fun run() {
        val index = this.index
        val tag = this.tag
        val target = this.target
        when (type) {
            0 -> {
                // The dispatcher's session-acquired event, with index as the session state.
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                val listener = tag as DrmSessionEventListener
                // The overload without state is called first, then the one taking index, so the
                // listener receives both calls for one event.
                @Suppress("DEPRECATION")
                listener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId)
                listener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, index)
            }
            1 -> {
                val snippet = target as GameSnippetView
                val offset = tag as Ref.ObjectRef<*>
                val scrollView: HorizontalScrollView? = snippet.scrollView
                if (scrollView != null) {
                    // A null start or end offset counts as 0. With current 100, end 300, start 0
                    // and index 10, the target x is (100 + 300 + 0) / 2 + 10 = 210, and integer
                    // division drops any half pixel.
                    val start = snippet.startOffset ?: 0
                    // The holder's element must be a Number, and a null element fails the cast.
                    val current = (offset.element as Number).toInt()
                    // Scroll to the midpoint of the combined offsets, shifted by index
                    scrollView.smoothScrollTo((current + (snippet.endOffset ?: 0) + start) / 2 + index, 0)
                }
            }
            2 -> {
                val layoutManager = target as RecyclerView.LayoutManager
                val recyclerView = tag as RecyclerView
                // The scroll only happens while the manager is attached to its list. A manager that is not
                // a LinearLayoutManager fails the cast.
                if ((layoutManager as LinearLayoutManager).isAttachedToWindow) {
                    recyclerView.smoothScrollToPosition(index)
                }
            }
            else -> {
                val viewHolder = target as HorizontalListViewHolder
                val data = tag as SnapCarouselRvData
                val recyclerView = viewHolder.recyclerView
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    // findViewByPosition gives null when the item at index is not laid out, and
                    // then nothing scrolls.
                    val view = layoutManager.findViewByPosition(index)
                    if (view != null) {
                        val distance = data.getSnapHelper().calculateDistanceToFinalSnap(layoutManager, view)
                        if (distance != null) {
                            // Missing array entries count as 0, so a one-entry distance of {40}
                            // gives dx 40 and dy 0.
                            val dx = if (distance.size - 1 >= 0) distance[0] else 0
                            val dy = if (1 <= distance.size - 1) distance[1] else 0
                            // A zero distance in both axes means the view already sits at its snap
                            // point, so no scrollBy call is made.
                            if (dx != 0 || dy != 0) {
                                recyclerView.scrollBy(dx, dy)
                            }
                        }
                    }
                }
            }
        }
    }
}
