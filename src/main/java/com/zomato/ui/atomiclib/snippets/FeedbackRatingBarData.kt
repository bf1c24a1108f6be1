package com.zomato.ui.atomiclib.snippets

/**
 * What a FeedbackRatingBar starts with: the rating shown (0 for none) and its top, side and bottom
 * paddings (dimension resources, 0 for none).
 */
data class FeedbackRatingBarData(
    val rating: Int = 0,
    val paddingTopRes: Int = 0,
    val paddingHorizontalRes: Int = 0,
    val paddingBottomRes: Int = 0
)
