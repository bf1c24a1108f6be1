package com.zomato.chatsdk.chatuikit.data.colorData

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The colours a chat card is drawn in: the server card's own, with the theme's bubble borders and option colours. */
data class ColorSetData(
    val primaryTextColor: ColorData? = null,
    val secondaryTextColor: ColorData? = null,
    val bgColor: ColorData? = null,
    val primaryBreak: ColorData? = null,
    val secondaryBreak: ColorData? = null,
    val labelColor: ColorData? = null,
    val secondaryStrokeColor: ColorData? = null,
    val leftChatBorderColor: ColorData? = null,
    val rightChatBorderColor: ColorData? = null,
    val optionIconBgColor: ColorData? = null,
    val optionsTextColor: ColorData? = null,
    val dailogCtaTextColor: ColorData? = null,
    val orderSnippetBgColor: ColorData? = null,
) : Serializable
