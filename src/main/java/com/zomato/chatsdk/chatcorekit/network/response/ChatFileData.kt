package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A file of a chat message: an action that opens it (a PDF, a receipt) at [url] in whichever app views it, or one the
 * user attached, with its upload's [id], [uploadStatus] and [progress] (percent) until it has its [url].
 */
data class ChatFileData(
    @SerializedName("url") var url: String? = null,
    @SerializedName("id") val id: String? = null,
    @Transient var uploadStatus: FileUploadStatus? = null,
    @Transient var progress: Int? = null,
) : Serializable
