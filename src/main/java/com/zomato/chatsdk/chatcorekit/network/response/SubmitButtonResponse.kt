package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A button the server sends with the action its click takes. */
class SubmitButtonResponse(
    @Expose @SerializedName("button") val buttonData: ButtonData?,
    @Expose @SerializedName("click_action") val clickAction: ActionMessageBody?
) : Serializable
