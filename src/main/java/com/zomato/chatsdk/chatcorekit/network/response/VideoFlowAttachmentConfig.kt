/*
 * Holds limits for video attachments, namely a minimum and maximum duration and a compression
 * width, read by Gson from camelCase keys and compared by value.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoFlowAttachmentConfig(@Expose @SerializedName("maxDuration") val maxDuration: Long?,
                                @Expose @SerializedName("minDuration") val minDuration: Long?,
                                @Expose @SerializedName("compressionMaxWidth") val compressionMaxWidth: Int?) : Serializable {
    override fun toString(): String {
        return "VideoFlowAttachmentConfig(maxDuration=$maxDuration, minDuration=$minDuration, compressionMaxWidth=$compressionMaxWidth)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoFlowAttachmentConfig) return false

        // Values are stored as received; nothing here checks that minDuration is at most
        // maxDuration or that any value is positive.
        if (maxDuration != other.maxDuration) return false
        if (minDuration != other.minDuration) return false
        if (compressionMaxWidth != other.compressionMaxWidth) return false

        return true
    }

    override fun hashCode(): Int {
        var result = maxDuration?.hashCode() ?: 0
        result = 31 * result + (minDuration?.hashCode() ?: 0)
        // Uses the Int itself, which equals its hashCode. With both durations null and a width of
        // 720, the result is 720.
        result = 31 * result + (compressionMaxWidth ?: 0)
        return result
    }
}
