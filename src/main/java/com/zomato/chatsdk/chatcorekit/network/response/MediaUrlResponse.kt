package com.zomato.chatsdk.chatcorekit.network.response

/** A fresh address for a chat message's media file. */
class MediaUrlResponse
