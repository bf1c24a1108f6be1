package com.zomato.ui.lib.organisms.snippets.media

import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

/** The video of a media snippet: the kit's video item, and whether it starts by itself and shows its controls. */
open class MediaSnippetType1VideoData : VideoAllControlsType1Data() {
    var autoPlay: Boolean = true
    var showControls: Boolean = true
}
