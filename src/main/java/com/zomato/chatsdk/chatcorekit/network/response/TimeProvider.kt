/*
 * Holds the colours a server card asks for, read by Gson from snake_case keys; any key that is
 * absent leaves its field null. Six colours are private and read through same-named functions,
 * while bgColor is a plain property.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The colours a server card asks for: its texts, background, dividers, label and stroke. */
class TimeProvider(
    @SerializedName("primary_text_color") private val primaryTextColor: ColorData? = null,
    @SerializedName("secondary_text_color") private val secondaryTextColor: ColorData? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null,
    @SerializedName("primary_break_color") private val primaryBreakColor: ColorData? = null,
    @SerializedName("secondary_break_color") private val secondaryBreakColor: ColorData? = null,
    @SerializedName("label_color") private val labelColor: ColorData? = null,
    @SerializedName("stroke_color") private val strokeColor: ColorData? = null,
) : Serializable {
    /**
     * Each accessor returns the parsed value unchanged, or null when the key was missing, so
     * callers choose their own fallback colour.
     */
    fun primaryTextColor(): ColorData? = primaryTextColor

    fun secondaryTextColor(): ColorData? = secondaryTextColor

    fun primaryBreakColor(): ColorData? = primaryBreakColor

    fun secondaryBreakColor(): ColorData? = secondaryBreakColor

    fun labelColor(): ColorData? = labelColor

    fun strokeColor(): ColorData? = strokeColor
}
