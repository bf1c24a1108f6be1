package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/**
 * A product's tag (offer, label, badge): its text and trailing text (and their colours), its icons and image size, its fill (a colour or a gradient)
 * and icon colour, and an inner tag drawn on top of it (the super saver's).
 */
data class Tag(
    @SerializedName("Text") val text: String? = null,
    @SerializedName("SubText") val subText: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("SecondaryImageUrl") val secondaryImageUrl: String? = null,
    @SerializedName("BackgroundColor") val backgroundColor: String? = null,
    @SerializedName("GradientColors") val gradientColors: List<String>? = null,
    @SerializedName("IconColor") val iconColor: String? = null,
    @SerializedName("TextColor") val textColor: String? = null,
    @SerializedName("Icon") val icon: String? = null,
    @SerializedName("BorderColor") val borderColor: String? = null,
    /** The size its image is drawn at, in dp. */
    @SerializedName("ImageParams") val imageParams: ImageParams? = null,
    @SerializedName("InnerTag") val innerTag: Tag? = null,
    /** What a tap on the tag does. */
    @SerializedName("Cta") val cta: com.elsavo.app.hpuikit.models.CTA? = null,
    /** Where the tag's icon sits ("left", "center", "right"). */
    @SerializedName("Alignment") val alignment: String? = null,
    @SerializedName("IconData") val iconData: com.zomato.ui.atomiclib.data.IconData? = null,
    /** Its corners' radii, in dp. */
    @SerializedName("RadiusParams") val radiusParams: RadiusParams? = null,
    /** The fill behind the tag's text, apart from the tag's own ([backgroundColor]). */
    @SerializedName("TitleBgColor") val titleBgColor: String? = null
) : Parcelable {

    /** The tag's fill as the checkout package reads it: [backgroundColor]. */
    val bgColor: String?
        get() = backgroundColor

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    /** An image's size in dp (either may be left out). */
    data class ImageParams(
        @SerializedName("Width") val width: Int? = null,
        @SerializedName("Height") val height: Int? = null
    )

    /** A corner radius for each corner, in dp (a missing one is square). */
    data class RadiusParams(
        @SerializedName("TopLeft") val topLeft: Float? = null,
        @SerializedName("TopRight") val topRight: Float? = null,
        @SerializedName("BottomRight") val bottomRight: Float? = null,
        @SerializedName("BottomLeft") val bottomLeft: Float? = null
    )

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag = GsonProvider.getGson().fromJson(parcel.readString(), Tag::class.java)

        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
    }
}
