package com.zomato.chatsdk.chatuikit.data

import android.text.Spanned
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

// The bubble kinds the curator builds from server messages and stored unsent ones.

/** A text bubble: its [text] and an optional icon before it ([leftIcon], e.g. the unsupported-message mark). */
class ChatTextMessageData(
    val text: TextData,
    val leftIcon: IconData? = null,
    override val messageId: String? = null,
    override val internalMessageId: String? = null,
    override val owner: MessageOwnerInfo,
    override val timestamp: Long,
    override val isRead: Boolean? = null,
    override val timestampText: TextData? = null,
    override val bubbleColor: ColorData? = null,
    override val isShortText: Boolean = true,
    override val replyData: ReplyData? = null,
    override val deliveryStatus: DeliveryStatus? = null,
    override val deliveryStatusColor: ColorData? = null,
    override val uploadItem: UploadItem? = null,
    override val parentMessage: ParentMessageData? = null,
    override val statusIcon: IconData? = null,
    override val alertData: AlertData? = null,
    override val button: BottomContainerData? = null,
    override val borderColor: ColorData? = null,
    override val highlightColor: ColorData? = null,
    override val isForwardEnabled: Boolean = false,
    override val showTail: Boolean = true,
    override val isChatV2: Boolean = false,
    override val ownerTag: TextData? = null,
) : BaseMessageData()

/** A picture, video or shared location ([mediaState] LOCATION, with its point); [placeholder] is drawn while the picture loads. */
class MediaMessageData(
    val image: ImageData,
    val mediaState: MediaState,
    val autoDownload: Boolean = false,
    val caption: TextData,
    val mediaMetaData: MediaMetaData? = null,
    val mediaKey: String? = null,
    val mediaType: MediaType = MediaType.IMAGE,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val canPlay: Boolean = true,
    override val messageId: String? = null,
    override val internalMessageId: String? = null,
    override val owner: MessageOwnerInfo,
    override val timestamp: Long,
    override val isRead: Boolean? = null,
    override val timestampText: TextData? = null,
    override val bubbleColor: ColorData? = null,
    override val isShortText: Boolean = true,
    override val replyData: ReplyData? = null,
    override val deliveryStatus: DeliveryStatus? = null,
    override val deliveryStatusColor: ColorData? = null,
    override val uploadItem: UploadItem? = null,
    override val parentMessage: ParentMessageData? = null,
    override val statusIcon: IconData? = null,
    override val alertData: AlertData? = null,
    override val button: BottomContainerData? = null,
    override val borderColor: ColorData? = null,
    override val highlightColor: ColorData? = null,
    override val isForwardEnabled: Boolean = false,
    override val showTail: Boolean = true,
    override val isChatV2: Boolean = false,
    override val ownerTag: TextData? = null,
) : BaseMessageData() {
    var placeholder: ColorData? = null
}

/** A voice note: its address or local path, length ([mediaMetaData]), caption and wave colour. */
class AudioMessageData(
    val url: String,
    val caption: TextData,
    val mediaMetaData: MediaMetaData? = null,
    val mediaKey: String? = null,
    val waveColor: ColorData? = null,
    override val messageId: String? = null,
    override val internalMessageId: String? = null,
    override val owner: MessageOwnerInfo,
    override val timestamp: Long,
    override val isRead: Boolean? = null,
    override val timestampText: TextData? = null,
    override val bubbleColor: ColorData? = null,
    override val isShortText: Boolean = true,
    override val replyData: ReplyData? = null,
    override val deliveryStatus: DeliveryStatus? = null,
    override val deliveryStatusColor: ColorData? = null,
    override val uploadItem: UploadItem? = null,
    override val parentMessage: ParentMessageData? = null,
    override val statusIcon: IconData? = null,
    override val alertData: AlertData? = null,
    override val button: BottomContainerData? = null,
    override val borderColor: ColorData? = null,
    override val highlightColor: ColorData? = null,
    override val isForwardEnabled: Boolean = false,
    override val showTail: Boolean = true,
    override val isChatV2: Boolean = false,
    override val ownerTag: TextData? = null,
) : BaseMessageData()

/** A document: its address or local path, caption, name, icon and size ([mediaMetaData]). */
class DocumentMessageData(
    val url: String,
    val caption: TextData,
    val mediaKey: String? = null,
    val documentIconColor: ColorData? = null,
    val documentImage: ImageData? = null,
    val documentName: TextData? = null,
    val mediaMetaData: MediaMetaData? = null,
    override val messageId: String? = null,
    override val internalMessageId: String? = null,
    override val owner: MessageOwnerInfo,
    override val timestamp: Long,
    override val isRead: Boolean? = null,
    override val timestampText: TextData? = null,
    override val bubbleColor: ColorData? = null,
    override val isShortText: Boolean = true,
    override val replyData: ReplyData? = null,
    override val deliveryStatus: DeliveryStatus? = null,
    override val deliveryStatusColor: ColorData? = null,
    override val uploadItem: UploadItem? = null,
    override val parentMessage: ParentMessageData? = null,
    override val statusIcon: IconData? = null,
    override val alertData: AlertData? = null,
    override val button: BottomContainerData? = null,
    override val borderColor: ColorData? = null,
    override val highlightColor: ColorData? = null,
    override val isForwardEnabled: Boolean = false,
    override val showTail: Boolean = true,
    override val isChatV2: Boolean = false,
    override val ownerTag: TextData? = null,
) : BaseMessageData()

