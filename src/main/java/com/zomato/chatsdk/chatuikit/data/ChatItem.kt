package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A media message of the chat window as the screen's actions open it: its kind, picture, key and file metadata.
 * A file the user picked to attach (before it is sent) also has its address on the device, where it was picked,
 * its content type, name and icon.
 */
interface ChatItem {
    val mediaType: MediaType?
    val image: ImageData2
    val key: String?
    val mediaMetaData: MediaMetaData?

    /** The picked file's address on the device. */
    val uri: String?
        get() = mediaMetaData?.localUri

    val source: UploadSource?
        get() = null

    val mimeType: String?
        get() = mediaMetaData?.mimeType

    /** The file's name as shown. */
    val title: TextData?
        get() = mediaMetaData?.fileName?.let { TextData(it) }

    /** How an attachment is sent: a picture or video goes as a chat item, any other file as a document. */
    val attachmentType: AttachmentType
        get() = when (mediaType) {
            MediaType.IMAGE -> AttachmentType.IMAGE
            MediaType.VIDEO -> AttachmentType.VIDEO
            else -> AttachmentType.FILE
        }

    val filePath: String?
        get() = mediaMetaData?.filePath ?: uri

    val pageCount: Int?
        get() = mediaMetaData?.numPages

    val displayName: TextData?
        get() = title

    val icon: ImageData2?
        get() = null
}
