package com.application.services.partner.order.ui

import android.content.Context
import com.application.services.partner.data.model.order.BreakupInfo
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.ui.viewinteractions.BaseViewInteractions
import com.application.services.partner.ui.viewinteractions.FragmentHost

/**
 * What an order card asks of the screen listing it (the orders tab, past orders): its actions by
 * code (the card's renderers hand it on as BaseViewInteractions), the bill breakup, the extra-rider
 * sheet, and sheets shown over it (FragmentHost.showDialog).
 */
interface OrderActionListener : BaseViewInteractions, FragmentHost {
    /** An order card's action [actionType] on [orderItem], shown at [position]. */
    fun dispatchOrderAction(actionType: Int, position: Int, orderItem: OrderItem) =
        onOrderItemAction(actionType, position, orderItem, null)

    fun showBreakupInfo(breakupInfo: BreakupInfo)

    fun showExtraRiderSheet(orderItem: OrderItem, source: String?)

    fun getHostContext(): Context
}

/** The listing screen's context, as its observers read it. */
val OrderActionListener.context: Context get() = getHostContext()
