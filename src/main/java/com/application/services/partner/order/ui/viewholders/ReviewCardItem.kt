package com.application.services.partner.order.ui.viewholders

import com.application.services.partner.order.models.reviews.ReviewEntry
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
    constructor(review: ReviewEntry) : this(
        review.reviewId, review.orderId, review.tabType, review.customerName, review.rating,
        review.reviewText, review.createdAt,
    )

    override fun getStableId(): String = reviewId ?: orderId.orEmpty()
}
