/*
 * One rating breakdown entry with its type, rating and rating count, all kept as strings.
 */
package com.application.services.partner.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SplitRating(
    @SerializedName("type") @Expose val type: String?,
    @SerializedName("rating") @Expose val rating: String?,
    @SerializedName("rating_count") @Expose val ratingCount: String?
): Parcelable
