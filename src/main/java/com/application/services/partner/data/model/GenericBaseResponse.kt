/*
 * Generic envelope pairing status and message with a typed data payload and optional dialog data.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson needs the full parameterized type, such as a TypeToken, or data becomes a map, not T.
 */
data class GenericBaseResponse<T>(

    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("data")
    @Expose
    val data: T? = null,

    @SerializedName("dialog")
    @Expose
    val dialogData: DialogData? = null
)
