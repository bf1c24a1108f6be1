package com.application.services.partner.data.model

import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.getHourOfDay
import com.application.services.partner.utils.getMinuteOfHour
import com.application.services.partner.utils.formatDurationFull
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class Timings(
    @Expose
    @SerializedName("start")
    var startTime: String?,
    @Expose
    @SerializedName("end")
    var endTime: String?
) {
    /**
     * Returns the formatted span from start to end. If either time fails to parse, the duration
     * stays 0, and that zero is what gets formatted.
     */
    fun formatDuration(apiDateFormat: SimpleDateFormat): String {
        var durationInMilli: Long = 0
        val startDate: Date? = StringUtils.parseDate(startTime, apiDateFormat)
        val endDate: Date? = StringUtils.parseDate(endTime, apiDateFormat)
        if (startDate != null && endDate != null) {
            val endCal = Calendar.getInstance()
            endCal.time = endDate
            // an end time of midnight belongs to the following day
            if (endCal.getHourOfDay() == 0 && endCal.getMinuteOfHour() == 0) {
                // Adding one day moves the end one day later. For example, if both parse to
                // the same day, 22:00 to 00:00 gives 2 hours rather than minus 22.
                endCal.add(Calendar.DAY_OF_MONTH, 1)
            }
            durationInMilli = endCal.timeInMillis - startDate.time
        }
        return formatDurationFull(durationInMilli)
    }
}
