/*
 * Formats dates, times and durations for display and parses server and ISO timestamps. Most
 * functions build a fresh SimpleDateFormat per call, while isoDateFormat is shared by both ISO
 * helpers. Duration text comes from string resources through ResourceUtils2.mContext, which must
 * be set before those functions run. Bad input mostly falls back to the original string, an empty
 * string or null rather than throwing.
 */
package com.application.services.partner.utils

import android.text.format.DateUtils
import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

val lazyTimeFormat = lazy { SimpleDateFormat("hh:mm a | dd MMM", Locale.getDefault()) }

/**
 * The 'Z' is quoted literal text, not a zone pattern, so this UTC zone is what makes parsed times
 * count as UTC.
 */
val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

fun formatDayMonth(date: String): String {
    return try {
        // Parses with whatever DateFormatUtils returns for null, then writes the day and short
        // month. Any failure is logged and the input comes back unchanged.
        val dateFormat = DateFormatUtils.getDateFormat(null)
        val newDateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
        newDateFormat.format(dateFormat.parse(date))
    } catch (e: Exception) {
        "MerchantLogger".logException(e, "Error occured")
        date // Return the original date in case of an error
    }
}


fun formatTimeAndDate(timeMillis: Long): String {
    val dateFormat = SimpleDateFormat("h:mm a | dd MMM", Locale.getDefault())
    val calendar = Calendar.getInstance().apply {
        timeInMillis = timeMillis
    }
    return dateFormat.format(calendar.time)
}

fun formatLargestUnit(millis: Long): String {
    // Picks only the largest unit reached and truncates it. For example, 5,400,000 ms (90 minutes)
    // gives 1 hour, which then takes the singular branch.
    return when {
        millis >= TimeUnit.HOURS.toMillis(1) -> {
            val hours = TimeUnit.MILLISECONDS.toHours(millis)

            val output = ResourceUtils2.mContext.resources.getString(R.string.hours, hours)
            // Singular form: drop the trailing plural character
            if (hours == 1L) output.dropLast(1) else output
        }

        millis >= TimeUnit.MINUTES.toMillis(1) -> {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)

            val output = ResourceUtils2.mContext.resources.getString(R.string.minutes, minutes)
            if (minutes == 1L) output.dropLast(1) else output
        }

        else -> {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
            val output = ResourceUtils2.mContext.resources.getString(R.string.seconds, seconds)
            if (seconds == 1L) output.dropLast(1) else output
        }
    }
}

fun formatDurationFull(millis: Long): String {
    // Hours are not capped at a day, while minutes and seconds are remainders. For example,
    // 3,661,000 ms gives 1 hour, 1 minute and 1 second, each singular. Zero parts are skipped, so
    // anything under one second yields an empty string.
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis % TimeUnit.HOURS.toMillis(1))
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis % TimeUnit.MINUTES.toMillis(1))

    val sb = StringBuilder()
    if (hours > 0) {

        val output = ResourceUtils2.mContext.resources.getString(R.string.hours, hours)

        sb.append(if (hours == 1L) output.dropLast(1) else output)
    }
    if (minutes > 0) {
        if (hours > 0) sb.append(" ")

        val output = ResourceUtils2.mContext.resources.getString(R.string.minutes, minutes)
        sb.append(if (minutes == 1L) output.dropLast(1) else output)
    }
    if (seconds > 0) {
        if (hours > 0 || minutes > 0) sb.append(" ")

        val output = ResourceUtils2.mContext.resources.getString(R.string.seconds, seconds)
        sb.append(if (seconds == 1L) output.dropLast(1) else output)
    }
    return sb.toString()
}

fun reformatDate(
    requiredFormat: SimpleDateFormat, dateTime: String?, currentDateFormat: SimpleDateFormat
): String {
    // Null or empty input gives an empty string, and text the current format cannot parse comes
    // back unchanged. Only ParseException is caught.
    if (dateTime.isNullOrEmpty()) return ""
    try {
        val date = currentDateFormat.parse(dateTime)
        return requiredFormat.format(date)
    } catch (e: ParseException) {
        return dateTime
    }
}

fun reformatServerDateTime(requiredFormat: SimpleDateFormat, dateTime: String?): String {
    // Server timestamps are read as a 24-hour date and time in TimeConfig's locale rather than the
    // device locale.
    val currentFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", TimeConfig.DEFAULT_LOCALE)
    return reformatDate(requiredFormat, dateTime, currentFormat)
}

