package com.application.services.uikit.video.exoplayer

import androidx.media3.common.ForwardingPlayer
import androidx.media3.exoplayer.ExoPlayer
import com.application.services.uikit.video.toro.media.VolumeInfo

/** The player a list video's view shows: an ExoPlayer whose sound is read and set as a VolumeInfo. */
class VideoExoPlayer(val exoPlayer: ExoPlayer) : ForwardingPlayer(exoPlayer) {
    val volumeInfo: VolumeInfo
        get() = VolumeInfo(volume == 0f, volume)

    /** Muted sets the volume to 0, else to the given volume. */
    fun setVolumeInfo(volumeInfo: VolumeInfo) {
        volume = if (volumeInfo.isMute) 0f else volumeInfo.volume
    }
}
