// Stand-in for the sushi design library's stack page (com.zomato.sushilib, not served): a page of a
// stack that opens over the screen, one page active at a time, its content in a vertical scroller.
package com.zomato.sushilib.organisms.stacks.page

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ScrollView

open class StackPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The page's scrolling content. */
    val scroller = PageScroller(context)

    init {
        addView(scroller, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (activePage === this) activePage = null
    }

    /** The content scroller; [refresh] lays it out again and keeps its offset inside the new content. */
    class PageScroller(context: Context) : ScrollView(context) {
        fun refresh() {
            requestLayout()
            post {
                val contentHeight = getChildAt(0)?.height ?: 0
                val maxScroll = (contentHeight - height).coerceAtLeast(0)
                if (scrollY > maxScroll) scrollTo(0, maxScroll)
            }
        }
    }

    companion object {
        /** The page open now, or null when none is (the open one left the window). */
        var activePage: StackPageView? = null
            private set

        /** Shows [page] over the others and makes it the active one until it leaves the window; [animate] is unused. */
        fun openPage(page: StackPageView, animate: Boolean) {
            activePage = page
            page.visibility = VISIBLE
            page.bringToFront()
            page.translationY = 0f
        }
    }
}
