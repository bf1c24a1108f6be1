package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.IconData

/**
 * An icon of the chat header's right side and the action a tap on it runs (null: the header's refresh).
 */
data class ChatIconItem(
    val icon: IconData?,
    val action: Any?,
)
