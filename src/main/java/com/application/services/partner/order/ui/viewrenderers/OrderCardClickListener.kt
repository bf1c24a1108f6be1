package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import androidx.core.os.bundleOf
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.ui.fragments.OrderRejectionFragment
import com.application.services.partner.order.ui.fragments.TimeSelectorBottomSheet
import com.application.services.partner.order.ui.viewholders.OrderCardViewHolder
import com.application.services.partner.zmfeatureorder.R

/**
 * The order card's body and its two buttons (made once per card holder by [OrderItemVR]): the positive
 * button moves the order on (a new order accepted, action 3, once its preparation time is picked on the
 * time sheet, whose answer the screen hears; or 34 when scheduled; one in preparation marked ready, 19), the negative one opens the rejection sheet for a new order, and the body tells the
 * screen the order was tapped. [actionHandler] is what the card's rows report to.
 */
class OrderCardClickListener(
    private val holder: OrderCardViewHolder,
    val actionHandler: OrderItemActionHandler,
    private val renderer: OrderItemVR,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val order = holder.orderItem ?: return
        when (view.id) {
            R.id.positiveButton -> primaryAction(order)?.let {
                val times = order.handoverDetails
                if (it == 3 && times != null) {
                    renderer.orderActionListener?.showDialog(TimeSelectorBottomSheet().apply {
                        arguments = bundleOf(OrderItem.ARG_ORDER_ID to order.id, "item_pos" to holder.bindingAdapterPosition,
                            "step_size" to times.stepSize, "min_time" to times.minTime, "max_time" to times.maxTime)
                    })
                } else {
                    renderer.orderActionListener?.dispatchOrderAction(it, holder.bindingAdapterPosition, order)
                }
            }
            R.id.negativeButton -> if (order.status == OrderItem.NEW) {
                holder.listener?.showBottomSheet(
                    OrderRejectionFragment().apply { arguments = bundleOf(OrderItem.ARG_ORDER_ID to order.id) }
                )
            }
            else -> holder.listener?.onOrderClicked(order)
        }
    }

    companion object {
        /** The action the card's positive button takes on [order] as it stands; none once it is ready. */
        fun primaryAction(order: OrderItem): Int? = when (order.status) {
            OrderItem.NEW -> if (order.isScheduled) 34 else 3
            OrderItem.IN_PREP -> 19
            else -> null
        }
    }
}
