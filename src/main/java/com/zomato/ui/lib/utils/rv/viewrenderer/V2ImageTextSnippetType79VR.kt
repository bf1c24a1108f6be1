/*
 * Creates list rows for V2ImageTextSnippetType79Data. Each row is a ZV2ImageTextSnippetType79
 * built with the renderer's interaction and wrapped in a BaseViewHolder. No bindView is overridden
 * here, so binding is left to the base classes.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Image-text v2 type 79's rows, its taps going to [interaction]. */
class V2ImageTextSnippetType79VR(private val interaction: ZV2ImageTextSnippetType79.Interaction? = null) : BaseViewRenderer<V2ImageTextSnippetType79Data, BaseViewHolder<V2ImageTextSnippetType79Data>>(V2ImageTextSnippetType79Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<V2ImageTextSnippetType79Data> {
        // The interaction is handed over only when the view is created, so every recycled row
        // keeps reporting to that same interaction, which may be null.
        val view = ZV2ImageTextSnippetType79(parent.context, interaction = interaction)
        // Each row fills the list's width and is as tall as its content; the view is created in
        // code rather than inflated into the parent, so it has no layout params of its own until
        // these are set.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
