package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** One row of the chat input's row picker: the server's id for it. */
class ChatRowData(val id: String?) : Serializable
