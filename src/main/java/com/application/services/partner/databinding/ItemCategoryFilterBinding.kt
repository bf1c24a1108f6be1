/*
 * Wraps a filter category row. Each child is found on read instead of at bind, so bind never
 * fails.
 */
package com.application.services.partner.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** A filter category row (layout item_category_filter): its title, picked count and marker. */
class ItemCategoryFilterBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Each read repeats the findViewById search, and the result is not cached.
     */
    val tvLeftFilter: SushiTextView get() = rootView.findViewById(R.id.tvLeftFilter)
    val tvRightCount: SushiTextView get() = rootView.findViewById(R.id.tvRightCount)
    val divider1: View get() = rootView.findViewById(R.id.divider1)

    companion object {
        // Only stores the view. Any error from a missing id surfaces later, at the first read of
        // that property.
        fun bind(view: View) = ItemCategoryFilterBinding(view)
    }
}
