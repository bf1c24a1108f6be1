/*
 * Holds the fields Gson reads from that answer, keeping the conversation, ratings and dialogs as
 * untyped values, and hands each one back through a plain accessor.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName

/** The server's answer to a media message: the session's state after it. */
data class ChatSummaryResponse(
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("chat_active") val chatActive: Boolean? = null,
    @SerializedName("conversation") val conversation: Any? = null,
    @SerializedName("rating_list") val ratingList: List<Any>? = null,
    @SerializedName("dialogs") val dialogs: List<Any>? = null,
) {
    /**
     * Each accessor returns its property unchanged, so a key missing from the JSON reads as null.
     */
    fun status(): Boolean? = status
    fun chatActive(): Boolean? = chatActive
    fun conversation(): Any? = conversation
    fun ratingList(): List<Any>? = ratingList
    fun dialogs(): List<Any>? = dialogs
}
