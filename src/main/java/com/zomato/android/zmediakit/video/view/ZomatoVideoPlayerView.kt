package com.zomato.android.zmediakit.video.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareRenderer
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener

/**
 * The media kit's video view: the video's picture ([thumbnailView]) until it plays, and the view model of its
 * controls ([viewModel]), which hears when the view comes on or goes off the window.
 */
open class ZomatoVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), WindowAwareRenderer {

    lateinit var viewModel: VideoControlsListener

    var thumbnailView: ImageView? = null

    override fun onAttachToWindow() {
        if (::viewModel.isInitialized) viewModel.onFocusChanged(true)
    }

    override fun onDetachFromWindow() {
        if (::viewModel.isInitialized) viewModel.onFocusChanged(false)
    }
}
