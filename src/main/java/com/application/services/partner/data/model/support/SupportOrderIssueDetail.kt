/*
 * Builds the order card that the support screens show from an OrderItem. build copies the order's
 * id, display number, status, creator name, payment amount and the details of its first rider.
 * Fields it does not fill keep their defaults: null, and false for isVisible. Because the card is
 * Parcelable, it can be passed in a bundle.
 */
package com.application.services.partner.data.model.support

import android.os.Parcelable
import com.application.services.partner.data.model.order.OrderItem
import kotlinx.parcelize.Parcelize

/** The order a support issue is raised on, as the support screens show it on their order card. */
@Parcelize
data class SupportOrderIssueDetail(
    val id: String? = null,
    val orderId: String? = null,
    val orderNumber: String? = null,
    val orderInfo: String? = null,
    val stateText: String? = null,
    val stateColor: Int? = null,
    val textColor: Int? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val subtitle: String? = null,
    val extraInfo: String? = null,
    val complaint: String? = null,
    val isVisible: Boolean = false,
    val hasRider: Boolean? = null,
    val hasRiderImage: Boolean? = null,
    val riderName: String? = null,
    val riderPhone: String? = null,
    val riderImage: String? = null,
    val riderLabel: String? = null,
    val riderState: String? = null,
) : Parcelable {
    companion object {
        /** The card of an order; none for an order without an id. */
        fun build(order: OrderItem): SupportOrderIssueDetail? {
            // A blank id gives no card, so callers must handle null. The id is also the fallback
            // display number below.
            if (order.id.isBlank()) return null
            // Only the first rider counts. With no rider list, hasRider stays null and
            // hasRiderImage is false, because isNullOrBlank on a null url is true.
            val rider = order.riderDetails?.firstOrNull()
            // The status fills both stateText and riderState. For example, an order with no
            // orderDisplayId and id "42" shows "42" as its number.
            return SupportOrderIssueDetail(
                id = order.id,
                orderId = order.id,
                orderNumber = order.orderDisplayId ?: order.id,
                stateText = order.status,
                firstName = order.creator?.name,
                subtitle = order.paymentDetails?.amount,
                hasRider = rider?.shouldShow(),
                hasRiderImage = !rider?.imageURL.isNullOrBlank(),
                riderName = rider?.name,
                riderPhone = rider?.phone,
                riderImage = rider?.imageURL,
                riderLabel = rider?.label,
                riderState = order.status,
            )
        }
    }
}
