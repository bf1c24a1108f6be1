package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v2 type 45's card model: the plain card's fields and its header, which a tap tracks. */
class V2ImageTextSnippetDataType45(
    @Expose @SerializedName("header_data") val headerData: HeaderData? = null
) : ImageTitleCardData() {

    /** The card's header: its tracking data. */
    class HeaderData : BaseTrackingData()
}
