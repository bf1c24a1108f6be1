package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * An action that shows the bot's action banner over the input: its lines ([actions]; none takes the banner down) and
 * the items whose first gives the banner's two lines of text.
 */
data class ChatBotActionData(
    @SerializedName("actions") val actions: List<TextData2>? = null,
    @SerializedName("action_items") val actionItems: List<ChatBotActionItem>? = null,
) : Serializable

/** One item of the bot's action banner: its title and subtitle. */
data class ChatBotActionItem(
    @SerializedName("title") val title: TextData2? = null,
    @SerializedName("subtitle") val subtitle: TextData2? = null,
) : Serializable
