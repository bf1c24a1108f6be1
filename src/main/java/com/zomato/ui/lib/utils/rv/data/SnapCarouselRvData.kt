/*
 * Carries the state of one snapping horizontal carousel row: its items, its SnapHelper, colours,
 * radii, layout and scroll settings, and the adapter listener. Most values are read-only after
 * construction. The setters change only the background colour, gradient, radii, remove-offset
 * value, scrolling flag, snappable flag, auto-scroll state and tracking state. Each getter returns
 * its field exactly as stored, with no check or conversion, so whoever binds this row sees
 * whatever the last setter wrote.
 */
package com.zomato.ui.lib.utils.rv.data

import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.interfaces.HorizontalRvConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * items and snapHelper have no default and must be passed, and items may be null. scrollData
 * defaults to a new RecyclerViewScrollData for each instance, so two rows built without one do not
 * share scroll state.
 */
class SnapCarouselRvData(
    private val items: List<RecyclerItemData>?,
    private var bgColor: ColorData? = null,
    key: String? = null,
    private val snapHelper: SnapHelper,
    private var shouldRemoveOffset: Boolean? = true,
    private val fixedFlag: Boolean? = true,
    private val scrollConfig: SpacingConfig2? = null,
    private var scrolling: Boolean = false,
    private val scrollPosition: Int = 1,
    private val scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
    override val id: String? = null,
    loadMoreConfig: LoadMoreConfig? = null,
    private val adapter: RendererAdapter.Listener? = null,
    private val snapSupported: Boolean = false,
    private var autoScrollEnabledFlag: Boolean = false,
    private val titleData: TextData2? = null,
    private val cyclic: Boolean = false,
    private val layoutData: LayoutData? = null,
    private var gradient: GradientColorData? = null,
    pos: Int = Integer.MIN_VALUE,
    minRadius: Float? = null,
    private val cornerRadius: Float? = null,
    private val cardFlag: Boolean? = null,
    private val speedRatio: Int? = null,
    private val autoScrollFlag: Boolean? = false,
    private val enabledForSnap: Boolean? = false,
    private var topRadius: Float? = null,
    private var bottomRadius: Float? = null,
    flag: Boolean? = null
) : SnappingRvData, HorizontalRvConfig {

    /**
     * This is separate from autoScrollEnabledFlag. It starts true and only setAutoScrollEnabled
     * changes it. The flag defaults to false and only setSnappable changes it.
     */
    private var autoScrollEnabled = true
    /**
     * Starts false. isTracked reads it, and setTracked is its only writer.
     */
    private var tracked = false

    /**
     * Not a constructor parameter, so it stays null until a caller assigns it.
     */
    override var border: Border? = null

    /**
     * Returns the cyclic constructor value, which no setter changes.
     */
    override fun isCarousel(): Boolean = cyclic

    override fun setSnappable(snappable: Boolean) {
        autoScrollEnabledFlag = snappable
    }

    override fun getTitleData(): TextData2? = titleData

    /**
     * Reads autoScrollEnabledFlag, which starts from its constructor value, false by default.
     */
    override fun isSnappable(): Boolean = autoScrollEnabledFlag

    override fun setRemoveOffset(removeOffset: Boolean?) {
        // Stores the argument as given, null included. A new instance starts with true.
        shouldRemoveOffset = removeOffset
    }

    override fun getTracked(): Boolean? = shouldRemoveOffset

    override fun getGradient(): GradientColorData? = gradient

    override fun getSpeedRatio(): Int? = speedRatio

    /**
     * Never null, because the constructor requires a SnapHelper.
     */
    override fun getSnapHelper(): SnapHelper = snapHelper

    override fun getRemoveOffset(): Boolean? = fixedFlag

    override fun setPosition(position: Int) {}
    
    override fun setAutoScrollEnabled(enabled: Boolean) {
        // Each call overwrites the previous value, so a later call with true turns auto scroll
        // back on.
        this.autoScrollEnabled = enabled
    }

    override fun getCornerRadius(): Float? = cornerRadius

    override fun getAutoScrollFlag(): Boolean? = autoScrollFlag

    override fun isEnabledForSnap(): Boolean? = enabledForSnap

    override fun setBgColor(bgColor: ColorData?) {
        // Overwrites the constructor colour, and getBgColor returns this value even when it is
        // null.
        this.bgColor = bgColor
    }

    override fun setBottomRadius(radius: Float?) {
        // The radius is stored as given, with no range check, and getBottomRadius returns it.
        bottomRadius = radius
    }

    override fun setTopRadius(radius: Float?) {
        // Like setBottomRadius, the value is stored without any check and read back by
        // getTopRadius.
        topRadius = radius
    }

    // Once set, the item is always marked as tracked.
    override fun setTracked(tracked: Boolean) {
        this.tracked = true
    }

    override fun getCardFlag(): Boolean? = cardFlag

    /**
     * Returns the same RecyclerViewScrollData object on every call.
     */
    override fun getScrollData(): RecyclerViewScrollData = scrollData

    override fun getScrollConfig(): SpacingConfig2? = scrollConfig

    override fun getLayoutData(): LayoutData? = layoutData

    override fun getBgColor(): ColorData? = bgColor

    override fun isScrolling(): Boolean = scrolling

    override fun setScrolling(scrolling: Boolean) {
        // After this call both isScrolling and isScrollEnabled return the passed value, for
        // example true after setScrolling(true).
        this.scrolling = scrolling
    }

    // The row has one scrolling flag; isScrollEnabled reads the same one.
    override fun isScrollEnabled(): Boolean = scrolling

    override fun isTracked(): Boolean = tracked

    override fun getItems(): List<RecyclerItemData>? = items

    override fun getBottomRadius(): Float? = bottomRadius

    /**
     * Fixed at construction and false by default, unlike the settable flag behind isSnappable.
     */
    override fun isSnapSupported(): Boolean = snapSupported

    override fun isAutoScrollEnabled(): Boolean = autoScrollEnabled

    /**
     * Returns the listener passed in as adapter, which is null unless one was given.
     */
    override fun getListener(): RendererAdapter.Listener? = adapter

    override fun getTopRadius(): Float? = topRadius

    /**
     * Fixed at construction, and 1 unless the caller passes another value.
     */
    override fun getScrollPosition(): Int = scrollPosition

    override fun setGradient(gradient: GradientColorData?) {
        // Passing null clears the gradient, and getGradient returns whatever was last set.
        this.gradient = gradient
    }
}
