/*
 * A plain frame layout for a video's mute controls, keeping a reference to the view model they act
 * through.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoPlayerViewModel

/** Selective controls type 2 over a video (mute), driven by [viewModel]. */
class ZVideoSelectiveControlsType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until a caller assigns it; the frame keeps no other state.
     */
    var viewModel: VideoPlayerViewModel? = null
}
