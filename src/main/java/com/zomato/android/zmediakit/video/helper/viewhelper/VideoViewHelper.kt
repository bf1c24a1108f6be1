package com.zomato.android.zmediakit.video.helper.viewhelper

import com.google.android.exoplayer2.ExoPlayer

/** The media kit's video view helper: its [viewModel] holds the player the video plays in. */
class VideoViewHelper(val viewModel: ViewModel) {

    /** The video's state behind the view: its player, once one is made. */
    class ViewModel {
        var player: ExoPlayer? = null
    }
}
