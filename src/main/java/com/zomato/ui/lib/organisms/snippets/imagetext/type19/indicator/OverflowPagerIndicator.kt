package com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2

/**
 * The overflow dots of an auto-scrolling carousel's pager (the kit's ViewPager indicator); when
 * the carousel wraps to its first page the dots go back to the start and follow the pager anew.
 */
open class OverflowPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OverflowPagerIndicatorV2(context, attrs, defStyleAttr) {

    /** Back to the first dot, at once. */
    override fun reset() {
        animateToPosition(0, false)
    }

    companion object {
        /** Follows [pager]'s pages; nothing without an indicator. */
        @JvmStatic
        fun attachPager(indicator: OverflowPagerIndicator?, pager: ViewPager) {
            indicator?.attachToPager(pager)
        }
    }
}
