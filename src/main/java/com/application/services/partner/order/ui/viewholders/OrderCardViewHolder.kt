package com.application.services.partner.order.ui.viewholders

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderCardActionResult
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.OrderItemCardMainBinding
import com.application.services.partner.order.ui.OrderActionListener
import com.application.services.partner.order.ui.OrderStateObserver
import com.application.services.partner.order.ui.fragments.OrderFragmentCallbacks
import kotlinx.coroutines.CoroutineScope

/**
 * An order card of the orders list: its binding, the scope its rows bind in, the screen its actions go to
 * and the order it shows; [observer] shows the results of the card's actions (loading, errors, dialogs).
 */
class OrderCardViewHolder(
    val binding: ViewBinding,
    val coroutineScope: CoroutineScope,
    val orderActionListener: OrderActionListener?,
) : RecyclerView.ViewHolder(binding.root) {
    /** The order bound to the card; null before the first bind. */
    var orderItem: OrderItem? = null

    /** The screen's order callbacks, when the card's screen takes them (the orders tab). */
    val listener: OrderFragmentCallbacks? get() = orderActionListener as? OrderFragmentCallbacks

    val observer = OrderStateObserver<Resource<OrderCardActionResult>?>(this, 6)

    /** Shows the card's rows (the order's details), or hides them. */
    fun setDetailsVisible(visible: Boolean) {
        (binding as? OrderItemCardMainBinding)?.rvOrderAndCustDetails?.isVisible = visible
    }
}
