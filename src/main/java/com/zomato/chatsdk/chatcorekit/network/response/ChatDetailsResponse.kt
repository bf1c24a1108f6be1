package com.zomato.chatsdk.chatcorekit.network.response

/** The server's answer to a CSAT submission or a chat details fetch. */
class ChatDetailsResponse
