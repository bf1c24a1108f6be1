package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 37: an image card with a title and subtitle, padded as its layout config says. */
class ImageTextSnippetDataType37(
    @Expose @SerializedName("layout_config") var layoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("right_button") val buttonData: ButtonData = ButtonData()
) : ImageTitleCardData()
