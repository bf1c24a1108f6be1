/*
 * Completion handler that, depending on kind, either frees a bare player or resets an audio view
 * model after playback ends. The target must match the kind, or the cast throws.
 */
package com.application.services.partner.utils

import android.media.MediaPlayer
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.ui.lib.organisms.snippets.timeline.TimeFormatUtils
import kotlin.math.ceil

/**
 * [MediaPlayer.OnCompletionListener] whose [kind] selects the behaviour:
 *  - 0: release the [MediaPlayer].
 *  - any other value: reset the [AudioPlayerViewModel]'s progress and playback state.
 */
class FragmentExtensionsKtMediaCompletionListener(target: Any, kind: Int) : MediaPlayer.OnCompletionListener {
    private val target: Any = target

    private val kind: Int = kind

    override fun onCompletion(mp: MediaPlayer?) {
        when (kind) {
            0  ->  {
                (target as MediaPlayer).release()
            }
            else  ->  {
                val viewModel = target as AudioPlayerViewModel
                val duration = viewModel.mediaPlayer.duration
                // Clears every pending message and callback on the view model's handler, so
                // nothing posted earlier can update progress after completion.
                viewModel.handler.removeCallbacksAndMessages(null)
                if (duration != -1) {
                    // Shows the full length rounded up to whole seconds: 61500 ms gives 61.5,
                    // which becomes 62 seconds.
                    viewModel.timeText.setValue(TimeFormatUtils.formatSeconds(ceil(duration.toDouble() / 1_000.0).toLong()))
                }
                viewModel.progress.setValue(
                    Integer.valueOf(
                        0
                    )
                )
                viewModel.playbackState.setValue(
                    Integer.valueOf(
                        -1
                    )
                )
            }
        }
    }
}
