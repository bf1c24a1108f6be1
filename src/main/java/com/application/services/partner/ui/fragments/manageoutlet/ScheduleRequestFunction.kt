package com.application.services.partner.ui.fragments.manageoutlet

import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.showToast

/**
 * Follows a schedule-off request: once answered, the server's message is shown; an accepted schedule
 * is kept as the outlet's (an empty one, the delete, clears it). [message] stands in for an answer
 * without one.
 */
class ScheduleRequestFunction(
    val fragment: ScheduleTimeOffFragment,
    val startTime: String,
    val endTime: String,
    val silent: Boolean,
    val scheduleId: Int,
    val message: String?,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val resource = value as? Resource<*> ?: return
        if (resource.status == Resource.ResourceStatus.LOADING) return
        if (resource.status == Resource.ResourceStatus.SUCCESS) {
            AppPreferences.storeBoolean("is_schedule_set", startTime.isNotEmpty())
            AppPreferences.storeString("start_time", startTime)
            AppPreferences.storeString("end_time", endTime)
        }
        fragment.context?.showToast(resource.message ?: message)
    }
}
