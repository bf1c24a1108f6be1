package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * A message the curator places in the chat window: its ids, who sent it and when, whether the user read it, and
 * what every bubble kind may carry (reply box, delivery state, colours, button, the bot message it answers).
 * [isLastItem]/[isLastInGroup] mark the window's last message and the last of a run from one owner;
 * [interactionData] is what a tap on the message answers (cleared once answered).
 */
abstract class BaseMessageData : RecyclerItemData, Serializable {
    abstract val messageId: String?
    abstract val internalMessageId: String?
    abstract val owner: MessageOwnerInfo
    abstract val timestamp: Long
    abstract val isRead: Boolean?
    open val timestampText: TextData? = null
    open val bubbleColor: ColorData? = null
    open val isShortText: Boolean = true
    open val replyData: ReplyData? = null
    open val deliveryStatus: DeliveryStatus? = null
    open val deliveryStatusColor: ColorData? = null
    open val uploadItem: UploadItem? = null
    open val parentMessage: ParentMessageData? = null
    open val statusIcon: IconData? = null
    open val alertData: AlertData? = null
    open val button: BottomContainerData? = null
    open val borderColor: ColorData? = null
    open val highlightColor: ColorData? = null
    open val isForwardEnabled: Boolean = false
    open val showTail: Boolean = true
    open val isChatV2: Boolean = false
    open val ownerTag: TextData? = null
    var isLastItem: Boolean = false
    var isLastInGroup: Boolean = false
    var interactionData: Any? = null
}

/** The quoted message in a reply box: its id, owner, icon, text, picture and the box's colours. */
data class ReplyData(
    val id: String,
    val owner: MessageOwnerInfo,
    val icon: IconData?,
    val text: TextData,
    val image: com.zomato.ui.atomiclib.data.image.ImageData?,
    val backgroundColor: ColorData?,
    val borderColor: ColorData?,
) : Serializable

/** The bot message a message answers: its time, id, whether this is the answer, and the payload handed back. */
data class ParentMessageData(
    val parentTimestamp: Long,
    val parentMessageId: String?,
    val isResponse: Boolean,
    val payload: String?,
) : Serializable

/** The day line between messages of two days; [isFirst] for the first day shown. */
data class DateSeparatorData(
    val text: String,
    val isFirst: Boolean,
) : RecyclerItemData, Serializable

/** An option's extra content: a titled table of [rows] or a [textData]. */
data class RichContentData(
    val title: TextData?,
    val rows: List<TableRowData>?,
    val textData: TextData?,
) : Serializable

/** One row of an option's table. */
data class TableRowData(
    val key: TextData,
    val value: TextData,
) : Serializable
