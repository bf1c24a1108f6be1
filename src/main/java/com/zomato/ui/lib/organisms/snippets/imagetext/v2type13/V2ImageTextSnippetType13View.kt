package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13

import com.zomato.ui.atomiclib.data.button.ButtonData

/** Image-text v2 type 13's card; the callers name only its listener: the card tapped, and its right button with the card's id. */
class V2ImageTextSnippetType13View {
    interface Interaction {
        fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?)
        fun onV2Type13ItemClicked(item: V2ImageTextSnippetDataType13?)
    }
}
