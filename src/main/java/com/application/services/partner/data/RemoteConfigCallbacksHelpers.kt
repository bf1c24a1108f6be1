package com.application.services.partner.data

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.ui.viewinteractions.BaseViewInteractions
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.utilities.VisibilityUtils

// RemoteConfigCallbacks' helpers for order actions and the supplies module's media view, in a file of their own
// (as extensions of its companion, called the same way); those that reach unserved library internals are in
// LibraryInternalHelpers.kt.

fun RemoteConfigCallbacks.Companion.dispatchOrderAction(
    viewInteractions: BaseViewInteractions,
    actionType: Int,
    position: Int = -1,
    item: OrderItem,
    message: String? = null
) {
    viewInteractions.onOrderItemAction(actionType, position, item, message)
}

fun RemoteConfigCallbacks.Companion.dispatchOrderActionWithList(
    viewInteractions: BaseViewInteractions,
    actionType: Int,
    position: Int,
    item: OrderItem,
    data: List<Any?>? = null,
    subList: Boolean = true,
    firstText: String = "",
    secondText: String = ""
) {
    viewInteractions.onOrderItemListAction(actionType, position, item, data, subList, firstText, secondText)
}

fun RemoteConfigCallbacks.Companion.setMediaVisibility(visible: Boolean, dim: HPMediaView) {
    dim.visibility = VisibilityUtils.toVisibility(visible)
}
