package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import java.io.Serializable

/**
 * One media file of a message: where it is ([path], local or remote), its caption, its upload key, its MIME type, its
 * metadata, and the bot message it answers, if any.
 */
data class MediaItemData(
    val path: String?,
    val caption: String?,
    val key: String?,
    val mimeType: String?,
    val metaData: MediaMetaData?,
    val parentMessageId: String? = null,
) : Serializable
