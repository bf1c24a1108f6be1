package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** One card of the closing banner: its call to action and the line under it. */
data class ChatCardUiData(
    val actionData: ChatCardActionData?,
    val subtitle: TextData2?,
) : Serializable