/** An email: its html body (raw and as text), plain [bodyText], attachments and the lines shown folded. */
class EmailMessageItemData(
    val attachments: List<ChatMoleculeData>? = null,
    val htmlBody: String? = null,
    val htmlSpanned: Spanned? = null,
    val collapsedLines: Int? = null,
    val bodyText: TextData,
    val isLegacyLayout: Boolean = true,
    override val messageId: String? = null,
    override val internalMessageId: String? = null,
    override val owner: MessageOwnerInfo,
    override val timestamp: Long,
    override val isRead: Boolean? = null,
    override val timestampText: TextData? = null,
    override val bubbleColor: ColorData? = null,
    override val isShortText: Boolean = true,
    override val replyData: ReplyData? = null,
    override val deliveryStatus: DeliveryStatus? = null,
    override val deliveryStatusColor: ColorData? = null,
    override val uploadItem: UploadItem? = null,
    override val parentMessage: ParentMessageData? = null,
    override val statusIcon: IconData? = null,
    override val alertData: AlertData? = null,
    override val button: BottomContainerData? = null,
    override val borderColor: ColorData? = null,
    override val highlightColor: ColorData? = null,
    override val isForwardEnabled: Boolean = false,
    override val showTail: Boolean = true,
    override val isChatV2: Boolean = false,
    override val ownerTag: TextData? = null,
) : BaseMessageData()

/** An email not sent yet: its [bodyText] and attachments. */
class PendingEmailMessageData(
    val attachments: List<ChatMoleculeData>? = null,
    val bodyText: TextData,
    val isLegacyLayout: Boolean = true,
    override val messageId: String? = null,
    override val internalMessageId: String? = null,
    override val owner: MessageOwnerInfo,
    override val timestamp: Long,
    override val isRead: Boolean? = null,
    override val timestampText: TextData? = null,
    override val bubbleColor: ColorData? = null,
    override val isShortText: Boolean = true,
    override val replyData: ReplyData? = null,
    override val deliveryStatus: DeliveryStatus? = null,
    override val deliveryStatusColor: ColorData? = null,
    override val uploadItem: UploadItem? = null,
    override val parentMessage: ParentMessageData? = null,
    override val statusIcon: IconData? = null,
    override val alertData: AlertData? = null,
    override val button: BottomContainerData? = null,
    override val borderColor: ColorData? = null,
    override val highlightColor: ColorData? = null,
    override val isForwardEnabled: Boolean = false,
    override val showTail: Boolean = true,
    override val isChatV2: Boolean = false,
    override val ownerTag: TextData? = null,
) : BaseMessageData()

/** A session line (a chat started, an agent joined) on its accent and background colours. */
class SessionMessageData(
    val text: TextData,
    val accentColor: ColorData? = null,
    val bgColor: ColorData? = null,
    override val messageId: String? = null,
    override val internalMessageId: String? = null,
    override val owner: MessageOwnerInfo,
    override val timestamp: Long,
    override val isRead: Boolean? = null,
) : BaseMessageData()

/** A system line on its background colour. */
class SystemMessageData(
    val text: TextData,
    val bgColor: ColorData? = null,
    override val messageId: String? = null,
    override val internalMessageId: String? = null,
    override val owner: MessageOwnerInfo,
    override val timestamp: Long,
    override val isRead: Boolean? = null,
) : BaseMessageData()

/** A message shown as UI kit snippets (the window item carries the snippets). */
class SnippetMessageData(
    override val messageId: String? = null,
    override val internalMessageId: String? = null,
    override val owner: MessageOwnerInfo,
    override val timestamp: Long,
    override val isRead: Boolean? = null,
) : BaseMessageData()

/** A bot card: its texts, buttons and the options answered on it, in flow [flowId] at step [nodeId]. */
open class ZiaCardMessageData(
    open val cardTexts: List<ZiaTextItem>,
    override val buttons: List<com.zomato.ui.atomiclib.data.button.ButtonData>? = null,
    override val interactiveData: ZiaInteractiveListData,
    open val flowId: Long,
    open val nodeId: String? = null,
    override val messageId: String? = null,
    override val internalMessageId: String? = null,
    override val owner: MessageOwnerInfo,
    override val timestamp: Long,
    override val isRead: Boolean? = null,
    override val timestampText: TextData? = null,
    override val uploadItem: UploadItem? = null,
    override val borderColor: ColorData? = null,
    override val highlightColor: ColorData? = null,
    override val isForwardEnabled: Boolean = false,
    override val showTail: Boolean = true,
) : BaseMessageData(), ZiaInteractiveGroup

/** A bot card with a picture or video. */
class ZiaMediaCardMessageData(
    cardTexts: List<ZiaTextItem>,
    buttons: List<com.zomato.ui.atomiclib.data.button.ButtonData>? = null,
    interactiveData: ZiaInteractiveListData,
    flowId: Long,
    nodeId: String? = null,
    messageId: String? = null,
    internalMessageId: String? = null,
    owner: MessageOwnerInfo,
    timestamp: Long,
    isRead: Boolean? = null,
    timestampText: TextData? = null,
    uploadItem: UploadItem? = null,
    borderColor: ColorData? = null,
    highlightColor: ColorData? = null,
    isForwardEnabled: Boolean = false,
    showTail: Boolean = true,
    val image: ImageData,
    val mediaState: MediaState,
    val mediaKey: String? = null,
    val mediaType: MediaType,
    val autoDownload: Boolean = false,
    val mediaMetaData: MediaMetaData? = null,
) : ZiaCardMessageData(cardTexts, buttons, interactiveData, flowId, nodeId, messageId, internalMessageId, owner, timestamp, isRead, timestampText, uploadItem, borderColor, highlightColor, isForwardEnabled, showTail)
