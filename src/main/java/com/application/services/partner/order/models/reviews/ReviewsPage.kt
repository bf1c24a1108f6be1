package com.application.services.partner.order.models.reviews

import com.application.services.partner.data.model.StickyHeader
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of an outlet's reviews, as the reviews list asks for it: the reviews, whether more pages
 * follow, the filters the list offers (with the current picks marked) and the header pinned above it.
 */
class ReviewsPage(
    @Expose @SerializedName("reviews") val reviews: List<ReviewItem>? = null,
    @Expose @SerializedName("has_more") val hasMore: Boolean? = null,
    @Expose @SerializedName("filters") val filters: ReviewFilters? = null,
    @Expose @SerializedName("sticky_header") val stickyHeader: StickyHeader? = null,
    /** The list's own filters (one of them narrows it at a time), the current one marked. */
    @Expose @SerializedName("filter_list") val filterList: List<ReviewListFilter>? = null,
)

/** One of the reviews list's own filters: the value the list asks by, its title and whether it is on. */
class ReviewListFilter(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("is_selected") val isSelected: Boolean? = null,
)

/** The reviews list's filter sheet: its title and categories. */
class ReviewFilters(
    @Expose @SerializedName("title") private val title: String? = null,
    @Expose @SerializedName("filters") private val filters: List<ReviewFilterCategory?>? = null,
) {
    fun getTitle(): String? = title

    fun getFilters(): List<ReviewFilterCategory?>? = filters
}

/** A filter category: the request key its options set, and whether one ("single") or several ("multi") may be picked. */
class ReviewFilterCategory(
    @Expose @SerializedName("title") private val title: String? = null,
    @Expose @SerializedName("key") private val key: String? = null,
    @Expose @SerializedName("selection_type") private val selectionType: String? = null,
    @Expose @SerializedName("options") private val options: List<ReviewFilterOption?>? = null,
) {
    fun getTitle(): String? = title

    fun getKey(): String? = key

    fun getSelectionType(): String? = selectionType

    fun getOptions(): List<ReviewFilterOption?>? = options
}

class ReviewFilterOption(
    @Expose @SerializedName("title") private val title: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle") private val subtitle: ZMTextConfig? = null,
    @Expose @SerializedName("value") private val value: String? = null,
    @Expose @SerializedName("is_selected") private val selected: Boolean? = null,
) {
    fun getTitle(): ZMTextConfig? = title

    fun getSubtitle(): ZMTextConfig? = subtitle

    fun getValue(): String? = value

    fun isSelected(): Boolean? = selected
}
