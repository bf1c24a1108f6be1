package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/** A location the user picked to send: its map picture and coordinates. */
data class LocationPoint(
    val imageUrl: String,
    val latitude: Double,
    val longitude: Double,
) : Serializable
