package com.elsavo.app.video

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The player a screen's [MasterExoPlayer] views (those with id [playerViewId]) share: one [PlayerView] over one
 * [CachedVideoPlayer], which a screen makes follow its lifecycle. [muted] is what [MasterExoPlayer.setMute] last
 * set; the player view carries the helper as its tag, which is how a [MasterExoPlayer] finds it.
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
    }
}
