/*
 * Wraps one ExoPlayer bound to a PlayerView and drives it from an Android lifecycle. Pause stops
 * playback, resume restarts it only when autoPlay is set, and destroy releases the player. All
 * instances share one on-disk LRU cache, which the companion builds once when the class is first
 * used. Other classes in the package read the player and the pendingStart flag, which
 * PlayerEventListener checks and clears. VideoListener is the callback contract that the event,
 * scrub and controller listeners report through.
 */
package com.elsavo.app.video

import android.content.Context
import android.graphics.Color
import android.os.Environment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.elsavo.app.model.WApplication
import java.io.File

class CachedVideoPlayer(
    private val mContext: Context,
    private val playerView: PlayerView,
    private val looping:Boolean=false,
    private val showController: Boolean = true,
    private val autoPlay:Boolean = true
) : LifecycleObserver {

    internal var currentUrl = ""
    internal var mediaSource: BaseMediaSource? = null

    /**
     * When true, the next STATE_READY is reported once as onFirstReady, and PlayerEventListener
     * resets the flag to false at that point.
     */
    internal var pendingStart = false

    /**
     * The player is lazy, but the init block reads it, so the ExoPlayer is built during
     * construction. REPEAT_MODE_ALL replays the media from the start each time it ends.
     */
    internal val player by lazy {
        val p = ExoPlayer.Builder(mContext).build()
        p.repeatMode = if(looping) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        p
    }

    internal var lifecycle: Lifecycle? = null

    /**
     * A released ExoPlayer can't be used again, so this instance stops working once its lifecycle
     * is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        player.playWhenReady = false
        player.release()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(){
        player.playWhenReady = false
        playerView.hideController()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){
        // Playback resumes only for autoPlay players; otherwise playback stays stopped until
        // something else starts it.
        if(autoPlay)player.playWhenReady = true
        playerView.hideController()
    }

    init {
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        playerView.player = player
    }

    companion object {
        /**
         * Video Cache Implementation for ExoPlayer Version 2
         */
        private var cacheInstance: Cache? = null
        /**
         * Assigned once inside init. It reads from the shared cache and fetches misses over HTTP,
         * and FLAG_IGNORE_CACHE_ON_ERROR makes a cache error bypass the cache instead of failing
         * the read.
         */
        private val cacheDataSourceFactory: CacheDataSource.Factory

        init {
            synchronized(this) {
                if (cacheInstance == null) {
                    // 100 * 1024 * 1024 = 104,857,600 bytes; once the cache passes this size, the
                    // evictor drops the least recently used content.
                    val CACHE_SIZE = (100 * 1024 * 1024).toLong()
                    val evictor = LeastRecentlyUsedCacheEvictor(CACHE_SIZE)
                    val cacheDir = WApplication.getInstance().getExternalFilesDir(
                        Environment.DIRECTORY_DOWNLOADS
                    )
                    val file = File(cacheDir, "video_cache")
                    cacheInstance =
                        SimpleCache(file, evictor, StandaloneDatabaseProvider(WApplication.getInstance()))
                }
                val upstreamCacheFactory = DefaultHttpDataSource.Factory().setUserAgent("ExoPlayer")
                cacheDataSourceFactory = CacheDataSource.Factory()
                    .setCache(cacheInstance!!)
                    .setUpstreamDataSourceFactory(upstreamCacheFactory)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            }
        }
    }
    interface VideoListener{
        fun onReady()
        fun onError(exception: PlaybackException?)
        fun onBufferingChanged(isBuffering: Boolean)
        fun onControllerVisibilityChanged(isVisible: Boolean)
        fun onMuteChanged(isMuted: Boolean)
        fun onScrubStopped()
        fun onStart()
        fun onStop()
        fun onFirstReady()
        /** The player was paused (or resumed) from outside, by a tap on the video. */
        fun setPaused(isPaused: Boolean)
    }
}
