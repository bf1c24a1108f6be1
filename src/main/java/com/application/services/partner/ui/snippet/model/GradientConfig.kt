/*
 * Describes a background gradient and parcels it by hand: both colour lists as string lists and
 * the orientation as the name of its enum constant. The data class equals compares the lists by
 * content.
 */
package com.application.services.partner.ui.snippet.model

import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A background gradient as hex colours, with its own colours for the dark theme, laid along
 * orientation.
 */
data class GradientConfig(
    @SerializedName("colors") @Expose val colors: List<String>? = null,
    @SerializedName("dark_colors") @Expose val darkColors: List<String>? = null,
    @SerializedName("orientation") @Expose val orientation: GradientDrawable.Orientation? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList writes a null list as length -1, and createStringArrayList turns that
        // back into null, so a missing list stays missing instead of becoming empty.
        parcel.writeStringList(colors)
        parcel.writeStringList(darkColors)
        // Stored by name, for example TOP_BOTTOM, and mapped back with valueOf on read; a null
        // orientation writes a null string and reads back as null.
        parcel.writeString(orientation?.name)
    }

    companion object CREATOR : Parcelable.Creator<GradientConfig> {
        /**
         * Reads in the write order: colours, dark colours, orientation.
         */
        override fun createFromParcel(parcel: Parcel) = GradientConfig(
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.readString()?.let { GradientDrawable.Orientation.valueOf(it) },
        )

        override fun newArray(size: Int): Array<GradientConfig?> = arrayOfNulls(size)
    }
}
