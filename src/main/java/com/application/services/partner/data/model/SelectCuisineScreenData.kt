/*
 * Holds the text and cuisine list for a cuisine-selection screen as read from JSON, with each
 * property mapped from its snake_case key and null wherever the key is missing.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * maxLimit comes from max_cuisines_limit and is nullable, so any code that caps the selection must
 * decide what null means.
 */
data class SelectCuisineScreenData (
    @SerializedName("button_text") @Expose val buttonText : String? = null,
    @SerializedName("cuisines") @Expose val cuisines: List<Cuisine>? = null,
    @SerializedName("error_msg") @Expose val errorMsg : String? = null,
    @SerializedName("page_title") @Expose val pageTitle : String? = null,
    @SerializedName("search_hint") @Expose val searchHint : String? = null,
    @SerializedName("search_not_found_subtitle") @Expose val searchNotFoundSubtitle : String? = null,
    @SerializedName("search_not_found_title") @Expose val searchNotFoundTitle : String? = null,
    @SerializedName("max_cuisines_limit") @Expose val maxLimit : Int? = null
)
