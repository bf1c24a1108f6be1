package com.zomato.ui.lib.organisms.snippets.imagetext.v2type62

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v2 type 62's card model: the plain card's image, title, subtitle and click action, with its buttonData. */
class V2ImageTextSnippetDataType62 : ImageTitleCardData() {
    @Expose @SerializedName("button") var buttonData: ButtonData? = null
}