fun formatTimeFrom(dateTime: String?, inputDateFormat: SimpleDateFormat): String {
    if (dateTime.isNullOrEmpty()) return ""
    val outputDateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
    return reformatDate(outputDateFormat, dateTime, inputDateFormat)
}

fun formatServerTime(dateTime: String?): String {
    val inputDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    return formatTimeFrom(dateTime, inputDateFormat)
}

/* Calendar extensions */
fun Calendar.getHourOfDay() = this.get(Calendar.HOUR_OF_DAY)

fun Calendar.getMinuteOfHour() = this.get(Calendar.MINUTE)

fun getMinutesOfDay(date: Date): Long {
    val calendar = Calendar.getInstance().apply { time = date }
    // Gives minutes since midnight in the device zone: 14:05 gives 14 × 60 + 5 = 845.
    return TimeUnit.HOURS.toMinutes(calendar.getHourOfDay().toLong()) + calendar.getMinuteOfHour()
}

fun formatRelativeDuration(millis: Long): String {
    // The distance from server time is made absolute, so past and future instants read the same.
    // Seconds are dropped, so anything under a minute returns an empty string.
    val absMillis = abs(ServerTimeUtils.getCurrentTime() - millis)
    val h = TimeUnit.MILLISECONDS.toHours(absMillis)
    val m = TimeUnit.MILLISECONDS.toMinutes(absMillis % TimeUnit.HOURS.toMillis(1))
    val sb = StringBuilder()
    if (h > 0) {
        // Plural resources choose the grammatical form here, unlike the character-dropping
        // approach above. The count is narrowed to Int for the quantity.
        val hoursText = ResourceUtils2.mContext.resources.getQuantityString(
            R.plurals.hours_count, h.toInt(), h
        )
        sb.append(hoursText)
    }
    if (m > 0) {
        if (h > 0) sb.append(" ")
        val minutesText = ResourceUtils2.mContext.resources.getQuantityString(
            R.plurals.minutes_count, m.toInt(), m
        )
        sb.append(minutesText)
    }
    return sb.toString()
}

fun getTimeFourHoursFromNow(): Date {
    // Uses the device clock and zone, not ServerTimeUtils.
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.HOUR_OF_DAY, 4)
    return calendar.time
}

fun parseIsoToMillis(isoDate: String?): Long? {
    return try {
        // Any failure, including a null or malformed string, is logged and returns null.
        isoDateFormat.parse(isoDate)?.time
    } catch (e: ParseException) {
        "DateTimeUtils".logException(e, "Error occured")
        null
    } catch (e: Exception) {
        "DateTimeUtils".logException(e, "Error occured")
        null
    }
}

fun formatIsoToTime(isoDate: String?): String {
    return try {
        val formatter = SimpleDateFormat("h:mm a", Locale.getDefault())
        // The time is parsed as UTC, then printed by a formatter in the device zone, so it shows
        // as local time.
        val date = isoDateFormat.parse(isoDate)
        date?.let(formatter::format) ?: ""
    } catch (e: Exception) {
        "MerchantLogger".logException(e, "Error occured")
        ""
    }
}

fun Calendar.isWithinHoursOf(endCalendar: Calendar, numberOfHours: Int): Boolean {
    // Cloned so the receiver is not moved. Returns true only when endCalendar is strictly later
    // than this time plus the hours. From 10:00 with 4 hours, an end of 15:00 gives true and 14:00
    // gives false.
    val calendarFuture = clone() as Calendar
    calendarFuture.add(Calendar.HOUR_OF_DAY, numberOfHours)
    return calendarFuture.time.before(endCalendar.time)
}

/**
 * A date counts as yesterday when moving it one day forward lands on today by the device clock.
 */
fun isYesterday(d: Date) = DateUtils.isToday(d.time + DateUtils.DAY_IN_MILLIS)

fun Calendar.setHourOfDay(hourOfDay: Int) = set(Calendar.HOUR_OF_DAY, hourOfDay)

fun Calendar.setMinuteOfHour(minute: Int) = set(Calendar.MINUTE, minute)

/** Minutes past midnight of [date] in the device's zone (0 for none): a time of day to compare with another. */
fun getTimeOfDay(date: Date?): Int {
    // The return inside apply exits the whole function, so a null date stops here.
    val calendar = Calendar.getInstance().apply { time = date ?: return 0 }
    return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
}
