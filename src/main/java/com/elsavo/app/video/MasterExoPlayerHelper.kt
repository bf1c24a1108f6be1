package com.elsavo.app.video

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The player a screen's [MasterExoPlayer] views (those with id [playerViewId]) share: one [PlayerView] over one
 * [CachedVideoPlayer], which a screen makes follow its lifecycle. [muted] is what [MasterExoPlayer.setMute] last
 * set; the player view carries the helper as its tag, which is how a [MasterExoPlayer] finds it. [repeatMode] is
 * the player's (`Player.REPEAT_MODE_*`, by default from [loop]); [isUltraQuality] plays the highest bitrate the
 * device supports, [isTunnelingEnabled] asks for tunnelled playback. [isSurfaceViewEnabled] is only kept: a
 * [PlayerView] takes its surface from layout attributes alone (a surface view by default).
 */
class MasterExoPlayerHelper(
    context: Context,
    val playerViewId: Int,
    val playMode: Int = 0,
    var muted: Boolean = true,
    autoPlay: Boolean = false,
    loop: Boolean = false,
    controllerTimeout: Int = 0,
    showController: Boolean = false,
    val forceNewPlayer: Boolean = false,
    repeatMode: Int = if (loop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF,
    val isUltraQuality: Boolean = false,
    val isSurfaceViewEnabled: Boolean = true,
    val isTunnelingEnabled: Boolean = false,
) {
    val playerView: PlayerView = PlayerView(context).apply {
        useController = showController
        controllerShowTimeoutMs = controllerTimeout
    }

    val videoPlayer = CachedVideoPlayer(context, playerView, loop, showController, autoPlay)

    /** Makes the player follow [owner]'s lifecycle (pause, resume, release). */
    fun attachLifecycle(owner: LifecycleOwner) {
        videoPlayer.lifecycle = owner.lifecycle
        owner.lifecycle.addObserver(videoPlayer)
    }

    init {
        playerView.tag = this
        videoPlayer.player.volume = if (muted) 0f else 1f
        videoPlayer.player.repeatMode = repeatMode
        (videoPlayer.player.trackSelector as? DefaultTrackSelector)?.let {
            it.setParameters(it.buildUponParameters().setForceHighestSupportedBitrate(isUltraQuality).setTunnelingEnabled(isTunnelingEnabled))
        }
    }

    /**
     * Plays the video of the [MasterExoPlayer] with id [playerViewId] under [root]: moves [playerView] into it and
     * starts its url (again only when the url changed). Nothing happens without such a view or its url.
     */
    fun resumePlayback(root: View) {
        val target = root.findViewById<View>(playerViewId) as? MasterExoPlayer ?: return
        if (target.url.isBlank()) return
        if (target.playerView == null) {
            (playerView.parent as? ViewGroup)?.removeView(playerView)
            target.addView(playerView)
            target.playerView = playerView
            target.listener?.onStart()
        }
        if (videoPlayer.currentUrl != target.url) {
            videoPlayer.currentUrl = target.url
            videoPlayer.player.setMediaItem(MediaItem.fromUri(target.url))
            videoPlayer.player.prepare()
        }
        videoPlayer.player.playWhenReady = true
        target.hideImage()
    }
}
