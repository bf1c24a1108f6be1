package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData
import java.io.Serializable

/** Image-text v3 type 29's card model: the plain card's image, title, subtitle and click action, with its iconData and a bottom button. */
class V3ImageTextSnippetDataType29 : ImageTitleCardData() {
    @Expose @SerializedName("icon") var iconData: IconData? = null
    @Expose @SerializedName("bottom_container") var bottomContainer: BottomContainer? = null

    /** The row under the card: its button. */
    class BottomContainer(@Expose @SerializedName("button") val button: ButtonData? = null) : Serializable
}
