/*
 * Wraps the CallbackSession returned when a callback session starts, and delegates equality and
 * hashing to that session.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StartCallbackSessionResponse(
    @Expose @SerializedName("session")
    val session: CallbackSession?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartCallbackSessionResponse) return false

        if (session != other.session) return false

        return true
    }

    override fun hashCode(): Int {
        // A null session hashes to 0, and two responses that both hold null sessions are equal.
        return session?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "StartCallbackSessionResponse(session=$session)"
    }
}
