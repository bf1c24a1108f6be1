package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** A video card with a restaurant strip; a tap on the strip opens its link through [listener]. */
class VideoCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: VideoCustomViewListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<VideoCustomViewData> {

    var data: VideoCustomViewData? = null
        private set

    override fun setData(t: VideoCustomViewData?) {
        data = t
    }
}

/** What the screen hears from the video card: a link to open, then that the tap was tracked. */
interface VideoCustomViewListener {
    fun fireDeeplink(deeplink: String?)
    fun onTrackingDone()
}
