package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.content.Context
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator

/**
 * The multi-carousel's pager with its optional dots; the kit's deferred action auto-scrolls it,
 * [autoScrollIndex] being the next page to show.
 */
class MultiCarouselPagerView(context: Context) : LinearLayout(context) {

    val viewPager = ViewPager(context).also { addView(it) }

    var pagerIndicator: OverflowPagerIndicator? = OverflowPagerIndicator(context).also { addView(it) }

    var autoScrollIndex = 0

    init {
        orientation = VERTICAL
    }
}
