package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A text of the partner list kit: the text, its size (px), colour (colour int), font weight, lines,
 * an icon before it and its margins; a server text config also gives its background, line and letter
 * spacing, an icon after it and the gap to its icons (px), its width in ems, its background (a gradient
 * when isBgColorEnabled) and what a tap does.
 */
data class TextData(
    val text: CharSequence? = null,
    val textSize: Float? = null,
    val textColor: Int? = null,
    val fontWeight: Int? = null,
    val maxLines: Int? = null,
    val gravity: Int? = null,
    val iconData: IconData? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val bgColor: Int? = null,
    val lineSpacing: Pair<Float, Float>? = null,
    val letterSpacing: Float? = null,
    val rightDrawableData: IconData? = null,
    val iconPadding: Int? = null,
    val ems: Int? = null,
    val textConfig: Parcelable? = null,
    val isBgColorEnabled: Boolean = false,
    val gradientBgColorData: BgConfigData? = null,
    val clickAction: ClickAction? = null,
    /** Whether setZTextData draws the background's border (a pico-wide line when bgConfig gives no stroke width). */
    var showBorder: Boolean = false
) : Parcelable, ListItem {
    /** The background the text view takes (applied by setZTextData); not parcelled. */
    var bgConfig: BgConfigData? = null

    /** The tag the text carries (a row's tappable subtitle tag); not parcelled. */
    var tagData: MxTagData? = null

    /** What a list's text row carries for its tap (the reviews list's text config or order); not parcelled. */
    var extraData: Any? = null

    /** The link a tappable text (a checkbox row's subtitle) opens; not parcelled. */
    var clickUrl: String? = null

    /** What a tap on the text means to its screen (the approvals page's select_offer/select_ad); not parcelled. */
    var type: String? = null

    /** Whether a tap on the text is meant to go to its link (extraData); not parcelled. */
    var isClickable: Boolean = false

    /** Clears the text's margins; its paddings stay. */
    fun margin() {
        layoutConfigData = layoutConfigData.copy(marginTop = 0, marginBottom = 0, marginStart = 0, marginEnd = 0)
    }

    /** Marks the text as tappable. */
    fun makeClickable() {
        isClickable = true
    }

    /** A header title is drawn in its bordered box (its bgConfig's stroke colour). */
    fun applyHeaderStyle() {
        showBorder = true
    }

    /** A text handed to a list listener as the row's tapped part (a subtitle's tag, a left text) goes by its text. */
    override fun getStableId(): String = text.toString()

    override fun describeContents() = 0

    // writeValue tags each number with its type, so a null reads back as null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(text, dest, flags)
        dest.writeValue(textSize)
        dest.writeValue(textColor)
        dest.writeValue(fontWeight)
        dest.writeValue(maxLines)
        dest.writeValue(gravity)
        dest.writeParcelable(iconData, flags)
        dest.writeSerializable(layoutConfigData)
        for (value in listOf(bgColor, lineSpacing, letterSpacing, rightDrawableData, iconPadding, ems, textConfig,
            isBgColorEnabled, gradientBgColorData, clickAction, showBorder)) dest.writeValue(value)
    }

    companion object CREATOR : Parcelable.Creator<TextData> {
        private val loader = TextData::class.java.classLoader

        override fun createFromParcel(source: Parcel) = TextData(
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
            source.readValue(loader) as Float?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readParcelable(loader),
            source.readSerializable() as LayoutConfigData,
            source.readValue(loader) as Int?,
            @Suppress("UNCHECKED_CAST") (source.readValue(loader) as Pair<Float, Float>?),
            source.readValue(loader) as Float?,
            source.readValue(loader) as IconData?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Parcelable?,
            source.readValue(loader) as Boolean,
            source.readValue(loader) as BgConfigData?,
            source.readValue(loader) as ClickAction?,
            source.readValue(loader) as Boolean
        )

        override fun newArray(size: Int): Array<TextData?> = arrayOfNulls(size)
    }
}
