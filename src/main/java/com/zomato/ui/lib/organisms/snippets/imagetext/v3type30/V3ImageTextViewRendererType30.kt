/*
 * Registers V3ImageTextSnippetDataType30 items with the RecyclerView renderer base. For each new
 * holder it builds an ImageTextType30SnippetView and gives it the renderer's interaction callback,
 * which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder

class V3ImageTextViewRendererType30(
    val interaction: ImageTextType30SnippetView.ImageTextType30Interaction? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType30, RecyclerView.ViewHolder>(V3ImageTextSnippetDataType30::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ImageTextType30SnippetView(parent.context).let { v ->
            v.interaction = interaction
            BaseViewHolder<ImageTextType30SnippetView>(v, v)
        }
}
