/*
 * Holder for a complaint row that acts as a PositionCallback. Any selected index forwards the
 * bound item's orderId, not the index, to the optional TextCallback.
 */
package com.application.services.partner.order.ui.viewholders

import com.application.services.partner.order.databinding.ItemViewComplaintBinding
import com.application.services.partner.order.ui.viewrenderers.ComplaintDetailRVData
import com.application.services.partner.order.ui.viewrenderers.TextCallback
import com.application.services.partner.ui.customviews.PositionCallback
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

class OrderItemCustomViewHolder(
    val viewBinding: ItemViewComplaintBinding,
    private val renderer: TextCallback? = null,
) : BindingViewHolder<ComplaintDetailRVData>(viewBinding), PositionCallback {

    override fun onIndexSelected(indexSelected: Int) {
        // With no renderer the selection is ignored; the index argument is never used.
        renderer?.accept(item?.orderId)
    }
}
