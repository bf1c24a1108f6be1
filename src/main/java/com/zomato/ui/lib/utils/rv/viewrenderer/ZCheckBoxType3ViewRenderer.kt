/*
 * Creates and binds list rows for ImageTextCheckBox3Data. createViewHolder builds a
 * ZCheckBoxType3Snippet, gives it the interaction once, and wraps it in a plain holder. bindView
 * later finds that snippet again through the holder's itemView and passes it the item.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Rows of image-text checkbox type 3 items, each a ZCheckBoxType3Snippet reporting to the interaction. */
class ZCheckBoxType3ViewRenderer(private val interaction: ZCheckBoxType3Snippet.Interaction?) :
    BaseViewRenderer<ImageTextCheckBox3Data, RecyclerView.ViewHolder>(ImageTextCheckBox3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val snippet = ZCheckBoxType3Snippet(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The interaction is set at creation and not at bind time, so a recycled row keeps the
            // same interaction while its data changes.
            setSnippetInteraction(interaction)
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the snippet.
        return object : RecyclerView.ViewHolder(snippet) {}
    }

    /**
     * The safe cast makes a null holder, or one whose itemView is not a ZCheckBoxType3Snippet,
     * bind nothing instead of throwing.
     */
    override fun bindView(item: ImageTextCheckBox3Data, viewHolder: RecyclerView.ViewHolder?) {
        (viewHolder?.itemView as? ZCheckBoxType3Snippet)?.setData(item)
    }
}
