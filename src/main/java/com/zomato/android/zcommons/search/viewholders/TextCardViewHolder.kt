/*
 * Holds the title and subtitle text views of a text-card auto-suggest row, found once when the
 * holder is created. Binding them is left to callers, and the listener argument is accepted but
 * not kept.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.AppUtils
import com.zomato.android.zcommons.search.AutoSuggestActionListener
import com.zomato.ui.atomiclib.atom.ZTextView

class TextCardViewHolder(viewGroup: ViewGroup, listener: AutoSuggestActionListener? = null) :
    RecyclerView.ViewHolder(AppUtils.inflateView(viewGroup, "viewGroup", R.layout.layout_auto_suggest_text_card_v14, viewGroup, false)) {

    val titleView = itemView.findViewById<ZTextView>(R.id.title)
    val subTitleView = itemView.findViewById<ZTextView>(R.id.subTitle)
}
