package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

/** Text snippet type 5 as the server sends it: a title, up to three subtitles and a leading image. */
class TextSnippetType5Data(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparator? = null
) : BaseSnippetData()
