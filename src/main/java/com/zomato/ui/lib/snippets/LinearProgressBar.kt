package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A horizontal bar over a run of pages: it fills by one page for every page viewed. */
class LinearProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    var pageCount: Int = 0
    var pageViewCount: Int = 0

    companion object {
        /** One more page viewed: the bar fills up to it, never past the last page. */
        @JvmStatic
        fun updatePageViewCount(bar: LinearProgressBar) {
            if (bar.pageViewCount < bar.pageCount) bar.pageViewCount++
            bar.max = bar.pageCount
            bar.progress = bar.pageViewCount
        }
    }
}
