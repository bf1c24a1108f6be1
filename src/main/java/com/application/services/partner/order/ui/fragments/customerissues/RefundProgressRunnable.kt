package com.application.services.partner.order.ui.fragments.customerissues

import com.application.services.partner.data.model.order.CustomerIssue
import com.application.services.partner.data.model.order.RefundOptions
import com.application.services.partner.order.ui.fragments.startRefundCountdown

/**
 * The complaint page's refund countdown: the bar fills over three seconds, then the refund offered is sent. Cancel
 * (the page's resetButtons) stops the countdown and nothing is sent. The refund goes out as the offer's amount, its
 * label the reason; [issue] is the complaint it settles, as the page hands it (the page's order is what is sent for).
 */
internal class RefundProgressRunnable(
    private val page: ComplaintDetailFragment,
    private val issue: CustomerIssue?,
    private val offered: RefundOptions?,
) : Runnable {

    override fun run() {
        val progressBar = page.binding?.pbRefund ?: return
        page.progressAnimator?.cancel()
        page.progressAnimator = startRefundCountdown(progressBar) {
            page.initiateRefund(null, null, offered?.amount?.toFloat(), null, null, offered?.label, null, SOURCE)
        }
    }

    private companion object {
        const val SOURCE = "complaint_details_screen"
    }
}
