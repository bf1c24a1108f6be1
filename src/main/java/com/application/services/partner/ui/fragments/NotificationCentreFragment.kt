package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences

/**
 * The notification centre (deep link notification_centre, the owner hub's bell). The tree holds
 * no notification list for it, so the page shows its title and the empty state.
 */
class NotificationCentreFragment : BaseFragment(R.layout.plain_list_page) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPlainPage(view, R.string.notification_centre)
        AnalyticsEvent2("notification_centre_impression", AppPreferences.getResId(), arguments?.getString("source")).send()
    }

    companion object {
        fun newInstance(source: String?): NotificationCentreFragment = NotificationCentreFragment().apply {
            arguments = Bundle().apply { putString("source", source) }
        }
    }
}
