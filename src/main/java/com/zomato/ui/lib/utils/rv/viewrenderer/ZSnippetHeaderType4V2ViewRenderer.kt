/*
 * Creates list rows for SnippetHeaderType4DataV2. Each row is a HeaderType4Holder view given the
 * renderer's action handler as its listener and wrapped in a BaseViewHolder. Binding is left to
 * the base classes.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.organisms.snippets.headers.HeaderType4Holder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Header type 4's rows, its taps going to [actionHandler]. */
class ZSnippetHeaderType4V2ViewRenderer(private val actionHandler: HeaderType4Holder.HeaderType4Listener? = null) : BaseViewRenderer<SnippetHeaderType4DataV2, BaseViewHolder<SnippetHeaderType4DataV2>>(SnippetHeaderType4DataV2::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<SnippetHeaderType4DataV2> {
        // The handler is passed once per created view, so every header row reports to the same
        // listener, which may be null.
        val view = HeaderType4Holder(parent.context, listener = actionHandler)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
