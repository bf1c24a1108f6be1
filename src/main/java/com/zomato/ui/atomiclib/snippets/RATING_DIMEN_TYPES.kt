package com.zomato.ui.atomiclib.snippets

/** The sizes a rating view is drawn at, as the server and layouts name them. */
object RATING_DIMEN_TYPES {
    const val SMALL = "small"
    const val MEDIUM = "medium"
    const val LARGE = "large"
    const val SIZE_100 = "size_100"
    const val SIZE_100_VARIANT = "size_100_variant"
    const val SIZE_200 = "size_200"
    const val SIZE_300 = "size_300"
    const val SIZE_400 = "size_400"
    const val SIZE_500 = "size_500"
    const val SIZE_600 = "size_600"
    const val SIZE_700 = "size_700"
    /** The size the v2 cards draw a tag rating at. */
    const val v2RatingDimenType = SIZE_200
    /** The size a card draws its rating at when the server names none: the v2 cards' size. */
    const val DEFAULT_SIZE = v2RatingDimenType
}
