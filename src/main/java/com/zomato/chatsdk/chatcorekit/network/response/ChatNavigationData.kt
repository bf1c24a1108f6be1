package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatuikit.data.ChatCardActionData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** An action that offers the user a set of text-input actions: the [labels] shown and the buttons that run them. */
data class ChatNavigationData(
    @SerializedName("labels") val labels: List<TextData2>? = null,
    @SerializedName("action_buttons") val actionButtons: List<ChatCardActionData>? = null,
) : Serializable
