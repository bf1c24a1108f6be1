package com.application.services.partner.order.viewmodels

/** Builds the form of a rejection (order action 2), as the reject screens send it through [OrdersVM.updateOrderStatus]. */
interface OrderRejectRequest {
    /**
     * The form rejecting [orderId] for the reason [rejectionCategoryOptionId]; the dishes out of stock
     * ([menuItemsList]) go with it unless the outlet dismissed the dish step ([isMenuItemsDismissed]).
     */
    fun create(
        orderId: String,
        rejectionCategoryOptionId: Int,
        menuItemsList: List<Any?>,
        isMenuItemsDismissed: Boolean,
    ): Map<String, String>
}
