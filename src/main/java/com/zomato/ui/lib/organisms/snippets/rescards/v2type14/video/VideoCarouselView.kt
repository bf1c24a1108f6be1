package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.RvEventReceiver
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.WindowAttachListener
import com.zomato.ui.lib.organisms.snippets.instructions.v4.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.BaseVideoPlayerHelper
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayable

/**
 * Restaurant card v2 type 14's video card: the player container it plays in (through [videoPlayer]),
 * the card it shows and who hears its taps. A tap is a restaurant click with the card's secondary
 * action; leaving the window pauses the video.
 */
class VideoCarouselView(
    context: Context,
    val playerViewContainer: FrameLayout,
    videoPlayerHelper: BaseVideoPlayerHelper,
    val videoViewModel: VideoCardViewModel?,
    private var interaction: VideoCarouselInteraction?
) : FrameLayout(context), DataBindable<ZV2ResCardVideoData14>, WindowAttachListener {

    val videoPlayer: BaseVideoPlayerHelper = videoPlayerHelper

    private var currentData: ZV2ResCardVideoData14? = null

    /** The list's event receiver, which the renderer gives a card it builds. */
    private var eventReceiver: RvEventReceiver? = null

    /** The card's video as the list's player container drives it: through [videoPlayer]. */
    val toroImplementation: VideoPlayable = object : VideoPlayable {
        override fun play() = videoPlayer.play()

        override fun pause() = videoPlayer.pause()

        override fun isPlaying(): Boolean = videoPlayer.isPlaying()

        override fun release() = videoPlayer.release()
    }

    init {
        addView(playerViewContainer)
        setOnClickListener(SnippetClickListener(this, 13))
    }

    fun setEventReceiver(receiver: RvEventReceiver?) {
        eventReceiver = receiver
    }

    fun getInteraction(): VideoCarouselInteraction? = interaction

    fun setInteraction(interaction: VideoCarouselInteraction?) {
        this.interaction = interaction
    }

    fun getCurrentData(): ZV2ResCardVideoData14? = currentData

    /** The card's video goes to the view model, which the player reads it from. */
    override fun setData(t: ZV2ResCardVideoData14?) {
        currentData = t
        videoViewModel?.setItem(t?.videoData?.let { VideoAllControlsType1Data(it) })
    }

    fun setSoundState(soundState: Boolean) {
        videoViewModel?.videoData?.isMuted = !soundState
        videoPlayer.setVolume(if (soundState) 1f else 0f)
    }

    /** Nothing to restore: the list tells the card when to play again. */
    override fun onAttachToWindow() {}

    override fun onDetachFromWindow() {
        videoPlayer.pause()
    }

    /** What the screen hears from the video card: its taps, as restaurant clicks. */
    interface VideoCarouselInteraction : RestaurantInteraction
}
