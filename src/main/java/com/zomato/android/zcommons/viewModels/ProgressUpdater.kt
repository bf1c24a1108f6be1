/*
 * Repeating tick for AudioPlayerViewModel that publishes the position in milliseconds and as
 * seconds text, then reposts itself every 1000 ms until the handler is cleared.
 */
package com.zomato.android.zcommons.viewModels

import com.zomato.ui.lib.organisms.snippets.timeline.TimeFormatter
import kotlin.math.ceil

class ProgressUpdater(private val viewModel: AudioPlayerViewModel) : Runnable {
    override fun run() {
        viewModel.apply {
            val position = mediaPlayer?.currentPosition ?: 0
            progress.setValue(position)
            // Rounds up, so 1500 ms shows as 2 seconds.
            timeText.setValue(TimeFormatter.formatSeconds(ceil(position.div(1000.0)).toLong()))
            handler.postDelayed(this@ProgressUpdater, 1000)
        }
    }
}
