package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData

/** The listing's page: its categories and how the page looks (the supplies server's envelope). */
class CategoriesPOJOV2(@SerializedName("response") val response: CategoriesResponse? = null)

/**
 * A listing page: its [categories] (or, for a page with nothing to list, its [emptyState]), its [pageType]
 * ("MY_LIST" shows the header), the app mode's look, title, call to action and search header.
 */
class CategoriesResponse(
    @SerializedName("PageType") val pageType: String? = null,
    @SerializedName("AppModeInfo") val appModeInfo: AppModeInfo? = null,
    @SerializedName("EmptyState") val emptyState: ListingEmptyState? = null,
    @SerializedName("Categories") val categories: List<CategoryV2>? = null,
    @SerializedName("Cta") val cta: CTA? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("IsHeaderHidden") val isHeaderHidden: Boolean? = null,
    @SerializedName("SearchHeader") val searchHeader: SearchHeaderData? = null,
    @SerializedName("CategoryTitle") val categoryTitle: String? = null,
)

/**
 * How a page looks in the current app mode: its header's variant, the title's colour and the cart button; the home
 * also its header's background and corner radius (dp), its search bar, its header banners and its cart tabs; the search
 * page also its header's height (dp).
 */
class AppModeInfo(
    @SerializedName("Header") val header: String? = null,
    @SerializedName("ThemeColor") val themeColor: String? = null,
    @SerializedName("IconColor") val iconColor: String? = null,
    @SerializedName("CartContainer") val cartContainer: CartContainer? = null,
    @SerializedName("BgGradient") val bgGradient: GradientColorData? = null,
    @SerializedName("CornerRadius") val cornerRadius: Float? = null,
    @SerializedName("SearchContainer") val searchContainer: SearchContainer? = null,
    @SerializedName("BannerData") val bannerData: HeaderBannerData? = null,
    @SerializedName("CartSegments") val cartSegments: CartSegments? = null,
    @SerializedName("HeaderHeight") val headerHeight: Float? = null,
)

/** The cart button's look with and without products in the cart, and its count badge. */
class CartContainer(
    @SerializedName("EmptyState") val emptyState: CartButtonStyle? = null,
    @SerializedName("FilledState") val filledState: CartButtonStyle? = null,
    @SerializedName("Badge") val badge: CartBadgeStyle? = null,
) : Parcelable {

    /** Parcelled as its JSON, the form the server sends it in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CartContainer> {
        override fun createFromParcel(parcel: Parcel): CartContainer =
            GsonProvider.getGson().fromJson(parcel.readString(), CartContainer::class.java)

        override fun newArray(size: Int): Array<CartContainer?> = arrayOfNulls(size)
    }
}

/** A cart button's image, background and border. */
class CartButtonStyle(
    @SerializedName("Image") val image: ImageData? = null,
    @SerializedName("BgColor") val bgColor: ColorData? = null,
    @SerializedName("Border") val border: BorderStyle? = null,
)

/** The cart count badge's text colour, background and border. */
class CartBadgeStyle(
    @SerializedName("TextColor") val textColor: ColorData? = null,
    @SerializedName("BgColor") val bgColor: ColorData? = null,
    @SerializedName("Border") val border: BorderStyle? = null,
)

/** A border: its colour, width and corner radius (dp). */
class BorderStyle(
    @SerializedName("Color") val color: ColorData? = null,
    @SerializedName("Width") val width: Float? = null,
    @SerializedName("Radius") val radius: Float? = null,
)

/** What a listing page with nothing to list shows instead. */
class ListingEmptyState(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
)

/** The search bar a listing page shows over its list, and what a tap on it opens. */
class SearchHeaderData(
    @SerializedName("Placeholder") val placeholder: String? = null,
    @SerializedName("Cta") val action: CTA? = null,
)

/** What a listing shows when a page of products comes back empty: image, texts and a button. */
class InvalidStateData(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("Cta") val cta: CTA? = null,
)

/** The card a search listing shows over its products: texts and its two buttons (one may dismiss it). */
@kotlinx.parcelize.Parcelize
class SearchTopCard(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("PrimaryCta") val primaryCta: CTA? = null,
    @SerializedName("SecondaryCta") val secondaryCta: CTA? = null,
) : android.os.Parcelable
