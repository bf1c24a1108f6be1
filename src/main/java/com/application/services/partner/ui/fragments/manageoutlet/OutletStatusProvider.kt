/*
 * Declares one call that returns a LiveData of unspecified type for a resId, a start date and
 * time, an optional end date and time, and a schedule-off flag.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import androidx.lifecycle.LiveData

interface OutletStatusProvider {
    fun observeStatus(
        resId: Int,
        startDate: String,
        startTime: String,
        endDate: String?,
        endTime: String?,
        isScheduleOff: Boolean
    ): LiveData<*>
}
