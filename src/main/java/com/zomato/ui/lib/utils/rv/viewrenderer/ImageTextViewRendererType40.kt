/*
 * Builds the cards for image-text type 40: each is a new ImageTextSnippetType40View given the
 * interaction in its constructor, as wide as the list and as tall as its content, and held by a
 * BaseViewHolder that gets the view as both arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetType40View

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Image-text type 40's cards, their taps going to [interaction]. */
class ImageTextViewRendererType40(private val interaction: ImageTextSnippetType40View.Interaction? = null) : BaseViewRenderer<ImageTextSnippetDataType40, BaseViewHolder<ImageTextSnippetDataType40>>(ImageTextSnippetDataType40::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<ImageTextSnippetDataType40> {
        // The interaction is passed on as it is, null included, and this renderer does no check of
        // its own.
        val view = ImageTextSnippetType40View(parent.context, interaction = interaction)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
