/*
 * Creates a V3ImageTextSnippetType63View for each new row and hands it the renderer's interaction
 * callback, so every row shares one listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type63

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder

class ZV3ImageTextSnippetViewRendererType63(@JvmField val interaction: V3ImageTextSnippetType63View.Interaction? = null): BaseViewRenderer<V3ImageTextSnippetDataType63, RecyclerView.ViewHolder>(V3ImageTextSnippetDataType63::class.java)  {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        // A null interaction is passed on unchanged.
        val view = V3ImageTextSnippetType63View(context, interaction = interaction)

        // The snippet view is given as both arguments, so no layout is inflated around it.
        return BaseViewHolder<V3ImageTextSnippetType63View>(view, view)

    }
}
