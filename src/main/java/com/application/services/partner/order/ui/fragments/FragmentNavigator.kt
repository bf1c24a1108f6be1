package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.models.OrderRejectionInfo

/** The host of the rejection steps (OrderRejectionFragment): what they offer, how they go back or close, and the rejection they send. */
interface FragmentNavigator {
    /** The reasons offered for rejecting the order, once fetched. */
    fun getOrderRejectionInfo(): OrderRejectionInfo?

    /**
     * Rejects [orderItem] for reason [errorCode] (the [popupPosition]th offered), with the dishes out of stock
     * [selectedDishes] and the time the outlet comes back online [replaceTurnOnOption] (epoch seconds) where the
     * reason takes them.
     */
    fun dispatchOrderActionWithList(
        errorCode: Int,
        popupPosition: Int,
        orderItem: OrderItem,
        selectedDishes: List<Any?>? = null,
        shouldTriggerReplacementFlow: Boolean = false,
        replaceTurnOnOption: Long? = null,
        serverPayloadSignal: Int = 0,
    )

    /** Goes back one screen of the host; false when there is none to go back to. */
    fun handleBackNavigation(): Boolean

    /** Closes the rejection flow; [source] names where it was closed from. */
    fun dismiss(source: String? = null)
}
