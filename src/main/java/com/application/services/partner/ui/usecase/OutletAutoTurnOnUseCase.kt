package com.application.services.partner.ui.usecase

import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2
import java.util.Date
import java.util.concurrent.TimeUnit

/** The go-offline sheet's choices of when the outlet comes back online by itself. */
class OutletAutoTurnOnUseCase {

    /** When the outlet comes back online for the chosen option: [date] in epoch seconds; none without an option. */
    fun getTurnOnTime(optionId: String?, date: Date): Long? =
        optionId?.let { TimeUnit.MILLISECONDS.toSeconds(date.time) }

    /** Why the outlet can't come back online at [date] (a time already past), or null when it can. */
    fun getValidationError(optionId: String?, date: Date): String? =
        if (optionId != null && !date.after(Date())) ResourceUtils2.getString(R.string.auto_turn_on_time_past) else null
}
