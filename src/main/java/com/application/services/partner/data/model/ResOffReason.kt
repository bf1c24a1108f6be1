/*
 * Maps one reason: "text" becomes title, and "auto_turn_on_options" becomes a nullable list of
 * integers.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResOffReason(
     @SerializedName("id") @Expose val id: String?,
     @SerializedName("text") @Expose val title: String?,
     @SerializedName("auto_turn_on_options") @Expose val autoTurnOnOptions: List<Int>?
)
