package com.application.services.partner.data.model.socket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The events the order socket tells of and where it is ([socketUrl]); message and status stay
 * private to this class.
 */
data class SocketEventsResponse(

    @Expose
    @SerializedName("socket_events")
    val socketEvents: List<EventObject>?,
    @Expose
    @SerializedName("socket_url")
    val socketUrl: String?,
    @Expose
    @SerializedName("message")
    private val message: String?,
    @Expose
    @SerializedName("status")
    private val status: String?,
)
