package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.zomato.chatsdk.chatuikit.data.AttachmentData

/**
 * The chat's video snippet: the attached video it shows ([data]) in a player, which [helper] plays; a tap on the
 * snippet plays or pauses it.
 */
class SnippetType1VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val playerView = PlayerView(context).apply { useController = false }

    var data: AttachmentData? = null
        private set

    var helper: PlaybackHelper? = null
        private set

    init {
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener(DispatchingClickListener(this, 0))
    }

    /** Shows [data]'s video, ready to play; the player of the video shown before is let go. */
    fun setData(data: AttachmentData?) {
        this.data = data
        helper?.release()
        helper = data?.url?.let { url ->
            PlaybackHelper(ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(url))
                prepare()
            })
        }
        playerView.player = helper?.player
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        helper?.player?.pause()
    }

    /** Plays and pauses the snippet's video. */
    class PlaybackHelper(val player: ExoPlayer) {
        fun togglePlayback() {
            if (player.isPlaying) player.pause() else player.play()
        }

        fun release() = player.release()
    }
}
