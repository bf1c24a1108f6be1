/*
 * Builds the pull-to-refresh row: a full-width FrameLayout holding one ProgressBar, kept in an
 * anonymous ViewHolder, with nothing bound from the item in this renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshSnippetType1Data

/** The pull-to-refresh row (type 1): a spinner centred across the list. */
class PullToRefreshSnippetType1VR :
    BaseViewRenderer<PullToRefreshSnippetType1Data, RecyclerView.ViewHolder>(PullToRefreshSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val row = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A ProgressBar made with only a context takes the default indeterminate style, and
            // its wrap-content size with Gravity.CENTER places it in the middle of the full-width
            // frame.
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        return object : RecyclerView.ViewHolder(row) {}
    }
}
