/*
 * Handles the end of playback for one file. It stops the position loop, rewinds the player to 0,
 * resets progress, shows the full duration, returns to idle and logs AUDIO_EVENT_STOP with the
 * file path.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.media.MediaPlayer
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter

class CompletionListener(
    val viewModel: AudioPlayerViewModel2,
    val filePath: String,
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer) {

        viewModel.handler.removeCallbacksAndMessages(null)
        val duration = viewModel.duration.value ?: 0
        viewModel.timeText.value = TimeFormatter.formatDuration(duration.toLong())
        viewModel.player.seekTo(0)
        viewModel.progress.value = 0
        viewModel.playState.value = -1
        viewModel.events.value = Pair("AUDIO_EVENT_STOP", hashMapOf("file_path" to filePath))
    }
}
