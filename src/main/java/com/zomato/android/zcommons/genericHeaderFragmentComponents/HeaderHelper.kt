package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetView

/**
 * The page's collapsing header built from a header snippet (type 1): the snippet's view at the top
 * of the header layout, its collapsed title on the collapsed bar, and the app bar's collapse
 * followed. One view and one listener serve every reload of the page.
 */
class HeaderHelper {

    private var headerSnippetView: HeaderSnippetView? = null
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    /** Shows [data] in the header inside [coordinatorLayout]; a tap on it goes to [clickListener]. */
    fun setupHeader(coordinatorLayout: CoordinatorLayout, data: HeaderSnippetType1Data, clickListener: View.OnClickListener) {
        val headerLayout = coordinatorLayout.findViewById<ViewGroup>(R.id.header_layout) ?: return
        val view = headerSnippetView ?: HeaderSnippetView(coordinatorLayout.context).also {
            headerSnippetView = it
            headerLayout.addView(it, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        view.setData(data)
        view.setOnClickListener(clickListener)
        coordinatorLayout.findViewById<ZTextView>(R.id.collapsed_title)
            ?.setTextData(ZTextData.create(type = 43, textData = data.collapsedTitle ?: data.titleData))
    }

    /**
     * Tells [onCollapse] when the app bar has scrolled fully away and [onExpand] when it comes back;
     * [config] keeps the state, so each hears only a change.
     */
    fun getOffsetChangedListener(onCollapse: () -> Unit, onExpand: () -> Unit, config: HeaderConfig): AppBarLayout.OnOffsetChangedListener =
        offsetChangedListener ?: AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
            val collapsed = appBar.totalScrollRange > 0 && -verticalOffset >= appBar.totalScrollRange
            if (collapsed != config.isCollapsed) {
                config.isCollapsed = collapsed
                if (collapsed) onCollapse() else onExpand()
            }
        }.also { offsetChangedListener = it }
}
