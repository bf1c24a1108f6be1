package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.TextData

/** A rating the v2 cards draw as a tag: its title is the tag's text, drawn at the size the card sets. */
open class V2TagRatingData : RatingData() {
    val titleData: TextData? get() = tagText

    /** One of RATING_DIMEN_TYPES; null until a card sets it. */
    var dimenType: String? = null
        private set

    fun setRatingDimenType(type: String) {
        dimenType = type
    }
}
