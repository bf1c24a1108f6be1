package com.zomato.chatsdk.chatcorekit.network.response

/** A participant's presence now: the live "presence" event's [ParticipantStatusData]. */
typealias PresenceStatus = ParticipantStatusData
