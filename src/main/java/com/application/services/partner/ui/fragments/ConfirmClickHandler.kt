package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences

/**
 * Confirm on the rush mode screen turns rush mode on with the picked option; with no option
 * picked nothing is sent.
 */
class ConfirmClickHandler(private val fragment: RushModeActivationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val option = fragment.selectedId?.takeIf { it != View.NO_ID } ?: return
        fragment.viewModel?.setRushMode(true, option)
        AnalyticsEvent2(
            "mx_rush_hour_mode_confirm_clicked",
            arrayOf("mx_rush_hour_activate_screen", AppPreferences.getResId(), fragment.source),
        ).track()
    }
}
