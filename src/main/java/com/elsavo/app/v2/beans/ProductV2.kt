package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.google.gson.annotations.SerializedName

/** A product of the supplies catalogue as rails, listings and the cart show it. */
data class ProductV2(
    @SerializedName("ProductId") val productId: Int? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("IsActive") val isActive: Boolean? = null,
    @SerializedName("Offers") val offers: List<com.google.gson.JsonElement>? = null,
    @SerializedName("Tag") val tag: Tag? = null,
    @SerializedName("Quantity") val quantity: Quantity? = null,
    @SerializedName("MaxQuantity") var maxQuantity: Int? = null,
    @SerializedName("SelectedQuantity") var selectedQuantity: Int? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null,
    @SerializedName("VariantId") val variantId: Int? = null,
    // What a listing card shows around the product (kept as the server sends them) and its "similar items" buttons.
    @SerializedName("Badge") var badge: com.google.gson.JsonElement? = null,
    @SerializedName("OfferTag") var offerTag: com.google.gson.JsonElement? = null,
    @SerializedName("Nudge") var nudge: com.google.gson.JsonElement? = null,
    @SerializedName("Highlight") var highlight: com.google.gson.JsonElement? = null,
    @SerializedName("PromoBanner") var promoBanner: com.google.gson.JsonElement? = null,
    @SerializedName("RatingInfo") var ratingInfo: com.google.gson.JsonElement? = null,
    @SerializedName("SimilarCta") var similarCta: com.elsavo.app.hpuikit.models.CTA? = null,
    @SerializedName("ViewSimilarCta") var viewSimilarCta: com.elsavo.app.hpuikit.models.CTA? = null,
    // The listing card's v2 look: PARENT and CHILD cards stack as one; its header, tags, attribute lines, flipping
    // notes, offers, prices and calls to action.
    @SerializedName("ProductType") val productType: String? = null,
    @SerializedName("BackgroundColor") val backgroundColor: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Disabled") val disabled: Boolean? = null,
    @SerializedName("OutOfStock") val outOfStock: Boolean? = null,
    @SerializedName("CardHeaderInfo") val cardHeaderInfo: CardHeaderInfo? = null,
    @SerializedName("ProductAttribute") val productAttribute: ProductAttribute? = null,
    @SerializedName("BadgeTag") val badgeTag: Tag? = null,
    @SerializedName("BestSellerTag") val bestSellerTag: Tag? = null,
    @SerializedName("SuperSaverTag") val superSaverTag: Tag? = null,
    @SerializedName("IngredientMeta") val ingredientMeta: Tag? = null,
    @SerializedName("Flipper") val flipper: ProductFlipper? = null,
    @SerializedName("ExclusionText") val exclusionText: String? = null,
    @SerializedName("TitleText") val titleText: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @SerializedName("Offer") val offer: ProductOffer? = null,
    @SerializedName("Price") val price: ProductPrice? = null,
    @SerializedName("PrimaryCta") val primaryCta: com.elsavo.app.hpuikit.models.CTA? = null,
    @SerializedName("SecondaryCta") val secondaryCta: com.elsavo.app.hpuikit.models.CTA? = null,
    @SerializedName("TertiaryCta") val tertiaryCta: com.elsavo.app.hpuikit.models.CTA? = null,
    @SerializedName("CtaBanner") val ctaBanner: com.elsavo.app.hpuikit.models.CTA? = null,
    // The product page's extras: the promo tag, the super saver offer (its header as the inner tag), the note under
    // the offers, the call to action shown instead of the cart button, the offer's description and link, and a
    // line of extra information.
    @SerializedName("PromoTag") val promoTag: Tag? = null,
    @SerializedName("SuperSaverOffer") val superSaverOffer: Tag? = null,
    @SerializedName("OfferExclusionText") val offerExclusionText: String? = null,
    @SerializedName("ActionCta") val actionCta: Tag? = null,
    @SerializedName("OfferDescriptionCta") val offerDescriptionCta: Tag? = null,
    @SerializedName("OfferLinkCta") val offerLinkCta: OfferLinkCta? = null,
    @SerializedName("ExtraInfo") val extraInfo: Tag? = null,
    // Whether the product can be ordered now (the cart's product check ticks only these).
    @SerializedName("IsAvailable") val isAvailable: Boolean? = null,
    // The unit the product is sold in and the one picked (the cart sends both with a change).
    @SerializedName("UomType") val uomType: String? = null,
    @SerializedName("SelectedUomId") var selectedUomId: Int? = null,
) : Parcelable {

    /** Sets the quantity the user picked (before the cart is told). */
    fun updateQuantity(quantity: Int?) {
        selectedQuantity = quantity
    }

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductV2> {
        override fun createFromParcel(parcel: Parcel): ProductV2 = GsonProvider.getGson().fromJson(parcel.readString(), ProductV2::class.java)

        override fun newArray(size: Int): Array<ProductV2?> = arrayOfNulls(size)
    }
}
