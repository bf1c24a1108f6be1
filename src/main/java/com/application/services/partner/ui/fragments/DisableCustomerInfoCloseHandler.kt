/*
 * Closes the bottom sheet with dismissAllowingStateLoss, so it still closes after the state is
 * saved, then sends an analytics event tagged with the stored resId.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences

class DisableCustomerInfoCloseHandler(private val sheet: DisableCustomerInfoBottomSheet) :
    (View) -> Unit {
    override fun invoke(parameter: View) {
        sheet.dismissAllowingStateLoss()
        AnalyticsEvent2("cx_info_unregister_close", arrayOf(AppPreferences.resId))
            .send()
    }
}
