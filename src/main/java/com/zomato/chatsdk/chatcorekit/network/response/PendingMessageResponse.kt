package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatuikit.data.ChatCardActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The strip over the input box (e.g. who the user sends as): its title and subtitle, the buttons to choose with,
 * and the action whose data holds the choices' snippets.
 */
class PendingMessageResponse(
    @Expose @SerializedName("title") val title: TextData2? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData2? = null,
    @Expose @SerializedName("buttons") val buttons: List<ChatCardActionData>? = null,
    @Expose @SerializedName("action_item") val actionItem: ActionItemData? = null,
) : Serializable
