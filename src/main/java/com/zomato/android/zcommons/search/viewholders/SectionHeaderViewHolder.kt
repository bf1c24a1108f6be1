/*
 * Holds the two text views of an auto-suggest section header row, a header and a section title,
 * each found once from the inflated layout. Binding them is left to callers, and the listener
 * argument is not kept.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.AppUtils
import com.zomato.android.zcommons.search.AutoSuggestActionListener
import com.zomato.ui.atomiclib.atom.ZTextView

class SectionHeaderViewHolder(viewGroup: ViewGroup, listener: AutoSuggestActionListener? = null) :
    RecyclerView.ViewHolder(AppUtils.inflateView(viewGroup, "viewGroup", R.layout.layout_auto_suggest_section_header_v14, viewGroup, false)) {
        val headerView = itemView.findViewById<ZTextView>(R.id.header)
        val sectionTitleView = itemView.findViewById<ZTextView>(R.id.sectionHeaderTitle)
}
