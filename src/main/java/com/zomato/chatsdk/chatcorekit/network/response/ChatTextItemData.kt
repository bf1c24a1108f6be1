package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** An action that sets the line under the chat input, and hides the input when its visibility is "hidden". */
data class ChatTextItemData(
    @SerializedName("bottom_text") val bottomText: TextData2? = null,
    @SerializedName("visibility") val visibility: String? = null,
) : Serializable
