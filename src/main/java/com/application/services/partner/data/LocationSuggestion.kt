package com.application.services.partner.data

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A place offered by location search: its name, a line describing where it is, and its place id. */
@Parcelize
data class LocationSuggestion(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("place_id") val placeId: String? = null
) : Parcelable
