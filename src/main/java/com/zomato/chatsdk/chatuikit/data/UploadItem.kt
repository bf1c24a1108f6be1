package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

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

    /** Who sent the message: its side (user, agent, bot), ids, name and picture. */
    var sender: ChatMessageMeta = ChatMessageMeta()

    /** The bot message this one is linked to, which decides whether it is resent alone. */
    var linkData: UploadLinkData? = null

    /** The delivery mark the bubble shows and its colour (the failed mark). */
    var statusIcon: IconData? = null
    var statusColor: ColorData? = null

    /** The alert a tap on the bubble's mark shows in place of the resend dialog. */
    var alertData: AlertData? = null

    /** The bot option, and the bot message holding it, that this message answered. */
    var interactiveItem: ZiaInteractiveItem? = null
    var interactiveGroup: ZiaInteractiveGroup? = null

    /** The bot message this one answers, as it is sent again. */
    var interactionData: UploadInteractionData? = null

    /** The picture shown for the message's file, and the message's time (epoch millis). */
    var thumbnailUrl: String? = null
    var timestamp: Long? = null

    /** Whether the message is sent without a bubble of its own (the window hides it). */
    fun isInvisibleMessage(): Boolean = hidden == true

    /** The user deleted the bubble: the window hides it from now on. */
    fun deleteBubble() {
        hidden = true
    }
}

/** The bot message an upload is linked to: its address, whether it may be resent alone and when it expires (epoch millis). */
data class UploadLinkData(
    val url: String? = null,
    val isResendable: Boolean = false,
    val expiry: Long? = null,
    /** The bot message's id. */
    val id: String? = null,
) : Serializable

/**
 * The bot message an upload answers, as it is sent again: that message's id ([title]) and time ([id]), whether the
 * answer opens a new session, and the request body handed back to the server.
 */
data class UploadInteractionData(
    val title: String? = null,
    val id: String? = null,
    val useNewSession: Boolean? = null,
    val requestBody: Any? = null,
) : Serializable

/** A window message under the name the bubble dialogs' callbacks give it. */
typealias ChatBubbleData = UploadItem
