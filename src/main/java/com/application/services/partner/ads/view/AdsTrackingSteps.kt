package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.ads.viewmodels.AdsTrackingState
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

// The ads tracking page's steps over its list, as its observers call them.

/** The list's load is over: the pull-to-refresh spinner and the loader go. */
fun AdsTrackingFragment.refreshComplete() {
    binding?.swipeRefresh?.isRefreshing = false
    getLoadingView()?.visibility = View.GONE
}

/** Shows [items] as the list, or under the rows shown when [append] (a next page). */
fun AdsTrackingFragment.updateData(items: List<ListItem>?, append: Boolean) {
    if (append) mAdapter.addDataItems(items) else mAdapter.submitList(items ?: getDefaultItems())
}

/** A load failed while rows are shown: its [message], with a retry. */
fun AdsTrackingFragment.postCartContainerUpdate(message: String) {
    showErrorWithRetry(message.takeIf { it.isNotBlank() }, { reload() }, null, false)
}

/** Shows what stands in place of the list: a loader, no ads yet, a failed load with a retry, or the list. */
fun AdsTrackingFragment.handleStateChange(state: AdsTrackingState?) {
    val binding = binding ?: return
    binding.pLoading.visibility = if (state == AdsTrackingState.LOADING) View.VISIBLE else View.GONE
    binding.emptyView.root.visibility = if (state == AdsTrackingState.EMPTY) View.VISIBLE else View.GONE
    binding.swipeRefresh.visibility = if (state == AdsTrackingState.CONTENT || state == AdsTrackingState.EMPTY) View.VISIBLE else View.GONE
    if (state == AdsTrackingState.ERROR) binding.ncv.setState(STATE_ERROR) { reload() } else binding.ncv.visibility = View.GONE
}

/** An ad ([campaignId]) changed on another page: the list loads again. */
fun AdsTrackingFragment.invalidateOrderDetails(campaignId: String) {
    viewModel?.refresh()
}

/** NoContentView's failed-load state. */
private const val STATE_ERROR = 2
