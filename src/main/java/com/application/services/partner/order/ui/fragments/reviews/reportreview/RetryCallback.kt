package com.application.services.partner.order.ui.fragments.reviews.reportreview

import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.order.viewmodels.ExtraRiderViewModelFactory

/** The report sheet's retry: loads the sheet of the review and reason the page was opened with again. */
class RetryCallback(private val fragment: ReportReviewOptionsFragment) : (Int) -> Unit {
    override fun invoke(state: Int) {
        val args = fragment.arguments
        ViewModelProvider(fragment, ExtraRiderViewModelFactory(fragment.requireContext()))[ReportReviewOptionsViewModel::class.java]
            .init(args?.getString("review_id").orEmpty(), args?.getString("report_reason_id").orEmpty())
    }
}
