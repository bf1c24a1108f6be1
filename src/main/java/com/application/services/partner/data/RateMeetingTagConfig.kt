/*
 * Holds one optional tag title from the "title" key, null by default.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RateMeetingTagConfig(
    @SerializedName("title") @Expose val title: String? = null
)
