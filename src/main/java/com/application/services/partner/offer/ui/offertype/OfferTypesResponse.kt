package com.application.services.partner.offer.ui.offertype

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The kinds of offer an outlet can set up. */
class OfferTypesResponse(
    @Expose @SerializedName("types") val types: List<OfferTypeItem>? = null,
)

/** A kind of offer: its name, what running it charges, and the link of its config page. */
class OfferTypeItem(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("charge") val charge: String? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
)
