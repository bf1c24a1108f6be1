package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.RefundInfo2
import com.application.services.partner.order.models.RefundOption
import com.application.services.partner.order.repos.OrdersAPI
import kotlinx.coroutines.launch

/**
 * The refund sheet (OrderRefundBottomSheet): the page of refunds offered for an order's complaint,
 * an order in the history or a review, the refund picked ([resultLiveData]: its label and amount,
 * -1 for none) and the refund sent ([feedbackLiveData]).
 */
class OrderRefundViewModel(private val ordersApi: OrdersAPI) : ViewModel() {
    var reviewResId: String? = null
    var refundInfo: RefundInfo2? = null
        private set

    /** The refunds offered; the page's default ones stand in when it offers none. */
    var primaryItems: List<RefundOption> = emptyList()
        private set
    var fallbackItems: List<RefundOption> = emptyList()
        private set

    /** The source picked on the reviews screen ("custom": a typed amount). */
    var selectedSource: String? = null

    val resultLiveData = MutableLiveData<Pair<String?, Int>>()
    val feedbackLiveData = MutableLiveData<Resource<FeedbackResponse>>()

    /** The sheet's three parts: refunds to pick, a typed amount, the review's text. */
    val hasFirstOption get() = primaryItems.isNotEmpty() || fallbackItems.isNotEmpty()
    val hasSecondOption get() = refundInfo?.refundInput != null
    val hasThirdOption get() = refundInfo?.reviewInputConfig != null
    val customAmountEnabled get() = hasSecondOption

    private var orderId: String? = null
    private var reviewId: String? = null
    private var source: String? = null

    /** The screen the page was asked for (complaint, order_history, review), as analytics name it. */
    val screenId get() = source

    fun fetchComplaints(orderId: String) = fetch(orderId, null, "complaint")

    fun fetchReview(reviewId: String) = fetch(null, reviewId, "review")

    fun fetchOrderHistory(orderId: String) = fetch(orderId, null, "order_history")

    private fun fetch(orderId: String?, reviewId: String?, source: String): LiveData<Resource<RefundInfo2>> = liveData {
        this@OrderRefundViewModel.orderId = orderId
        this@OrderRefundViewModel.reviewId = reviewId
        this@OrderRefundViewModel.source = source
        emit(Resource.loading())
        emit(
            runCatching { ordersApi.getRefundInfo(orderId, reviewId, reviewResId, source) }.fold(
                { info ->
                    refundInfo = info
                    primaryItems = info.options.orEmpty()
                    fallbackItems = info.defaultOptions.orEmpty()
                    Resource.success(info)
                },
                { Resource.error(it.serverMessage()) },
            ),
        )
    }

    /** Sends the refund of [amount] (none: no refund) with the picked refund's label and the review's text. */
    fun submitRefund(amount: Int?, reviewText: String?) {
        val body = buildMap {
            orderId?.let { put("order_id", it) }
            reviewId?.let { put("review_id", it) }
            reviewResId?.let { put("res_id", it) }
            source?.let { put("source", it) }
            amount?.let { put("amount", it.toString()) }
            resultLiveData.value?.first?.takeIf { amount != null }?.let { put("reason", it) }
            selectedSource?.let { put("source_type", it) }
            reviewText?.takeIf { it.isNotBlank() }?.let { put("review_text", it) }
        }
        feedbackLiveData.value = Resource.loading()
        viewModelScope.launch {
            feedbackLiveData.value = runCatching { ordersApi.submitRefund(body) }.fold(
                { Resource.success(it) },
                { Resource.error(it.serverMessage()) },
            )
        }
    }

    private fun Throwable.serverMessage() = (this as? ServerException)?.errorResponse?.message ?: message
}
