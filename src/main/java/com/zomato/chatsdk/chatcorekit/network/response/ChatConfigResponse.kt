package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/** A conversation's configuration from the chat server, handed to the chat screen; its fields join with the chat window (part E). */
class ChatConfigResponse : Serializable
