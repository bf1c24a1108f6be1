package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Video snippet type 4's list; the callers name only its listener: the video's impression and tap, and the list's impression. */
class ZVideoSnippetType4 {
    interface Interaction : VideoSnippetType4Listener {
        fun onVideoSnippetType4Impression(data: ActionItemData?, id: String?)
        fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetType4Data?)
    }
}
