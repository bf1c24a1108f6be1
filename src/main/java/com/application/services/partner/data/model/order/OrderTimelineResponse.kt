package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The steps an order went through, and the one it waits on, as the order's timeline sheet shows them. */
class OrderTimelineResponse(
    @Expose @SerializedName("steps") val steps: List<TimelineStepData>? = null,
)
