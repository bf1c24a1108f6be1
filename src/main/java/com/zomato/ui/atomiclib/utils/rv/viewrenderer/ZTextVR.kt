/*
 * Makes each text row as a bare full-width ZTextView and binds it through the kit's bindTextData
 * extension.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Rows of a plain text ([ZTextData]) shown in a ZTextView. */
class ZTextVR : BaseViewRenderer<ZTextData, RecyclerView.ViewHolder>(ZTextData::class.java) {

    /**
     * The holder is an anonymous subclass with no fields of its own, so binding reaches the text
     * view only through itemView.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val text = ZTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(text) {}
    }

    /**
     * When the holder is null or its view is not a ZTextView, the safe cast yields null and
     * bindTextData gets a null receiver.
     */
    override fun bindView(item: ZTextData, viewHolder: RecyclerView.ViewHolder?) {
        (viewHolder?.itemView as? ZTextView).bindTextData(item)
    }
}
