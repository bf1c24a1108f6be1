package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/** A location message's payload: the place's id, coordinates, address and name. */
data class LocationPayload(
    val locationId: String?,
    val latitude: Double,
    val longitude: Double,
    val address: String?,
    val placeName: String?,
) : Serializable
