package com.application.services.partner.data.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The outlet's scheduled time off as the More page refreshes it: [status] 0 while one is ahead or running, from
 * [startTime] to [endTime] (the backend's "yyyy-MM-dd HH:mm:ss"); 1 when none is.
 */
class ScheduleResponse(
    @Expose @SerializedName("status") val status: Int? = null,
    @Expose @SerializedName("start_time") val startTime: String? = null,
    @Expose @SerializedName("end_time") val endTime: String? = null,
)
