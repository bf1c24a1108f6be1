package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RejectionFeedbackInfo
import com.application.services.partner.deeplinkrouter.DeepLinkRouter
import com.application.services.partner.order.models.OrderRejectionInfo

/**
 * The host of the rejection steps (OrderRejectionFragment): what they offer, how they go back or close, the
 * rejection they send, and the links they open.
 */
interface FragmentNavigator : DeepLinkRouter {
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

    /** The out-of-stock call and rejection-tips steps' name for [dismiss]. */
    fun closeScreen(source: String? = null) = dismiss(source)

    /** Closes the flow from the rejection-tips step; [isDone] is false when it left for a link. */
    fun closeScreen(isDone: Boolean)

    /** Shows the step named [screenName]; [addToBackStack] keeps the current one to go back to. */
    fun openScreen(screenName: String, addToBackStack: Boolean)

    /** Runs order action [action] (1 accept, 8 call the customer) on [item]; [source] names the step. */
    fun performOrderAction(action: Int, item: OrderItem, source: String)

    /** Opens the reasons' step for the rejection begun with reason [reasonId] and the dishes [dishIds]. */
    fun openRejectionFlow(reasonId: Int?, dishIds: List<String>?)

    /** Shows what the outlet is told after the rejection, [info]. */
    fun showRejectionFeedback(info: RejectionFeedbackInfo)

    /** The out-of-stock call step's post-call action was tapped; [state] is the action's new state. */
    fun onPostActionClicked(source: String, gtmEventList: ArrayList<Int>, state: Boolean)
}
