package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What the supplies module's server-driven popups show (the list sheet `UniversalListPopupBottomSheet` and the widget
 * sheet): a background image and a foreground media (each as an object with its url or as a plain url), a heading
 * and subheading or a title and subtitle, the fill colour, a list of rows, and the call to action (one, or a primary
 * and a secondary one) whose action goes back to the page that opened it.
 */
data class UniversalListPopupData(
    @SerializedName("BackgroundImage") val backgroundImage: Media? = null,
    @SerializedName("BackgroundImageUrl") val backgroundImageUrl: String? = null,
    @SerializedName("ForegroundMedia") val foregroundMedia: Media? = null,
    @SerializedName("ForegroundMediaUrl") val foregroundMediaUrl: String? = null,
    @SerializedName("ImageInfo") val imageInfo: Media? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("MediaInfo") val mediaInfo: Media? = null,
    @SerializedName("MediaUrl") val mediaUrl: String? = null,
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("SubHeading") val subHeading: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("BgColor") val bgColor: String? = null,
    @SerializedName("Items") val items: List<UniversalListItem>? = null,
    @SerializedName("Cta") val cta: CTA? = null,
    @SerializedName("PrimaryCta") val primaryCta: CTA? = null,
    @SerializedName("SecondaryCta") val secondaryCta: CTA? = null,
) {
    /** An image or video by its url. */
    data class Media(@SerializedName("Url") val url: String? = null)
}

/** A row of a list popup: an icon, a title and a subtitle. */
@Parcelize
data class UniversalListItem(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
) : Parcelable
