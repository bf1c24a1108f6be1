/*
 * Draws a row of page indicators for a ViewPager2, showing at most a capped number and shifting
 * the visible window as pages change. Style attributes read in init pick a provider (dash,
 * coloured dot or plain dot) and its spacing, colours and padding, and the provider does the
 * actual drawing. attachToPager sets the count, which builds an IndicatorState and one scaled
 * value per page. It then registers a callback whose onPageSelected moves that state and refreshes
 * the values, either at once or through per-indicator animators. The pager callback and any scroll
 * listener are re-registered on window attach and removed on detach.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.overflowindicator.BaseIndicatorProvider
import com.zomato.ui.atomiclib.data.overflowindicator.ColoredDotIndicatorProvider
import com.zomato.ui.atomiclib.data.overflowindicator.DashIndicatorProvider
import com.zomato.ui.atomiclib.data.overflowindicator.DotIndicatorProvider
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorAdapter
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorState
import com.zomato.ui.lib.ViewPagerStyleables
import com.zomato.ui.lib.organisms.snippets.accordion.type7.IndicatorAnimationListener
import kotlin.math.abs
import kotlin.math.min

open class ViewPager2OverflowIndicator @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IndicatorState.IndicatorCallbacks {
    private val padding: Int
    private var indicatorType: Int = 0
    private var indicatorProvider: BaseIndicatorProvider
    /**
     * When not Integer.MIN_VALUE, applyProviderValues uses this as the spacing between indicators
     * instead of the provider's default spacing.
     */
    private var sizeOverride: Int = Integer.MIN_VALUE // auto calc from selected provider
    /**
     * Left at the Integer.MIN_VALUE sentinel, the provider's own default colour is applied
     * instead.
     */
    private var defaultColorOverride: Int = Integer.MIN_VALUE // auto calc from selected provider
    internal var selectedColorOverride: Int = Integer.MIN_VALUE // auto calc from selected provider
    /**
     * Only compared with the sentinel: when set, init picks the sushi_spacing_between padding, and
     * attachToPager queues one extra redraw.
     */
    private var selectedBgColorOverride: Int = Integer.MIN_VALUE
    private var animateEnabled: Boolean = true
    private var itemCount = 0
    /**
     * Copied from the provider; its largest value becomes the provider's size, which is what
     * indicatorMaxSize reads.
     */
    private var colorMap: Map<Int, Int> = emptyMap()
    /**
     * One scaled value per page from IndicatorState.scaledPosition, passed as startColor when
     * drawing and tweened by the per-index animators.
     */
    internal var indicatorColors: IntArray = intArrayOf()
    private var spacing = 0
    /**
     * Caps how many indicators are measured and handed to IndicatorState; stays 6 unless the
     * attribute overrides it.
     */
    private var maxVisibleIndicators: Int = 6
    private var indicatorState: IndicatorState? = null
    /**
     * Passed to every draw call; animateToPosition sets it directly or tweens it.
     */
    private var scrollOffset = 0
    private var positionAnimator: ValueAnimator? = null
    /**
     * Kept so that the same callback instance can later be unregistered and registered again.
     */
    var attachedPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
        private set
    private var pager: ViewPager2? = null
    /**
     * Set from outside; used only to add or remove scrollListener on window attach and detach.
     */
    var recyclerView: RecyclerView? = null
    var scrollListener: ScrollListener? = null

    /**
     * Reads the provider's size, so it changes whenever applyProviderValues runs or the provider
     * is replaced.
     */
    private val indicatorMaxSize: Int
        get() {
            return indicatorProvider.size
        }

    /**
     * Cancels any running tween first, so two animators never write scrollOffset at once. With
     * animation, scrollOffset moves to position over 200 ms and each frame redraws; without it,
     * the value is only assigned and no invalidate is issued here.
     */
    override fun animateToPosition(position: Int, isAnimate: Boolean) {
        positionAnimator?.cancel()
        if (isAnimate) {
            positionAnimator = ValueAnimator.ofInt(scrollOffset, position).apply {
                duration = 200
                interpolator = decelerateInterpolator
                addUpdateListener { scrollOffset = it.animatedValue as Int; invalidate() }
                start()
            }
        } else {
            scrollOffset = position
        }
    }

    /**
     * Being a getter, each read builds a new callback whose lastPage starts at 0; attachToPager
     * reads it once and stores the result.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback
        get() {
            return object : ViewPager2.OnPageChangeCallback() {
                var lastPage = 0
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // no-op
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // no-op
                }

                override fun onPageSelected(position: Int) {
                    // A move of at most one page animates; a longer jump is applied at once. E.g.
                    // going from page 2 to page 5 gives a distance of 3, so nothing animates.
                    val animate = abs(lastPage - position) <= 1
                    updateIndicators(lastPage, position, animate)
                    lastPage = position
                }
            }
        }

    /**
     * indicatorType 1 gives dashes, 2 gives coloured dots fed with the config's colour list, and
     * any other value gives plain dots.
     */
    private fun createIndicatorProvider(indicatorConfig: IndicatorConfig? = null): BaseIndicatorProvider {
        return when (indicatorType) {
            1 -> DashIndicatorProvider()
            2 -> ColoredDotIndicatorProvider(this, indicatorConfig?.colorList)
            else -> DotIndicatorProvider()
        }
    }

    /**
     * Must run after a provider is created: it copies the colour map, resolves spacing and colours
     * against the MIN_VALUE sentinels, then sets the provider size to the largest colour-map
     * value, or 0 for an empty map.
     */
    private fun applyProviderValues() {
        colorMap = indicatorProvider.colorMap()
        spacing =
            if (sizeOverride == Integer.MIN_VALUE) indicatorProvider.spacingDefault() else sizeOverride
        indicatorProvider.setDefaultColor(if (defaultColorOverride == Integer.MIN_VALUE) indicatorProvider.defaultColor() else defaultColorOverride)
        indicatorProvider.setSelectedColor(if (selectedColorOverride == Integer.MIN_VALUE) indicatorProvider.selectedDefaultColor() else selectedColorOverride)
        indicatorProvider.size = colorMap.values.maxOrNull() ?: 0
    }

    val count: Int
        get() = itemCount

    /**
     * A count of 0 or 1 only hides the view and leaves itemCount, the state and the arrays as they
     * were. A larger count rebuilds IndicatorState from the current size, spacing, colour map and
     * visible cap, fills indicatorColors with each page's scaled value, and creates one new
     * animator per page.
     */
    fun setCount(count: Int) {
        if (count <= 1) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            this.itemCount = count
            val state = IndicatorState(
                itemCount,
                indicatorMaxSize,
                spacing,
                colorMap,
                this,
                maxVisibleIndicators
            )
            indicatorState = state
            indicatorColors = IntArray(itemCount)
            state.scaledPositions().forEachIndexed { index, position ->
                indicatorColors[index] = state.scaledPosition(position)
            }
            animators = Array(count) { ValueAnimator() }
            invalidate()
        }
    }

    /**
     * A listener that is null is simply skipped.
     */
    private fun unregisterListeners() {
        if (attachedPageChangeCallback != null) {
            pager?.unregisterOnPageChangeCallback(attachedPageChangeCallback!!)
        }

        scrollListener?.let {
            recyclerView?.removeOnScrollListener(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps a repeated attach from registering the same callback or listener
        // twice.
        unregisterListeners()
        if (attachedPageChangeCallback != null) {
            pager?.registerOnPageChangeCallback(attachedPageChangeCallback!!)
        }
        if (scrollListener != null) {
            scrollListener?.let {
                recyclerView?.addOnScrollListener(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterListeners()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With no state, which happens before any count above 1 has been set, the range falls back
        // to 0 until count.
        val range = indicatorState?.visibleRange() ?: (0 to count)

        // The first visible indicator starts after range.first slots of size plus spacing, plus
        // one leading spacing. E.g. size 8, spacing 4 and range.first 2 give 2 × 12 + 4 = 28.
        var startX: Int = ((indicatorMaxSize + spacing) * range.first + spacing).toInt()
        // The vertical centre comes from the provider and depends on the padding chosen in init.
        val drawingOffset = (indicatorProvider.calculateStartOffset(paddingDimens = padding))

        for (i in range.first until range.second) {
            val position = indicatorState?.positions?.get(i)

            // The coloured draw is used only when animation is enabled and the adapter reports
            // type 1 for this index; every other case uses the default draw.
            val shouldAnimate: Boolean =
                animateEnabled && indicatorAdapter?.indicatorTypeAt(i) == 1
            if (shouldAnimate) {
                indicatorProvider.drawColored(
                    canvas = canvas,
                    startX = startX.toFloat(),
                    centerY = drawingOffset,
                    scrollOffset = scrollOffset,
                    position = position,
                    startColor = indicatorColors[i]
                )
            } else {
                indicatorProvider.drawDefault(
                    canvas = canvas,
                    startX = startX.toFloat(),
                    centerY = drawingOffset,
                    scrollOffset = scrollOffset,
                    position = position,
                    startColor = indicatorColors[i],
                    false
                )
            }

            startX += indicatorMaxSize + spacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width fits at most the capped number of slots plus a trailing spacing, and height is one
        // indicator plus padding above and below. E.g. 10 pages, cap 6, size 8 and spacing 4 give
        // a width of 6 × 12 + 4 = 76.
        val visibleIndicators = min(itemCount, maxVisibleIndicators)

        setMeasuredDimension(
            (indicatorMaxSize + spacing) * visibleIndicators + spacing,
            indicatorMaxSize + padding * 2
        )
    }

    protected fun updateIndicators(
        fromPosition: Int,
        toPosition: Int,
        animate: Boolean
    ) {
        // The state moves one page per step, so a jump of n pages calls moveForward or
        // moveBackward n times.
        val moves = abs(toPosition - fromPosition)

        repeat(moves) {
            if (fromPosition < toPosition) {
                indicatorState?.moveForward(
                    animate,
                    false
                )
            } else {
                indicatorState?.moveBackward(animate)
            }
        }

        // Without animation, every scaled value is recomputed and the view redraws once.
        if (!animate) {
            indicatorState?.let { state ->
                state.scaledPositions().forEachIndexed { index, position ->
                    indicatorColors[index] = state.scaledPosition(position)
                }
            }


            invalidate()
        } else {
            // With animation, only indicators in the new visible range tween from their current
            // value to the new scaled value over 200 ms, and IndicatorAnimationListener receives
            // each frame together with the index.
            indicatorState?.let { state ->
                val range = state.visibleRange()

                repeat(range.second - range.first) { index ->
                    val idx = index + range.first

                    // Stops the previous tween for this index before it is replaced.
                    animators[idx].cancel()

                    animators[idx] = ValueAnimator.ofInt(
                        indicatorColors[idx],
                        state.scaledPosition(state.positions[idx])
                    ).apply {
                        duration = 200
                        interpolator = decelerateInterpolator
                        addUpdateListener(IndicatorAnimationListener(idx, this@ViewPager2OverflowIndicator))
                    }

                    animators[idx].start()
                }
            }
        }
    }

    open fun setDefaultIndicatorColor(@ColorInt color: Int?) {
        // Null and Int.MIN_VALUE are ignored, so the unset sentinel is not passed to the provider.
        color?.takeIf { it != Int.MIN_VALUE }?.let {
            indicatorProvider.setDefaultColor(it)
            invalidate()
        }
    }

    open fun setSelectedIndicatorColor(@ColorInt color: Int?) {
        color?.takeIf { it != Int.MIN_VALUE }?.let {
            indicatorProvider.setSelectedColor(it)
            invalidate()
        }
    }

    /**
     * Replaces the provider to match the config's type, applies the override values read in init
     * to it, and tweens scrollOffset back to 0. IndicatorState is not rebuilt here, so the new
     * size and spacing reach it only on the next setCount.
     */
    open fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
            indicatorType = indicatorConfig.indicatorType
            indicatorProvider = createIndicatorProvider(indicatorConfig)
            context.obtainStyledAttributes(attrs, ViewPagerStyleables.overflowIndicator).apply {
                applyProviderValues()
                recycle()
            }
            animateToPosition(0, true)
            invalidate()
        }

    /** A ring in this colour around the selected dot; null or Int.MIN_VALUE leaves it out. */
    fun setSelectedStateBorderColor(@ColorInt color: Int?) {
        indicatorProvider.selectedBorderColor = color?.takeIf { it != Int.MIN_VALUE }
        invalidate()
    }

    /** The adapter whose pages say which dots are highlighted (the attached pager's). */
    protected open val indicatorAdapter: IndicatorAdapter?
        get() = pager?.adapter as? IndicatorAdapter

    /**
     * Empty until setCount sizes it to the page count; entries are replaced on each animated
     * update.
     */
    private var animators: Array<ValueAnimator>

    /**
     * Reads every style attribute once and assigns the non-null padding and indicatorProvider.
     * applyProviderValues runs only after all overrides are read, because it depends on them.
     */
    init {
        animators = emptyArray()
        val array =
            context.obtainStyledAttributes(attrs, ViewPagerStyleables.overflowIndicator)

        indicatorType = array.getInt(R.styleable.overflowIndicator_commons_osize_indicator_type, 0)
        indicatorProvider = createIndicatorProvider()
        sizeOverride = array.getDimensionPixelSize(
            R.styleable.overflowIndicator_commons_osize_indicator_size_override,
            Integer.MIN_VALUE
        )
        defaultColorOverride = array.getColor(
            R.styleable.overflowIndicator_commons_osize_indicator_default_color_override,
            Integer.MIN_VALUE
        )
        selectedColorOverride = array.getColor(
            R.styleable.overflowIndicator_commons_osize_indicator_selected_color_override,
            Integer.MIN_VALUE
        )
        maxVisibleIndicators = array.getColor(
            R.styleable.overflowIndicator_commons_osize_indicator_max_visiblity,
            6
        )
        selectedBgColorOverride = array.getColor(
            R.styleable.overflowIndicator_commons_osize_indicator_selected_bg_color_override,
            Integer.MIN_VALUE
        )
        animateEnabled = array.getBoolean(
            R.styleable.overflowIndicator_commons_osize_indicator_should_animate,
            true
        )

        applyProviderValues()

        // The larger of the two padding choices, sushi_spacing_between, is used only when a
        // selected background override is set.
        padding = if (selectedBgColorOverride != Integer.MIN_VALUE) {
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
        } else {
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
        array.recycle()
    }

    fun attachToPager(pager: ViewPager2) {
        // This must run before this.pager is replaced, or the old pager would keep the callback.
        attachedPageChangeCallback?.let { this.pager?.unregisterOnPageChangeCallback(it) }
        this.pager = pager
        // A pager with no adapter gives a count of 0, which hides the view.
        setCount(pager.adapter?.itemCount ?: 0)
        attachedPageChangeCallback = pageChangeCallback.also { pager.registerOnPageChangeCallback(it) }
        // With a selected background override, one redraw is queued just before the next draw.
        if (selectedBgColorOverride != Integer.MIN_VALUE) OneShotPreDrawListener.add(this) { invalidate() }
        animateToPosition(0, true)
    }

    companion object {

        /**
         * One interpolator shared by all instances for both the offset tween and the per-indicator
         * tweens.
         */
        private val decelerateInterpolator = DecelerateInterpolator()

    }
}
