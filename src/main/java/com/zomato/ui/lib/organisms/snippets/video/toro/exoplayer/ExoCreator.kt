/*
 * Makes ExoPlayers and media sources from one config. Players get the config's buffering policy
 * and its analytics collector, and sources are built by the config's media source builder over one
 * shared data source factory.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

/** Makes players and media sources by one config. */
class ExoCreator(private val context: Context, val config: ExoPlayerConfig) {

    private val dataSourceFactory: DataSource.Factory by lazy {
        val upstream = DefaultDataSource.Factory(context)
        // Built once, on first use. When the config has a cache, the default upstream is wrapped
        // in a CacheDataSource; when the cache is null, the upstream is read directly.
        config.cache?.let { CacheDataSource.Factory().setCache(it).setUpstreamDataSourceFactory(upstream) } ?: upstream
    }

    /** A new player with the config's buffering policy, telling its analytics collector. */
    fun createPlayer(): ExoPlayer {
        val builder = ExoPlayer.Builder(context).setLoadControl(config.loadControl)
        config.analyticsCollector?.let { builder.setAnalyticsCollector(it) }
        return builder.build()
    }

    fun createMediaSource(uri: Uri): MediaSource =
        config.mediaSourceBuilder.buildMediaSource(uri, dataSourceFactory)
}
