/*
 * Defines the message bubble kinds that the chat window's rows are built from. Each kind extends
 * BaseMessageData and overrides the shared message fields in its primary constructor. Most kinds
 * also have a secondary constructor shaped like the view model's call. That constructor turns the
 * sender's ChatMessageMeta into the owner via toOwnerInfo, renames arguments onto the shared
 * fields and drops whatever the bubble does not show. ZiaCardMessageData also serves as a
 * ZiaInteractiveGroup: its owner type answers who sent it, and its first text line is its title.
 * ZiaMediaCardMessageData passes every card field straight to that parent and adds only the media
 * fields.
 */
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
) : BaseMessageData() {
    /**
     * A bot reply the user is sending, as the view model builds it: its text and background, shortness, ids, time
     * line, time, sender, read and delivery state, the reply box, the reply's request data and the bubble's colours.
     */
    constructor(
        text: TextData,
        textBgColor: ColorData?,
        isShortText: Boolean,
        messageId: String?,
        internalMessageId: String?,
        timestampText: TextData?,
        timestamp: Long,
        sender: ChatMessageMeta,
        isRead: Boolean?,
        deliveryStatus: DeliveryStatus?,
        deliveryStatusColor: ColorData?,
        replyData: ReplyData? = null,
        messageMeta: UserMessageMeta? = null,
        bubbleColor: ColorData? = null,
        bubbleStrokeColor: ColorData? = null,
    ) : this(
        text = text,
        messageId = messageId,
        internalMessageId = internalMessageId,
        owner = sender.toOwnerInfo(),
        timestamp = timestamp,
        isRead = isRead,
        timestampText = timestampText,
        bubbleColor = bubbleColor ?: textBgColor,
        isShortText = isShortText,
        replyData = replyData,
        deliveryStatus = deliveryStatus,
        deliveryStatusColor = deliveryStatusColor,
        parentMessage = messageMeta?.let {
            // The parent link exists only when messageMeta is given; otherwise parentMessage stays
            // null. The meta's clientTimestamp becomes parentTimestamp,
            // parentDataInternalMessageId becomes parentMessageId and isQuickReply becomes
            // isResponse. The payload is always null on this path. In the lines above, bubbleColor
            // wins over textBgColor, so textBgColor colours the bubble only when bubbleColor is
            // null. The stroke colour becomes the border.
            ParentMessageData(it.clientTimestamp, it.parentDataInternalMessageId, it.isQuickReply, null)
        },
        borderColor = bubbleStrokeColor,
    )
}

