/*
 * Ignores the step number it receives and reloads the survey in the bottom sheet fragment.
 */
package com.application.services.partner.ui.fragments

class SurveyStepHandler(private val fragment: SurveyBottomSheetFragment) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        fragment.loadSurvey()
    }
}
