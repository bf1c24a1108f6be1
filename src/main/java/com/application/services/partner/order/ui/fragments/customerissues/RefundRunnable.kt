package com.application.services.partner.order.ui.fragments.customerissues

import com.application.services.partner.data.model.order.RefundOptions
import com.application.services.partner.order.ui.fragments.startRefundCountdown
import com.application.services.partner.ui.viewinteractions.SupportIssueInteraction

/**
 * The need-help sheet's refund countdown, as the complaint page's (RefundProgressRunnable): the bar fills over three
 * seconds, then the page under the sheet sends the refund offered (its amount, the complaint's [issueTitle] as the
 * reason) and the sheet closes. The sheet's cancel stops the countdown and nothing is sent.
 */
internal class RefundRunnable(
    private val sheet: NeedHelpBottomSheet,
    private val issueTitle: String?,
    private val offered: RefundOptions?,
) : Runnable {

    override fun run() {
        val progressBar = sheet.binding?.pbRefund ?: return
        sheet.animator?.cancel()
        sheet.animator = startRefundCountdown(progressBar) {
            (sheet.parentFragment as? SupportIssueInteraction)?.initiateRefund(
                null, null, offered?.amount?.toFloat(), null, null, issueTitle, null, SOURCE
            )
            sheet.dismissAllowingStateLoss()
        }
    }

    private companion object {
        const val SOURCE = "ci_need_help_bottom_sheet"
    }
}
