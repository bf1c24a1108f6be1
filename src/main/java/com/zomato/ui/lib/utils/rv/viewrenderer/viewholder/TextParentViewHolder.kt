package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData

/** A list row holding a text in a parent layout; a tap on the layout goes to [listener] with the row's text data. */
class TextParentViewHolder(
    itemView: View,
    var listener: TextParentListener? = null
) : RecyclerView.ViewHolder(itemView) {

    var textData: ZTextViewSnippetData? = null

    /** What the screen hears from the row. */
    interface TextParentListener {
        fun onTextParentClicked(view: View?, textData: ZTextViewSnippetData?)
    }
}
