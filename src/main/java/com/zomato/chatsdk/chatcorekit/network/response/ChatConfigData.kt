package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** The chat window's state: whether input is off, and the restart text and link a closed chat shows. */
class ChatConfigData(
    @Expose @SerializedName("is_disabled") val isDisabled: Boolean?,
    @Expose @SerializedName("restart_text") val restartText: TextData2?,
    @Expose @SerializedName("link_text") val linkText: TextData2?
) : Serializable
