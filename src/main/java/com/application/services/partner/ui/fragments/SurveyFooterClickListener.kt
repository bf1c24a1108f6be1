package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences

/** The survey sheet's header link: the survey is skipped for now, which is logged as a dismissal. */
class SurveyFooterClickListener(private val fragment: SurveyBottomSheetFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        AnalyticsEvent(
            "mx_survey_dismissal",
            arrayOf(AppPreferences.getResId(), AppPreferences.getPreferenceString("survey_id", ""), "bottom_sheet")
        ).send()
        fragment.dismiss()
    }
}
