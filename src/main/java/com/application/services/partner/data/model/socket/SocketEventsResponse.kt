package com.application.services.partner.data.model.socket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only socketEvents is readable outside; message and status stay private to this class.
 */
data class SocketEventsResponse(

    @Expose
    @SerializedName("socket_events")
    val socketEvents: List<EventObject>?,
    @Expose
    @SerializedName("message")
    private val message: String?,
    @Expose
    @SerializedName("status")
    private val status: String?,
)
