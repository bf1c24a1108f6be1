package com.zomato.ui.lib.organisms.snippets.imagetext.type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 32: an image card that may draw its own background colour, gradient and border. */
class ImageTextSnippetDataType32(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("border") override var border: Border? = null
) : ImageTitleCardData()
