package com.application.services.partner.order.ui.viewholders

import com.application.services.partner.order.models.reviews.ReviewItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A review's card in the reviews list; a tap opens the review of [orderId]. */
data class ReviewCardItem(
    val reviewId: String?,
    val orderId: String?,
    val tabType: String?,
    val customerName: String?,
    val rating: Int?,
    val reviewText: String?,
    val createdAt: String?,
) : ListItem {
    /** The card of [review]: the customer's name, the stars of the review's own rating tag, its text and date. */
    constructor(review: ReviewItem) : this(
        review.reviewId, review.orderId, review.tabType, review.header?.customerDetails?.name?.getValue(),
        review.reviewInfo?.rating?.ratingTag?.text?.getValue()?.toIntOrNull(),
        review.reviewText?.getValue(), review.reviewInfo?.timestamp?.getValue(),
    )

    override fun getStableId(): String = reviewId ?: orderId.orEmpty()
}
