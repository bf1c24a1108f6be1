/*
 * Wraps the item_ads_view_history row, whose root is itself the text view, so there is no child to
 * look up.
 */
package com.application.services.partner.promos.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturepromos.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of item_ads_view_history: the ads tracking list's "view past ads" row. */
class ItemAdsViewHistoryBinding(private val rootView: SushiTextView) : ViewBinding {
    override fun getRoot(): SushiTextView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemAdsViewHistoryBinding {
            val view = inflater.inflate(R.layout.item_ads_view_history, parent, false)
            if (attachToParent) parent?.addView(view)
            // There is no bind step; the cast throws ClassCastException if the inflated root is
            // not a SushiTextView.
            return ItemAdsViewHistoryBinding(view as SushiTextView)
        }
    }
}
