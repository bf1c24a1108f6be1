/*
 * Wraps the location suggestions Gson reads from the "results" key, which may be null.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationSearchResponse(
        @SerializedName("results") @Expose val results: List<LocationSuggestion>?) {
}
