package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatuikit.data.ChatCardActionData
import java.io.Serializable

/**
 * An action that shows quick-reply pills over the input ("hidden" takes them down): the pills (a button and its
 * action each), whether they snap to a grid, and the most lines a pill takes.
 */
data class ChatOptionData(
    @SerializedName("visibility") val visibility: String? = null,
    @SerializedName("options") val options: List<ChatCardActionData>? = null,
    @SerializedName("align_to_grid") val alignToGrid: Boolean? = null,
    @SerializedName("max_lines") val maxLines: Int? = null,
) : Serializable
