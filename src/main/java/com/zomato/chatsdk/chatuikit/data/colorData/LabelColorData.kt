package com.zomato.chatsdk.chatuikit.data.colorData

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** A label as drawn: its background and text colours, corner radii and text. */
data class LabelColorData(
    val bgColor: ColorData? = null,
    val textColor: ColorData? = null,
    val topRadius: Float? = null,
    val bottomRadius: Float? = null,
    val textData: ZTextData? = null,
)
