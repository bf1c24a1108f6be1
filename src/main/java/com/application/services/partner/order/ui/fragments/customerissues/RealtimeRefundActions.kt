package com.application.services.partner.order.ui.fragments.customerissues

import android.view.View

/** Cancel while a refund counts down: the countdown stops, the host hears the sheet was dismissed, and it closes. */
class CancelClickListener(private val sheet: RealtimeComplaintRefundBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.animator?.cancel()
        sheet.callback?.onSheetDismissed(sheet.orderId)
        sheet.dismissAllowingStateLoss()
    }
}

/** The sheet's positive button: taken as the sheet's choice (the host hears of a dismissed complaint; a made refund closes). */
class AddDisputeAction(private val sheet: RealtimeComplaintRefundBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.onValueSelected(null)
    }
}

/** The sheet's negative button: the refund is denied through support. */
class DenyRefundAction(private val sheet: RealtimeComplaintRefundBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.handleDenyRefund()
    }
}
