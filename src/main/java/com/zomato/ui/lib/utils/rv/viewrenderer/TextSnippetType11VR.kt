/*
 * Builds the rating-info rows of text snippet type 11: each row is a new RatingInfoSnippetView
 * given the interaction in its constructor, as wide as the list and as tall as its content, and
 * held by a BaseViewHolder that takes the view as both arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.RatingInfoSnippetData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.RatingInfoSnippetView
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.RatingInfoSnippetInteraction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Text snippet type 11's rating-info rows, their button going to [interaction]. */
class TextSnippetType11VR(private val interaction: RatingInfoSnippetInteraction? = null) : BaseViewRenderer<RatingInfoSnippetData, BaseViewHolder<RatingInfoSnippetData>>(RatingInfoSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<RatingInfoSnippetData> {
        // The interaction goes in once, at creation, so a recycled row keeps the same listener for
        // each item bound to it.
        val view = RatingInfoSnippetView(parent.context, interaction = interaction)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
