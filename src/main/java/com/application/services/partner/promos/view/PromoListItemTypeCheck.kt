/*
 * Decides for each adapter position whether the row counts as a promo item; position 0 also counts
 * when the row after it is one.
 */
package com.application.services.partner.promos.view

import com.application.services.partner.promos.viewrenderers.PromoItemRenderer

class PromoListItemTypeCheck(val fragment: PromoListFragment): (Int) -> Boolean {

    override fun invoke(position: Int): Boolean {
        // getOrNull turns out-of-range positions into false; for a list of [header, promo], both 0
        // and 1 give true.
        val promoListOpen = position == 0 && fragment.mAdapter.currentList.getOrNull(1) is PromoItemRenderer
        val promoItem = fragment.mAdapter.currentList.getOrNull(position) is PromoItemRenderer
        return promoListOpen || promoItem
    }
}
