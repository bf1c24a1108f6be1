package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/** One option of a fetched page. */
class FetchPageOption : Serializable
