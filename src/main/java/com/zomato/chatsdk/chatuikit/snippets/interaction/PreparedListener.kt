/*
 * Runs when the asynchronous prepare finishes. It publishes the player's duration into the model
 * as the time text, sets the state to idle, and starts playback when autoPlay was requested.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.media.MediaPlayer
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter

class PreparedListener(
    val viewModel: AudioPlayerViewModel2,
    val autoPlay: Boolean,
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {

        viewModel.player.let { player ->
            val duration = player.duration

            // A duration of -1 means none is known, so the model is left unchanged and autoplay is
            // skipped.
            if (duration == -1) return@onPrepared

            viewModel.progress.value = 0
            viewModel.duration.value = duration
            viewModel.timeText.value = TimeFormatter.formatDuration(duration.toLong())
            viewModel.playState.value = -1

            if (autoPlay && !player.isPlaying) {
                viewModel.play()
            }
        }
    }
}
