/*
 * Reacts to each loading-state update for the learning centre screen. It shows the progress layout
 * only while loading and hides the content view on every update. On success it stores the list in
 * the fragment's view model and logs an impression. On error it shows a toast.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils

class LearningCentreStateObserver(
    private val fragment: LearningCentreFragment
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        fragment.binding?.progressLayout?.visibility =
            if (resource.status == Resource.ResourceStatus.LOADING) View.VISIBLE
            else View.GONE

        fragment.binding?.contentView?.visibility = View.GONE

        when (resource.status) {
            Resource.ResourceStatus.SUCCESS -> {
                // This is an unchecked cast, so data that is null or not a List throws here before
                // the view model is updated.
                val items = resource.data as List<*>
                val viewModel = fragment.viewModel
                viewModel.learningCentreItems.value = items
                AnalyticsEvent2(
                    "learning_centre_screen_impression", arrayOf(
                        AppPreferences.resId,
                        viewModel.screenSource
                    )
                ).send()
            }
            Resource.ResourceStatus.ERROR -> {
                // No toast is shown once the fragment has no context, and a null message falls
                // back to the generic error string.
                fragment.context?.let {
                    ViewUtils.showToast(
                        it,
                        resource.message ?: ResourceUtils.mContext.getString(R.string.something_went_wrong)
                    )
                }
            }
            else -> {
                // no implementation
            }
        }
    }
}
