/*
 * Forwards each promo result for one list item to the fragment, together with that item and its
 * list position.
 */
package com.application.services.partner.promos.view

import androidx.lifecycle.Observer
import com.application.services.partner.promos.curator.PromoItem
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryPromoResult

class PromoItemObserver(
    val fragment: PromoListFragment,
    val item: PromoItem,
    val position: Int
): Observer<DeliveryPromoResult?> {
    override fun onChanged(value: DeliveryPromoResult?) {
        fragment.handlePromoResult(item, value!!, position)
    }
}
