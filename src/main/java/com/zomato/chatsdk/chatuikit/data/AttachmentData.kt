package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/**
 * A file attached to a ticket or a message: its kind, its address, the id of the component its video plays in, and
 * where it was picked (camera or gallery).
 */
data class AttachmentData(
    val type: AttachmentType,
    val url: String?,
    val componentId: String,
    val source: UploadSource? = null,
) : Serializable

/** What an attachment is: a picture, a video or another file (opened by whichever app views it). */
enum class AttachmentType {
    IMAGE,
    VIDEO,
    FILE,
}
