/*
 * Pairs the MqttTopicConfig used to follow presence with the last known PresenceStatus, both
 * nullable, and treats the two together as one value for equality and hashing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import java.io.Serializable

class Presence(
    @Expose @SerializedName("presencePubsubConfig") val presencePubsubConfig: MqttTopicConfig?,
    @Expose @SerializedName("currentStatus") val currentStatus: PresenceStatus?
) : Serializable {

    override fun toString(): String {
        // presencePubsubConfig prints under the label presencePubsubInfo.
        return "Presence(presencePubsubInfo=$presencePubsubConfig, currentStatus=$currentStatus)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Presence) return false

        if (presencePubsubConfig != other.presencePubsubConfig) return false
        if (currentStatus != other.currentStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is the config hash times 31 plus the status hash, with null as 0.
        var result = presencePubsubConfig?.hashCode() ?: 0
        result = 31 * result + (currentStatus?.hashCode() ?: 0)
        return result
    }
}
