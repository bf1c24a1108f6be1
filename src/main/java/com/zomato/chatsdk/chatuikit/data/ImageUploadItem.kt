package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData2

/**
 * A file the user picked to attach to a ticket message, held until the message is sent: its id, its address on the
 * device, where it was picked, its kind and metadata, and the picture its chip shows.
 */
class ImageUploadItem(
    val id: String,
    override val uri: String,
    override val source: UploadSource?,
    override val mediaType: MediaType?,
    override val mediaMetaData: MediaMetaData?,
    override val image: ImageData2,
) : ChatItem {
    override val key: String?
        get() = id
}
