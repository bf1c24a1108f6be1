/*
 * Builds the cards for image-text type 35: each is a new Type35View that takes its listener
 * through its constructor, is as wide as the list and as tall as its content, and is held by a
 * BaseViewHolder given the view as both arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.Type35View
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextType35Interaction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Image-text type 35's cards, their taps going to [interaction]. */
class ImageTextViewRendererType35(private val interaction: ImageTextType35Interaction? = null) : BaseViewRenderer<ImageTextSnippetDataType35, BaseViewHolder<ImageTextSnippetDataType35>>(ImageTextSnippetDataType35::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<ImageTextSnippetDataType35> {
        val view = Type35View(parent.context, type35Listener = interaction)
        // RecyclerView.LayoutParams is the type the list keeps for its children, so the list has
        // nothing to convert when it attaches the card.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
