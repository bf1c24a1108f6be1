package com.zomato.chatsdk.activities

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** The text-input actions the chat screen shows the user: their [labels] and [buttons], and the bot question they answer. */
data class ChatNavigationTarget(
    val labels: List<TextData2>,
    val buttons: List<ButtonData>?,
    val identifier: ChatIdentifierData,
) : Serializable

/** The bot message an answer belongs to: its question id and time. */
data class ChatIdentifierData(
    val id: String,
    val timestamp: Long,
) : Serializable
