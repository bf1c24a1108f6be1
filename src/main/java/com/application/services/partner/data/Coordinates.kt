package com.application.services.partner.data

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A point on the map, as a location page hands it back (either part null when no point was set). */
@Parcelize
data class Coordinates(
    @Expose @SerializedName("latitude") val latitude: Double? = null,
    @Expose @SerializedName("longitude") val longitude: Double? = null
) : Parcelable
