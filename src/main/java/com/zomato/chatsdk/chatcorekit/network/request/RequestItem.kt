package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/** One item a user's reply to the bot picked, sent with the reply's text. */
class RequestItem : Serializable
