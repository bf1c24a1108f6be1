package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData

/** A list row of one text; a tap on the text goes to [interaction] with the row's data. */
class TextViewHolder(
    itemView: View,
    var interaction: TextInteraction? = null
) : RecyclerView.ViewHolder(itemView) {

    var data: ZTextViewSnippetData? = null

    /** What the screen hears from the row's text. */
    interface TextInteraction {
        fun onTextClicked(textView: View?, type: ZTextViewSnippetData?)
    }
}
