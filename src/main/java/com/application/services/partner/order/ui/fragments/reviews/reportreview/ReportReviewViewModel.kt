package com.application.services.partner.order.ui.fragments.reviews.reportreview

import androidx.lifecycle.ViewModel
import com.application.services.partner.order.models.reviews.ReportReviewDetails
import com.application.services.partner.order.models.reviews.ReportReviewState
import com.application.services.partner.order.repos.OrdersAPI
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.markdown.MarkdownParser

/**
 * Reporting a review of the outlet [resId] over [ordersApi]: the report sheet of a reason, fetched and
 * drawn ([CurateReportOptionDataCoroutine], which reads its texts through [markdownParser]).
 */
open class ReportReviewViewModel(protected val ordersApi: OrdersAPI) : ViewModel() {
    var resId: String = AppPreferences.getResId()
    val markdownParser = MarkdownParser()

    /** The sheet of reason [reportReasonId] for reporting [reviewId], as it is drawn. */
    suspend fun fetchReportDetails(reviewId: String, reportReasonId: String): ReportReviewDetails {
        val state: ReportReviewState = ordersApi.getReportReviewOptions(resId, reviewId, reportReasonId)
        return CurateReportOptionDataCoroutine(state, this)()
            .copy(imageUpload = state.imageUpload, textareaConfig = state.textarea)
    }
}
