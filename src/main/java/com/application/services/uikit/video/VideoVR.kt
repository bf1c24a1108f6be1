/*
 * Renders VideoData items in a recycler list as a player view with a thumbnail overlay and a sound
 * toggle. createViewHolder inflates the layout and wires the tap-to-unmute and sound icon
 * listeners. bindViewHolder sizes the player and thumbnail, loads the thumbnail and applies corner
 * rounding. The payload overload restores mute state and position on the already-bound player.
 * Unmuting by tap is stored on the holder's item as isUnmuted, and the payload path reads
 * isUnmuted from each VideoData payload.
 */
package com.application.services.uikit.video

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.databinding.PlayerControllerBinding
import com.application.services.uikit.databinding.VideoViewBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.RoundRectOutlineProvider
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.video.exoplayer.VideoExoPlayer
import com.application.services.uikit.video.toro.media.VolumeInfo
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.zimageloader.ZImageLoader

class VideoVR(
    val universalInteractionListener: VideoInteractionListener? = null
) : ViewRenderer<VideoData, VideoViewHolder>(VideoData::class.java) {

    /**
     * Runs for new and recycled holders. Height is set only when heightDimenRes is present, so
     * otherwise the view keeps whatever height its layout params already had.
     */
    override fun bindViewHolder(item: VideoData, holder: VideoViewHolder) {
        holder.apply {
            bindItem(item)
            (binding as? VideoViewBinding)?.run {
                val videoWidth = videoPlayerView
                val videoThumbnail = thumbnail
                // heightDimenRes is a dimension resource id, and player and thumbnail get the same
                // pixel height.
                item.heightDimenRes?.run {
                    val id = toInt()
                    videoWidth.layoutParams.height = ResourceUtils2.mContext.resources.getDimensionPixelSize(id)
                    videoThumbnail.layoutParams.height = ResourceUtils2.mContext.resources.getDimensionPixelSize(id)
                }
                (videoWidth.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = item.dimensionRatio
                videoUri = Uri.parse(item.url)
                val data = item
                // A thumbnailUrl wins over thumbnailRes; when both are null no image is set and
                // the previous one stays.
                if (data?.thumbnailUrl != null) {
                    ZImageLoader.o(videoThumbnail, data.thumbnailUrl, null)
                } else {
                    data?.thumbnailRes?.run {
                        videoThumbnail.setImageResource(toInt())
                    }
                }
                // Shown again on every bind because the player listener hides it once playback is
                // ready, and a recycled holder may still have it hidden.
                videoThumbnail.visibility = View.VISIBLE
                ViewUtils2.applyLayoutConfig(itemView, item.layoutConfigData)
                // Only an explicit true clips through an outline provider; null or false falls
                // back to setCornerRadius, and a null cornerRadius means 0f either way.
                if (item.shouldClipToOutline == true) {
                    videoThumbnail.outlineProvider = RoundRectOutlineProvider(item.cornerRadius?.toFloat() ?: 0f)
                    videoThumbnail.clipToOutline = true
                    videoWidth.outlineProvider = RoundRectOutlineProvider(item.cornerRadius?.toFloat() ?: 0f)
                    videoWidth.clipToOutline = true
                } else {
                    ViewUtils2.setCornerRadius(videoThumbnail, item.cornerRadius?.toFloat() ?: 0f)
                    ViewUtils2.setCornerRadius(videoWidth, item.cornerRadius?.toFloat() ?: 0f)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): VideoViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.video_view, parent, false)
        val binding = VideoViewBinding.bind(layout)
        val viewHolder = VideoViewHolder(binding)
        val playerViewBinding = PlayerControllerBinding.bind(binding.root)
        // Tapping the video unmutes it if it is currently muted
        ViewUtils2.setClickListener(binding.videoPlayerView) {
            // Only a VideoExoPlayer exposes volume info here; with any other player the tap does
            // nothing.
            val videoPlayer = binding.videoPlayerView.player
            if (videoPlayer is VideoExoPlayer) {
                if (videoPlayer.volumeInfo.isMute) {
                    videoPlayer.setVolumeInfo(VolumeInfo(false, 1f))
                    val view = playerViewBinding.soundIcon as SushiIconTextView
                    view.text = ResourceUtils2.mContext.resources.getString(R.string.iconfont_unmute)
                    // Recorded on the bound item so a payload bind carrying this VideoData keeps
                    // it unmuted; a tap never mutes, so a second tap has no effect.
                    viewHolder.item?.isUnmuted = (true)
                }
            }
        }
        val view = playerViewBinding.soundIcon as SushiIconTextView
        // Toggling from the sound icon is left to SoundIconClickAction, which receives both
        // bindings, the holder and this renderer.
        ViewUtils2.setClickListener(view, SoundIconClickAction(binding, playerViewBinding, viewHolder, this))
        return viewHolder
    }

    /**
     * Partial bind: after the base bind, each VideoData payload that has playbackInfo re-applies
     * its mute state, seeks and starts playback; other payloads, and those without playbackInfo,
     * are skipped.
     */
    override fun bindViewHolder(item: VideoData, holder: VideoViewHolder, payloads: List<Any>) {
        super.bindViewHolder(item, holder, payloads)
        holder.run {
            (binding as? VideoViewBinding)?.run {
                val playerControllerViewBinding = PlayerControllerBinding.bind(root)
                for (payload in payloads) {
                    (payload as? VideoData)?.run {
                        playbackInfo?.run {
                            val videoPlayer = videoPlayerView.player
                            if (videoPlayer is VideoExoPlayer) {
                                // Any isUnmuted other than true, including null, mutes the player
                                // at volume 0f.
                                if ((payload as? VideoData)?.isUnmuted == true) {
                                    videoPlayer.setVolumeInfo(VolumeInfo(false, 1f))
                                    (playerControllerViewBinding.soundIcon as SushiIconTextView).text =
                                        ResourceUtils2.mContext.resources.getString(R.string.iconfont_unmute)
                                } else {
                                    videoPlayer.setVolumeInfo(VolumeInfo(true, 0f))
                                    (playerControllerViewBinding.soundIcon as SushiIconTextView).text =
                                        ResourceUtils2.mContext.resources.getString(R.string.iconfont_mute)
                                }
                                // Seeking comes before playWhenReady so that playback resumes at
                                // the restored position.
                                videoPlayer.seekTo(position)
                                videoPlayer.playWhenReady = true
                            }
                        }
                    }
                }
            }
        }
    }
}
