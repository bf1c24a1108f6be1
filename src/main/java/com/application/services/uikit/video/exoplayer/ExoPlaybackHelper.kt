package com.application.services.uikit.video.exoplayer

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.application.services.uikit.video.VideoViewHolder
import com.application.services.uikit.video.toro.ToroPlayer
import com.application.services.uikit.video.toro.media.PlaybackInfo
import com.application.services.uikit.video.toro.media.VolumeInfo
import com.application.services.uikit.video.toro.widget.Container

/**
 * Joins a video row to its playable: on initialize the playable takes the row's listeners, resumes from the
 * saved info (else starts muted, unless the row was unmuted), shows in the row's player view and prepares. The row takes it all apart again in release.
 */
class ExoPlaybackHelper(val holder: VideoViewHolder, uri: Uri) {
    val playable = ExoPlayableImpl(holder.itemView.context, uri)
    val handler = Handler(Looper.getMainLooper())
    var container: Container? = null
    var volumeChangeListeners: ToroPlayer.VolumeChangeListeners? = null
    var errorListeners: ToroPlayer.ErrorListeners? = null
    val eventListener = VideoViewHolder.VideoPlayerListener(holder)

    fun initialize(container: Container, playbackInfo: PlaybackInfo?) {
        this.container = container
        playable.volumeChangeListeners.add(volumeChangeListeners ?: ToroPlayer.VolumeChangeListeners().also { volumeChangeListeners = it })
        playable.errorListeners.add(errorListeners ?: ToroPlayer.ErrorListeners().also { errorListeners = it })
        playable.eventListeners.add(eventListener)
        // A row that starts afresh plays muted unless its item was unmuted.
        val unmuted = holder.item?.isUnmuted == true
        playable.restore(playbackInfo ?: PlaybackInfo(volumeInfo = if (unmuted) VolumeInfo(false, 1f) else VolumeInfo(true, 0f)))
        playable.setPlayerView(holder.videoViewBinding.videoPlayerView)
        playable.prepare()
    }
}
