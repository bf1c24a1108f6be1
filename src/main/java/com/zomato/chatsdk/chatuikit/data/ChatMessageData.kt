package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A chat bubble as the window's bubble views draw it (the voice note's, ...): the message's ids, sender side and
 * time, its text and the file it holds ([path]), the message it replies to, its delivery and read state, the
 * bot message it is linked to, and how the bubble is drawn (colours, icons, reaction, bottom container, which of
 * header, timestamp and read status show). [expand] opens a long bubble in full.
 */
interface ChatMessageData {
    val path: String
    val text: TextData
    val linkColor: ColorData?
    val isExpanded: Boolean
    val leftIcon: IconData?
    val bubbleReactionIcon: ReactionIconData?
    val replyData: ChatMessageMeta?
    val deliveryStatus: DeliveryStatus?
    val deliveryStatusColor: ColorData?
    val hasPrimaryUserRead: Boolean?
    val isExpired: Boolean?
    val ziaBaseMetaData: ChatLinkData?
    val messageId: String
    val internalMessageId: String?
    val owner: SenderType
    val timeData: TextData?
    val timestamp: Long
    val isLastMessageInCollection: Boolean?
    val isLastMessageInWindow: Boolean?
    val bubbleLeftIcon: IconData?
    val bubbleLeftIconPopUp: AlertData?
    val bottomContainerData: BottomContainerData?
    val bubbleColor: ColorData?
    val key: String?
    val strokeColor: ColorData?
    val shouldShowTimestamp: Boolean
    val shouldShowReadStatus: Boolean
    val shouldShowHeader: Boolean
    val subtitle: TextData?

    fun expand(isExpanded: Boolean)

    /** What a bubble view tells the chat screen; each bubble kind's listener adds its own events. */
    interface Listener
}
