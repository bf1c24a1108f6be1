package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/**
 * What the supplies module's consent sheet (`UniversalBottomSheet`, the GST consent) shows: a banner, an icon, a title
 * and subtitle, and its two buttons, whose actions go back to the page that opened it.
 */
data class GSTConsentPopupData(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("IconUrl") val iconUrl: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("PrimaryCta") val primaryCta: CTA? = null,
    @SerializedName("SecondaryCta") val secondaryCta: CTA? = null,
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GSTConsentPopupData> {
        override fun createFromParcel(parcel: Parcel): GSTConsentPopupData =
            GsonProvider.getGson().fromJson(parcel.readString(), GSTConsentPopupData::class.java)

        override fun newArray(size: Int): Array<GSTConsentPopupData?> = arrayOfNulls(size)
    }
}
