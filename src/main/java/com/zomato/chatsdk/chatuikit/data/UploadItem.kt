package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * One message of the chat window as its bubbles show it (the bubble kinds extend it): its id, who
 * sent it and what it answers, its text, where it is on its way, and whether the window hides it.
 */
open class UploadItem(
    open var messageId: String? = null,
    open var messageMeta: ChatMessageMeta? = null,
    open var textData: TextData2? = null,
    open var deliveryStatus: DeliveryStatus? = null,
    open var hidden: Boolean? = null,
) {
    /** The media files the message carries, as the server lists them. */
    var items: List<MediaMetaData>? = null

    constructor(items: List<MediaMetaData>?) : this() {
        this.items = items
    }

    /** The label of [deliveryStatus] the bubble shows (sent, delivered, read...). */
    var statusLabel: String? = null
}
