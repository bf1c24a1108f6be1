package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.JsonElementParceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/** What a page shows besides its list: the site-wide message and its banners (exigency, generic, media). */
class CommunicationsResponse(
    @SerializedName("SiteWideMessage") val siteWideMessage: SiteWideMessage? = null,
    @SerializedName("ExigencyBanner") val exigencyBanner: ExigencyBanner? = null,
    @SerializedName("GenericBanner") val genericBanner: GenericBanner? = null,
    @SerializedName("MediaBanner") val mediaBanner: MediaBannerData? = null,
    @SerializedName("SecondaryMediaBanner") val secondaryMediaBanner: MediaBannerData? = null,
)

/** A notice banner (delays, closures): image, texts and where a tap leads ([type] with its [data]). */
class ExigencyBanner(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("Data") val data: JsonElement? = null,
    @SerializedName("TrackingData") val trackingData: JsonElement? = null,
)

/** A banner as the banner widgets show it: image, texts and where a tap leads ([type] with its [data]). */
data class Banner(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("BgColor") val bgColor: String? = null,
    @SerializedName("AspectRatio") val aspectRatio: Float? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("Data") val data: JsonElement? = null,
    @SerializedName("TrackingData") val trackingData: JsonElement? = null,
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner = GsonProvider.getGson().fromJson(parcel.readString(), Banner::class.java)

        override fun newArray(size: Int): Array<Banner?> = arrayOfNulls(size)
    }
}

/** A page's generic banner: image, texts and the action a tap runs. */
@Parcelize
data class GenericBanner(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("Action") val data: CTAAction? = null,
) : Parcelable

/** A page's media banner: its images, texts and video (with what its video reports), and what a tap on it does (its action, or a link with its data). */
@Parcelize
data class MediaBannerData(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("SecondaryImageUrl") val secondaryImageUrl: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("VideoUrl") val videoUrl: String? = null,
    @SerializedName("Cta") val action: com.elsavo.app.hpuikit.models.CTA? = null,
    @SerializedName("ActionLink") val actionLink: String? = null,
    @SerializedName("Params") val params: @WriteWith<JsonElementParceler> JsonElement? = null,
    @SerializedName("ExtraParams") val extraParams: @WriteWith<JsonElementParceler> JsonElement? = null,
    @SerializedName("VideoTrackingParams") val videoTrackingParams: VideoTrackingParams? = null,
) : Parcelable

/** The bar that tells where the last order stands: its texts and button. */
@Parcelize
data class AeroBarData(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("Cta") val cta: com.elsavo.app.hpuikit.models.CTA? = null,
) : Parcelable
