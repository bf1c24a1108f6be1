/*
 * Builds the empty snippet's rows: a plain View, as wide as the list and wrapping its content's
 * height, held by an anonymous ViewHolder, with no bind step of its own in this renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

/** Rows of the empty snippet: a spacer with nothing to show. */
class EmptySnippetVR :
    BaseViewRenderer<EmptySnippetData, RecyclerView.ViewHolder>(EmptySnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val row = View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is the smallest
        // holder that can wrap the row.
        return object : RecyclerView.ViewHolder(row) {}
    }
}
