package com.zomato.android.zmediakit.video.helper.viewhelper

import com.google.android.exoplayer2.ExoPlayer

/** A media-kit video's playback state: its [url], the player once made, and whether it plays by itself. */
class VideoViewModel(var url: String? = null) {
    var player: ExoPlayer? = null
    var autoPlay: Boolean = true

    fun isPlaying(): Boolean = player?.isPlaying == true

    fun play() {
        player?.playWhenReady = true
    }
}
