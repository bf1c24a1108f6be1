package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How a form's media field takes its files: where they come from ("camera", "gallery" or "audio"), the content types
 * the picker offers (for the gallery: pictures, videos or a file type) and how many files the field holds at most.
 */
class MediaInputConfig(
    @Expose @SerializedName("source") val source: String? = null,
    @Expose @SerializedName("mime_types") val mimeTypes: List<String>? = null,
    @Expose @SerializedName("max_count") val maxCount: Int? = null,
) : Serializable
