package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 35: an image card with a title, a subtitle and a button under it. */
class ImageTextSnippetDataType35(
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
) : ImageTitleCardData()
