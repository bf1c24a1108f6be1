package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.services.partner.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoPlayerViewModel

/** A frame holding the player view ([R.id.playerView]) that a list's video cards play into; its close button goes to [viewModel]. */
class ZPlayerViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var viewModel: VideoPlayerViewModel? = null

    init {
        addView(PlayerView(context).also { it.id = R.id.playerView })
    }
}
