package com.application.services.partner.order.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintDetailFragment
import com.application.services.uikit.utils.ViewUtils2

/** The complaint page's "refresh" result (RESULT_OK reloads the page): the merged result handler's branch. */
typealias RefreshResultListener = FragmentCallbackHandler

/**
 * The order and its complaint as the complaint page loads them: the page is built from the order, or the error is
 * shown. [kind] is the merged observer group's branch as its caller numbers it; the complaint page's is its only one.
 */
class ComplaintDetailsObserver(private val fragment: Fragment, private val kind: Int) : Observer<Resource<OrderItem>> {
    override fun onChanged(value: Resource<OrderItem>) {
        val page = fragment as ComplaintDetailFragment
        when (value.status) {
            Resource.Status.SUCCESS -> value.data?.let { page.buildUI(it) }
            Resource.Status.ERROR -> page.showError(value.message)
            Resource.Status.LOADING -> Unit
        }
    }
}

/**
 * The answer to a refund the complaint page sent: the page takes the backend's feedback, or its buttons come back
 * and the error is shown. [kind] as in [ComplaintDetailsObserver].
 */
class RefundResultObserver(private val fragment: Fragment, private val kind: Int) : Observer<Resource<FeedbackResponse>> {
    override fun onChanged(value: Resource<FeedbackResponse>) {
        val page = fragment as ComplaintDetailFragment
        when (value.status) {
            Resource.Status.SUCCESS -> page.onFeedbackReceived(value.data)
            Resource.Status.ERROR -> {
                page.resetButtons()
                page.showError(value.message)
            }
            Resource.Status.LOADING -> Unit
        }
    }
}

private fun ComplaintDetailFragment.showError(message: String?) {
    context?.let { ViewUtils2.showError(it, message ?: it.getString(R.string.something_went_wrong)) }
}
