/*
 * Builds the rating rows of text snippet type 9: each row is a new TextSnippetType9View given the
 * interaction in its constructor, as wide as the list and as tall as its content, and held by a
 * BaseViewHolder that gets the view as both arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9View

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Text snippet type 9's rating rows, a changed rating going to [interaction]. */
class TextSnippetType9VR(private val interaction: TextSnippetType9View.Interaction? = null) : BaseViewRenderer<TextSnippetType9Data, BaseViewHolder<TextSnippetType9Data>>(TextSnippetType9Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<TextSnippetType9Data> {
        // The interaction is fixed when the view is made, so a recycled row keeps it.
        val view = TextSnippetType9View(parent.context, interaction = interaction)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
