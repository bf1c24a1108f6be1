/*
 * Prepared handler that, depending on kind, either starts a bare player or fills an audio view
 * model with the new track's length. The target must match the kind, or the cast throws.
 */
package com.application.services.partner.utils

import android.media.MediaPlayer
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.ui.lib.organisms.snippets.timeline.TimeFormatUtils
import kotlin.math.ceil

/**
 * [MediaPlayer.OnPreparedListener] that starts a [MediaPlayer] when [kind] is 0 and
 * otherwise publishes the prepared duration of an [AudioPlayerViewModel]'s player.
 */
class FragmentExtensionsKtMediaPreparedListener(target: Any, kind: Int) : MediaPlayer.OnPreparedListener {
    private val target: Any = target

    private val kind: Int = kind

    override fun onPrepared(mp: MediaPlayer?) {
        when (kind) {
            0  ->  {
                (target as MediaPlayer).start()
            }
            else  ->  {
                val viewModel = target as AudioPlayerViewModel
                val duration = viewModel.mediaPlayer.duration
                // If the duration is -1, nothing is published and prepared is left unchanged.
                if (duration != -1) {
                    viewModel.progress.setValue(
                        Integer.valueOf(
                            0
                        )
                    )
                    // The seek bar gets the duration in milliseconds, while the label below shows
                    // seconds rounded up, so 1200 ms shows as 2 seconds.
                    viewModel.seekBarEvent.setValue(
                        Integer.valueOf(
                            duration
                        )
                    )
                    viewModel.timeText.setValue(TimeFormatUtils.formatSeconds(ceil(duration.toDouble() / 1_000.0).toLong()))
                    viewModel.prepared = true
                }
            }
        }
    }
}
