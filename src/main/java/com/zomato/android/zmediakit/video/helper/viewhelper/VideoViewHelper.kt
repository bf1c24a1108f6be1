package com.zomato.android.zmediakit.video.helper.viewhelper

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Plays [viewModel]'s video in [playerView]: the player is made on the first playback, from the video's url,
 * and kept in the view model so its play/pause and volume can be changed from the view's controls.
 */
class VideoViewHelper(val playerView: PlayerView, val viewModel: VideoViewModel) {

    /** Makes the player for the video's url when there is none yet and shows it in [playerView]. */
    fun startPlayback() {
        val url = viewModel.url ?: return
        val player = viewModel.player ?: ExoPlayer.Builder(playerView.context).build().also {
            it.setMediaItem(MediaItem.fromUri(url))
            it.prepare()
            viewModel.player = it
        }
        if (playerView.player !== player) playerView.player = player
    }
}
