package com.elsavo.app.v2.productdetails

import androidx.viewpager2.widget.ViewPager2

/** Turns [pager] to the page at [position] once the queued work ran; [kind] 0 (the one the pages post) jumps there without scrolling. */
class PagerPostRunnable(
    private val pager: ViewPager2,
    private val position: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        pager.setCurrentItem(position, kind != 0)
    }
}
