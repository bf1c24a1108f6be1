package com.zomato.android.zmediakit.utils

import java.util.Locale

/** Text for the media kit's files. */
object FileUtils {

    /** A length in milliseconds as minutes and seconds, e.g. 75000 gives "1:15"; an hour or more also shows hours ("1:02:05"). */
    @JvmStatic
    fun formatDuration(durationMs: Long): String {
        val totalSeconds = durationMs / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%d:%02d", minutes, seconds)
        }
    }
}
