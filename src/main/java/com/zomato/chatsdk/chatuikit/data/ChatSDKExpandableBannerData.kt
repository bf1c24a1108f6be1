package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The chat window's top banner that opens to show more: its heading, image, the lines its body holds, its colours,
 * whether it can close again and whether it lays out right to left.
 */
data class ChatSDKExpandableBannerData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val image: ImageData? = null,
    val items: List<TextData>? = null,
    val bgColor: ColorData? = null,
    val strokeColor: ColorData? = null,
    val isCollapsible: Boolean? = null,
    val bannerIsRtl: Boolean = false,
)
