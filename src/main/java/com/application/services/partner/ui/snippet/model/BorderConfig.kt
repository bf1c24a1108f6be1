/*
 * Holds a server border's settings and writes them to a Parcel and back by hand. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: colour, then width, stroke width, corner
 * radius, radius and margin.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A snippet's border: colour, width, corner radius and the margin inside it, as spacing values.
 */
data class BorderConfig(
    @SerializedName("color") @Expose val color: ColorConfig? = null,
    @SerializedName("width") @Expose val width: Int? = null,
    @SerializedName("stroke_width") @Expose val strokeWidth: Int? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("radius") @Expose val radius: Int? = null,
    @SerializedName("margin") @Expose val margin: Int? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the colour's class name before it, so the reader needs a loader
        // that can see ColorConfig.
        parcel.writeParcelable(color, flags)
        // writeValue puts a type tag before each Int, so a null width comes back as null, not 0.
        parcel.writeValue(width)
        parcel.writeValue(strokeWidth)
        parcel.writeValue(cornerRadius)
        parcel.writeValue(radius)
        parcel.writeValue(margin)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<BorderConfig> {
        override fun createFromParcel(parcel: Parcel): BorderConfig {
            val loader = BorderConfig::class.java.classLoader
            // The reads follow the write order. All five numbers are Int?, so two swapped reads
            // would exchange values without any error.
            return BorderConfig(
                parcel.readParcelable(ColorConfig::class.java.classLoader),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
            )
        }

        override fun newArray(size: Int): Array<BorderConfig?> = arrayOfNulls(size)
    }
}
