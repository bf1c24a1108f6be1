package com.zomato.chatsdk.chatcorekit.network.response

/** The CSAT form a conversation or feedback id asks the user to fill. */
class CsatFormResponse
