package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTAAction
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A product category of the listing: the listing's title shows its name; its [query] picks its products, its
 * [action] carries the ids a switch to it selects, and its sub-categories fill the listing's filter bar.
 */
@Parcelize
data class CategoryV2(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Query") val query: String? = null,
    @SerializedName("SourceName") val sourceName: String? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("SubCategories") val subCategories: List<SubCategoryV2>? = null,
) : Parcelable

/** A sub-category of a listing category, shown in the filter bar; [footerCta] closes its last page. */
@Parcelize
data class SubCategoryV2(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Query") val query: String? = null,
    @SerializedName("SourceName") val sourceName: String? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("FooterCta") val footerCta: com.elsavo.app.hpuikit.models.CTA? = null,
    @SerializedName("ImpressionTracking") val impressionTracking: ImpressionTrackingData? = null,
) : Parcelable
