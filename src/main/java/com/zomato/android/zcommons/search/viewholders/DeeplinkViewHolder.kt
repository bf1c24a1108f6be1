/*
 * Holds the single button of a deeplink auto-suggest row, looked up once after its layout is
 * inflated. The listener parameter is accepted but not stored.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.AppUtils
import com.zomato.android.zcommons.search.AutoSuggestActionListener
import com.zomato.ui.atomiclib.atom.ZButton

class DeeplinkViewHolder(viewGroup: ViewGroup, listener: AutoSuggestActionListener? = null) :
    RecyclerView.ViewHolder(AppUtils.inflateView(viewGroup, "viewGroup", R.layout.layout_auto_suggest_deeplink_v14, viewGroup, false)) {

    val deeplinkButton = itemView.findViewById<ZButton>(R.id.deeplink_button)
}
