package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The video showcase snippet's renderer as its tap reaches it: the listener hears the showcase bound last (its data has no action of its own). */
class VideoShowcaseRenderer(private val interaction: Interaction?) {
    var data: ZVideoShowcaseSnippetData? = null

    fun handleClick() {
        interaction?.onVideoShowcaseButtonClicked(null, data)
    }

    interface Interaction {
        fun onVideoShowcaseButtonClicked(data: ActionItemData?, videoShowcaseData: ZVideoShowcaseSnippetData?)
    }
}
