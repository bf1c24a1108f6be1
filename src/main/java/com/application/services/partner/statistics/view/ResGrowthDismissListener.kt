/*
 * When the res growth snippet is dismissed, reloads statistics through a liveData built on
 * LoadStatisticsCoroutine and logs a dismiss event. The liveData block starts once the fragment's
 * view lifecycle owner is active, and the observer is removed when that view is destroyed. Each
 * dismissal creates a new LiveData and observer.
 */
package com.application.services.partner.statistics.view

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.viewmodel.LoadStatisticsCoroutine
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.SnippetView
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils
import androidx.lifecycle.liveData

class ResGrowthDismissListener(
    private val fragment: StatisticsHomeFragment
) : SnippetView.ActionListener {
    override fun onDismiss() {
        val data = liveData(block = LoadStatisticsCoroutine(fragment.fragmentViewModel))
        data.observe(fragment.viewLifecycleOwner) { resource: Resource<*> ->
            fragment.binding?.swipeRefresh?.isRefreshing = true
            // Every emission turns on the refresh indicator. The first status constant reloads
            // data; the second shows resource.message, or a fallback string, and then reloads.
            // Other statuses change nothing more.
            when (resource.status.ordinal) {
                0 -> fragment.fragmentViewModel.loadData(fragment.context)
                1 -> {
                    fragment.context?.let { ctx ->
                        val msg = resource.message ?: ResourceUtils.mContext.resources.getString(
                            R.string.something_went_wrong
                        )
                        ViewUtils.showToast(ctx, msg)
                    }
                    fragment.fragmentViewModel.loadData(fragment.context)
                }
            }
        }
        val tipsData = fragment.getResGrowthViewModel()?.getResGrowthTipsData()
        // The event is sent right away, before the load finishes; a missing score or level is
        // logged as "0" and a missing title as null.
        AnalyticsEvent(
            "res_growth_dismiss_tap",
            arrayOf(
                "mx_stats",
                AppPreferences.getResId(),
                tipsData?.profileSummary?.title,
                tipsData?.scoreMetricBannerInfo?.score?.toString() ?: "0",
                tipsData?.scoreMetricBannerInfo?.level?.toString() ?: "0"
            )
        ).send()
    }
}
