package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A Lottie animation shown in place of an image: its url and how many times it plays (-1: without end). */
class AnimationConfig(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("autoplay_count") val autoplayCount: Int? = null
) : Parcelable {

    // The count is preceded by a flag, 0 for null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        if (autoplayCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autoplayCount)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnimationConfig> {
            override fun createFromParcel(parcel: Parcel) =
                AnimationConfig(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<AnimationConfig?>(size)
        }
    }
}
