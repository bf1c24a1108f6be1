/*
 * Renders a horizontal rail of child items inside one list row, and updates that rail in place
 * when payloads arrive. bindView fully reconfigures a holder on each bind: impression, snapping,
 * scroll tracking, fading edges, layout manager, background, decorations, header and shimmer.
 * rebindView applies partial updates such as inserts, removals, scrolls and lifecycle changes to
 * the inner adapter, then copies the adapter's list back into the item. That copy keeps the next
 * full bind in step with what is on screen. The renderer keeps one recyclerView, snapHelper and
 * scrollListener that are shared across every holder it binds.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.application.services.partner.R
import com.facebook.shimmer.Shimmer
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zomato.ui.atomiclib.data.ShimmerData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.HorizontalScrollListener
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.data.ItemPayloadData
import com.zomato.ui.atomiclib.utils.rv.data.PillContainerData
import com.zomato.ui.atomiclib.utils.rv.data.PositionPayload
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetContainerData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/**
 * One instance serves all rails of this view type, so its fields describe the most recently
 * created or bound holder, not any single row.
 */
class HorizontalListVR(
    val list: MutableList<in BaseViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>>,
    val listener: HorizontalListener? = null,
    config: HorizontalRenderConfig? = null,
    itemCallback: ItemCallback<PillContainerData>? = null,
    showFlag: Boolean? = null,
    type: Class<out SnippetContainerData> = SnippetContainerData::class.java
) : BaseViewRenderer<SnippetContainerData, HorizontalListViewHolder>(type) {

    /**
     * Recycled view pool set from outside; it is applied to the inner [RecyclerView] in [createViewHolder].
     */
    var recycledViewPool: RecyclerView.RecycledViewPool? = null

    /**
     * A single listener instance is added to and removed from every rail, so remove-before-add can
     * find it on any of them.
     */
    val scrollListener: HorizontalScrollListener = HorizontalScrollListener()
    /**
     * Overwritten by both createViewHolder and bindView, so it points at the inner list of
     * whichever holder was touched last.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Holds the last helper attached, so a bind without a snap helper can detach it from the
     * current rail.
     */
    var snapHelper: SnapHelper? = null

    override fun bindView(
        item: SnippetContainerData,
        viewHolder: HorizontalListViewHolder?
    ) {
        super.bindView(item, viewHolder)

        // The flag lives on the data item, so the impression fires once per item object, even if
        // the same item is bound again after scrolling back.
        if (!item.isImpressionTracked) {
            listener?.onHorizontalRailImpression(item, viewHolder?.itemView)
            item.isImpressionTracked = true
        }

        recyclerView = viewHolder?.itemView?.findViewById(R.id.recyclerView)

        if (item.snapHelper != null) {
            snapHelper = item.snapHelper
            // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so the
            // previous one is cleared before attaching.
            recyclerView?.onFlingListener = null
            snapHelper?.attachToRecyclerView(recyclerView)
        } else {
            recyclerView?.onFlingListener = null
            // Detaches the stored helper, which may belong to another rail's item, leaving this
            // rail with no snapping and no fling listener.
            snapHelper?.attachToRecyclerView(null)
        }

        val scrollListener = scrollListener
        // Remove-before-add keeps rebinds from stacking the same listener on a view. Turning
        // tracking off removes the listener and resets the flag, so a later bind with tracking on
        // adds it again.
        if (item.trackScroll) {
            item.isScrollListenerAdded = true
            recyclerView?.removeOnScrollListener(scrollListener)
            recyclerView?.addOnScrollListener(scrollListener)
        } else if (!item.trackScroll) {
            item.isScrollListenerAdded = false
            recyclerView?.removeOnScrollListener(scrollListener)
        }

        viewHolder?.apply {
            // Stored on the holder so later code can read it, such as the shimmer highlight color
            // that comes from this.item's title.
            this.item = item
            adapter.showDivider = item.showDivider ?: false
            adapter.sticky = item.sticky

            // The old decoration is removed while the field still holds it; after the swap, the
            // removal further down can only target the new item's decoration.
            decoration?.let {
                recyclerView.removeItemDecoration(it)
            }
            decoration = item.itemDecoration

            val rightView = rightView
            val leftView = leftView
            var fadingEdgesAdded: View? = null
            // Both edges are styled only when fadingEdgeConfig exists, and fadingEdgesAdded
            // records that so the edges can be hidden otherwise.
            item.fadingEdgeConfig?.let { fadingEdge ->
                with(leftView) {
                    // The default gradient runs from white at the outer edge to transparent toward
                    // the content, and the right side mirrors it with RIGHT_LEFT.
                    background = fadingEdge.leftGradient?.getGradientDrawable(this.context) ?: GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(AtomicInitHolder.getColor(R.color.sushi_white), AtomicInitHolder.getColor(R.color.color_transparent))
                    )
                    // A configured width is in dp and is converted to pixels, for example 24
                    // becomes 72 px on a 3x screen; without it the holder's default width is used.
                    fadingEdge.width?.let {
                        ViewUtils.setWidth(this, ViewUtils.dpToPx(it))
                    } ?: ViewUtils.setWidth(this, transparentFadingEdgeWidth)
                    ViewUtils.applySpacingConfig(this, fadingEdge.spacingConfig)
                }
                leftView.visibility = View.VISIBLE

                with(rightView) {
                    background = fadingEdge.rightGradient?.getGradientDrawable(this.context) ?: GradientDrawable(
                        GradientDrawable.Orientation.RIGHT_LEFT,
                        intArrayOf(AtomicInitHolder.getColor(R.color.sushi_white), AtomicInitHolder.getColor(R.color.color_transparent))
                    )
                    fadingEdge.width?.let {
                        ViewUtils.setWidth(this, ViewUtils.dpToPx(it))
                    } ?: ViewUtils.setWidth(this, transparentFadingEdgeWidth)
                    ViewUtils.applySpacingConfig(this, fadingEdge.spacingConfig)
                }
                rightView.visibility = View.VISIBLE
                fadingEdgesAdded = rightView
            }

            // With no fading config, both edge views are hidden, so a recycled holder does not
            // keep the previous item's edges.
            if (fadingEdgesAdded == null) {
                leftView.visibility = View.GONE
                rightView.visibility = View.GONE
            }

            if (item.isStaggered) {
                val stagerGridLayout =
                    if (layoutManager is StaggeredGridLayoutManager) layoutManager as StaggeredGridLayoutManager else null
                // An existing staggered manager is reused only when its span count matches; for
                // example, 2 spans bound to an item asking for 3 gets a new manager.
                val isSpanSame = stagerGridLayout?.spanCount == item.spanCount
                if (layoutManager !is StaggeredGridLayoutManager || !isSpanSame) {
                    layoutManager = StaggeredGridLayoutManager(item.spanCount, RecyclerView.HORIZONTAL)
                }
            } else if (item.isFlexbox) {
                if (layoutManager !is FlexboxLayoutManager) {
                    // The flexbox mode lays children out in rows that wrap instead of scrolling as
                    // one line.
                    layoutManager = FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP)
                }
            } else {
                if (layoutManager !is SpanLayoutConfigGridLayoutManager) {
                    layoutManager = getSpanLayoutConfigGridLayoutManager().apply {
                        // Detached children go back to the view pool, which can be shared through
                        // recycledViewPool.
                        recycleChildrenOnDetach = true
                    }
                }
            }

            val background = item.bgGradient
            val corners = item.bgConfig

            // Background priority: gradient first, then the corner config with its color, then the
            // hex color, and otherwise no background at all, so an old background never lingers.
            frameLayoutBg.let { frameLayout ->
                background?.let {
                    frameLayout.background = it.getGradientDrawable(
                        itemView.context,
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    )
                } ?: corners?.let { cornerRadius ->
                    val radius = cornerRadius.topRadius ?: 0f
                    // The first four entries take the top radius and the last four the bottom
                    // radius; for example, top 12 with no bottom gives [12,12,12,12,0,0,0,0].
                    val bottom = cornerRadius.bottomRadius ?: 0f
                    ViewUtils.setRoundedBackground(
                        frameLayout,
                        ViewUtils.getColorFromData(frameLayout.context, cornerRadius.bgColor) ?: AtomicInitHolder.getColor(R.color.sushi_white),
                        floatArrayOf(radius, radius, radius, radius, bottom, bottom, bottom, bottom)
                    )
                } ?: item.bgColorHex?.let {
                    // Falls back to white when the hex string cannot be parsed.
                    frameLayout.setBackgroundColor(
                        ViewUtils.parseColorString(
                            AtomicInitHolder.getColor(R.color.sushi_white),
                            it
                        )
                    )
                } ?: run {
                    frameLayout.background = null
                }
            }

            // The layout's recyclerView must be a Container, or this cast throws; the decoration,
            // overscroll and player settings below go through it.
            val continer = recyclerView as Container

            recyclerView.layoutManager = layoutManager

            recyclerView.adapter = adapter

            recyclerView.clipToPadding = item.clipToPadding
            // A null items list binds as empty, so a recycled rail shows no stale children.
            adapter.setData(item.items ?: mutableListOf())
            // The decoration is applied on every bind, and remove-before-add guards against a
            // duplicate. When applyDecoration is null, decorations are left as they are.
            if (item.applyDecoration == true) {
                // The fallback transparentDecoration is used when the item brings none, and the
                // same choice is used for removal so both calls target one object.
                continer.removeItemDecoration(decoration ?: transparentDecoration)
                continer.addItemDecoration(decoration ?: transparentDecoration)
                item.isDecorationApplied = true
            } else if (item.applyDecoration == false) {
                continer.removeItemDecoration(decoration ?: transparentDecoration)
                item.isDecorationApplied = false
            }
            if (!item.overScrollEnabled) {
                continer.overScrollMode = View.OVER_SCROLL_NEVER
            } else {
                continer.overScrollMode = View.OVER_SCROLL_ALWAYS
            }
            // Deferred to the view's message queue so the margin reset runs after the current bind
            // and its layout requests.
            itemView.post {
                setStartMarginIsZero(continer)
            }

            continer.reusePlayer = item.reusePlayer

            // Applied only when present; otherwise the container keeps whatever layout config it
            // already has.
            item.layoutConfigData?.let { frameLayoutBg.setLayoutConfig(it) }

            val squeezeItemAnimator: SqueezeItemAnimator? = if ("squeeze_add_remove" == null) SqueezeItemAnimator() else null

            squeezeItemAnimator?.let {
                continer.itemAnimator = it
            } ?: run {
                if (recyclerView.itemAnimator !is DefaultItemAnimator) {
                    recyclerView.itemAnimator = DefaultItemAnimator()
                }
            }

            recyclerView.removeOnScrollListener(spacingDecoration)

            trackingShimmerView.visibility = View.GONE

            if (item.showHeader == true) {
                val title = item.title
                ViewUtils.setImageData(dismissButton, title?.imageData, null)
                ViewUtils.setImageSize(dismissButton, title?.imageData, R.dimen.dimen_18, R.dimen.dimen_18)
                // Title and subtitle use fixed grey colors, whatever colors their data carries.
                titleView.setTextData(TextDataFactory.create(15, item.title, colorResId = R.color.sushi_grey_700))

                missedEventAlertMessage.setTextData(TextDataFactory.create(14, item.subtitle, colorResId = R.color.sushi_grey_400))

                // An empty animation list is treated like no list, so it also reaches the
                // shimmer-hiding check below.
                val animations = title?.animations?.takeIf { it.isNotEmpty() }
                if (animations != null) {
                    for (data in animations) {
                        if (data.type == "shimmer") {
                            val builder = Shimmer.ColorHighlightBuilder()
                            // Durations in the config are in seconds
                            builder.setDuration(data.config?.duration?.let { (it * 1000f).toLong() } ?: 3500L)
                            builder.setRepeatCount(data.config?.repeatCount ?: 3)
                            data.config?.repeatDelay?.let { builder.setRepeatDelay((it * 1000f).toLong()) } ?: builder.setRepeatDelay(2000L)
                            builder.setFixedWidth(ViewUtils.getDimen(R.dimen.size_330, AtomicInitHolder.context))
                            builder.setDirection(0)
                            builder.setBaseAlpha(1.0f)
                            builder.setHighlightColor(
                                ViewUtils.getColorFromData(AtomicInitHolder.context, this.item?.title?.color)
                                    ?: ContextCompat.getColor(AtomicInitHolder.context, R.color.sushi_indigo_700)
                            )
                            builder.setHighlightAlpha(1.0f)
                            builder.setBaseColor(ViewUtils.getColorFromData(AtomicInitHolder.context, (data.animationData as? ShimmerData)?.color)
                                ?: ContextCompat.getColor(AtomicInitHolder.context, R.color.sushi_purple_400))
                            // Each entry of type shimmer replaces the previous shimmer, so with
                            // several such entries the last one wins.
                            missCastingMain.setShimmer(builder.build())
                        }
                    }
                }
                // A shimmer left over from an earlier item is hidden only when the new title has
                // no animations.
                if (animations == null && missCastingMain.isShimmerVisible) {
                    missCastingMain.hideShimmer()
                }
                // With a header shown, the rail gets a different second padding dimension than
                // without one; the other three stay femto.
                ViewUtils.setPaddingDimens(recyclerView,R.dimen.sushi_spacing_femto,R.dimen.sushi_spacing_extra,R.dimen.sushi_spacing_femto,R.dimen.sushi_spacing_femto)
            } else {
                dismissButton.visibility = View.GONE
                titleView.visibility = View.GONE
                missedEventAlertMessage.visibility = View.GONE
                ViewUtils.setPaddingDimens(recyclerView,R.dimen.sushi_spacing_femto,R.dimen.sushi_spacing_femto,R.dimen.sushi_spacing_femto,R.dimen.sushi_spacing_femto)
            }

            val bgImage = item.bgImage
            ViewUtils.setImageData(crystalHeader, bgImage, null)
            // Passes the background image's animation data, possibly null, so the lottie layer
            // follows the same item as the header image.
            bgLottie.setAnimationData(bgImage?.animationData)

            if(trackingShimmerView.visibility == View.VISIBLE) {
                ViewUtils.setMargins(crystalHeader, bottom = ViewUtils.getDimen(R.dimen.negative_dimen_18, AtomicInitHolder.context))
                ViewUtils.setMargins(bgLottie, bottom = ViewUtils.getDimen(R.dimen.negative_dimen_18, AtomicInitHolder.context))
            } else {
                ViewUtils.setMargins(crystalHeader, bottom = ViewUtils.getDimen(R.dimen.sushi_spacing_macro_negative, AtomicInitHolder.context))
                ViewUtils.setMargins(bgLottie, bottom = ViewUtils.getDimen(R.dimen.sushi_spacing_macro_negative, AtomicInitHolder.context))
            }
        }
    }

    /**
     * Applies each payload in order to the already bound holder without a full bind. Changes to
     * the list go through the inner adapter first, and its currentDataList is then copied into
     * item.items, so a later bindView, which rebinds from item.items, shows the same children.
     * Scroll payloads act on the inner list found by id, and lifecycle payloads switch the
     * holder's active state.
     */
    override fun rebindView(item: SnippetContainerData, viewHolder: HorizontalListViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, viewHolder, payloads)
        payloads.forEach {
            if (it is HorizontalVRPayload.AddItems) {
                viewHolder?.apply {
                    val list = it.data
                    // The given position is the insertion index; after inserting, the view scrolls
                    // to that same index so the new items come into view.
                    val toPosition = it.position ?: adapter.itemCount
                    adapter.addItems(toPosition, list)
                    // Copies rather than shares the adapter's list; if item.items is null nothing
                    // is mirrored.
                    adapter.currentDataList.let { currentList ->
                        item.items?.apply {
                            clear()
                            addAll(currentList)
                        }
                    }
                }
                viewHolder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(it.position)
            } else if (it is HorizontalVRPayload.AddItem) {
                viewHolder?.apply {
                    val list = it.data
                    // A null position appends; for example, with 4 children the new one goes in at
                    // index 4.
                    val index = it.position ?: adapter.itemCount
                    adapter.addItem(index, list)
                    adapter.currentDataList.let { currentList ->
                        item.items?.apply {
                            clear()
                            addAll(currentList)
                        }
                    }
                }
            } else if (it is HorizontalVRPayload.RemoveItem) {
                viewHolder?.apply {
                    val position = it.position
                    adapter.removeItem(position)
                    adapter.currentDataList.let { currentList ->
                        item.items?.apply {
                            clear()
                            addAll(currentList)
                        }
                    }
                }
            } else if (it is HorizontalVRPayload.NotifyItemChanged) {
                viewHolder?.apply {
                    val index = it.position
                    // Forwards the nested payload to the inner adapter, so only that child gets a
                    // partial rebind.
                    adapter.notifyItemChanged(index, it.payload)
                }
            } else if (it is HorizontalVRPayload.ScrollToPosition) {
                // Out-of-range requests are dropped; for example, with 5 items, position 5 or -1
                // does nothing.
                if ((item.items?.size ?: 0) != 0 && it.position >= 0 && it.position < (item.items?.size ?: 0)) {
                    val position = viewHolder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                    if (it.smoothScroll) {
                        position?.smoothScrollToPosition(it.position)
                    } else {
                        position?.scrollToPosition(it.position)
                    }
                }
            } else if (it is HorizontalVRPayload.SmoothScrollBy) {
                val recyclerView = viewHolder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                // Int.MIN_VALUE is RecyclerView's undefined duration, which lets it compute the
                // time from the distance when the payload gives none.
                recyclerView?.smoothScrollBy(it.dx, 0, DecelerateInterpolator(), it.duration ?: Int.MIN_VALUE)
            } else if (it is HorizontalVRPayload.ScrollToStart) {
                val view = viewHolder?.itemView
                val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)
                recyclerView?.let {
                    recyclerView.scrollToPosition(0)
                }
                // Clears the scrolled flag so scroll state starts fresh after the rail is reset to
                // the first child.
                item.scrollState.isScrolled = false
            } else if (it is Lifecycle.State) {
                // States are ordered, so RESUMED activates the holder, STARTED deactivates it, and
                // any lower state changes nothing.
                if (it >= Lifecycle.State.RESUMED) {
                    viewHolder?.setLifecycleActive(true)
                } else if (it >= Lifecycle.State.STARTED) {
                    viewHolder?.setLifecycleActive(false)
                }
            } else if (it is ItemPayloadData) {
                viewHolder?.setLifecycleActive(it.isActive)
            } else if (it is HorizontalVRPayload.UpdateText) {
                viewHolder?.apply {
                    val data = it.textData
                    // Writes into the count text view with a fixed black color.
                    missedCastingCount.setTextData(
                        TextDataFactory.create(
                            12,
                            data,
                            colorResId = R.color.sushi_black
                        )
                    )
                }
            } else if (it is PositionPayload) {
                viewHolder?.apply {
                    val position = it.position
                    // Posted so the change notification runs after the current rebind pass instead
                    // of during it; ItemChangedPayload reaches this branch because it is a
                    // PositionPayload.
                    recyclerView.post {
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * Only MarginLayoutParams are touched; reassigning layoutParams makes the margin change take
     * effect.
     */
    private fun setStartMarginIsZero(continer: Container) {
        (continer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginStart = 0
            continer.layoutParams = this
        }
    }

    /**
     * Inflates the rail layout and lets children draw outside its bounds. The shared pool is
     * applied here, so it must be set before holders are created to reach them. The holder gets
     * the renderer list, so the inner adapter can render child items with it.
     */
    override fun createViewHolder(parent: ViewGroup): HorizontalListViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_horizontal_list, parent, false)
        (itemView as? ViewGroup)?.clipChildren = false
        recyclerView = itemView.findViewById(R.id.recyclerView)
        recyclerView?.setRecycledViewPool(recycledViewPool)
        return HorizontalListViewHolder(itemView, list, pool = null, listener = listener)
    }

    interface HorizontalListener {
        fun onHorizontalRVItemInteraction(id: String, item: PillContainerData)
        /**
         * Called from bindView at most once per item, guarded by isImpressionTracked, with the
         * holder's row view, or null when no holder is given.
         */
        fun onHorizontalRailImpression(item: PillContainerData, itemView: View?)
    }

    interface HorizontalRenderConfig

    /**
     * Payloads understood by rebindView; each one changes only part of the rail instead of
     * rebinding it fully.
     */
    sealed class HorizontalVRPayload {
        /**
         * A null position appends the item at the end of the inner adapter.
         */
        class AddItem(val data: RecyclerItemData, val position: Int? = null) : HorizontalVRPayload()

        /**
         * The position is both the insertion index and the scroll target after inserting.
         */
        class AddItems(val data: List<RecyclerItemData>, val position: Int) : HorizontalVRPayload()

        class EnableOrDisableScroll(val isScrollEnabled: Boolean = true) : HorizontalVRPayload()

        class RemoveItem(val position: Int) : HorizontalVRPayload()

        /**
         * Scrolls the rail to its first child and clears the item's scrolled flag.
         */
        object ScrollToStart : HorizontalVRPayload()

        /**
         * dx is a horizontal distance in pixels; a null duration leaves the timing to
         * RecyclerView.
         */
        class SmoothScrollBy(
            val dx: Int,
            val duration: Int? = null
        ) : HorizontalVRPayload()

        /**
         * Smooth by default; positions outside the current items are ignored.
         */
        class ScrollToPosition(val position: Int, val smoothScroll: Boolean = true) : HorizontalVRPayload()

        /**
         * The text is shown in the holder's count view.
         */
        class UpdateText(val textData: TextData2?) : HorizontalVRPayload()

        /** Redraws the rail's item at position (handled as a PositionPayload). */
        class ItemChangedPayload(override val position: Int) : HorizontalVRPayload(), PositionPayload

        /**
         * The optional payload is passed to the inner adapter for a partial update of that child.
         */
        class NotifyItemChanged(
            val position: Int,
            val payload: Any? = null
        ) : HorizontalVRPayload()
    }
}
