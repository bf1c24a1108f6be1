package com.elsavo.app.v2.notification

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.home.widgets.EndlessScrollListener
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig
import kotlinx.coroutines.launch

// ==============================================================
// Scroll Handler
// ==============================================================

/**
 * Custom handler for pagination when the notification list is scrolled.
 *
 * This class extends [EndlessScrollListener]; for each page it appends a shimmer
 * placeholder to the list and starts loading that page in the ViewModel.
 *
 * @param activity The underlying activity instance owning this listener.
 * @param manager LinearLayoutManager used for RecyclerView layout calculations.
 */
class NotificationScrollLoader(
    val activity: HPNotificationActivity,
    manager: LinearLayoutManager
) : EndlessScrollListener(
    manager,
    15,
    8
) {

    /**
     * Each page appends one shimmer item to the shared widgetList and publishes the list before
     * the load starts.
     */
    override fun loadPage(page: Int) {

        val viewModel = activity.viewModel

        /** Add shimmer loader at the end */
        val widgetList = viewModel.widgetList
        val itemBuilder = viewModel.interactor
        widgetList.addAll(listOf(HPShimmerWidgetConfig()))

        viewModel.widgetsLiveData.postValue(
            DimensionUtils.copyOf(widgetList)
        )

        /** Cancel any page load still running */
        viewModel.loadJob?.cancel()

        // The job is stored so the next loadPage call can cancel it.
        viewModel.loadJob = viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.loadNotifications(page)
        }
    }
}
