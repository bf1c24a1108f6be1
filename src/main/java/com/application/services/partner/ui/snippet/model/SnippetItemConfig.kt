/*
 * Holds the separator configs drawn above and below a list item and lets Android write them to a
 * Parcel and rebuild them. The top separator is written first and read first, so writeToParcel and
 * createFromParcel must change together.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** An item's own config in a server list snippet: the separators drawn above and below it. */
class SnippetItemConfig(
    @Expose @SerializedName("top_separator") val topSeparator: SeparatorConfig? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SeparatorConfig? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records a missing separator as null, so a null separator comes back as
        // null after the round trip.
        parcel.writeParcelable(topSeparator, flags)
        parcel.writeParcelable(bottomSeparator, flags)
    }

    companion object CREATOR : Parcelable.Creator<SnippetItemConfig> {
        /**
         * readParcelable uses this loader to find each separator's class.
         */
        private val loader = SnippetItemConfig::class.java.classLoader

        override fun createFromParcel(parcel: Parcel) =
            SnippetItemConfig(parcel.readParcelable(loader), parcel.readParcelable(loader))

        override fun newArray(size: Int): Array<SnippetItemConfig?> = arrayOfNulls(size)
    }
}
