package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/** A card's row of ratings. */
interface CardRatingProvider {
    val ratingSnippetItemData: List<RatingSnippetItemData>?
}
