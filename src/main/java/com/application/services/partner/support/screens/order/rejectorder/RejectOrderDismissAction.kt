/*
 * Dismiss callback for the reject-order sheet: it notifies the sheet's listener first, if there is
 * one, and then dismisses the sheet while allowing state loss.
 */
package com.application.services.partner.support.screens.order.rejectorder

class RejectOrderDismissAction(val sheet: SupportRejectOrderBottomSheet) : () -> Unit {
    fun onDismiss() {
        sheet.run {
            listener?.onDismiss()
            dismissAllowingStateLoss()
        }
    }

    override fun invoke() {
        onDismiss()
    }
}
