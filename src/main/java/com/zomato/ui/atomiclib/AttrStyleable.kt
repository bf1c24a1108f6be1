package com.zomato.ui.atomiclib

import com.application.services.partner.R

/** Attribute sets the atomic kit's custom views read from their layout attributes (ascending ids, as obtainStyledAttributes needs). */
object AttrStyleable {
    /** SoloStarRatingView: 0 star spacing, 1 dimension config, 2 star count. */
    @JvmField
    val SOLO_STAR_RATING_VIEW = intArrayOf(R.attr.ratingStarSpacing, R.attr.ratingDimenConfig, R.attr.ratingStarCount)
}
