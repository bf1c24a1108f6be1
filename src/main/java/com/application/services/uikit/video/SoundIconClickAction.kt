package com.application.services.uikit.video

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.databinding.PlayerControllerBinding
import com.application.services.uikit.databinding.VideoViewBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.video.exoplayer.VideoExoPlayer
import com.application.services.uikit.video.toro.media.VolumeInfo

/**
 * The sound icon of a video row: mutes a playing sound or unmutes a muted one at full volume, shows the
 * matching icon and keeps the choice on the row's item, so payload rebinds keep it.
 */
class SoundIconClickAction(
    private val binding: VideoViewBinding,
    private val playerViewBinding: PlayerControllerBinding,
    private val viewHolder: VideoViewHolder,
    @Suppress("UNUSED_PARAMETER") renderer: VideoVR
) : (View) -> Unit {
    override fun invoke(view: View) {
        val videoPlayer = binding.videoPlayerView.player as? VideoExoPlayer ?: return
        val unmute = videoPlayer.volumeInfo.isMute
        videoPlayer.setVolumeInfo(if (unmute) VolumeInfo(false, 1f) else VolumeInfo(true, 0f))
        playerViewBinding.soundIcon.text = ResourceUtils2.mContext.resources.getString(
            if (unmute) R.string.iconfont_unmute else R.string.iconfont_mute
        )
        viewHolder.item?.isUnmuted = unmute
    }
}
