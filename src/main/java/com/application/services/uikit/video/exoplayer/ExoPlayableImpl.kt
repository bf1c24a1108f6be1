package com.application.services.uikit.video.exoplayer

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.application.services.uikit.video.toro.ToroPlayer
import com.application.services.uikit.video.toro.media.PlaybackInfo
import com.application.services.uikit.video.toro.media.VolumeInfo
import java.util.concurrent.CopyOnWriteArraySet

/**
 * One video's player: made with the playable, prepared once, shown in at most one PlayerView, and dropped on
 * release. Volume changes and errors go to its listener sets; its event listeners are the player's own.
 */
class ExoPlayableImpl(context: Context, private val uri: Uri) : Playable {
    var player: VideoExoPlayer? = VideoExoPlayer(ExoPlayer.Builder(context).build())
        private set

    /** Where the player stood at the last updatePlaybackInfo. */
    var playbackInfo: PlaybackInfo = PlaybackInfo()
        private set

    val volumeChangeListeners = ToroPlayer.VolumeChangeListeners()
    val errorListeners = ToroPlayer.ErrorListeners()
    val eventListeners = EventListeners()

    private var playerView: PlayerView? = null
    private var prepared = false

    init {
        player?.addListener(object : Player.Listener {
            override fun onVolumeChanged(volume: Float) {
                volumeChangeListeners.onVolumeChanged(VolumeInfo(volume == 0f, volume))
            }

            override fun onPlayerError(error: PlaybackException) {
                errorListeners.onError(error)
            }
        })
    }

    /** Listeners added here are added to the player, and removed from it with them. */
    inner class EventListeners : CopyOnWriteArraySet<Player.Listener>() {
        override fun add(element: Player.Listener): Boolean =
            super.add(element).also { if (it) player?.addListener(element) }

        override fun remove(element: Player.Listener): Boolean =
            super.remove(element).also { if (it) player?.removeListener(element) }
    }

    fun prepare() {
        val player = player ?: return
        if (prepared) return
        prepared = true
        player.setMediaItem(MediaItem.fromUri(uri))
        player.prepare()
    }

    /** Shows the player in the view (null: in none); the view it was shown in lets go of it. */
    fun setPlayerView(view: PlayerView?) {
        if (playerView === view) return
        playerView?.player = null
        playerView = view
        view?.player = player
    }

    fun play() {
        player?.playWhenReady = true
    }

    /** Prepares the video and plays it, from the start again at its end when [isLoopingEnabled]. */
    override fun play(isLoopingEnabled: Boolean) {
        prepare()
        player?.repeatMode = if (isLoopingEnabled) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        play()
    }

    override fun attachTo(view: PlayerView) = setPlayerView(view)

    /** Seeks to where the info stood, when it holds a position, and takes its sound. */
    fun restore(info: PlaybackInfo) {
        val player = player ?: return
        if (info.position != C.TIME_UNSET) {
            player.seekTo(info.windowIndex.coerceAtLeast(0), info.position)
        }
        player.setVolumeInfo(info.volumeInfo)
    }

    fun updatePlaybackInfo() {
        val player = player ?: return
        playbackInfo = PlaybackInfo(player.currentMediaItemIndex, player.currentPosition, player.volumeInfo)
    }

    override fun release() {
        setPlayerView(null)
        player?.release()
        player = null
    }
}
