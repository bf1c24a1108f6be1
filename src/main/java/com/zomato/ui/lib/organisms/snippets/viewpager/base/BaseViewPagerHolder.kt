package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator

/**
 * A view-pager snippet: its pager and the dots under it. The kit's deferred actions auto-scroll
 * it, [scrollIndex] being the next page to show.
 */
open class BaseViewPagerHolder(context: Context) : LinearLayout(context) {

    val viewPager = ViewPager(context).also { addView(it) }

    val pagerIndicator = OverflowPagerIndicator(context).also { addView(it) }

    var scrollIndex = 0

    init {
        orientation = VERTICAL
    }

    /** A tap on the snippet; the pager types that act on one override it (the base takes none). */
    open fun handleClick(view: View?) {}
}
