package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.widget.ImageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView

/** Video snippet type 7; the callers name only its listener, which also hears the player. */
class ZVideoSnippetType7 {
    interface Interaction : Player.Listener {
        fun onPlaybackStateChanged(
            bgImage: ImageView,
            view: PlayerView,
            type: VideoSnippetDataType7?,
            player: ExoPlayer?,
            mediaSource: MediaSource,
            playbackState: Int
        )
    }
}
