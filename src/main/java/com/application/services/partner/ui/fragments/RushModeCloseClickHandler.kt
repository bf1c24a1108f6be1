/*
 * Close handler for the rush hour activation screen. It logs the click with the screen name,
 * stored resId and the fragment's source, then goes back through the host activity if one is
 * attached.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences

class RushModeCloseClickHandler(private val fragment: RushModeActivationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        AnalyticsEvent2(
            "mx_rush_hour_mode_close_clicked", arrayOf(
                "mx_rush_hour_activate_screen", AppPreferences.resId,
                fragment.source
            )
        ).send()
        fragment.activity?.onBackPressed()
    }
}
