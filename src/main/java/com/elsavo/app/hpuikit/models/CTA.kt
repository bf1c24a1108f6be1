package com.elsavo.app.hpuikit.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A call to action as the server describes it: its label, colours and trailing icon; a text row's [text] with its
 * right-hand part, and a titled row with its icon (the password rules).
 */
@Parcelize
class CTA(
    @SerializedName("Label") private val label: String? = null,
    @SerializedName("TextColor") val textColor: String? = null,
    @SerializedName("RightIcon") private val rightIcon: String? = null,
    @SerializedName("Color") private val color: String? = null,
    @SerializedName("BdColor") private val bdColor: String? = null,
    @SerializedName("Text") val text: String? = null,
    @SerializedName("RightText") val rightText: String? = null,
    @SerializedName("RightTextColor") val rightTextColor: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("TitleColor") val titleColor: String? = null,
    @SerializedName("Icon") val icon: String? = null,
    @SerializedName("IconColor") val iconColor: String? = null,
    @SerializedName("Action") val action: CTAAction? = null,
) : Parcelable {
    fun label(): String? = label

    fun textColor(): String? = textColor

    /** The trailing icon's image url. */
    fun rightIcon(): String? = rightIcon

    /** The fill colour. */
    fun color(): String? = color

    /** The border colour. */
    fun bdColor(): String? = bdColor

    /** What a click on it does. */
    fun action(): CTAAction? = action
}
