package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetView
import kotlin.math.abs

/** Draws a list page's header snippet into its collapsing header and tells when the header collapses or expands. */
class HomeListHeaderHelper {

    /** How far the app bar must scroll, as a share of its range, to count as collapsed. */
    class Config(val collapseFraction: Float = 1f)

    /** Binds [data] into the header layout of [coordinatorLayout] (one snippet view, reused), tapping through [listener]. */
    fun setupHeader(coordinatorLayout: CoordinatorLayout, data: HeaderSnippetType1Data, listener: View.OnClickListener?) {
        val container = coordinatorLayout.findViewById<ViewGroup>(R.id.header_layout) ?: return
        val view = container.findViewWithTag(HEADER_TAG)
            ?: HeaderSnippetView(container.context).also {
                it.tag = HEADER_TAG
                container.addView(it)
            }
        view.setData(data)
        view.setOnClickListener(listener)
    }

    /** Runs [onCollapse] once the app bar has scrolled past [config]'s share of its range, else [onExpand]. */
    fun getOffsetChangedListener(onCollapse: Runnable, onExpand: Runnable, config: Config): AppBarLayout.OnOffsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { appBar, offset ->
            val range = appBar.totalScrollRange
            if (range > 0 && abs(offset) >= range * config.collapseFraction) onCollapse.run() else onExpand.run()
        }

    private companion object {
        const val HEADER_TAG = "home_list_header_snippet"
    }
}
