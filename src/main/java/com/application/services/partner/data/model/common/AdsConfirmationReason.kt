/*
 * Gson model pairing a reason title with its icon, read from the "title" and "icon" JSON keys.
 */
package com.application.services.partner.data.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsConfirmationReason(
    @SerializedName("title") @Expose private val title: String? = null,
    @SerializedName("icon") @Expose private val icon: IconFontInfo? = null
)
