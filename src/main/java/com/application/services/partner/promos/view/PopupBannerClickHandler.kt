/*
 * Handles the popup banner's button tap. When the promo has a deeplink, it navigates there, logs
 * the click event and closes the dialog.
 */
package com.application.services.partner.promos.view

import android.net.Uri
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.utils.AppPreferences

class PopupBannerClickHandler(val dialog: PopupBannerDialog): (View) -> Unit {

    override fun invoke(p1: View) {
        // With no deeplink, the tap does nothing and the dialog stays open.
        dialog.promo?.deeplink?.let {
            // A missing router skips only the navigation; the click event and the dismiss still
            // run.
            dialog.router?.let { router ->
                PartnerUtils.navigateToDeepLink(router, Uri.parse(it))
            }
            dialog.promo?.clickEventName?.let { eventName ->
                AnalyticsEvent(eventName, arrayOf(
                    dialog.promo?.trackingId,
                    AppPreferences.getResId(),
                    AppPreferences.getUserId()
                )).send()
            }
            dialog.dismiss()
        }
    }
}
