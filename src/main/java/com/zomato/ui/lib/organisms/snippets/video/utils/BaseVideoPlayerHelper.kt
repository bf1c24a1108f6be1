package com.zomato.ui.lib.organisms.snippets.video.utils

import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import java.lang.ref.WeakReference
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoVolumeHelper

/**
 * Plays a view model's video in a player view. The player is made when it is first needed (from the
 * video's url, muted as the video is, from its saved position), reports its states to the view model
 * and is let go of on release; a later play makes a new one.
 */
open class BaseVideoPlayerHelper(
    val playerView: PlayerView,
    val viewModel: BaseVideoVM,
    isDummy: Boolean? = null,
    codeConfiguration: Boolean? = null,
) : VideoVolumeHelper {
    private var player: ExoPlayer? = null
    private var playRequested = false

    /** The row's current list position, when the row gives one. */
    var positionProvider: (() -> Int)? = null

    /** The list container the row plays in, once initialized. */
    var containerRef: WeakReference<Container>? = null
        private set

    /** Set up by the list container: kept, and the video goes on from the saved position when there is one. */
    fun initialize(container: WeakReference<Container>?, savedPlaybackInfo: PlaybackInfo?) {
        containerRef = container
        val position = savedPlaybackInfo?.position ?: return
        if (position > 0) viewModel.videoData?.position = position
    }

    /** Whether the row is set up in a container that is still there. */
    fun isActive(): Boolean = containerRef?.get() != null

    /** The row's list position (none: RecyclerView.NO_POSITION). */
    fun getPlayerOrder(): Int = positionProvider?.invoke() ?: RecyclerView.NO_POSITION

    private fun preparedPlayer(): ExoPlayer? {
        player?.let { return it }
        val data = viewModel.videoData
        val url = data?.url ?: return null
        return ExoPlayer.Builder(playerView.context).build().also {
            it.addListener(viewModel)
            it.setMediaItem(MediaItem.fromUri(url))
            it.volume = if (data.isMuted) 0f else 1f
            if (data.position > 0) it.seekTo(data.position)
            it.prepare()
            playerView.player = it
            player = it
        }
    }

    /** Whether a play asked for goes ahead: once play is asked for and until pause. */
    open fun wantsToPlay(): Boolean = playRequested

    fun play() {
        playRequested = true
        if (wantsToPlay()) preparedPlayer()?.playWhenReady = true
    }

    fun pause() {
        playRequested = false
        player?.let {
            it.playWhenReady = false
            viewModel.videoData?.position = it.currentPosition
        }
    }

    fun isPlaying(): Boolean = player?.isPlaying == true

    fun seekTo(position: Long?) {
        position ?: return
        preparedPlayer()?.seekTo(position)
    }

    /** Where the player stands in ms (null: no player). */
    fun getCurrentPosition(): Long? = player?.currentPosition

    /** The video's length in ms, 0 while unknown. */
    fun getDuration(): Long = player?.duration?.takeIf { it != C.TIME_UNSET && it > 0 } ?: 0L

    /** Where the player has buffered to in ms (null: no player). */
    fun getBufferedPosition(): Long? = player?.bufferedPosition

    /** Adds [listener] to the player's listeners, once; null when there is no player. */
    fun addPlayerListener(listener: Player.Listener): Unit? = player?.addListener(listener)

    override fun setVolume(volume: Float) {
        player?.volume = volume
    }

    fun release() {
        playRequested = false
        val player = player ?: return
        viewModel.videoData?.position = player.currentPosition
        player.removeListener(viewModel)
        if (playerView.player === player) playerView.player = null
        player.release()
        this.player = null
    }
}
