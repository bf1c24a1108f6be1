/*
 * Function of an index that ignores the index, sends a schedule_delete_tap analytics event with
 * the resId and source screen, then calls requestScheduleOff with two empty strings and true.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences

class ScheduleDeleteClickHandler(val fragment: ScheduleTimeOffFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val eventName = "schedule_delete_tap".toString()
        val args = arrayOf("more_screen", AppPreferences.getResId(), fragment.sourceScreen)
        AnalyticsEvent2(eventName, args).send()
        fragment.requestScheduleOff("", "", true)
    }
}
