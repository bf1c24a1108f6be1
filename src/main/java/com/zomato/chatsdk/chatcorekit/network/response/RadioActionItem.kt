package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One choice of a bot's radio option: the text shown and the value sent back when it is picked. */
data class RadioActionItem(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("value") val value: String? = null,
) : Serializable