/** A picture, video or shared location ([mediaState] LOCATION, with its point); [placeholder] is drawn while the picture loads. */
class MediaMessageData(
    var image: ImageData,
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
    /**
     * The primary constructor has no parameter for the placeholder. A bubble built through it
     * therefore starts with a null placeholder until a caller sets this var. Only the secondary
     * constructor below fills it.
     */
    var placeholder: ColorData? = null

    /**
     * A picture, video or location the user is sending, as the view model builds it ([media] with its [status],
     * the caption under it, the sender and the bubble's colours); [bgColorData] is drawn while the picture loads.
     * The rest of what it is handed the bubble does not show.
     */
    constructor(
        media: ImageData,
        status: MediaState,
        isLocationMessage: Boolean = false,
        bottomText: TextData,
        bubbleColor: ColorData?,
        isSent: Boolean,
        clientId: String,
        quickReplies: List<Any>? = null,
        sender: ChatMessageMeta,
        messageMeta: ChatMessageMeta?,
        deliveryStatus: DeliveryStatus?,
        deliveryStatusColor: ColorData?,
        timeStamp: TextData?,
        createdAt: Long,
        mediaMetaData: MediaMetaData?,
        sliceType: String? = null,
        linkData: ChatLinkData?,
        latitude: Double? = null,
        longitude: Double? = null,
        bgColorData: ColorData?,
        mediaKey: String? = null,
        mediaType: MediaType,
        skipCompression: Boolean = false,
        timestampRight: ColorData?,
        showDisclaimer: Boolean,
        showGptDisclaimer: Boolean,
        sendToGPTConfig: Boolean,
        zomatoAgentName: TextData?,
    ) : this(
        image = media,
        mediaState = if (isLocationMessage) MediaState.LOCATION else status,
        caption = bottomText,
        mediaMetaData = mediaMetaData,
        mediaKey = mediaKey,
        mediaType = mediaType,
        latitude = latitude,
        longitude = longitude,
        messageId = clientId,
        owner = sender.toOwnerInfo(),
        timestamp = createdAt,
        timestampText = timeStamp,
        bubbleColor = bubbleColor,
        isShortText = isSent,
        deliveryStatus = deliveryStatus,
        deliveryStatusColor = deliveryStatusColor,
        isChatV2 = sendToGPTConfig,
    ) {
        // This body runs after the primary constructor has finished, so the placeholder is the one
        // field set outside the delegation. Among the mappings above: a location message gets
        // mediaState LOCATION whatever status was passed. clientId becomes the messageId, so the
        // window's picture lookup keys on it. isSent is stored as isShortText, and sendToGPTConfig
        // as isChatV2. Arguments such as quickReplies, sliceType, linkData, skipCompression and
        // the disclaimer flags are not kept.
        placeholder = bgColorData
    }

    /** The picture's address is now [url]; its size stays. */
    fun updateUrl(url: String) {
        // The new ImageData carries only the url and the old width and height; any other property
        // of the old image takes ImageData's defaults. Because image is a var read at bind time,
        // the window's picturesOf sees the new url on the next rebind. A non-blank url is then
        // loaded directly instead of being fetched by mediaKey. For example, a 300×200 picture
        // updated to a new address keeps 300×200 and changes only its address.
        image = ImageData(url, width = image.width, height = image.height)
    }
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
) : BaseMessageData() {
    /**
     * A voice note the user is sending, as the view model builds it: its file's metadata and name, the caption,
     * the delivery state, the sender and its time; the rest of what it is handed the bubble does not show.
     */
    constructor(
        mediaMetaData: MediaMetaData?,
        fileName: String?,
        caption: TextData,
        captionRenderColor: ColorData?,
        captionVisibility: Boolean,
        replyMetaData: ChatMessageMeta?,
        deliveryStatus: DeliveryStatus?,
        statusColor: ColorData?,
        statusIcon: IconData?,
        linkData: ChatLinkData?,
        messageId: String,
        serverMessageId: String?,
        owner: ChatMessageMeta,
        timestampText: TextData?,
        timestampInEpochMillis: Long,
        textColor: ColorData?,
        bubbleColor: ColorData?,
        reactionColor: ColorData?,
        isRead: Boolean?,
        isMediaEnabled: Boolean,
        isChatV2Enabled: Boolean,
        quotedMessage: TextData?,
    ) : this(
        url = mediaMetaData?.localFilePath ?: mediaMetaData?.url ?: fileName.orEmpty(),
        caption = caption,
        mediaMetaData = mediaMetaData,
        messageId = messageId,
        internalMessageId = serverMessageId,
        owner = owner.toOwnerInfo(),
        timestamp = timestampInEpochMillis,
        isRead = isRead,
        timestampText = timestampText,
        bubbleColor = bubbleColor,
        isShortText = captionVisibility,
        deliveryStatus = deliveryStatus,
        deliveryStatusColor = statusColor,
        statusIcon = statusIcon,
        isChatV2 = isChatV2Enabled,
    )
}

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
) : BaseMessageData() {
    /**
     * A PDF the user is sending, as the view model builds it: its path, caption, the reply box, delivery state,
     * ids, sender, time, key, icon and metadata; the rest of what it is handed the bubble does not show.
     */
    constructor(
        filePath: String,
        caption: TextData,
        captionBgColor: ColorData?,
        isShortCaption: Boolean,
        replyData: ReplyData?,
        deliveryStatus: DeliveryStatus?,
        deliveryStatusColor: ColorData?,
        errorText: TextData?,
        linkData: ChatLinkData?,
        internalId: String,
        messageId: String?,
        meta: ChatMessageMeta,
        timestampText: TextData?,
        timestamp: Long,
        backgroundColor: ColorData?,
        mediaKey: String?,
        isUploaded: Boolean,
        uploadProgress: Float?,
        fileIcon: ImageData?,
        fileInfoText: TextData?,
        mediaMetaData: MediaMetaData?,
        fileInfoColor: ColorData?,
        showStatus: Boolean,
        showDownload: Boolean,
        isChatV2: Boolean,
        senderNameText: TextData?,
    ) : this(
        url = filePath,
        caption = caption,
        mediaKey = mediaKey,
        documentIconColor = fileInfoColor,
        documentImage = fileIcon,
        documentName = fileInfoText,
        mediaMetaData = mediaMetaData,
        messageId = internalId,
        internalMessageId = messageId,
        owner = meta.toOwnerInfo(),
        timestamp = timestamp,
        timestampText = timestampText,
        bubbleColor = backgroundColor,
        isShortText = isShortCaption,
        replyData = replyData,
        deliveryStatus = deliveryStatus,
        deliveryStatusColor = deliveryStatusColor,
        isChatV2 = isChatV2,
        ownerTag = senderNameText,
    )
}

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
) : BaseMessageData() {
    /**
     * Photos and videos the user is sending in one message, as the view model builds it: the tiles
     * ([molecules]), the caption, delivery state, sender and time; the rest of what it is handed the bubble
     * does not show.
     */
    constructor(
        replyMetaData: ChatMessageMeta?,
        deliveryStatus: DeliveryStatus?,
        infoVisibility: Boolean,
        linkData: ChatLinkData?,
        headerData: TextData?,
        textColor: ColorData?,
        statusColor: ColorData?,
        messageId: String,
        serverMessageId: String?,
        owner: ChatMessageMeta,
        timestampText: TextData?,
        timestampInEpochMillis: Long,
        footerData: TextData?,
        molecules: List<ChatMoleculeData>?,
        showStatus: Boolean,
        caption: TextData,
        captionVisibility: Boolean,
        captionRenderColor: ColorData?,
        reactionColor: ColorData?,
        isRead: Boolean?,
        isMediaEnabled: Boolean,
        isChatV2Enabled: Boolean,
        quotedMessage: TextData?,
    ) : this(
        attachments = molecules,
        bodyText = caption,
        messageId = messageId,
        internalMessageId = serverMessageId,
        owner = owner.toOwnerInfo(),
        timestamp = timestampInEpochMillis,
        isRead = isRead,
        timestampText = timestampText,
        isShortText = captionVisibility,
        deliveryStatus = deliveryStatus,
        deliveryStatusColor = statusColor,
        isChatV2 = isChatV2Enabled,
    )
}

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
) : BaseMessageData(), ZiaInteractiveGroup {
    // These overrides answer the ZiaInteractiveGroup questions from the card's own owner.
    // getIsReceiver is true only for a RECEIVER owner, and getIsBotMessage only for a ZIA_SENDER
    // owner, so any other sender type gives false for both. In the chat window, an option on this
    // card that has no text of its own is handed back with the card cast to ZiaInteractiveGroup.
    // The card's getTitle is the text its row shows, and it is null when cardTexts is empty.
    override fun getOwnerInfo(): MessageOwnerInfo = owner
    override fun getIsReceiver(): Boolean = owner.ownerType == SenderType.RECEIVER
    override fun getIsBotMessage(): Boolean = owner.ownerType == SenderType.ZIA_SENDER
    /** The card's first text line. */
    override fun getTitle(): TextData? = cardTexts.firstOrNull()?.title
}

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
