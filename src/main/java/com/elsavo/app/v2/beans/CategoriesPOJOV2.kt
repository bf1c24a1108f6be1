package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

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

/** How a page looks in the current app mode: its header's variant and the title's colour. */
class AppModeInfo(
    @SerializedName("Header") val header: String? = null,
    @SerializedName("ThemeColor") val themeColor: String? = null,
)

/** What a listing page with nothing to list shows instead. */
class ListingEmptyState(
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
)

/** The search bar a listing page shows over its list. */
class SearchHeaderData(
    @SerializedName("Placeholder") val placeholder: String? = null,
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
