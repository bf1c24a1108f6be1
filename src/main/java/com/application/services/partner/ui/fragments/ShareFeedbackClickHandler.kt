/*
 * Handles a tap on a help search result in the feedback screen.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.HelpSearchQuery
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.utils.StringUtils

class ShareFeedbackClickHandler(
    val fragment: ShareFeedbackFragment,
    val query: HelpSearchQuery
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Navigation happens only when the host activity implements DeepLinkHandler. A query
        // without a deeplink passes null.
        if (fragment.activity is DeepLinkHandler) {
            PartnerUtils.navigateToDeepLink(
                fragment.activity as DeepLinkHandler,
                query.deeplink?.let { StringUtils.toUri(it) }
            )
        }

        // The share app opens whether or not navigation happened. requireActivity throws if the
        // fragment is no longer attached.
        PartnerUtils.openShareApp(fragment.requireActivity(), null)

        // The event records the screen, the stored res id, and the query name and deeplink.
        AnalyticsEvent2(
            "searched_result_tapped",
            arrayOf("feedback_screen", AppPreferences.getResId(), query.name, query.deeplink)
        ).send()

    }
}
