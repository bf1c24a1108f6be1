package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import android.widget.Toast
import com.application.services.partner.data.Resource
import com.application.services.partner.order.databinding.BottomSheetExtraRiderBinding
import com.application.services.partner.ui.viewrenderers.FilterHeaderRenderer
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The reviews list's rows: shown in the list, and kept as the rows the list's click handler reads. */
class ReviewsListObserver(private val fragment: ReviewsFragment) : (List<ListItem>?) -> Unit {
    override fun invoke(rows: List<ListItem>?) {
        fragment.adapter.submitList(rows)
        fragment.binding?.ncv?.visibility = if (rows.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (rows.isNullOrEmpty()) fragment.binding?.ncv?.setState(NO_CONTENT)
    }

    private companion object {
        const val NO_CONTENT = 3
    }
}

/**
 * A load's state: pull to refresh stops once it ends; a failed first page shows the error page, whose
 * retry loads again.
 */
class ReviewsStatusObserver(
    private val binding: BottomSheetExtraRiderBinding,
    private val fragment: ReviewsFragment,
) : (Resource<Unit>?) -> Unit {
    override fun invoke(status: Resource<Unit>?) {
        val loading = status?.status == Resource.ResourceStatus.LOADING
        if (!loading) binding.swipeRefreshLayout.isRefreshing = false
        if (status?.status == Resource.ResourceStatus.ERROR && fragment.adapter.itemCount == 0) {
            binding.ncv.visibility = View.VISIBLE
            binding.ncv.setState(SOMETHING_WENT_WRONG) {
                fragment.viewModel?.apply {
                    resetState()
                    loadReviews()
                }
            }
        }
    }

    private companion object {
        const val SOMETHING_WENT_WRONG = 2
    }
}

/** A failed load's message, as a toast. */
class ReviewsEventObserver(private val fragment: ReviewsFragment) : (String?) -> Unit {
    override fun invoke(message: String?) {
        val context = fragment.context ?: return
        if (!message.isNullOrBlank()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/** A review changed elsewhere: the list starts over from its first page. */
class ReviewsRefreshAction(private val viewModel: ReviewsViewModel) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        viewModel.resetState()
        viewModel.loadReviews()
    }
}

/** The list's search header: the reviews list has no search, so a query changes nothing. */
class ReviewsHeaderActionListener(private val fragment: ReviewsFragment) : FilterHeaderRenderer.HeaderActionListener {
    override fun onSearchQueryChanged(query: String) = Unit
}
