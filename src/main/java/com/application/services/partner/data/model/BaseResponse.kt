/*
 * Open base for responses that carry status, message, hint and dialog fields, all null when their
 * key is absent. The hint is private, so only this class can read it.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("hint") private val hint: String? = null,
    @Expose @SerializedName("dialog") val dialogData: DialogData? = null
)
