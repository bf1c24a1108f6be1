package com.zomato.ui.lib.data.interfaces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a snippet's card is drawn: its elevation and corner radius, in pixels. */
data class CardUIData(
    @Expose @SerializedName("elevation") val elevation: Float? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null
) : Serializable
