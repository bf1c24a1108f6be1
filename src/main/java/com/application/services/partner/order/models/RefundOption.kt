package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One refund the refund sheet offers: its row (title, subtitle), the label and amount it refunds (-1: none),
 * where the refund comes from (sourceType; "custom" takes a typed amount), whether it may be picked, and the
 * banner shown with it.
 */
class RefundOption(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("label") val label: String? = null,
    @Expose @SerializedName("amount") val amount: Int = -1,
    @Expose @SerializedName("source_type") val sourceType: String? = null,
    @Expose @SerializedName("is_disabled") val isDisabled: Boolean = false,
    @Expose @SerializedName("banner_message") val bannerMessage: BannerMessage? = null,
) {
    /** A banner's title (may hold an icon glyph), its description and the part of it set off in bold. */
    class BannerMessage(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("description") val description: String? = null,
        @Expose @SerializedName("font") val font: String? = null,
    )
}
