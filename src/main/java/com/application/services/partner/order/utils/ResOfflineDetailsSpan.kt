/*
 * Clickable text span that logs an analytics tap and then opens the offline details screen.
 */
package com.application.services.partner.order.utils

import android.text.style.ClickableSpan
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.openDeepLink

class ResOfflineDetailsSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        // The extras carry the restaurant id, then DISABLED when the delivery toggle is disabled
        // and OFF otherwise.
        val extras =
            arrayOf(AppPreferences.resId, if (AppPreferences.isDisableDeliveryToggle()) "DISABLED" else "OFF")
        AnalyticsEvent2("res_offline_view_details_tap", extras).send()
        // Opens the offline details screen through its deep link
        openDeepLink(widget.context, "partnerapp://why-res-offline", null)
    }
}
