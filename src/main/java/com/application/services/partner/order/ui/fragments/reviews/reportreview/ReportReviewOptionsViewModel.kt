package com.application.services.partner.order.ui.fragments.reviews.reportreview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.order.models.reviews.ReportReviewDetails
import com.application.services.partner.order.models.reviews.ReviewImageItem
import com.application.services.partner.order.repos.OrdersAPI
import kotlinx.coroutines.launch

/**
 * The report sheet of one reason: the sheet as drawn ([reviewDetails]), the pictures the outlet adds
 * ([imageItems]; [selectedIds] those whose upload is done, at most [maxImages]) and the report sent
 * ([submitResult]: the alert the server answers with).
 */
class ReportReviewOptionsViewModel(ordersApi: OrdersAPI) : ReportReviewViewModel(ordersApi) {
    val reviewDetails = MutableLiveData<Resource<ReportReviewDetails>>()
    val submitResult = MutableLiveData<Resource<DialogData>>()
    val imageItems = mutableListOf<ReviewImageItem>()
    val selectedIds = mutableListOf<String>()
    var maxImages: Int = 0

    /** Whether the reason asks for a description (the last sheet loaded says). */
    val isDescriptionRequired: Boolean
        get() = reviewDetails.value?.data?.textareaConfig?.isRequired == true

    /** Loads the sheet of reason [reportOptionId] for reporting [reviewId]; again after a failure. */
    fun init(reviewId: String, reportOptionId: String) {
        reviewDetails.value = Resource.loading()
        viewModelScope.launch {
            reviewDetails.value = runCatching { fetchReportDetails(reviewId, reportOptionId) }
                .fold({ Resource.success(it) }, { Resource.error(it.message) })
        }
    }

    fun setLoadingState() {
        submitResult.value = Resource.loading()
    }

    /** Sends the report: the reason, the description and the uploaded pictures among [imageIds]. */
    fun submitReport(reviewId: String, reportOptionId: String, description: String?, imageIds: List<String>) {
        val urls = imageItems.filter { it.itemId in imageIds }.mapNotNull { it.uploadUrl }
        viewModelScope.launch {
            submitResult.value = runCatching {
                ordersApi.reportReview(resId, reviewId, reportOptionId, description.orEmpty(), urls.joinToString(","))
            }.fold({ Resource.success(it) }, { Resource.error(it.message) })
        }
    }
}
