package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v3 type 29's card model: the plain card's image, title, subtitle and click action, with its iconData. */
class V3ImageTextSnippetDataType29 : ImageTitleCardData() {
    @Expose @SerializedName("icon") var iconData: IconData? = null
}
