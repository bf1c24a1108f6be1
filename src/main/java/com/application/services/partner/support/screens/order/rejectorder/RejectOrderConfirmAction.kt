/*
 * Confirms rejection of the order held by the sheet's reject view model. It asks the orders view
 * model to update that order's status with a rejection request built from the sheet's arguments,
 * watches the order's loading state through ScreenObserver, and logs an analytics event. invoke
 * just forwards the clicked view to onConfirmClick.
 */
package com.application.services.partner.support.screens.order.rejectorder

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.order.viewmodels.OrderRejectRequest
import com.application.services.partner.utils.AppPreferences
import kotlin.collections.emptyList

class RejectOrderConfirmAction(val sheet: SupportRejectOrderBottomSheet) : (View) -> Unit {
    fun onConfirmClick(it: View) {
        sheet.run {
            // Nothing happens when no order is set. The cast requires ordersViewModel to also
            // implement OrderRejectRequest. A missing support_rejection_id argument becomes -1,
            // and no menu items are sent, with isMenuItemsDismissed set to true.
            rejectOrderViewModel.orderItem?.let { order ->
                ordersViewModel.updateOrderStatus(
                    actionType = 2,
                    order = order,
                    requestCode = 0,
                    request = (ordersViewModel as OrderRejectRequest).create(
                        orderId = order.id,
                        rejectionCategoryOptionId = arguments?.getInt("support_rejection_id", -1) ?: -1,
                        menuItemsList = emptyList(),
                        isMenuItemsDismissed = true
                    )
                )
                // Observing with viewLifecycleOwner removes the observer when the sheet's view is
                // destroyed.
                order.loadingLD.observe(viewLifecycleOwner, ScreenObserver(sheet, 0))
                // The app id slot is null when the sheet has no context.
                AnalyticsEvent2(
                    eventName = "reject_order_confirm",
                    storeIds = arrayOf(
                        "support_order_rejection_flow",
                        AppPreferences.resId,
                        arguments?.getString("support_order_id"),
                        context?.let { AppPreferences.getAppId() },
                        arguments?.getString("support_rejection_text")
                    )
                ).send()
            }
        }
    }

    override fun invoke(p1: View) {
        onConfirmClick(p1)
    }
}
