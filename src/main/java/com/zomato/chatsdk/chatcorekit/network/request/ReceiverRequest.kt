package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName

/** Who a message is for (the user it goes to, or the message a reply answers). */
data class ReceiverRequest(
    @SerializedName("id") val senderType: String? = null,
)
