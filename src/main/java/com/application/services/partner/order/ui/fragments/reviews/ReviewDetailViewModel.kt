package com.application.services.partner.order.ui.fragments.reviews

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.order.models.reviews.ReviewDetail
import com.application.services.partner.order.repos.OrdersAPI
import com.application.services.partner.order.ui.viewholders.ReviewCardItem
import com.application.services.partner.order.ui.viewholders.ReviewHeaderData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.commons.helpers.ResourceUtils
import kotlinx.coroutines.launch

/** The review page's load state: loading, loaded, failed (with what to show), or nothing to show. */
sealed class ReviewListState {
    object Loading : ReviewListState()
    object Success : ReviewListState()
    object Reset : ReviewListState()
    class Failure(val errorTitle: String?, val errorSubtitle: String?) : ReviewListState()
}

/** The reply box under the review: shown ([START]) once the review is loaded, its progress ([END]) while a reply is sent. */
enum class StickyState { START, END }

/** What the review page is asked to open. */
sealed class ReviewEvent {
    class OpenGallery(val fragment: Fragment) : ReviewEvent()
}

/** Where the review page's list is asked to scroll (to a reply just posted). */
sealed class ReviewDetailFragmentEvent {
    class SCROLL_TO_POSITION(val position: Int) : ReviewDetailFragmentEvent()
}

/**
 * One review of an outlet over [OrdersAPI]: the review's card and the replies posted on it, a reply
 * sent, a dispute raised or withdrawn.
 */
class ReviewDetailViewModel(private val ordersApi: OrdersAPI) : ViewModel() {
    var resId: String = AppPreferences.getResId().orEmpty()
    private var reviewId: String? = null

    private val items = MutableLiveData<List<ListItem>>()
    val reviewItems: LiveData<List<ListItem>> = items
    val listState = MutableLiveData<ReviewListState>()
    val stickyFooterState = MutableLiveData<StickyState>()
    val events = LiveEvent<Any>()
    val snackbarEvent = LiveEvent<String>()

    fun loadReview(reviewId: String?) {
        this.reviewId = reviewId
        if (reviewId.isNullOrBlank()) {
            listState.value = ReviewListState.Failure(null, null)
            return
        }
        listState.value = ReviewListState.Loading
        viewModelScope.launch {
            runCatching { ordersApi.getReviewDetail(resId, reviewId) }
                .onSuccess { show(it) }
                .onFailure { listState.value = ReviewListState.Failure(it.message, null) }
        }
    }

    /** Sends [text] as the outlet's reply; the list then shows it last and scrolls to it. */
    fun sendReply(text: String?) {
        val id = reviewId
        if (id.isNullOrBlank() || text.isNullOrBlank()) return
        stickyFooterState.value = StickyState.END
        viewModelScope.launch {
            runCatching { ordersApi.replyToReview(resId, id, text) }
                .onSuccess {
                    show(it)
                    events.setValue(ReviewDetailFragmentEvent.SCROLL_TO_POSITION((items.value?.size ?: 1) - 1))
                }
                .onFailure {
                    stickyFooterState.value = StickyState.START
                    it.message?.let(snackbarEvent::setValue)
                }
        }
    }

    /** Raises or withdraws ([action]) the dispute of [reviewId]; the page shows the review as it now stands. */
    suspend fun updateDispute(action: String, reviewId: String): ReviewDetail? =
        runCatching { ordersApi.updateReviewDispute(resId, reviewId, action) }
            .onSuccess { response ->
                show(response)
                response.message?.let(snackbarEvent::setValue)
            }
            .onFailure { it.message?.let(snackbarEvent::setValue) }
            .getOrNull()

    private fun show(detail: ReviewDetail) {
        val review = detail.review
        if (review == null) {
            listState.value = ReviewListState.Failure(detail.message, null)
            return
        }
        val header = ReviewHeaderData("#${review.orderId.orEmpty()}", if (detail.disputed == true) ResourceUtils.getString(R.string.review_disputed) else review.tabType)
        items.value = listOf(header, ReviewCardItem(review)) + detail.replies.orEmpty().map {
            TwoTextHorizontalData(TextData(it.text), TextData(it.createdAt))
        }
        listState.value = ReviewListState.Success
        stickyFooterState.value = StickyState.START
    }
}
