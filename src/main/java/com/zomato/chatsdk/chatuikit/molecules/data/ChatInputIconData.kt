package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** An icon of the chat input (beside the field): the server's id for it and its icon. */
data class ChatInputIconData(
    val id: String?,
    val icon: IconData?,
) : Serializable
