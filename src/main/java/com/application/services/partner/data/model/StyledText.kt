/*
 * Carries display text with an optional style name, background color, icon and icon color, read
 * from JSON and passed as a Parcelable. Five strings are written in declaration order and read
 * back in that same order. A null value survives the round trip because Parcel string writes and
 * reads accept null.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StyledText(
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("style")
    @Expose
    val style: String? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: String? = null,
    @SerializedName("icon")
    @Expose
    val icon: String?,
    @SerializedName("icon_color")
    @Expose
    val iconColor: String?
) : Parcelable {

    companion object {
        /**
         * Named style values; nothing in this class compares style against them.
         */
        const val NORMAL_STYLE = "normal"
        const val BOLD_STYLE = "bold"

        @JvmField
        val CREATOR: Parcelable.Creator<StyledText> = object : Parcelable.Creator<StyledText> {
            override fun createFromParcel(parcel: Parcel): StyledText {
                return StyledText(parcel)
            }

            override fun newArray(size: Int): Array<StyledText?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only text, style and bgColor have defaults, so the other two must always be passed
     * explicitly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(style)
        out.writeString(bgColor)
        out.writeString(icon)
        out.writeString(iconColor)
    }

    override fun describeContents(): Int {
        return 0
    }
}
