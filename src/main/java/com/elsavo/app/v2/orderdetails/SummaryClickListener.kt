package com.elsavo.app.v2.orderdetails

import android.view.View

/** The summary's payment taps: [kind] 0 the invoice's call to action, 1 the payment call to action. */
class SummaryClickListener(private val fragment: HPOrderDetailsSummaryFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val info = fragment.viewModel.summaryInfo.value
        when (kind) {
            0 -> fragment.viewModel.handleCta(info?.paymentDetailsInfo?.invoiceCta)
            else -> fragment.viewModel.handleCta(info?.paymentCtaInfo?.cta)
        }
    }
}
