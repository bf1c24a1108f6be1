/*
 * Holds one horizontal rail row: it finds the row's header, background and alert views, and owns
 * an inner RendererAdapter built from the outer list's renderers. When a pool is given, the inner
 * RecyclerView shares it from construction. The layout manager and decoration fields start null
 * here. The grid layout manager takes its span count from item and asks the adapter for each
 * position's item. Lifecycle changes reach the rail's items as one range-change payload over every
 * position rather than as a full rebind.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemPayloadData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetContainerData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

/** A rail's row (item_horizontal_list): its header, background and inner list of the rail's items. */
class HorizontalListViewHolder(
    itemView: View,
    renderers: MutableList<in BaseViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>>,
    pool: RecyclerView.RecycledViewPool? = null,
    val listener: HorizontalListVR.HorizontalListener? = null,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The rail's data; while it is null, the grid layout manager falls back to a single row.
     */
    var item: SnippetContainerData? = null
    /**
     * Each renderer is cast to the star-projected type the adapter takes; the list is mapped once,
     * when the holder is built.
     */
    val adapter = HorizontalListAdapter(renderers.map { it as BaseViewRenderer<*, *> })
    var layoutManager: RecyclerView.LayoutManager? = null
    var decoration: RecyclerView.ItemDecoration? = null

    val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    val frameLayoutBg: FrameLayout = itemView.findViewById(R.id.frameLayoutBg)
    val leftView: View = itemView.findViewById(R.id.leftView)
    val rightView: View = itemView.findViewById(R.id.rightView)
    val trackingShimmerView: View = itemView.findViewById(R.id.trackingShimmerView)
    val titleView: ZTextView = itemView.findViewById(R.id.titleView)
    val missCastingMain: ShimmerFrameLayout = itemView.findViewById(R.id.missCastingMain)
    val missedCastingCount: ZTextView = itemView.findViewById(R.id.missedCastingCount)
    val missedEventAlertMessage: ZTextView = itemView.findViewById(R.id.missedEventAlertMessage)
    val dismissButton: ImageView = itemView.findViewById(R.id.dismissButton)
    val crystalHeader: ImageView = itemView.findViewById(R.id.crystalHeader)
    val bgLottie: ZLottieAnimationView = itemView.findViewById(R.id.bgLottie)

    val transparentFadingEdgeWidth = itemView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    /**
     * The gap in pixels that transparentDecoration leaves after each rail item.
     */
    private val itemSpacing = itemView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

    /** A gap after each item of the rail, drawing nothing. */
    val transparentDecoration = object : RecyclerView.ItemDecoration() {
        // Only the right edge is set, so the last item gets the gap too and items get no gap
        // before them.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.right = itemSpacing
        }
    }
    /**
     * This scroll listener overrides no callback, so it reacts to no scrolling.
     */
    val spacingDecoration = object : RecyclerView.OnScrollListener() {}

    init {
        // With a shared pool, rails can reuse one another's item views; without one, the inner
        // list keeps its own pool.
        pool?.let { recyclerView.setRecycledViewPool(it) }
    }

    /** A grid of the rail's span count rows, each item as wide as its span config says. */
    fun getSpanLayoutConfigGridLayoutManager() = SpanLayoutConfigGridLayoutManager(
        itemView.context, item?.spanCount ?: 1, RecyclerView.HORIZONTAL
    ) { adapter.getItem(it) }

    /** Tells the rail's items whether the screen is active (videos play only while it is). */
    fun setLifecycleActive(isActive: Boolean) =
        adapter.notifyItemRangeChanged(0, adapter.itemCount, ItemPayloadData(isActive))

    /**
     * Nothing in this holder reads showDivider or sticky; they start false and null.
     */
    class HorizontalListAdapter(renderers: List<BaseViewRenderer<*, *>>) : RendererAdapter<RecyclerItemData>(renderers) {
        var showDivider = false
        var sticky: Boolean? = null
    }
}
