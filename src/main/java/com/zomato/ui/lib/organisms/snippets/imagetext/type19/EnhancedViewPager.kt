package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * The image gallery's pager: a ViewPager whose page changes scroll over a set duration, and which
 * remembers whether auto-scroll may run on through an embedded video.
 */
class EnhancedViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var isStartAutoScrollThroughEmbeddedVideo: Boolean = false

    private var scrollDurationMs: Int = 0

    /** Page changes scroll over durationMs from now on (0 keeps the pager's own duration). */
    fun setCustomScrollDuration(durationMs: Int) {
        scrollDurationMs = durationMs
        // ViewPager keeps its scroller in a private field; reflection is the only way to slow its settle.
        runCatching {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(this, FixedDurationScroller(context))
        }
    }

    private inner class FixedDurationScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, if (scrollDurationMs > 0) scrollDurationMs else duration)
        }
    }
}
