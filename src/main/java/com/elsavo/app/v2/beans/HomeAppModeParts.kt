package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

/** The search bar: its background, border, left (search) and right icons, and its text and hint colours. */
data class SearchContainer(
    @SerializedName("BgColor") val bgColor: ColorData? = null,
    @SerializedName("BorderData") val borderData: BorderStyle? = null,
    @SerializedName("Icon") val icon: IconData? = null,
    @SerializedName("RightIcon") val rightIcon: IconData? = null,
    @SerializedName("TextColor") val textColor: String? = null,
    @SerializedName("HintColor") val hintColor: String? = null,
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchContainer> {
        override fun createFromParcel(parcel: Parcel): SearchContainer =
            GsonProvider.getGson().fromJson(parcel.readString(), SearchContainer::class.java)

        override fun newArray(size: Int): Array<SearchContainer?> = arrayOfNulls(size)
    }
}

/** The header's two banner pictures, the share of the header (percent) the first one takes and what a tap on it runs. */
data class HeaderBannerData(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("SecondaryImageUrl") val secondaryImageUrl: String? = null,
    @SerializedName("ViewPercentage") val viewPercentage: ViewPercentage? = null,
    @SerializedName("CtaAction") val ctaAction: CTAAction? = null,
)

/** A width and height in percent. */
data class ViewPercentage(
    @SerializedName("Width") val width: Float? = null,
    @SerializedName("Height") val height: Float? = null,
)
