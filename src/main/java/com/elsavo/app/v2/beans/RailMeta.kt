package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/**
 * A rail's header, where its products come from, and for a home rail its [type], the path it loads from ([url]) and
 * how its container is laid out ([layoutType], [sectionConfig]).
 */
data class RailMeta(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("SubHeading") val subHeading: String? = null,
    @SerializedName("ImageUrl") val imageURL: String? = null,
    @SerializedName("SeeAllCTA") val seeAllCTA: com.elsavo.app.hpuikit.models.CTA? = null,
    @SerializedName("MultilineSupport") val multilineSupport: MultilineSupport? = null,
    @SerializedName("Source") val source: String? = null,
    @SerializedName("ReferenceId") val referenceId: String? = null,
    @SerializedName("ReferenceType") val referenceType: String? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("Url") val url: String? = null,
    @SerializedName("LayoutType") val layoutType: String? = null,
    @SerializedName("SectionConfig") val sectionConfig: LayoutConfig? = null,
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RailMeta> {
        override fun createFromParcel(parcel: Parcel): RailMeta = GsonProvider.getGson().fromJson(parcel.readString(), RailMeta::class.java)

        override fun newArray(size: Int): Array<RailMeta?> = arrayOfNulls(size)
    }
}
