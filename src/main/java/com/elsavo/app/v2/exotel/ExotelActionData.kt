package com.elsavo.app.v2.exotel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the call page was opened with (extra "action_data"): the number the call shows as its caller. */
data class ExotelActionData(@SerializedName("caller_id") val callerId: String? = null) : Serializable
