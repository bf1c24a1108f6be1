package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A tag a server text or card carries: its text config (value, colour, font, click action). */
class ZMTagConfig(
    @Expose @SerializedName(value = "text", alternate = ["title"]) private val textConfig: ZMTextConfig? = null
) : Parcelable {

    fun getTextConfig(): ZMTextConfig? = textConfig

    /** The tag's text with its styles; null without a text. */
    fun getSpannedText(): CharSequence? = textConfig?.getSpannedValue()

    override fun equals(other: Any?): Boolean = other is ZMTagConfig && textConfig == other.textConfig

    override fun hashCode(): Int = textConfig?.hashCode() ?: 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeParcelable(textConfig, flags)

    companion object CREATOR : Parcelable.Creator<ZMTagConfig> {
        override fun createFromParcel(parcel: Parcel) =
            ZMTagConfig(parcel.readParcelable(ZMTagConfig::class.java.classLoader))

        override fun newArray(size: Int): Array<ZMTagConfig?> = arrayOfNulls(size)
    }
}
