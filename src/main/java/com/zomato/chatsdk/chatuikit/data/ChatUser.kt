package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** A person in the chat (a participant, a reader of a message): the side they are on, their kind of user, id, picture and name. */
data class ChatUser(
    val owner: SenderType,
    val userType: Int,
    val id: String,
    val image: ImageData2? = null,
    val name: TextData2? = null,
) : Serializable
