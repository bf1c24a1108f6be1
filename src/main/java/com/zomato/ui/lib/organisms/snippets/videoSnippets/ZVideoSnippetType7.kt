package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Video snippet type 7: the snippet's video played in a player view over its background image. The player's state
 * changes go to [interaction] with the views, the snippet, the player and its source. The player pauses while
 * [lifecycleOwner] is stopped or the row is off the window, and is let go when the owner is destroyed or another
 * snippet is bound. Without an owner, it is let go when the row leaves the window and made again when it returns.
 */
class ZVideoSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
    private val lifecycleOwner: LifecycleOwner? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<VideoSnippetDataType7>, DefaultLifecycleObserver {
    interface Interaction : Player.Listener {
        fun onPlaybackStateChanged(
            bgImage: ImageView,
            view: PlayerView,
            type: VideoSnippetDataType7?,
            player: ExoPlayer?,
            mediaSource: MediaSource,
            playbackState: Int
        )
    }

    private val bgImage = ImageView(context)
    private val playerView = PlayerView(context)
    private var player: ExoPlayer? = null
    private var data: VideoSnippetDataType7? = null

    init {
        addView(bgImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun setData(t: VideoSnippetDataType7?) {
        data = t
        releasePlayer()
        val url = t?.videoData?.url ?: return
        val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            .createMediaSource(MediaItem.fromUri(url))
        val exoPlayer = ExoPlayer.Builder(context).build()
        interaction?.let { exoPlayer.addListener(it) }
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                interaction?.onPlaybackStateChanged(bgImage, playerView, data, exoPlayer, mediaSource, playbackState)
            }
        })
        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()
        playerView.player = exoPlayer
        player = exoPlayer
    }

    private fun releasePlayer() {
        playerView.player = null
        player?.release()
        player = null
    }

    override fun onStop(owner: LifecycleOwner) {
        player?.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        releasePlayer()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (lifecycleOwner == null && player == null) data?.let { setData(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (lifecycleOwner == null) releasePlayer() else player?.pause()
    }
}
