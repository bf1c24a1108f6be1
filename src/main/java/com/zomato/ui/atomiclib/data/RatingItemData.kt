package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** A rating read as two texts: its value (primary, the info text) and how many rated (secondary, the count text). */
open class RatingItemData : RatingData() {

    fun getPrimaryRating(): TextData? = ratingInfoText

    fun getSecondaryRating(): TextData? = ratingCountText

    /** The value text as a rating row shows it. */
    val valueText: ZTextData
        get() = ZTextData.create(23, ratingInfoText)

    /** The count text as a rating row shows it. */
    val countText: ZTextData
        get() = ZTextData.create(23, ratingCountText)
}
