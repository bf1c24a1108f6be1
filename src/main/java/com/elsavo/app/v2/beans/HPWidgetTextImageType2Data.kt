package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/**
 * A text-and-image card: what its click reports, whether it can be used, the message shown when it can't, and its call
 * to action; as a widget its image, title and subtitle, its left and right image buttons and primary button, and its
 * border.
 */
data class HPWidgetTextImageType2Data(
    @SerializedName("TrackingParams") val trackingParams: com.google.gson.JsonElement? = null,
    @SerializedName("IsEnabled") val isEnabled: Boolean? = null,
    @SerializedName("ErrorToast") val errorToast: com.elsavo.app.hpuikit.HPToastPOJO? = null,
    @SerializedName("Cta") val cta: com.elsavo.app.hpuikit.models.CTA? = null,
    @SerializedName("Image") val image: com.zomato.ui.atomiclib.data.image.ImageData? = null,
    @SerializedName("Title") val title: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @SerializedName("Subtitle") val subtitle: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @SerializedName("LeftCta") val leftCta: com.elsavo.app.hpuikit.models.CTA? = null,
    @SerializedName("RightCta") val rightCta: com.elsavo.app.hpuikit.models.CTA? = null,
    @SerializedName("PrimaryCta") val primaryCta: com.elsavo.app.hpuikit.models.CTA? = null,
    @SerializedName("HasBorder") val hasBorder: Boolean? = null,
    @SerializedName("Border") val border: Border? = null,
) : Parcelable {

    /** The card's border: corner radius and stroke width in dp, and the stroke's colour. */
    data class Border(
        @SerializedName("CornerRadius") val cornerRadius: Float? = null,
        @SerializedName("StrokeColor") val strokeColor: com.zomato.ui.atomiclib.data.ColorData? = null,
        @SerializedName("StrokeWidth") val strokeWidth: Float? = null,
    )

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageType2Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType2Data = GsonProvider.getGson().fromJson(parcel.readString(), HPWidgetTextImageType2Data::class.java)

        override fun newArray(size: Int): Array<HPWidgetTextImageType2Data?> = arrayOfNulls(size)
    }
}
