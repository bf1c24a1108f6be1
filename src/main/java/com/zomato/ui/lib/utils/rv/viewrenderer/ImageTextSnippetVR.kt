/*
 * Builds the rows for image-text type 13: each row is a new ImageTextSnippet13View that gets the
 * renderer's interaction, is as wide as the list and as tall as its content, and is held by a
 * BaseViewHolder given the view as both arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippet13View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Image-text type 13's rows (the listing's image-text snippet), its taps going to [interaction]. */
class ImageTextSnippetVR(private val interaction: ImageTextSnippet13View.InteractionListener? = null) : BaseViewRenderer<ImageTextSnippetDataType13, BaseViewHolder<ImageTextSnippetDataType13>>(ImageTextSnippetDataType13::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<ImageTextSnippetDataType13> {
        // setInteraction runs once, at creation, so a recycled row keeps the same listener
        // whatever item it is bound to next.
        val view = ImageTextSnippet13View(parent.context).also { it.setInteraction(interaction) }
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
