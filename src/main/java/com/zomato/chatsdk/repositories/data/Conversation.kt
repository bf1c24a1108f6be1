package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/** A chat conversation, as a view model listener is told of its change. */
class Conversation : Serializable
