/*
 * Holds one tab read by Gson from JSON, with each property tied to its JSON key and marked for
 * exposure.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The false defaults apply only when a constructor call leaves out the last two flags.
 */
data class TabData(
        @field:SerializedName("id") @field:Expose val id: Int?,
        @field:SerializedName("deeplink") @field:Expose val deeplink: String?,
        @field:SerializedName("title") @field:Expose val title: String?,
        @field:SerializedName("icon") @field:Expose val icon: String?,
        @field:SerializedName("isNew") @field:Expose val isNew: Boolean,
        @field:SerializedName("shouldShowAerobar") @field:Expose val shouldShowAerobar: Boolean? = false,
        @field:SerializedName("is_default") @field:Expose val isDefault: Boolean? = false
)
