package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v3 type 57's card model: the plain card's image, title, subtitle and click action, with its topRightIcon and topRightIconAction. */
class ZV3ImageTextSnippetDataType57 : ImageTitleCardData() {
    @Expose @SerializedName("top_right_icon") var topRightIcon: IconData? = null
    @Expose @SerializedName("top_right_icon_action") var topRightIconAction: ActionItemData? = null
}
