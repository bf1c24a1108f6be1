package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action that opens the dialer with a number (a full "tel:" URI). */
data class CallActionData(
    @SerializedName("phone_number") val phoneNumber: String? = null,
) : Serializable
