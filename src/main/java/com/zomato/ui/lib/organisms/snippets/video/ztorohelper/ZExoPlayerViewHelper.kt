package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.application.services.uikit.video.toro.media.VolumeInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoCreator
import java.lang.ref.WeakReference

/**
 * Plays one video in one player view: the player is made (by the creator) when first prepared and shown in
 * the view; it plays from a playback info and is let go of on release. A video config with loop 1 repeats.
 */
class ZExoPlayerViewHelper(
    private val playerView: PlayerView,
    private val uri: Uri,
    private val creator: ExoCreator,
    private val videoConfig: VideoConfig?,
    /** The list container the video plays in, where its position is kept when it ends. */
    val containerRef: WeakReference<Container>? = null
) {
    /** What this helper plays, as its container knows it: the media uri. */
    val playable = Playable(uri)
    var exoPlayer: ExoPlayer? = null
        private set
    private val listeners = LinkedHashSet<Player.Listener>()
    private var latestPlaybackInfo = PlaybackInfo()

    fun addPlayerListener(listener: Player.Listener) {
        listeners.add(listener)
        exoPlayer?.addListener(listener)
    }

    /** Makes the player if there is none and readies it to play from [playbackInfo]. */
    fun prepare(playbackInfo: PlaybackInfo) {
        latestPlaybackInfo = playbackInfo
        val player = exoPlayer ?: creator.createPlayer().also { player ->
            listeners.forEach { player.addListener(it) }
            exoPlayer = player
        }
        playerView.player = player
        player.repeatMode = if (videoConfig?.loop == 1) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        player.setMediaSource(creator.createMediaSource(uri))
        if (playbackInfo.position != C.TIME_UNSET) {
            val window = if (playbackInfo.windowIndex != C.INDEX_UNSET) playbackInfo.windowIndex else 0
            player.seekTo(window, playbackInfo.position)
        }
        player.volume = playbackInfo.volumeInfo.volume.takeUnless { playbackInfo.volumeInfo.isMute } ?: 0f
        player.prepare()
    }

    fun play() {
        exoPlayer?.playWhenReady = true
    }

    fun pause() {
        exoPlayer?.let {
            it.playWhenReady = false
            latestPlaybackInfo = currentPlaybackInfo(it)
        }
    }

    fun isPlaying(): Boolean = exoPlayer?.isPlaying == true

    fun seekTo(position: Long) {
        exoPlayer?.seekTo(position)
    }

    fun mute() {
        exoPlayer?.volume = 0f
        latestPlaybackInfo = PlaybackInfo(latestPlaybackInfo.windowIndex, latestPlaybackInfo.position, VolumeInfo(true, 0f))
    }

    fun unmute() {
        exoPlayer?.volume = 1f
        latestPlaybackInfo = PlaybackInfo(latestPlaybackInfo.windowIndex, latestPlaybackInfo.position, VolumeInfo(false, 1f))
    }

    /** Where the player stands now, or stood when it was last paused or released. */
    fun getLatestPlaybackInfo(): PlaybackInfo = exoPlayer?.let { currentPlaybackInfo(it) } ?: latestPlaybackInfo

    /** The video's length in ms, 0 while unknown. */
    fun getDuration(): Long = exoPlayer?.duration?.takeIf { it != C.TIME_UNSET && it > 0 } ?: 0L

    fun release() {
        val player = exoPlayer ?: return
        latestPlaybackInfo = currentPlaybackInfo(player)
        listeners.forEach { player.removeListener(it) }
        if (playerView.player === player) playerView.player = null
        player.release()
        exoPlayer = null
    }

    private fun currentPlaybackInfo(player: ExoPlayer) = PlaybackInfo(
        player.currentMediaItemIndex,
        player.currentPosition.coerceAtLeast(0L),
        latestPlaybackInfo.volumeInfo
    )

    /** A played video as the container knows it. */
    class Playable(private val uri: Uri) {
        fun getMediaUri(): Uri = uri
    }

    class Builder {
        /** The view the video is shown in. */
        var player: PlayerView? = null
        var uri: Uri? = null
        var videoConfig: VideoConfig? = null

        fun build(creator: ExoCreator): ZExoPlayerViewHelper = ZExoPlayerViewHelper(
            requireNotNull(player) { "A player view is needed" },
            uri ?: Uri.EMPTY,
            creator,
            videoConfig
        )
    }
}
