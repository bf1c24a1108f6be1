package com.zomato.ui.lib.organisms.snippets.media

import com.google.android.exoplayer2.Player
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

/**
 * A media snippet's video playback: the player's states go to its host, either an [Interaction]
 * (the gallery) or a [Callback] (the crystal video card). The first rendered frame hides the view's
 * cover; the end of the video marks it finished and reports its url to [onVideoPlaybackEnded].
 */
open class MediaSnippetType1VideoVM(
    private val view: MediaSnippetType1VideoView,
    data: MediaSnippetType1VideoData?,
    private val interaction: Interaction?,
) : BaseVideoVM() {
    private var callback: Callback? = null
    private var started = false

    /** A tap on the video. */
    var onClick: (() -> Unit)? = null
    var onVideoPlaybackEnded: ((String) -> Unit)? = null

    constructor(
        view: MediaSnippetType1VideoView,
        data: MediaSnippetType1VideoData?,
        callback: Callback?,
    ) : this(view, data, null as Interaction?) {
        this.callback = callback
    }

    init {
        setItem(data)
    }

    interface Interaction {
        fun onRenderedFirstFrame()
        fun onVideoPlaybackCompleted()
    }

    interface Callback {
        fun onRenderedFirstFrame()
        fun onVideoCompleted()
        fun onVideoStarted()
    }

    @Deprecated("Player.Listener's state callback, as the kit's listeners take it")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> if (playWhenReady && !started) {
                started = true
                callback?.onVideoStarted()
            }
            Player.STATE_ENDED -> {
                started = false
                videoData?.markFinished()
                callback?.onVideoCompleted()
                interaction?.onVideoPlaybackCompleted()
                videoData?.url?.let { onVideoPlaybackEnded?.invoke(it) }
            }
        }
    }

    override fun onRenderedFirstFrame() {
        view.hideCover()
        callback?.onRenderedFirstFrame()
        interaction?.onRenderedFirstFrame()
    }
}
