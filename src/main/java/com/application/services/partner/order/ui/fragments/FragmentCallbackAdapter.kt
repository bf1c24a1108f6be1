/*
 * Routes three listener callbacks to one wrapped fragment by casting it to the type each callback
 * needs. Pull-to-refresh reloads reviews in a ReviewsFragment, and the close toolbar action
 * collapses the bottom sheet of a NewOrdersListFragment. An activity result is dispatched on kind:
 * 1 prints an order from an OrderDetailFragment, any other value launches reportReviewUriCoroutine
 * for a ReportReviewOptionsFragment.
 */
package com.application.services.partner.order.ui.fragments

import android.net.Uri
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.ui.fragments.reviews.ReviewsFragment
import com.application.services.partner.order.ui.fragments.reviews.reportreview.ReportReviewOptionsFragment
import com.application.services.partner.order.ui.fragments.reviews.reportreview.reportReviewUriCoroutine
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.partner.zmfeatureorder.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch

/**
 * Callbacks shared by several fragments; [kind] selects the activity result handler.
 */
class FragmentCallbackAdapter(
    private val fragment: Fragment,
    private val kind: Int,
) : Toolbar.OnMenuItemClickListener, ActivityResultCallback<Any?>, SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment as ReviewsFragment
        // The mode is assigned before loadReviews so that the load runs with PULL_TO_REFRESH
        // already in effect.
        fragment.viewModel?.filterMode = CustomerIssueMode.PULL_TO_REFRESH
        fragment.viewModel?.loadReviews()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment as NewOrdersListFragment
        // Every item click is reported as handled; only app_bar_close does anything, and only when
        // the fragment has a bottom sheet behavior.
        return if (item.itemId == R.id.app_bar_close) {
            fragment.bottomSheetBehavior?.let { bottomSheetBehavior ->
                fragment.ordersVM?.shouldRefresh = false
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            true
        } else {
            true
        }
    }

    override fun onActivityResult(result: Any?) {
        if (kind == 1) {
            val detailFragment = fragment as OrderDetailFragment
            // A null result ends here; the first element must be an OrderItem and the second a
            // nullable String, or the casts throw.
            val pair = result as Pair<*, *>? ?: return
            val order = pair.first as OrderItem? ?: return
            detailFragment.printOrderManager?.printOrder(
                order,
                detailFragment.requireContext(),
                detailFragment.lifecycle.coroutineScope.coroutineContext,
                detailFragment.viewLifecycleOwner,
                pair.second as String?,
                detailFragment.parentFragmentManager,
                false,
            )
        } else {
            val reportFragment = fragment as ReportReviewOptionsFragment
            val uri = result as Uri? ?: return
            // The coroutine runs in the view lifecycle scope, so it is cancelled when the
            // fragment's view is destroyed.
            reportFragment.viewLifecycleOwner.lifecycleScope.launch {
                reportReviewUriCoroutine(uri, reportFragment)
            }
        }
    }
}
