/*
 * Registers a view renderer for V3ImageTextSnippetDataType15 that creates V3ImageTextType15View
 * holders.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

class V3ImageTextViewRendererType15(
    val interaction: V3ImageTextSnippetType15Interaction? = null,
    viewWidth: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType15, RecyclerView.ViewHolder>(V3ImageTextSnippetDataType15::class.java, viewWidth) {
    /**
     * Each call builds a fresh view from the parent's context and passes it the renderer's
     * interaction, which may be null. The same view is given as both holder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = V3ImageTextType15View(parent.context, interaction = interaction)
        return BaseViewHolder<V3ImageTextType15View>(view, view)
    }
}
