package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * What a location-details request asks about (a place id, or a point) and, in the answer, the place found there
 * with its name.
 */
class LocationRequestData(
    @Expose @SerializedName("place_id") val placeId: String? = null,
    @Expose @SerializedName("latitude") val latitude: Double? = null,
    @Expose @SerializedName("longitude") val longitude: Double? = null,
    @Expose @SerializedName("place_name") val placeName: String? = null
)
