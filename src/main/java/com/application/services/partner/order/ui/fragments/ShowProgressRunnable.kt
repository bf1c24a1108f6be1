package com.application.services.partner.order.ui.fragments

import androidx.fragment.app.Fragment
import com.application.services.partner.order.ui.fragments.customerissues.RealtimeComplaintRefundBottomSheet

/**
 * Starts a refund's countdown once its bar is laid out; [kind] 2 is a complaint's live refund sheet. The countdown
 * that runs out asks the host for the refund and closes the sheet; a cancelled one (the sheet's cancel, or its view
 * going) asks for nothing.
 */
class ShowProgressRunnable(private val fragment: Fragment, private val kind: Int) : Runnable {
    override fun run() {
        val sheet = fragment as RealtimeComplaintRefundBottomSheet
        val progressBar = sheet.binding?.pbRefund ?: return
        sheet.animator?.cancel()
        sheet.animator = startRefundCountdown(progressBar) {
            sheet.callback?.onRefundRequested(sheet.orderId)
            sheet.dismissAllowingStateLoss()
        }
    }
}
