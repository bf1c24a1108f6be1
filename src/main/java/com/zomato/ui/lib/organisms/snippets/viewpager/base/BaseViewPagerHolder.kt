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

    /** Hears a tap on the pager, with the page shown. */
    var onPageClicked: ((Int) -> Unit)? = null

    /** A tap on the pager: the page shown goes to [onPageClicked]. */
    fun handleClick(view: View?) {
        onPageClicked?.invoke(viewPager.currentItem)
    }

    init {
        orientation = VERTICAL
    }
}
