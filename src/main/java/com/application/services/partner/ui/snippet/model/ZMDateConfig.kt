/*
 * Holds one optional default date string that Gson reads from the default_date key.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZMDateConfig(
    @SerializedName("default_date") @Expose private val defaultDate: String? = null
) {
}
