package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.order.databinding.OrderItemCardMainBinding
import com.application.services.partner.order.ui.viewholders.OrderCardViewHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/**
 * What an order card's rows report (made once per card holder by [OrderItemVR]): a tap on a row is the
 * card's item click (a charge's breakup, else the bill details); a row whose own state changed (a dish line
 * tapped) is drawn again.
 */
class OrderItemActionHandler(
    private val holder: OrderCardViewHolder,
    private val renderer: OrderItemVR,
) : ListItemListener {

    override fun onItemClick(item: ListItem?, position: Int) {
        item ?: return
        OrderItemVR.handleItemClick(renderer, holder, item)
    }

    override fun onItemChanged(item: ListItem?, position: Int) {
        if (position < 0) return
        (holder.binding as? OrderItemCardMainBinding)?.rvOrderAndCustDetails?.adapter?.notifyItemChanged(position)
    }
}
