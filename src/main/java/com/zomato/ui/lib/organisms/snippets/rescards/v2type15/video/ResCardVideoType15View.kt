package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoPlayerViewModel

/** The video of a restaurant card v2 type 15, with its mute button; taps go to [interaction]. */
class ResCardVideoType15View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Any? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZV2ResCardVideoData15> {

    var currentData: ZV2ResCardVideoData15? = null
        private set

    /** Plays the card's video; its volume follows the sound setting. */
    var videoPlayerViewModel: VideoPlayerViewModel? = null

    override fun setData(t: ZV2ResCardVideoData15?) {
        currentData = t
    }

    /** Sets the player's volume to the new sound state: full when on, silent when off. */
    fun setSoundState(soundOn: Boolean) {
        videoPlayerViewModel?.volumeHelper?.setVolume(if (soundOn) 1f else 0f)
    }

    /** What the screen hears from the card's video. */
    interface ResCardVideoListener {
        fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isAutoMuteClicked: Boolean)
    }
}
