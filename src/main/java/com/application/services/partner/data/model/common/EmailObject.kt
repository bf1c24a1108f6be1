/*
 * Gson model for an email's recipient and subject, read from the "to" and "subject" JSON keys.
 */
package com.application.services.partner.data.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailObject(
    @SerializedName("to") @Expose private val emailTo: String? = null,
    @SerializedName("subject") @Expose private val emailSub: String? = null
)
