/*
 * Connects AccordionSnippetDataType8 items to their views in a RecyclerView. Each new holder gets
 * a fresh AccordionSnippetType8View, built with the parent's context and this renderer's
 * interaction callback.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder

class AccordionSnippetType8VR(val interaction: AccordionSnippetType8View.Interaction?=null, viewWidth: Int = 1) : BaseViewRenderer<AccordionSnippetDataType8, RecyclerView.ViewHolder>(
    AccordionSnippetDataType8::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // When interaction is null, the view is created without a callback.
        val view = AccordionSnippetType8View(context = parent.context, interaction = interaction)
        return BaseViewHolder<AccordionSnippetType8View>(view, view)
    }
}
