/*
 * Creates list rows for TextSnippetType15Data. Each row is a TextSnippetType15View built with the
 * renderer's interaction and wrapped in a BaseViewHolder. Binding is left to the base classes.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Text snippet type 15's rows, its taps going to [interaction]. */
class ZtextSnippetType15VR(private val interaction: TextSnippetType15View.TextSnippetType15Interaction? = null) : BaseViewRenderer<TextSnippetType15Data, BaseViewHolder<TextSnippetType15Data>>(TextSnippetType15Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<TextSnippetType15Data> {
        // The interaction is passed once per created view, so every recycled row reports to the
        // same interaction, which may be null.
        val view = TextSnippetType15View(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
