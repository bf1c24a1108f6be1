package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/** A participant's presence now. */
class PresenceStatus : Serializable
