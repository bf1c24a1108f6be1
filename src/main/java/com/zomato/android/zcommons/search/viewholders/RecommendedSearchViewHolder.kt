/*
 * Holds the views of a recommended-search row: a flow layout, its container, a heading text and a
 * clear text, each found once after inflation. The callback parameter is accepted but not stored,
 * and the callback interface declares no methods.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.AppUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.FlowLayout

class RecommendedSearchViewHolder(
    viewGroup: ViewGroup,
    callback: RecommendedSearchCallback? = null
) : RecyclerView.ViewHolder(
    AppUtils.inflateView(viewGroup, "viewGroup", R.layout.layout_recommended_search, viewGroup, false)
) {
    val flexLayout: FlowLayout = itemView.findViewById(R.id.recommended_search_flexboxlayout)
    val container: ConstraintLayout = itemView.findViewById(R.id.recommended_search_vh)
    val recommendedTextView: ZTextView = itemView.findViewById(R.id.recommended_search_tv)
    val clearView:ZTextView = itemView.findViewById(R.id.clear)

    companion object {
        const val NO_OFFSET = 0
    }

    /**
     * The interface is empty, so any object can implement it and be passed as the callback.
     */
    interface RecommendedSearchCallback {}
}
