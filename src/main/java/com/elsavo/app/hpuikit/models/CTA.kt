package com.elsavo.app.hpuikit.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * A call to action as the server describes it: its label, colours (fill, border), icons (a leading one on its own fill), image and suffix; a text row's [text] with its
 * right-hand part, a titled row with its icon (the password rules) and its tracking data.
 */
@Parcelize
class CTA(
    @SerializedName("Label") private val label: String? = null,
    @SerializedName("TextColor") val textColor: String? = null,
    @SerializedName("RightIcon") private val rightIcon: String? = null,
    @SerializedName("Color") val bgColor: String? = null,
    @SerializedName("BdColor") val borderColor: String? = null,
    @SerializedName("Text") val text: String? = null,
    @SerializedName("RightText") val rightText: String? = null,
    @SerializedName("RightTextColor") val rightTextColor: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("TitleColor") val titleColor: String? = null,
    @SerializedName("Icon") val icon: String? = null,
    @SerializedName("IconColor") val iconColor: String? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("SuffixText") val suffixText: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("TextFont") val textFont: String? = null,
    @SerializedName("IconStart") val iconStart: String? = null,
    @SerializedName("IconStartBackgroundColor") val iconStartBackgroundColor: String? = null,
    /** The tracking the server attaches to a tap on it, as sent. */
    @SerializedName("TrackingData") val trackingData: @WriteWith<JsonElementParceler> JsonElement? = null,
    /** A leading icon the app holds (a drawable id), tinted [startIconTint]; the app sets these, the server never does. */
    val startIconRes: Int? = null,
    val startIconTint: String? = null,
    /** The button's margin on every side, in dp. */
    @SerializedName("Margin") val margin: Float? = null,
    /** True when the button shows but cannot be tapped. */
    @SerializedName("IsDisabled") val isDisabled: Boolean? = null,
    /** An image call to action's image, and a primary one's text under its label. */
    @SerializedName("Url") val url: String? = null,
    @SerializedName("Subtext") val subtext: String? = null,
    /** An icon-font glyph drawn beside the text. */
    @SerializedName("IconFont") val iconFont: IconFont? = null,
) : Parcelable {
    /** An icon-font glyph ([code]) and its colour. */
    @Parcelize
    class IconFont(
        @SerializedName("Code") val code: String? = null,
        @SerializedName("Color") val color: String? = null,
    ) : Parcelable

    fun label(): String? = label

    fun textColor(): String? = textColor

    /** The trailing icon's image url. */
    fun rightIcon(): String? = rightIcon

    /** The fill colour. */
    fun color(): String? = bgColor

    /** The border colour. */
    fun bdColor(): String? = borderColor

    /** What a click on it does. */
    fun action(): CTAAction? = action
}

/** Parcels a JSON value as its text (null as null); Gson's tree types aren't Parcelable. */
object JsonElementParceler : Parceler<JsonElement?> {
    override fun create(parcel: Parcel): JsonElement? = parcel.readString()?.let { JsonParser.parseString(it) }

    override fun JsonElement?.write(parcel: Parcel, flags: Int) = parcel.writeString(this?.toString())
}
