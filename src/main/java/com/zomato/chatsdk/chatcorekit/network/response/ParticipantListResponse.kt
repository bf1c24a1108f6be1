package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/** A group chat's participants as the server answers alpha/group/participants (the page reads only that it came). */
class ParticipantListResponse : Serializable
