/*
 * Wraps one delivery promo as a row of the promo list, with an id the list can track it by.
 */
package com.application.services.partner.promos.curator

import com.application.services.partner.promos.models.network.deliverypromos.DeliveryPromo
import com.application.services.partner.promos.viewrenderers.PromoItemRenderer

/** A promo row of the promo list. */
data class PromoItem(val promo: DeliveryPromo) : PromoItemRenderer {
    /**
     * A promo without a promoId falls back to its hash code as text.
     */
    override fun getStableId(): String = promo.promoId ?: promo.hashCode().toString()
}
