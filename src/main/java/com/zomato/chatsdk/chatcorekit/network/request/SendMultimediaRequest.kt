package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName

/** Body of user/users/sendMultimediaMessage: uploaded files sent as one message with a subject. */
data class SendMultimediaRequest(
    @SerializedName("message_id") val messageId: String? = null,
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("message_type") val messageType: String? = null,
    @SerializedName("media") val listOfMedia: List<Any>? = null,
    @SerializedName("client_data_id") val clientDataId: String? = null,
)
