/*
 * Dismiss handler for the survey sheet that sends a dismissal analytics event and then closes the
 * sheet.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences

class SurveyDismissClickHandler(private val fragment: SurveyBottomSheetFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val fragment = fragment

        // The event goes out before dismissal, and the survey id is null when no survey response
        // has loaded.
        AnalyticsEvent(
            "mx_survey_dismissal",
            arrayOf(
                AppPreferences.getResId(),
                fragment.surveyResponse?.surveyId,
                "survey_screen"
            )
        ).send()

        fragment.dismiss()
    }
}
