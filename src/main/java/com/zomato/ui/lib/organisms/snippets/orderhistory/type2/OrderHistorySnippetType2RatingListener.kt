package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar

/**
 * A star bar change on an order history card: the rating is kept on the card's rating container
 * (v2 first), the interaction hears it with the container's rating-change action, and a v2
 * container that shows a feedback button gets it bound for the new rating.
 */
class OrderHistorySnippetType2RatingListener(private val view: OrderHistorySnippetType2View) :
    FeedbackRatingBar.OnRatingChangeListener {

    override fun onRatingChanged(rating: Int) {
        val data = view.currentData
        val container = data?.bottomContainer?.ratingContainerV2 ?: data?.bottomContainer?.ratingContainer
        container?.rating = rating
        view.interaction?.onOrderHistoryType2RatingChanged(data, container?.clickActionV2 ?: container?.clickAction, rating)
        val ratingContainerV2 = data?.bottomContainer?.ratingContainerV2
        if (ratingContainerV2 != null && ratingContainerV2.isBottomButtonVisible == true) {
            view.bindFeedbackAction(ratingContainerV2, rating)
        }
    }
}
