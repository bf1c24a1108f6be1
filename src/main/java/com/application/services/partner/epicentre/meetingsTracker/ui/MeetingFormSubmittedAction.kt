/*
 * Posts the "meeting_form_submitted" result that MeetingsFragment registers for, then pops the
 * back stack only if the activity is still present and not finishing.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import android.os.Bundle

class MeetingFormSubmittedAction(
    private val fragment: AddMeetingFragment
) : Function0<Unit> {

    override fun invoke() {
        val frag = fragment
        frag.parentFragmentManager.setFragmentResult("meeting_form_submitted", Bundle())
        val act = frag.activity
        if (act != null && !act.isFinishing) {
            frag.parentFragmentManager.popBackStack()
        }
    }
}
