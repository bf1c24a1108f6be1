package com.zomato.ui.atomiclib.data.overflowindicator

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import kotlin.math.abs

/**
 * The overflow dot indicator of a (first-generation) ViewPager: the same dots as the ViewPager2
 * one, moved by the pager's page changes; the highlighted dots come from the pager's adapter when
 * it is an IndicatorAdapter.
 */
open class OverflowPagerIndicatorV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewPager2OverflowIndicator(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager? = null

    /** The listener attachToPager registers on the pager (the gallery calls it for its first page). */
    var pageChangeListener: ViewPager.OnPageChangeListener? = null
        private set

    /** The colour of the rounded pill drawn behind the dots once the indicator is laid out; transparent until set. */
    @ColorInt
    var bgColor: Int = Color.TRANSPARENT

    /** Runs, pauses and resumes the indicator's timed animation (the animated dash's fill). */
    val animationController = AnimationController()

    override val indicatorAdapter: IndicatorAdapter?
        get() = viewPager?.adapter as? IndicatorAdapter

    fun attachToPager(pager: ViewPager) {
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        viewPager = pager
        setCount(pager.adapter?.count ?: 0)
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            var lastPage = 0

            override fun onPageSelected(position: Int) {
                // As in the ViewPager2 indicator: a jump of more than one page is not animated.
                updateIndicators(lastPage, position, abs(lastPage - position) <= 1)
                lastPage = position
                onPageChanged(position)
            }
        }
        pageChangeListener = listener
        pager.addOnPageChangeListener(listener)
        animateToPosition(0, true)
    }

    /** Back to the first dot, at once. */
    open fun reset() {
        animateToPosition(0, false)
    }

    /** Called with each page the pager selects. */
    protected open fun onPageChanged(position: Int) = Unit

    /** One timed animation at a time: starting another cancels the running one. */
    class AnimationController {
        private var animator: ValueAnimator? = null

        fun start(durationMs: Long, onUpdate: (Float) -> Unit) {
            animator?.cancel()
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = durationMs
                addUpdateListener { onUpdate(it.animatedValue as Float) }
                start()
            }
        }

        fun pause() {
            animator?.pause()
        }

        fun resume() {
            animator?.resume()
        }

        fun cancel() {
            animator?.cancel()
            animator = null
        }
    }
}
