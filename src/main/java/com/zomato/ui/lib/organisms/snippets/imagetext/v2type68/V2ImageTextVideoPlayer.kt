package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import android.net.Uri
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoPlayer
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoConfigHelper
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper

open class V2ImageTextVideoPlayer(
        playerView: PlayerView,
        zVideoData: VideoAllControlsType1Data,
        playbackInfo: PlaybackInfo
) : BaseVideoPlayer(playerView, zVideoData, playbackInfo, null) {

    /**
     * Final, so subclasses always get this hardware-decoder setup. The context comes from the
     * playable's view and is null until both are set.
     */
    final override fun createPlayerViewHelper(playerView: PlayerView): ZExoPlayerViewHelper {
        val context = playable?.context
        // Hardware decoding with no custom decoder is the served player's default (ExoPlayer 2's
        // renderers with extension decoders off), so the default config is used as it stands.
        val config = ZExoConfigHelper.getInstance(context).getDefaultConfig()
        val helper = ZExoConfigHelper.getInstance(context).getExoCreator(config)
        return ZExoPlayerViewHelper.Builder().apply {
            this.player = this@V2ImageTextVideoPlayer.playable
            // A missing url becomes an empty Uri, not null.
            this.uri = Uri.parse(videoData?.url ?: "")
            this.videoConfig = videoData?.fallbackConfig
        }.build(helper)
    }

    /**
     * Each video plays once and stops.
     */
    final override fun isLooping(): Boolean = false

    // Playback here is never muted, whatever the caller asks for.
    final override fun setMuted(shouldMute: Boolean) {
        super.setMuted(false)
    }

    /**
     * Read from the shared preference on every call, so a changed setting applies without
     * rebuilding the player.
     */
    final override fun isAutoPlay(): Boolean = VideoPreferences.isAutoPlayOn()
}
