package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource

/** How a player turns a video's uri into the source it plays. */
fun interface MediaSourceBuilder {
    fun buildMediaSource(uri: Uri, dataSourceFactory: DataSource.Factory): MediaSource

    companion object {
        /** Plays the video once; the stream type (progressive, HLS, DASH) follows the uri. */
        val DEFAULT = MediaSourceBuilder { uri, dataSourceFactory ->
            DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
        }

        /** Plays the video over and over, for videos that run on their own. */
        val AUTOPLAY = MediaSourceBuilder { uri, dataSourceFactory ->
            @Suppress("DEPRECATION")
            LoopingMediaSource(DEFAULT.buildMediaSource(uri, dataSourceFactory))
        }
    }
}
