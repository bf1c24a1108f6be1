package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v2 type 10's card model: the plain card's image, title, subtitle and click action. */
class V2ImageTextSnippetDataType10 : ImageTitleCardData() {
    /** The card's tracking as the merged click groups read it: the card itself. */
    val trackingDataHolder: TrackingDataHolder get() = this
}
