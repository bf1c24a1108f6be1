/*
 * Holds an optional rating plus indexes into a tags list and a questions list, all null by default
 * when constructed.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RateMeetingRatingConfig(
    @SerializedName("tags_list_index") @Expose val tagsListIndex: Int? = null,
    @SerializedName("questions_list_index") @Expose val questionsListIndex: Int? = null,
    @SerializedName("rating") @Expose val rating: Int? = null
)
