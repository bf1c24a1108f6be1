package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The cart offers of a page (the supplies server's envelope). */
class CartDiscountPOJO(@SerializedName("response") val response: CartDiscountResponse? = null)

class CartDiscountResponse(@SerializedName("Discount") val discount: CartDiscount? = null)

/** The cart discount: the params the next offers call sends back, and the offers' page. */
class CartDiscount(
    @SerializedName("PostbackParams") val postbackParams: JsonElement? = null,
    @SerializedName("Page") var page: CartDiscountPage? = null,
    /** The discount's break-up as the server sends it. */
    @SerializedName("DiscountDetails") val discountDetails: JsonElement? = null,
)

/**
 * The offers a page shows as banners: of [offerType] ("CATEGORY_OFFERS", "CART_OFFERS"), the one to show first, a
 * toast, the title and subtitle over them, the discount they give ([discountValue]) and the page's name.
 */
class CartDiscountPage(
    @SerializedName("ToastMessage") val toastMessage: String? = null,
    @SerializedName("Offers") val offers: List<HomeBannerData>? = null,
    @SerializedName("OfferType") val offerType: String? = null,
    @SerializedName("ScrollPosition") val scrollPosition: Int? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("DiscountValue") val discountValue: String? = null,
    @SerializedName("Identifier") private val identifier: String? = null,
    /** The page's heading, a tap on which runs its action. */
    @SerializedName("Heading") val heading: com.elsavo.app.hpuikit.models.CTA? = null,
    @SerializedName("SubheadingAction") private val subheadingAction: com.elsavo.app.hpuikit.models.CTAAction? = null,
) {
    /** The page's name, as a tap on its heading reports it. */
    fun identifier(): String? = identifier

    /** What a tap on the page's subheading runs. */
    fun getSubheadingAction(): com.elsavo.app.hpuikit.models.CTAAction? = subheadingAction
}

/** One offer banner: its [body] and how long it shows before the banners move on (seconds). */
@Parcelize
data class HomeBannerData(
    @SerializedName("Body") val body: BannerBody? = null,
    @SerializedName("ImpressionTracking") val impressionTracking: ImpressionTrackingData? = null,
    @SerializedName("AutoScrollDelay") val autoScrollDelay: Long? = null,
) : Parcelable

/** An offer banner's content: its id and type, texts and image. */
@Parcelize
data class BannerBody(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Type") val type: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
) : Parcelable
