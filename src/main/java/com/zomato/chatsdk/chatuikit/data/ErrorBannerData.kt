package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A banner over the chat input telling of a state that stops the chat (no connection, messages not sent, sending
 * turned off): its id (one banner an id), text, icon, button and colour.
 */
data class ErrorBannerData(
    val bannerId: Int,
    val title: TextData?,
    val icon: IconData?,
    val button: ButtonData?,
    val bgColor: ColorData?,
)
