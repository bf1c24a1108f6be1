/*
 * Click callback for the partial refund element: it casts the holder's item to
 * ComplaintDetailRVData and passes it to the popup renderer's list helper with its position and
 * the "partial_refund" event.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.order.ui.viewholders.OrderItemCustomViewHolder
import kotlin.jvm.internal.Lambda

class PartialRefundClickLambda(
    val viewHolder: OrderItemCustomViewHolder,
    val popupHolder: ComplaintItemRenderer): Function1<View, Unit>, Lambda<Unit>(1) {
    override fun invoke(p1: View) {
        // partial refund element clicked
        popupHolder.listHelper?.onItemAction(viewHolder.item as ComplaintDetailRVData, viewHolder.adapterPosition, "partial_refund")
    }
}
