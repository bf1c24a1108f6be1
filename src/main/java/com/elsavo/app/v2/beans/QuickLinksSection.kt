package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/** One section of a quick-links rail, with the impression its showing reports. */
data class QuickLinksSection(
    @SerializedName("ImpressionTracking") val impressionTracking: ImpressionTrackingData? = null,
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuickLinksSection> {
        override fun createFromParcel(parcel: Parcel): QuickLinksSection =
            GsonProvider.getGson().fromJson(parcel.readString(), QuickLinksSection::class.java)

        override fun newArray(size: Int): Array<QuickLinksSection?> = arrayOfNulls(size)
    }
}

/** How many grid columns a quick-links section takes. */
data class Span(
    @SerializedName("Columns") val columns: Int? = null,
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Span> {
        override fun createFromParcel(parcel: Parcel): Span =
            GsonProvider.getGson().fromJson(parcel.readString(), Span::class.java)

        override fun newArray(size: Int): Array<Span?> = arrayOfNulls(size)
    }
}

/** The quick-links rail's layout as the server sends it, handed on to its section widgets unread. */
class LayoutConfig : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LayoutConfig> {
        override fun createFromParcel(parcel: Parcel): LayoutConfig =
            GsonProvider.getGson().fromJson(parcel.readString(), LayoutConfig::class.java)

        override fun newArray(size: Int): Array<LayoutConfig?> = arrayOfNulls(size)
    }
}
