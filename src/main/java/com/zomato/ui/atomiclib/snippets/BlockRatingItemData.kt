package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One rating block of BlockRatingView: its star icon (recoloured by iconColor), title and subtitle. */
data class BlockRatingItemData(
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("icon_color") val iconColor: ColorData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle_button") val subtitleButton: ButtonData? = null
) : Serializable
