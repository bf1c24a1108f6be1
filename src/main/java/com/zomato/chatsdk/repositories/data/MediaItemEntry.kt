package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import java.io.Serializable

/** One file attached to an email message: its upload key, MIME type, where it is (a server address or a local path) and its metadata. */
data class MediaItemEntry(
    val key: String?,
    val mimeType: String?,
    val localPath: String?,
    val metaData: MediaMetaData?,
) : Serializable
