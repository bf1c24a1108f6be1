package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName

/** The CSAT form a conversation or feedback id asks the user to fill. */
class CsatFormResponse(
    @SerializedName("form") val form: FeedbackForm? = null,
)
