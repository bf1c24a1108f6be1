package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v3 type 10's card model: the plain card's image, title, subtitle and click action, with its videoData. */
class V3ImageTextSnippetDataType10 : ImageTitleCardData() {
    @Expose @SerializedName("video") var videoData: NetworkVideoData? = null
}
