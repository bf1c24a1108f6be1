package com.application.services.partner.support.model.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The time slots an appointment tile offers for the picked day. */
class DateTimePickerTile(
    @Expose @SerializedName("time_slots") val timeSlots: List<TimeSlot>? = null,
)

class TimeSlot(
    @Expose @SerializedName("label") val label: String? = null,
    @Expose @SerializedName("id") val id: Int? = null,
)
