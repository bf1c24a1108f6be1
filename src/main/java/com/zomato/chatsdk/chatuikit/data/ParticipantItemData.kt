package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * One row of a chat's people list: the [participant], the line under their name (last seen, or when they read the
 * message), whether they are online, and the presence topic their status arrives on.
 */
data class ParticipantItemData(
    val participant: ChatUser,
    val subtitle: TextData2?,
    val isOnline: Boolean?,
    val topic: String?,
) : RecyclerItemData, Serializable
