package com.zomato.chatsdk.chatuikit.data

/**
 * What the chat knows of a message's media file: its kind, where it is (on the device or at a server address),
 * its size, pages, length and the size the bubble draws it at.
 */
data class MediaMetaData(
    var mediaType: MediaType? = null,
    var fileName: String? = null,
    var fileSize: Long? = null,
    var size: Long? = null,
    var numPages: Int? = null,
    var duration: Long? = null,
    var width: Int? = null,
    var height: Int? = null,
    var viewDimenWidth: Int? = null,
    var viewDimenHeight: Int? = null,
    var isLocal: Boolean = false,
    var isVideo: Boolean = false,
    var filePath: String? = null,
    var localFilePath: String? = null,
    var localUri: String? = null,
    var thumbnailPath: String? = null,
    var url: String? = null,
    var fileUrl: String? = null,
    var imageUrl: String? = null,
    var videoUrl: String? = null,
    var fallbackUrl: String? = null,
    var componentId: Int? = null,
    /** The key the file is uploaded under, once the message holding it has one. */
    var mediaKey: String? = null,
    /** Whether a video was already compressed for sending. */
    var isCompressed: Boolean = false,
    var mimeType: String? = null,
    /** The file's address on the server once it is uploaded. */
    var remoteUrl: String? = null,
    /** Where the file was picked from on the device, and the address the bubble shows it from. */
    var sourceUri: String? = null,
    var displayUri: String? = null,
    /** The line shown under a file of several sent together. */
    var attachmentInfo: String? = null,
    /** The file's size as shown to the user. */
    var sizeInBytes: String? = null,
) {
    /** Names the file after [title], the name a document is shown under; a null title keeps the file's name. */
    fun setTemplateData(title: String?) {
        title?.let { fileName = it }
    }
}
