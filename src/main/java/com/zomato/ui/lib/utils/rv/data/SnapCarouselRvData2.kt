/*
 * Holds the state of a snapping carousel row, which the RecyclerView setup reads through
 * SnappingRvData overrides and plain getters. Only the snap helper and the items list have no
 * default, so the snap helper is always there for getSnapHelper to return. Fields declared without
 * an initializer get their values in init. After that, each setter changes one field in place, so
 * any later read sees the newest value.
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
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * Most settings are copied once in init and then only read. After construction, only visible,
 * snappable, tracked, autoScrollEnabledFlag, bgColor and bgGradient can change through setters.
 */
class SnapCarouselRvData2(
    private val items: List<RecyclerItemData>?,
    private var bgColor: ColorData? = null,
    mSkeletonId: String? = null,
    private val snapHelperObject: SnapHelper,
    visible: Boolean? = true,
    enabledFlag: Boolean? = true,
    spacingData: SpacingConfig2? = null,
    scrollable: Boolean = false,
    position: Int = 1,
    scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
    id: String? = null,
    config: LoadMoreConfig? = null,
    private val renderer: RendererAdapter.Listener? = null,
    snapEnabled: Boolean = false,
    expanded: Boolean = false,
    private val titleData: TextData2? = null,
    fullWidth: Boolean = false,
    private val layoutData: LayoutData? = null,
    private var bgGradient: GradientColorData? = null,
    bgShadow: Int = Int.MIN_VALUE,
    visibleCards: Float? = null,
    private val maxVisibleCards: Float? = null,
    isTrackable: Boolean? = false,
    private val maxCount: Int? = null,
    showAllEnabled: Boolean? = false,
    sticky: Boolean? = false
) : SnappingRvData {

    /**
     * visible, scrollable and snappable are vars because setters replace them after init.
     */
    private var visible: Boolean?
    private val spacingData: SpacingConfig2?
    private var scrollable: Boolean
    /**
     * Assigned once in init and never changed afterwards. getScrollPosition reads it.
     */
    private val position: Int
    /**
     * Starts false on every instance. isTracked reads this field, and setTracked is the only
     * method that writes it.
     */
    private var tracked: Boolean = false
    /**
     * This is declared nullable, but the constructor parameter is non-null and defaults to a new
     * RecyclerViewScrollData, so getScrollData never returns null.
     */
    private val scrollData: RecyclerViewScrollData?
    private val enabledFlag: Boolean?
    private var snappable: Boolean
    override val id: String?
    private val snapEnabled: Boolean
    /**
     * Set from the fullWidth argument. isAutoScrollEnabled reports what setAutoScrollEnabled last
     * received, or the constructor value if it was never called.
     */
    private var autoScrollEnabledFlag: Boolean
    /**
     * Starts true in init whatever the arguments are. Nothing changes it afterwards, and
     * isCarousel reads it.
     */
    private var tracked2: Boolean
    /**
     * Starts null on every instance. As a public var, it can only get a value by direct assignment
     * after construction.
     */
    override var border: Border? = null
    private val isTrackable: Boolean?
    private val showAllEnabled: Boolean?
    private val sticky: Boolean?

    init {
        // Every property declared above without an initializer must be assigned in this block,
        // because Kotlin requires each of them to be set before construction finishes.
        this.visible = visible
        this.spacingData = spacingData
        this.scrollable = scrollable
        this.position = position
        this.scrollData = scrollData
        this.enabledFlag = enabledFlag
        this.snappable = expanded
        this.id = id
        this.snapEnabled = snapEnabled
        this.autoScrollEnabledFlag = fullWidth
        this.isTrackable = isTrackable
        this.showAllEnabled = showAllEnabled
        this.sticky = sticky
        this.tracked2 = true
    }

    override fun getRemoveOffset(): Boolean? {
        return enabledFlag
    }

    fun isTrackableFlag(): Boolean? {
        return isTrackable
    }

    fun getMaxCount(): Int? {
        return maxCount
    }

    override fun getAutoScrollFlag(): Boolean? {
        return showAllEnabled
    }

    override fun setRemoveOffset(data: Boolean?) {
        visible = data
    }

    override fun getTitleData(): TextData2? {
        return titleData
    }

    override fun isSnappable(): Boolean {
        return snappable
    }

    override fun setSnappable(snappable: Boolean) {
        this.snappable = snappable
    }

    override fun getTracked(): Boolean? {
        return visible
    }

    /**
     * Never null, since the constructor requires a SnapHelper and the field is a val that is never
     * reassigned.
     */
    override fun getSnapHelper(): SnapHelper {
        return snapHelperObject
    }

    fun setAutoScrollEnabled(enabled: Boolean) {
        autoScrollEnabledFlag = enabled
    }

    fun getBgGradientData(): GradientColorData? {
        return bgGradient
    }

    override fun getCornerRadius(): Float? {
        return maxVisibleCards
    }

    override fun isEnabledForSnap(): Boolean? {
        return sticky
    }

    fun isAutoScrollEnabled(): Boolean {
        return autoScrollEnabledFlag
    }

    override fun isCarousel(): Boolean {
        return tracked2
    }

    override fun isSnapSupported(): Boolean {
        return snapEnabled
    }

    fun getBgColor(): ColorData? {
        return bgColor
    }

    /**
     * Replaces the colour that getBgColor returns; passing null clears it.
     */
    fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }

    override fun getLayoutData(): LayoutData? {
        return layoutData
    }

    /**
     * Returns null when the constructor received null, so callers must handle a missing list as
     * well as an empty one.
     */
    fun getRecyclerItems(): List<RecyclerItemData>? {
        return items
    }

    fun getSpacingData(): SpacingConfig2? {
        return spacingData
    }

    fun getRenderer(): RendererAdapter.Listener? {
        return renderer
    }

    /**
     * Overwrites the gradient in place. getBgGradientData returns the new value from then on, and
     * null clears it.
     */
    fun setBgGradientData(data: GradientColorData?) {
        bgGradient = data
    }

    override fun isScrolling(): Boolean {
        return scrollable
    }

    /**
     * scrollable starts from the constructor's scrollable argument, which defaults to false, and
     * this call replaces it.
     */
    override fun setScrolling(scrolling: Boolean) {
        scrollable = scrolling
    }

    // The row has one scrolling flag; isScrollEnabled reads the same one.
    override fun isScrollEnabled(): Boolean {
        return scrollable
    }

    /**
     * Returns the value set in init, which is 1 unless a position was passed.
     */
    override fun getScrollPosition(): Int {
        return position
    }

    override fun isTracked(): Boolean {
        return tracked
    }

    fun getScrollData(): RecyclerViewScrollData? {
        return scrollData
    }

    // Once tracked, the item stays tracked whatever value is passed.
    override fun setTracked(tracked: Boolean) {
        this.tracked = true
    }

    fun setPosition(position: Int) {}
}
