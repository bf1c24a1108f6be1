/*
 * Wraps a PromoType as a list row, keyed by its type string or, when that is null, by the
 * PromoType's hash code as text.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.promos.models.network.deliverypromos.PromoType
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A row of the promo types page. */
data class PromoTypeItem(val type: PromoType) : ListItem {
    override fun getStableId(): String = type.type ?: type.hashCode().toString()
}
