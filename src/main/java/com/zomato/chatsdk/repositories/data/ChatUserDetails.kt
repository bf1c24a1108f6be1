package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/** The chat user a message names as its owner, by id; a text send hands it to the server as the receiving user. */
data class ChatUserDetails(val id: String?) : Serializable
