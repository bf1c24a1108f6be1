package com.zomato.ui.lib.organisms.snippets.timeline

import java.util.Locale

/** Formats playback times for the audio and video players. */
object TimeFormatUtils {
    /** Whole seconds as minutes and seconds, e.g. 75 as "01:15". */
    fun formatSeconds(seconds: Long): String = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}

/** The same formatter under the name the player's progress ticker uses. */
typealias TimeFormatter = TimeFormatUtils
