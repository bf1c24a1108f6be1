/*
 * Builds the cards for image-text v2 type 13: each is a new V2ImageTextSnippetType13View that
 * takes the interaction through its constructor, is as wide as the list and as tall as its
 * content, and is held by a BaseViewHolder given the view as both arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetType13View

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Image-text v2 type 13's cards, their taps going to [interaction]. */
class ImageTextViewRendererV2Type13(private val interaction: V2ImageTextSnippetType13View.Interaction? = null) : BaseViewRenderer<V2ImageTextSnippetDataType13, BaseViewHolder<V2ImageTextSnippetDataType13>>(V2ImageTextSnippetDataType13::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<V2ImageTextSnippetDataType13> {
        val view = V2ImageTextSnippetType13View(parent.context, interaction = interaction)
        // RecyclerView.LayoutParams is the type the list keeps for its children, so the card needs
        // no conversion when it is attached.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
