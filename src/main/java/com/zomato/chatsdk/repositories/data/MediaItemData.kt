package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import java.io.Serializable

/**
 * One media file of a message: where it is ([path], local or remote), its caption, its upload key, its MIME type, its
 * metadata, the bot message it answers, if any, the text pinned over it ([stickyText]) and whether it is on the device.
 */
data class MediaItemData(
    val path: String?,
    val caption: String? = null,
    val key: String?,
    val mimeType: String?,
    val metaData: MediaMetaData?,
    val parentMessageId: String? = null,
    val stickyText: String? = null,
    val isMediaDownloaded: Boolean = false,
    /** The upload kind (a MediaUploadType value: "image", "video", "audio", "pdf"). */
    val mediaType: String? = null,
    /** Whether a video can be played; null when not known. */
    val canPlay: Boolean? = null,
    /** The file's name as sent (the cancel action names it after its sender). */
    val fileName: String? = null,
    /** The id the image has at the bot message it answers (UploadLinkData.id). */
    val providerImageId: String? = null,
    /** Whether the file goes up as it is, without being compressed first; null when not known. */
    val uploadable: Boolean? = null,
) : Serializable
