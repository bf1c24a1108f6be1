/*
 * Holds three nullable message-info flags, read by Gson from snake_case keys and compared by value
 * over all three.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MessageInfoConfig(@Expose @SerializedName("enabled") val enabled: Boolean?,
                        @Expose @SerializedName("should_hide_failed_info_icon") val shouldHideFailedInfoIcon: Boolean?,
                        @Expose @SerializedName("enable_message_actions") val enableMessageActions: Boolean?) : Serializable {

    /**
     * Labels differ from the property names: enabled prints as isEnabled, and
     * shouldHideFailedInfoIcon prints as shouldHideLeftIcon.
     */
    override fun toString(): String {
        return "MessageInfoConfig(isEnabled=$enabled," +
                " shouldHideLeftIcon=$shouldHideFailedInfoIcon," +
                " shouldEnableMessageActions=$enableMessageActions)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageInfoConfig) return false

        // null is not equal to false, so a missing key and an explicit false produce unequal
        // objects.
        if (enabled != other.enabled) return false
        if (shouldHideFailedInfoIcon != other.shouldHideFailedInfoIcon) return false
        if (enableMessageActions != other.enableMessageActions) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans hash to 1231 for true and 1237 for false, and null gives 0. With enabled=true
        // and the other two null, the result is 1231*31*31 = 1,182,991.
        var result = enabled?.hashCode() ?: 0
        result = 31 * result + (shouldHideFailedInfoIcon?.hashCode() ?: 0)
        result = 31 * result + (enableMessageActions?.hashCode() ?: 0)
        return result
    }
}
