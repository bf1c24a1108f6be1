package com.application.services.partner.order.ui.fragments

import com.application.services.partner.order.ui.viewholders.DelayedOrderItemViewHolder

/**
 * The delayed-order row's minute refresh ([branch] 3 of the merged runnable the row names): shows the row's
 * time since the order was placed again and schedules the next refresh.
 */
class DelayInfoUpdateRunnable(
    private val holder: DelayedOrderItemViewHolder,
    private val branch: Int,
) : Runnable {
    override fun run() {
        if (branch == 3) holder.updateDelayInfo(holder.item)
    }
}
