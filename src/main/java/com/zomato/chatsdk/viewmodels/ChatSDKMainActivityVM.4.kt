package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatcorekit.network.request.RequestType
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.polling.PollingHelper.PollingCallback
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowItem
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatLinkData
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaType
import com.zomato.chatsdk.chatuikit.data.MessageOwner
import com.zomato.chatsdk.chatuikit.data.MoleculeBubbleData
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.data.VideoCompressionTask
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.MoleculeType
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeData
import com.zomato.chatsdk.curator.ChatMessageCurator
import com.zomato.chatsdk.curator.MessageFactory
import com.zomato.chatsdk.repositories.data.ChatMessageData
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.MediaItemData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatFragmentUtils
import com.zomato.chatsdk.viewmodels.helpers.VideoCompressionHelper
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.util.ArrayDeque
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope

/**
 * Serves as its own coroutine scope and as the callback target for chat events, actions and
 * polling.
 */
class ChatSDKMainActivityVM :
    ViewModel(),
    CoroutineScope,
    ChatEventCallbacks,
    PollingCallback,
    ChatActionCallbacks {
    /**
     * Read once per send and passed into both the bubble and the request. A later change does not
     * affect messages already queued.
     */
    var sendingMessageClientData: SendingMessageClientData? = null

    // While set, queued messages are not processed immediately
    var isChatSessionActive: Boolean = false

    val curator: ChatMessageCurator

    val errorLiveData: MutableLiveData<Pair<String, ApiResponse<SendMessageResponse>>> = MutableLiveData()

    val messageIds: HashSet<String> = HashSet()

    // Messages waiting to be sent
    val pendingMessages: ArrayDeque<ChatMessageData> = ArrayDeque()

    // Lazy initialization for the helper
    val videoCompressionHelper: Lazy<VideoCompressionHelper>

    val messagesLiveData: MutableLiveData<Pair<Boolean, List<RecyclerItemData>>> = MutableLiveData()

    val unreadCountLiveData: MutableLiveData<Int> = MutableLiveData()

    val initData: ChatSDKMainActivityInitData?

    /**
     * Sends an audio message.
     *
     * @param data The recorded audio input.
     * @param caption Optional caption text.
     * @param quoteMessage Optional quoted message metadata.
     * @param unreadCount Optional unread count to publish.
     */
    fun sendAudioMessage(
        data: AudioInputBottomSheetChatSDKFragment.AudioInputData,
        caption: String?,
        quoteMessage: ChatMessageMeta?,
        unreadCount: Int?,
    ) {
        // 1. Generate ID for AAC file naming
        val audioId = ChatFragmentUtils.generateId()

        // 2. Prepare Data
        val clientData = sendingMessageClientData
        // One timestamp feeds both the displayed text and the epoch value, so the two always
        // match.
        val currentTimeMillis = System.currentTimeMillis()
        val sessionInfo = ChatConstants.sessionInfo
        // With no session info, both media and text count as enabled.
        val isMediaEnabled = sessionInfo?.isMediaEnabled() ?: true
        val isTextEnabled = sessionInfo?.isTextEnabled() ?: true

        // A null or blank sender name gives no quoted text, and in v1 that leaves the owner
        // without a sender name.
        val quotedTextData =
            if (clientData?.senderName.isNullOrBlank()) {
                null
            } else {
                TextData2(text = clientData?.senderName, textColorData = ChatColors.getQuoteColor())
            }
        // A null sessionInfo compares unequal, so the message is built as v1.
        val isChatV2Enabled = sessionInfo?.getChatVersion() == "chat_v2"
        // The avatar is only attached in v2. In v1 the owner has no profile image.
        val imageUrl = if (isChatV2Enabled) ChatUtils.getUserDetails().avatarUrl else null

        // 3. Build UI Equivalent: AudioBubbleData
        val bubbleData =
            AudioBubbleData(
                mediaMetaData = data.mediaMetaData,
                fileName = data.fileName,
                // Caption
                caption = TextData2(caption, ChatColors.getMessageColor(), minLines = 1, maxLines = 2),
                captionRenderColor = ChatColors.getCaptionColor(),
                captionVisibility = (caption ?: "").length <= 512,
                // Reply
                replyMetaData = quoteMessage,
                // Status
                deliveryStatus = DeliveryStatus.SENDING,
                statusColor = ChatColors.getStatusColor(DeliveryStatus.SENDING),
                statusIcon = null,
                linkData = data.linkedUrl?.let { ChatLinkData(0L, it, false, "") },
                messageId = audioId,
                serverMessageId = null,
                // Owner
                owner =
                    MessageOwner(
                        ownerType = if (!data.linkedUrl.isNullOrEmpty()) SenderType.ZIA_SENDER else SenderType.SENDER,
                        clientId = ChatUtils.getUserDetails().clientId,
                        userId = ChatUtils.getUserDetails().userId,
                        profileImageData = imageUrl?.let { ImageData2(it) },
                        senderName =
                            if (isChatV2Enabled) {
                                // v2 shows the user's own name, while v1 reuses the client sender
                                // name from sendingMessageClientData.
                                TextData2(ChatUtils.getUserDetails().userName)
                            } else {
                                quotedTextData
                            },
                    ),
                // Metadata
                timestampText =
                    TimeFormatter
                        .formatTimestamp(
                            currentTimeMillis,
                        ).let {
                            // The header text colour may be null when no current meta or style is
                            // set.
                            TextData2(
                                it,
                                ChatConstants.currentMeta?.header?.style?.textColor,
                                minLines = 1,
                                maxLines = 2,
                            )
                        },
                timestampInEpochMillis = currentTimeMillis,
                // Config
                textColor = ChatColors.getTextColor(),
                bubbleColor = ChatColors.getBubbleColor(),
                reactionColor = ChatColors.getReactionColor(),
                isRead = isTextEnabled && !isChatV2Enabled,
                isMediaEnabled = isMediaEnabled,
                isChatV2Enabled = isChatV2Enabled,
                quotedMessage = quotedTextData,
            )

        // 4. Update UI
        val chatWindowItem = ChatWindowItem(bubbleData = bubbleData)
        val newWindowItems = curator.buildWindowItems(chatWindowItem)
        // setValue must run on the main thread, so both send methods have to be called from it.
        messagesLiveData.setValue(Pair(true, newWindowItems))

        // A null unreadCount leaves the published count unchanged.
        unreadCount?.let {
            unreadCountLiveData.setValue(it)
        }

        // 5. Prepare API Request
        val repoQuoteMessage = quoteMessage?.let { ChatMessageCurator.toRepoReply(it) }
        // The audio request is labelled as media_message with a single item; its remote URL is the
        // base URL plus the generated ID, e.g. ID "a1" gives ".../a1.aac".
        val fileType = RequestType.IMAGE
        val request =
            ChatMessageData(
                mediaSendRequest =
                    MediaItemData(
                        fileName = data.fileName,
                        caption = caption,
                        remoteUrl = "${initData?.baseUrl}/$audioId.aac",
                        mimeType = "audio/mpeg",
                        mediaMetaData = data.mediaMetaData,
                        linkedUrl = data.linkedUrl,
                    ),
                messageId = audioId,
                quoteMessage = repoQuoteMessage,
                mediaCount = 1,
                contentType = "media_message",
                unreadCount = unreadCount,
                sendingMessageClientData = sendingMessageClientData,
                profileImage = ChatUtils.getUserDetails().avatarUrl,
            )

        // 6. Queue execution
        pendingMessages.add(request)
        // While a session is active the request only waits in the queue. add() appends to the
        // tail, so requests keep the order they were sent in.
        if (!isChatSessionActive) {
            processNextPendingMessage()
        }
    }

    /**
     * Sends media messages (images/videos/files).
     *
     * @param metaDataList List of files to upload.
     * @param imageCaption Caption text.
     * @param messageId Unique ID for tracking this specific message batch.
     * @param quoteMessage Optional quoted metadata.
     * @param linkedUrl Optional linked link.
     * @param unreadCount Optional unread count to publish.
     */
    fun sendMediaMessages(
        metaDataList: List<MediaMetaData?>,
        imageCaption: String,
        messageId: String,
        quoteMessage: ChatMessageMeta?,
        linkedUrl: String?,
        unreadCount: Int?,
    ) {
        // 1. Prepare Data
        val clientData = sendingMessageClientData
        // Read once, so timestampText and timestampInEpochMillis describe the same instant.
        val currentTimeMillis = System.currentTimeMillis()
        val sessionInfo = ChatConstants.sessionInfo
        val isMediaEnabled = sessionInfo?.isMediaEnabled() ?: true
        val isTextEnabled = sessionInfo?.isTextEnabled() ?: true
        val quotedTextData =
            if (clientData?.senderName.isNullOrBlank()) {
                null
            } else {
                TextData2(text = clientData?.senderName, textColorData = ChatColors.getQuoteColor())
            }
        val isChatV2Enabled = sessionInfo?.getChatVersion() == "chat_v2"
        val imageUrl = if (isChatV2Enabled) ChatUtils.getUserDetails().avatarUrl else null

        // 2. Build Molecules (Media Items) for UI
        val moleculeList =
            metaDataList.mapIndexed { index, mediaMetaData ->
                val moleculeId = index.toString()
                // moleculeId is the list position ("0", "1", ...), so it is unique only within
                // this message. A null entry still yields a DOCUMENT molecule with an empty file
                // name, no thumbnail and isProcessed false.
                ChatMoleculeData(
                    moleculeId = moleculeId,
                    type =
                        when (mediaMetaData?.mediaType) {
                            // A null or unmapped media type falls through to DOCUMENT.
                            MediaType.IMAGE -> MoleculeType.IMAGE
                            MediaType.VIDEO -> MoleculeType.VIDEO
                            MediaType.AUDIO -> MoleculeType.AUDIO
                            MediaType.PDF -> MoleculeType.PDF
                            else -> MoleculeType.DOCUMENT
                        },
                    placeholderImage = ChatConstants.placeHolderImage.getImageData(),
                    fileName = mediaMetaData?.fileName ?: "",
                    isUploaded = false,
                    thumbnailUrl = mediaMetaData?.thumbnailPath ?: mediaMetaData?.filePath ?: "",
                    localUri = mediaMetaData?.localUri,
                    mediaMeta = mediaMetaData,
                    isProcessed = mediaMetaData != null && mediaMetaData.isCompressed,
                )
            }
        // 3. Build UI Equivalent: MoleculeBubbleData
        val bubbleData =
            MoleculeBubbleData(
                // Reply
                replyMetaData = quoteMessage,
                deliveryStatus = DeliveryStatus.SENDING,
                infoVisibility = false,
                linkData = linkedUrl?.let { ChatLinkData(0L, it, false, "") },
                headerData = null,
                textColor = ChatColors.getTextColor(),
                // Status
                statusColor = ChatColors.getStatusColor(DeliveryStatus.SENDING),
                messageId = messageId,
                serverMessageId = null,
                // Owner
                owner =
                    MessageOwner(
                        ownerType = if (!linkedUrl.isNullOrEmpty()) SenderType.ZIA_SENDER else SenderType.SENDER,
                        clientId = ChatUtils.getUserDetails().clientId,
                        userId = ChatUtils.getUserDetails().userId,
                        profileImageData = imageUrl?.let { ImageData2(it) },
                        senderName =
                            if (isChatV2Enabled) {
                                // As in the audio path, v2 shows the user's name and v1 shows the
                                // client sender name.
                                TextData2(ChatUtils.getUserDetails().userName)
                            } else {
                                quotedTextData
                            },
                    ),
                timestampText =
                    TimeFormatter.formatTimestamp(currentTimeMillis).let {
                        TextData2(
                            it,
                            ChatConstants.currentMeta?.header?.style?.textColor,
                            minLines = 1,
                            maxLines = 2,
                        )
                    },
                // Metadata
                timestampInEpochMillis = currentTimeMillis,
                footerData = null,
                molecules = moleculeList,
                showStatus = !isChatV2Enabled,
                caption = TextData2(imageCaption, ChatColors.getMessageColor(), minLines = 1, maxLines = 2),
                captionVisibility = imageCaption.length <= 512,
                captionRenderColor = ChatColors.getCaptionColor(),
                reactionColor = ChatColors.getReactionColor(),
                isRead = isTextEnabled && !isChatV2Enabled,
                isMediaEnabled = isMediaEnabled,
                isChatV2Enabled = isChatV2Enabled,
                quotedMessage = quotedTextData,
            )

        // 4. Update UI
        messagesLiveData.setValue(
            Pair(
                true,
                curator.buildWindowItems(ChatWindowItem(bubbleData = bubbleData)),
            ),
        )

        // A null unreadCount publishes nothing. Otherwise the count is published before the
        // request is queued or sent.
        unreadCount?.let {
            unreadCountLiveData.setValue(it)
        }

        // 5. Check for Video Compression
        val videoMediaMeta = metaDataList.firstOrNull { it != null && it.mediaType == MediaType.VIDEO && !it.isCompressed }
        // Any single uncompressed video diverts the whole batch, including images sent with it, to
        // the compression path. Only the first match is looked up, because one is enough to
        // decide.
        if (videoMediaMeta != null) {
            // Compression tasks are queued for every video molecule; a missing molecule list is reported as an error
            if (bubbleData.molecules?.forEach { molecule ->
                    val localUri = molecule.localUri
                    if (localUri != null) {
                        val mediaMeta = molecule.mediaMeta
                        if (mediaMeta != null && molecule.type == MoleculeType.VIDEO) {
                            // The first read of the Lazy creates the helper, so batches without
                            // video never build it.
                            val helper = videoCompressionHelper.value
                            helper.pendingTasks.add(VideoCompressionTask(localUri, mediaMeta, messageId))
                            // Compression is only started when idle. A task added while
                            // compression runs waits in pendingTasks.
                            if (!helper.isCompressing) {
                                helper.startCompression()
                            }
                        }
                    }
                } == null
            ) {
                // postValue, not setValue, so this error path does not depend on the calling
                // thread.
                errorLiveData.postValue(
                    Pair(messageId, ApiResponse.error("Internal Error")),
                )
            }
            // On this path the message is never added to pendingMessages, so an uncompressed video
            // is not sent from here.
            return
        }

        // 6. Queue Message (if no video compression needed)
        val repoQuoteMessage = quoteMessage?.let { ChatMessageCurator.toRepoReply(it) }
        pendingMessages.add(
            MessageFactory.createMediaMessage(
                metaDataList,
                imageCaption,
                messageId,
                linkedUrl,
                repoQuoteMessage,
                unreadCount,
                sendingMessageClientData,
            ),
        )
        // Same rule as for audio: the request is queued, and processing starts only when no
        // session is active.
        if (!isChatSessionActive) processNextPendingMessage()
    }
}
