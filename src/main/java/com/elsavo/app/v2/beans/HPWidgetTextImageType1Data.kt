package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A text-and-image tile: its picture, label, background and border, what its click reports, whether it can be used,
 * and the message shown when it can't.
 */
data class HPWidgetTextImageType1Data(
    @SerializedName("TrackingParams") val trackingParams: com.google.gson.JsonElement? = null,
    @SerializedName("IsEnabled") val isEnabled: Boolean? = null,
    @SerializedName("ErrorToast") val errorToast: com.elsavo.app.hpuikit.HPToastPOJO? = null,
    @SerializedName("Image") val image: ImageData? = null,
    @SerializedName("Text") val text: TextData? = null,
    @SerializedName("Background") val background: ColorData? = null,
    @SerializedName("Border") val border: HPBorderData? = null,
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageType1Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType1Data = GsonProvider.getGson().fromJson(parcel.readString(), HPWidgetTextImageType1Data::class.java)

        override fun newArray(size: Int): Array<HPWidgetTextImageType1Data?> = arrayOfNulls(size)
    }
}
