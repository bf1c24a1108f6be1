package com.zomato.ui.atomiclib.snippets

/**
 * What a FeedbackRatingBar starts with: the rating shown (0 for none), its top, side and bottom
 * paddings, its stars' size (dimension resources, 0 for none or the default) and the unselected
 * stars' colour (a colour resource, 0 for the default).
 */
data class FeedbackRatingBarData(
    val rating: Int = 0,
    val paddingTopRes: Int = 0,
    val paddingHorizontalRes: Int = 0,
    val paddingBottomRes: Int = 0,
    val starSize: Int = 0,
    val unSelectedColor: Int = 0
)
