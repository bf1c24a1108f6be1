package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * A picture or video the user picked and sent, as its bubble in the chat window shows it: the picture, its kind,
 * the key its file is kept under and the file's metadata.
 */
class ChatSDKSelectionData(
    override var image: ImageData2,
    override val mediaType: MediaType?,
    override val key: String? = null,
    override val mediaMetaData: MediaMetaData? = null,
    messageId: String? = null,
    messageMeta: ChatMessageMeta? = null,
    textData: TextData2? = null,
    deliveryStatus: DeliveryStatus? = null,
) : UploadItem(messageId, messageMeta, textData, deliveryStatus), ChatItem {
    /** Where the bubble's file stands: the user's own still to be uploaded, or one still to be downloaded. */
    var status: MediaState = if (mediaMetaData?.isLocal == true) MediaState.TO_BE_UPLOADED else MediaState.TO_BE_DOWNLOADED

    /** Whether the file goes up as it is; a picked video is compressed first, so it is not until that is done. */
    var uploadable: Boolean = mediaType != MediaType.VIDEO
}
