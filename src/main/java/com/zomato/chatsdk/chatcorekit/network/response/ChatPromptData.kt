package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An action that asks the user for photos or videos: from the gallery ("gallery") or the camera, how many, which
 * media types, how long a video may be cut to, the attachments a bot takes with the viewer's tags, and the bot's
 * waits and retries.
 */
class ChatPromptData(
    @SerializedName("source") val source: String? = null,
    @SerializedName("max_images") val maxImages: Int? = null,
    @SerializedName("max_selection") val maxSelection: Int? = null,
    @SerializedName("allowed_types") val allowedTypes: List<String>? = null,
    @SerializedName("min_edit_duration") val minEditDuration: Long? = null,
    @SerializedName("max_edit_duration") val maxEditDuration: Long? = null,
    @SerializedName("max_attachments") val maxAttachments: Int? = null,
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("idle_timeout") private val idleTimeout: Long? = null,
    @SerializedName("response_timeout") private val responseTimeout: Long? = null,
    @SerializedName("retry_count") private val retryCount: Int? = null,
    @SerializedName("image_compress_config") val imageCompressConfig: ImageCompressConfig? = null,
) : Serializable {
    /** How long the bot waits for the user, and for its own answer, in milliseconds. */
    fun idleTimeout(): Long? = idleTimeout

    fun responseTimeout(): Long? = responseTimeout

    fun retryCount(): Int? = retryCount
}
