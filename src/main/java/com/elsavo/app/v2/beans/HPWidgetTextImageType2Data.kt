package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/** A text-and-image card: what its click reports, whether it can be used, the message shown when it can't, and its call to action. */
data class HPWidgetTextImageType2Data(
    @SerializedName("TrackingParams") val trackingParams: com.google.gson.JsonElement? = null,
    @SerializedName("IsEnabled") val isEnabled: Boolean? = null,
    @SerializedName("ErrorToast") val errorToast: com.elsavo.app.hpuikit.HPToastPOJO? = null,
    @SerializedName("Cta") val cta: com.elsavo.app.hpuikit.models.CTA? = null,
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageType2Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType2Data = GsonProvider.getGson().fromJson(parcel.readString(), HPWidgetTextImageType2Data::class.java)

        override fun newArray(size: Int): Array<HPWidgetTextImageType2Data?> = arrayOfNulls(size)
    }
}
