package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.parcelize.Parcelize

/**
 * What the supplies module's server-driven popups show (the list sheet `UniversalListPopupBottomSheet` and the widget
 * sheet): a background image and a foreground media (each as an object with its url or as a plain url), a heading
 * and subheading or a title and subtitle, the fill colour, a list of rows or of widgets, the call to action (one, or a
 * primary and a secondary one) whose action goes back to the page that opened it, its layout and a nudge at its foot.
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
    @SerializedName("LayoutConfig") val layoutConfig: PopupLayoutConfig? = null,
    @SerializedName("Widgets") val widgets: List<WidgetSection>? = null,
    @SerializedName("BottomNudge") val bottomNudge: BottomNudge? = null,
) {
    /** An image or video by its url. */
    data class Media(@SerializedName("Url") val url: String? = null)

    /** The card at the sheet's foot: its text and image on its fill, in its border. */
    data class BottomNudge(
        @SerializedName("Text") val text: TextData? = null,
        @SerializedName("Image") val image: ImageData? = null,
        @SerializedName("BgColor") val bgColor: ColorData? = null,
        @SerializedName("Border") val border: NudgeBorder? = null,
    )

    /** A border's colour, corner radius and width (dp). */
    data class NudgeBorder(
        @SerializedName("Color") val color: ColorData? = null,
        @SerializedName("Radius") val radius: Float? = null,
        @SerializedName("Width") val width: Float? = null,
    )
}

/** A row of a list popup: an icon, a title and a subtitle. */
@Parcelize
data class UniversalListItem(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
) : Parcelable
