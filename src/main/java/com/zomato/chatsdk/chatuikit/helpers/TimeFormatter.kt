package com.zomato.chatsdk.chatuikit.helpers

import com.application.services.partner.R
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.ui.atomiclib.data.text.TextData2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The chat window's time texts: a message's time, a day separator's date, a system line's time and a duration. */
object TimeFormatter {
    /** A message's time of day, e.g. "4:05 PM". */
    fun formatTime(timeMillis: Long): String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(timeMillis))

    /** A system line's date and time, e.g. "12 Mar, 4:05 PM". */
    fun formatSystemTime(timeMillis: Long): String = SimpleDateFormat("d MMM, h:mm a", Locale.getDefault()).format(Date(timeMillis))

    /** The date's time in milliseconds since the epoch. */
    fun toMillis(date: Date): Long = date.time

    /** A day separator's date, e.g. "12 Mar 2025". */
    fun formatDate(date: Date): String = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(date)

    /** Midnight at the start of [date]'s day, in the device's time zone. */
    fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /** A duration as minutes and seconds, e.g. 65,000 ms is "1:05". */
    fun formatDuration(durationMillis: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis.coerceAtLeast(0))
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }

    /** A participant's last-seen line: the time when it was today, else the date and time. */
    fun getLastSeenText(lastSeenMillis: Long): TextData2 {
        val isToday = startOfDay(Date(lastSeenMillis)) == startOfDay(Date())
        val time = if (isToday) formatTime(lastSeenMillis) else formatSystemTime(lastSeenMillis)
        return TextData2(ChatSdkInitializer.requireContext().getString(R.string.chat_sdk_last_seen, time))
    }
}
