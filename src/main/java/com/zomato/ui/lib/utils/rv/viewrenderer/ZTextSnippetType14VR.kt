/*
 * Creates and binds list rows for ZTextSnippetType14Data. Each row is a bare ZTextView that spans
 * the list's width. bindView builds a ZTextData from the item's titleData and binds it to that
 * view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.ZTextSnippetType14Data

/** Text snippet type 14's rows: the snippet's title. */
class ZTextSnippetType14VR :
    BaseViewRenderer<ZTextSnippetType14Data, RecyclerView.ViewHolder>(ZTextSnippetType14Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val title = ZTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the text view;
        // the holder keeps no data of its own.
        return object : RecyclerView.ViewHolder(title) {}
    }

    /**
     * bindTextData is called on a nullable receiver, so the call happens even when the holder or
     * the cast yields null; ZTextData.create gets 24 here, where ZTextViewItemVR passes 22.
     */
    override fun bindView(item: ZTextSnippetType14Data, viewHolder: RecyclerView.ViewHolder?) {
        (viewHolder?.itemView as? ZTextView).bindTextData(ZTextData.create(24, item.titleData))
    }
}
