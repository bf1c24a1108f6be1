/*
 * Creates and binds list rows for ZTextViewSnippetData. createViewHolder makes a ZTextView inside
 * a TextViewHolder and attaches one click listener to it. bindView stores each item in the
 * holder's data field and shows its text. A click reads the holder's data only when it happens, so
 * it always reports the item bound most recently.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetClickInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextViewHolder

/** Rows of one text ([ZTextViewSnippetData]); a tap on the text goes to [interaction] with the row's data. */
class ZTextViewItemVR(private val interaction: SnippetClickInteraction? = null) :
    BaseViewRenderer<ZTextViewSnippetData, TextViewHolder>(ZTextViewSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): TextViewHolder {
        val text = ZTextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val holder = TextViewHolder(text)
        // The listener reads holder.data when the click happens, not when it is attached. A
        // recycled row therefore reports its current item, and a click before any bind reports
        // null.
        text.setOnClickListener { interaction?.onTextClicked(it, holder.data) }
        return holder
    }

    override fun bindView(item: ZTextViewSnippetData, viewHolder: TextViewHolder?) {
        // A null holder skips binding entirely.
        viewHolder ?: return
        // The item is stored before the text is bound, so the click listener set in
        // createViewHolder sees this item from now on.
        viewHolder.data = item
        (viewHolder.itemView as ZTextView).bindTextData(ZTextData.create(22, item.textViewItemData.text))
    }
}
