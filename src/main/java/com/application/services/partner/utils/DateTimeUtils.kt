package com.application.services.partner.utils

import com.application.services.partner.data.model.order.OrderItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/** Reads and shows the backend's times: a time comes as "yyyy-MM-dd HH:mm:ss" or as epoch seconds. */
object DateTimeUtils {

    /** The time in milliseconds, or null when [time] is in neither form. */
    fun parseToMillis(time: String?): Long? {
        if (time.isNullOrBlank()) return null
        time.toLongOrNull()?.let { return TimeUnit.SECONDS.toMillis(it) }
        return try {
            DateFormatUtils.getDateFormat(null).parse(time)?.time
        } catch (e: ParseException) {
            null
        }
    }

    /** The time as a timeline shows it ("h:mm a | dd MMM"); a time that can't be read is shown as given. */
    fun formatTimestamp(time: String): String =
        reformatServerDateTime(SimpleDateFormat(OrderItem.PICKUP_TIME_DATE_FORMAT, TimeConfig.DEFAULT_LOCALE), time)
}
