package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * A text of the partner list kit: the text, its size (px), colour (colour int), font weight, lines,
 * an icon before it and its margins.
 */
data class TextData(
    val text: CharSequence? = null,
    val textSize: Float? = null,
    val textColor: Int? = null,
    val fontWeight: Int? = null,
    val maxLines: Int? = null,
    val gravity: Int? = null,
    val iconData: IconData? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : Parcelable {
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
            source.readSerializable() as LayoutConfigData
        )

        override fun newArray(size: Int): Array<TextData?> = arrayOfNulls(size)
    }
}
