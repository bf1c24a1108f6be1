/*
 * Turns ExoPlayer state changes, errors and play/pause changes into VideoListener calls for one
 * CachedVideoPlayer.
 */
package com.elsavo.app.video

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

internal class PlayerEventListener(
    private val player: CachedVideoPlayer,
    private val listener: CachedVideoPlayer.VideoListener
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Checked before the when, so onFirstReady comes before onReady on the first ready state
        // after pendingStart is set.
        if(player.pendingStart && playbackState==Player.STATE_READY){
            player.pendingStart = false
            listener.onFirstReady();
        }
        when (playbackState) {
            Player.STATE_BUFFERING -> listener.onBufferingChanged(true)
            Player.STATE_ENDED -> {
                listener.onBufferingChanged(false)
                listener.onStop();
            }
            // Idle is reported as an error with no exception; an actual error arrives separately
            // through onPlayerError.
            Player.STATE_IDLE -> {
                listener.onBufferingChanged(false)
                listener.onError(null)
            }
            Player.STATE_READY -> {
                listener.onReady();
                listener.onBufferingChanged(false)
            }
        }
    }


    override fun onPlayerError(error: PlaybackException) {
        listener.onError(error)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // The reason is ignored, and any play/pause change clears the buffering indicator.
        listener.onBufferingChanged(false)
        if(playWhenReady){
            listener.onStart();
        }else{
            listener.onStop()
        }
    }
}
