/*
 * Draws a plain separator row: each holder gets a bare TextView that fills the list's width with
 * its text centred, and each bind keeps the TextSeparatorData on the holder and writes its text
 * into that view.
 */
package com.application.services.uikit.snippet

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** A short text that parts a list's rows (a day in a thread). */
data class TextSeparatorData(val text: String) : ListItem {
    /**
     * Separators with the same text share a stable id; for example, two "Today" separators both
     * give "separator:Today".
     */
    override fun getStableId(): String = "separator:$text"
}

/** Shows a TextSeparatorData centred across the list. */
class TextSeparatorVR : ViewRenderer<TextSeparatorData, BindingViewHolder<TextSeparatorData>>(TextSeparatorData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TextSeparatorData> =
        BindingViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            // setPadding takes pixels, so the 16 above and below the text is not scaled by screen
            // density.
            setPadding(0, 16, 0, 16)
        })

    override fun bindViewHolder(model: TextSeparatorData, viewHolder: BindingViewHolder<TextSeparatorData>) {
        viewHolder.item = model
        (viewHolder.itemView as TextView).text = model.text
    }
}
