package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import java.io.Serializable

/** The top or the bottom row of an image-text v2 type 16 card, as the card keeps it; no view reads inside it yet. */
class ZV2ImageTextSnippetType16BottomContainerData(val container: ResBottomContainer) : Serializable {
    companion object {
        /** Null when the response sends no such row. */
        fun fromNetworkData(container: ResBottomContainer?): ZV2ImageTextSnippetType16BottomContainerData? =
            container?.let { ZV2ImageTextSnippetType16BottomContainerData(it) }
    }
}
