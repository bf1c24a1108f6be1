package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** Taps on image-text v3 type 26: its button's click action with the card's tracking, its bottom button's action alone, or the card. */
interface V3ImageTextSnippetType26Listener {
    fun performCtaActions(clickAction: ActionItemData?, trackingData: List<TrackingData>?)
    fun onItemClick(data: V3ImageTextSnippetDataType26?)
    fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?)
}
