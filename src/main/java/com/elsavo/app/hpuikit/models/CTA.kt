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
    @SerializedName("label") private val label: String? = null,
    @SerializedName("text_color") val textColor: String? = null,
    @SerializedName("right_icon") private val rightIcon: String? = null,
    @SerializedName("color") private val color: String? = null,
    @SerializedName("bd_color") private val bdColor: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("right_text") val rightText: String? = null,
    @SerializedName("right_text_color") val rightTextColor: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("title_color") val titleColor: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("icon_color") val iconColor: String? = null,
) : Parcelable {
    fun label(): String? = label

    fun textColor(): String? = textColor

    /** The trailing icon's image url. */
    fun rightIcon(): String? = rightIcon

    /** The fill colour. */
    fun color(): String? = color

    /** The border colour. */
    fun bdColor(): String? = bdColor
}
