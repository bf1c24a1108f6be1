package com.application.services.partner.data

/** A tag the merchant can pick to say what a rating is about. */
data class RatingTag(
    val name: String?,
    val text: String?,
    var selected: Boolean = false,
    val color: Int? = null,
)

/** The tags offered with a rating, under the question they answer. */
data class RatingTagGroup(
    val title: String?,
    val tags: List<RatingTag?>?,
)

/** One rating step of the meeting rating scale, with its colour and the tags it offers. */
data class RatingData(
    val rating: Int?,
    val color: Int,
    val text: String?,
    val tagGroup: RatingTagGroup?,
    var selected: Boolean = false,
)

typealias RatingData2 = RatingData
