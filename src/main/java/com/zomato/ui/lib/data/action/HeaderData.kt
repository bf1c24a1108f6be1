package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The header a server screen or card shows: title, subtitle, image, its buttons, background and title colours and the icons on its right. */
data class HeaderData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("buttons") var buttons: List<ButtonData>? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("title_color") val titleColor: ColorData? = null,
    @Expose @SerializedName("right_icons") val rightIcons: List<IconData>? = null
) : TitleSubtitleProvider, Serializable
