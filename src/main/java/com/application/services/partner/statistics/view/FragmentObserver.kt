/*
 * Routes observed values to a fragment according to kind. Kind 0 refreshes one
 * StatisticsHomeFragment adapter row. Kind 1 inserts a ratings image row into that adapter. Any
 * other kind treats the value as a Resource: it drives the DeliveredOrdersDetailsFragment refresh
 * spinner, posts an item update on success and shows a toast on error.
 */
package com.application.services.partner.statistics.view

import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Resource.ResourceStatus
import com.application.services.partner.statistics.rendererdata.ImageRvData
import com.application.services.partner.statistics.viewrenderer.TopDishRvData
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.uikit.utils.ViewUtils2

class FragmentObserver(
    val fragment: BaseFragment,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // A null position is ignored, and a non-Int value throws ClassCastException.
                val updatedNewPos = (t as Int?) ?: return
                val item = fragment as StatisticsHomeFragment
                item.mAdapter.notifyItemChanged(updatedNewPos)
            }
            1 -> {
                // The value must be a non-null String, and a blank string changes nothing.
                val updatedRatings = t as String
                if (updatedRatings.isNotBlank()) {
                    val item = fragment as StatisticsHomeFragment
                    // The refresh finishes before the row is inserted, so the spinner stops even
                    // if the insertion fails.
                    item.binding?.swipeRefresh?.isRefreshing = false
                    item.onRefreshFinished()
                    // The ratings image goes right after the item of type 10, or first if there is none
                    val reviewData = item.mAdapter.items
                        .firstOrNull { it is TopDishRvData && it.widgetType == 10 }
                    // If the type-10 item sits at index 3, the image goes at 4; with no match,
                    // indexOf returns -1 and pos becomes 0.
                    val pos = item.mAdapter.items.indexOf(reviewData) + 1
                    item.mAdapter.addItem(
                        pos,
                        ImageRvData(updatedRatings, null, 10)
                    )
                }
            }
            else -> {
                val item = fragment as DeliveredOrdersDetailsFragment
                val notifier = t as Resource<*>
                if (item.binding != null)
                    // The spinner shows only while the status is LOADING, and SUCCESS or ERROR
                    // hide it.
                    item.binding?.swipeRefresh?.isRefreshing = notifier.status == ResourceStatus.LOADING
                if (notifier.status == ResourceStatus.SUCCESS)
                    // The update is posted to the view's queue so it runs on the UI thread after
                    // pending work. If the fragment has no view, nothing is posted.
                    item.view?.post(
                        ItemChangeNotifier(
                            notifier,
                            item
                        )
                    )
                // The toast appears only while the fragment is attached to a context.
                if (notifier.status == ResourceStatus.ERROR) item.context?.let {
                    ViewUtils2.showColoredToast(
                        R.color.sushi_merchant_grey_800,
                        it,
                        notifier.message.toString()
                    )
                }
            }
        }
    }
}
