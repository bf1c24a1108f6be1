package com.application.services.partner.support.screens.timings.edittime.action

import android.content.Context
import android.text.format.DateFormat
import com.application.services.partner.utils.formatDurationFull
import com.application.services.partner.utils.setHourOfDay
import com.application.services.partner.utils.setMinuteOfHour
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * What the edit-time actions share: a slot's times as the page shows them and as the backend keeps
 * them ("HH:mm"), and the span between them.
 */
class EditTimeActionUtils(private val context: Context) {

    private val apiFormat = SimpleDateFormat("HH:mm", Locale.US)

    /** [time] as the backend keeps it; null for none. */
    fun toApiTime(time: Calendar?): String? = time?.let { apiFormat.format(it.time) }

    /** Today at the hour and minute of [text] ("HH:mm"); null when it doesn't parse. */
    fun fromApiTime(text: String?): Calendar? {
        val parsed = text?.let { runCatching { apiFormat.parse(it) }.getOrNull() } ?: return null
        val source = Calendar.getInstance().apply { time = parsed }
        return Calendar.getInstance().apply {
            setHourOfDay(source.get(Calendar.HOUR_OF_DAY))
            setMinuteOfHour(source.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    /** [time] in the device's time format; null for none. */
    fun toDisplayTime(time: Calendar?): String? = time?.let { DateFormat.getTimeFormat(context).format(it.time) }

    /** Whether a slot from [start] to [end] is one the backend takes: both set and apart; one that ends before it starts runs past midnight. */
    fun isValidSlot(start: Calendar?, end: Calendar?): Boolean {
        if (start == null || end == null) return false
        return minuteOfDay(start) != minuteOfDay(end)
    }

    /** The length of a valid slot from [start] to [end] in milliseconds; 0 for one the backend doesn't take. */
    fun spanMillis(start: Calendar?, end: Calendar?): Long {
        if (start == null || end == null || !isValidSlot(start, end)) return 0
        val from = minuteOfDay(start)
        val to = minuteOfDay(end).let { if (it <= from) it + MINUTES_IN_DAY else it }
        return (to - from) * 60_000L
    }

    /** The span of a slot from [start] to [end] as the page shows it; null while it isn't a valid slot. */
    fun spanText(start: Calendar?, end: Calendar?): String? =
        if (isValidSlot(start, end)) formatDurationFull(spanMillis(start, end)) else null

    private fun minuteOfDay(time: Calendar): Int = time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE)

    private companion object {
        const val MINUTES_IN_DAY = 24 * 60
    }
}
