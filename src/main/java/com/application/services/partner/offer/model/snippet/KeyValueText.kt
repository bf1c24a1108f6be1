package com.application.services.partner.offer.model.snippet

import com.google.gson.annotations.SerializedName

/** A labelled value on an offer's card, e.g. key "Orders", value "120"; [key] also names a status ("active", "scheduled", "inactive"). */
data class KeyValueText(
    @SerializedName("key") val key: String? = null,
    @SerializedName("value") val value: String? = null,
)

/** A tag on an offer's card: its text and colour (a hex string). */
data class OfferTag(
    @SerializedName("text") val text: String? = null,
    @SerializedName("color") val color: String? = null,
)
