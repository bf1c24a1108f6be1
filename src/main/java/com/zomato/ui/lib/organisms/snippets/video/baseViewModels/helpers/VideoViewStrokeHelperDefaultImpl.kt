package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.data.PlaybackLifecycle

/** Holds the bound item, as a [PlaybackLifecycle], that the video's stroke and corners are read from. */
class VideoViewStrokeHelperDefaultImpl {
    var lifecycle: PlaybackLifecycle? = null
}
