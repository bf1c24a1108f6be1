/*
 * Gson model of one socket event entry: a name plus flags from the "to_open" and "to_ring" keys,
 * each null when absent.
 */
package com.application.services.partner.data.model.socket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventObject(
    @SerializedName("name")
    @Expose
    val name: String?,
    @SerializedName("to_open")
    @Expose
    val isToOpen: Boolean?,
    @SerializedName("to_ring")
    @Expose
    val isToRing: Boolean?
)
