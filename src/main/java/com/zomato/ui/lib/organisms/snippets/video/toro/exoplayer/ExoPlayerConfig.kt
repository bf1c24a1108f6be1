package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.upstream.cache.Cache

/**
 * How players are made: the media source builder, the cache videos are read through (none: straight
 * from the network), the analytics collector told of playback and the buffering policy.
 */
class ExoPlayerConfig(
    val mediaSourceBuilder: MediaSourceBuilder,
    val cache: Cache?,
    val analyticsCollector: AnalyticsCollector?,
    val loadControl: LoadControl
) {
    /** A builder holding this config's values, to change some of them. */
    fun newBuilder(): Builder = Builder().also {
        it.setMediaSourceBuilder(mediaSourceBuilder)
        it.cache = cache
        it.analyticsCollector = analyticsCollector
        it.loadControl = loadControl
    }

    class Builder {
        private var mediaSourceBuilder: MediaSourceBuilder = MediaSourceBuilder.DEFAULT
        var cache: Cache? = null
        var analyticsCollector: AnalyticsCollector? = null
        var loadControl: LoadControl = DefaultLoadControl()

        fun setMediaSourceBuilder(mediaSourceBuilder: MediaSourceBuilder): Builder {
            this.mediaSourceBuilder = mediaSourceBuilder
            return this
        }

        fun build(): ExoPlayerConfig = ExoPlayerConfig(mediaSourceBuilder, cache, analyticsCollector, loadControl)
    }

    companion object {
        /** Plays straight from the network with the default media source and buffering. */
        @JvmField
        val DEFAULT: ExoPlayerConfig = Builder().build()
    }
}
