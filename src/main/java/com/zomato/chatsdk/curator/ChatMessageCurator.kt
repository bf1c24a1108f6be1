/*
 * Turns chat messages into the view models a chat window list renders, taking them from three
 * sources: server responses, pending messages stored locally, and text the user is sending right
 * now. buildMessageBody checks the runtime type of a response's content against a fixed sequence
 * of body types and returns a ChatWindowItem for the first match. It returns null when required
 * ids are missing or no type matches. The feed and pending paths append each built item to
 * repo.messageStore and then rebuild the whole flat list with buildAllWindowItems, which adds date
 * separators and recomputes grouping flags. Reply boxes are derived from message data already
 * built, and replies kept with pending messages round-trip through a flat ReplyEntity. Colours and
 * feature switches are read from the global ChatConfigHolder and ChatColors at build time, so a
 * config change only affects items built afterwards.
 */
package com.zomato.chatsdk.curator

import android.os.Build
import android.text.Html
import android.text.Spanned
import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.request.MediaUploadType
import com.zomato.chatsdk.chatcorekit.network.response.AudioMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.ChatItemResponse
import com.zomato.chatsdk.chatcorekit.network.response.DocumentMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.EmailMessageData
import com.zomato.chatsdk.chatcorekit.network.response.ImageMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.LocationMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.MessageReader
import com.zomato.chatsdk.chatcorekit.network.response.SessionMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.SnippetMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.StepperData
import com.zomato.chatsdk.chatcorekit.network.response.SystemMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.TableDataResponse
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.UnSupportedBubbleType
import com.zomato.chatsdk.chatcorekit.network.response.VideoMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.ZiaItemResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.ZiaOption
import com.zomato.chatsdk.chatcorekit.network.response.ZiaStatefulMessageBody
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowItem
import com.zomato.chatsdk.chatuikit.data.AudioMessageData
import com.zomato.chatsdk.chatuikit.data.BaseMessageData
import com.zomato.chatsdk.chatuikit.data.ChatTextMessageData
import com.zomato.chatsdk.chatuikit.data.DateSeparatorData
import com.zomato.chatsdk.chatuikit.data.DocumentMessageData
import com.zomato.chatsdk.chatuikit.data.EmailMessageItemData
import com.zomato.chatsdk.chatuikit.data.InteractiveType
import com.zomato.chatsdk.chatuikit.data.MediaMessageData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaState
import com.zomato.chatsdk.chatuikit.data.MediaType
import com.zomato.chatsdk.chatuikit.data.BottomContainerData
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.data.MessageOwnerInfo
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.ParentMessageData
import com.zomato.chatsdk.chatuikit.data.PendingEmailMessageData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.RichContentData
import com.zomato.chatsdk.chatuikit.data.SessionMessageData
import com.zomato.chatsdk.chatuikit.data.SnippetMessageData
import com.zomato.chatsdk.chatuikit.data.SystemMessageData
import com.zomato.chatsdk.chatuikit.data.TableRowData
import com.zomato.chatsdk.chatuikit.data.UploadItem
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveDisplayData
import com.zomato.chatsdk.chatuikit.data.ZiaCardMessageData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveItem
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveListData
import com.zomato.chatsdk.chatuikit.data.ZiaMediaCardMessageData
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaRadioInteractiveChildType
import com.zomato.chatsdk.chatuikit.data.ZiaRichInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaTextBoxInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaTextItem
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.MoleculeType
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeData
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.repositories.data.EmailMessageContainer
import com.zomato.chatsdk.repositories.data.LocationMessageData
import com.zomato.chatsdk.repositories.data.MediaItemData
import com.zomato.chatsdk.repositories.data.PendingMessageEntity
import com.zomato.chatsdk.repositories.data.ReplyEntity
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.repositories.data.TextMessageData
import com.zomato.chatsdk.repositories.data.ZiaMessageData
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.chatsdk.utils.ChatConfigHolder
import com.zomato.chatsdk.utils.ChatFragmentUtils
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.helpers.HtmlImageException
import com.zomato.chatsdk.utils.helpers.HtmlTagException
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.Date

/**
 * Wraps a ChatRepository whose messageStore the instance methods read and write: date groups,
 * lookups by id and appends. The companion builders work only from their arguments and global
 * config. Items built here are mutable objects that the store holds, so later calls such as
 * resetRepliedMessage, disableZiaInteraction and buildAllWindowItems change them in place instead
 * of rebuilding them. Callers see those changes only after the list is handed to the view again.
 */
class ChatMessageCurator(val repo: ChatRepository) {

    /**
     * Builders that need no repository, so they can be called statically. The instance methods
     * below rely on them for reply boxes, option types and the read check.
     */
    companion object {

        /**
         * Maps the attachments of a locally stored email container to attachment molecules for a
         * pending email bubble. A null container or a null attachment list yields an empty list,
         * not null. Each molecule's id is its position as text, so the ids run "0", "1", "2" in
         * attachment order and are unique only within one email.
         */
        fun buildMissedChatMediaModelList(missedMessageMessageContainer: EmailMessageContainer?): ArrayList<ChatMoleculeData> {
            val attachmentMoleculeDataList = arrayListOf<ChatMoleculeData>()
            missedMessageMessageContainer?.attachments?.forEachIndexed { idx, mediaItemEntry ->
                val fileName = mediaItemEntry.metaData?.fileName
                // Every attachment shows the same configured placeholder image. No thumbnail is
                // produced from the file itself.
                val placeholderImage = ChatConfigHolder.attachmentConfig.placeholderImage
                // Only image, video and PDF get their own molecule type. Any other media type, or
                // an attachment without metadata, falls back to the document type, so an unknown
                // file still renders as a generic document.
                val type = when (mediaItemEntry.metaData?.mediaType) {
                    MediaType.IMAGE -> MoleculeType.IMAGE
                    MediaType.VIDEO -> MoleculeType.VIDEO
                    MediaType.PDF -> MoleculeType.PDF
                    else -> MoleculeType.DOCUMENT
                }
                // Download state always starts false and metadata display true. A missing local
                // path becomes an empty string rather than null, so the molecule always has a
                // non-null path to work with.
                val moleculeData = ChatMoleculeData(
                    id = idx.toString(),
                    moleculeType = type,
                    image = placeholderImage,
                    fileName = fileName,
                    isDownloading = false,
                    filePath = mediaItemEntry.localPath ?: "",
                    mediaKey = mediaItemEntry.key,
                    mediaMetaData = mediaItemEntry.metaData,
                    showMetadata = true
                )

                // Molecules keep the container's attachment order, which is also the order of
                // their index-based ids.
                attachmentMoleculeDataList.add(moleculeData)
            }
            // The returned list is fresh on every call, so callers may add to or reorder it
            // without touching the container.
            return attachmentMoleculeDataList
        }

        /**
         * Builds the quoted box shown above a reply from the message being answered.
         * isSentByCurrentUser picks the background, icon and title colours. The border colour
         * follows whether the quoted message's own owner is a sender. Message classes with no
         * branch below log a REPLY_PARSING_FAILED event and return null, so callers must treat
         * null as "no reply box".
         */
        fun buildReplyData(item: BaseMessageData, isSentByCurrentUser: Boolean): ReplyData? {
            // ZIA_SENDER is grouped with SENDER here, so replies to both get the same border
            // colour from getReplyBorderColor.
            val isOwnerSender =
                item.owner.ownerType == SenderType.SENDER || item.owner.ownerType == SenderType.ZIA_SENDER
            val iconColor = ChatColors.getReplyIconColor(isSentByCurrentUser)
            val titleColor = ChatColors.getReplyTitleColor(isSentByCurrentUser)
            val owner = item.owner
            // An empty owner name means the message was sent by the current user
            val ownerName = if (item.owner.ownerName?.text != null) {
                val name = item.owner.ownerName?.text
                if (name != null && name.length == 0) {
                    ChatSDKInit.application.getString(R.string.chat_sdk_owner_you)
                } else {
                    item.owner.ownerName?.text
                }
            } else {
                ChatSDKInit.application.getString(R.string.chat_sdk_owner_you)
            }
            // The owner is rebuilt around this recoloured title instead of reusing the original
            // name object. The reply title can then take the reply colour without changing the
            // quoted message's own owner info, and every other owner field is copied across as it
            // is.
            val ownerTitle = TextData2(ownerName, titleColor)
            val replyOwner = MessageOwnerInfo(
                owner.ownerType,
                owner.clientId,
                owner.ownerId,
                owner.ownerRole,
                owner.ownerImage,
                ownerTitle,
                owner.ownerSubtitle
            )
            val backgroundColor = ChatColors.getReplyBackgroundColor(isSentByCurrentUser)
            val borderColor = ChatColors.getReplyBorderColor(isOwnerSender)
            // Each branch picks a preview text of one to two lines and an optional icon. Every
            // ReplyData carries the quoted message's internal id, or an empty string when it has
            // none. A reply to a bubble built locally, such as one from buildSendingTextMessage
            // whose internal id is null, therefore gets an empty id.
            return when (item) {
                is ChatTextMessageData -> {
                    // Text replies reuse the message's text and keep its left icon code recoloured
                    // for the reply. Among the bubbles built here, only the unsupported-message
                    // text bubbles set a left icon, so for them the warning icon carries over.
                    val text = TextData2(item.text.text, iconColor, minLines = 1, maxLines = 2)
                    val icon = item.leftIcon?.code?.let { IconData(it, color = iconColor) }
                    ReplyData(item.internalMessageId ?: "", replyOwner, icon, text, null, backgroundColor, borderColor)
                }
                is MediaMessageData -> {
                    val caption = item.caption
                    val captionText = caption.text
                    val mediaType = item.mediaType
                    val mediaState = item.mediaState
                    // An empty or missing caption falls back to a type label. Location state wins
                    // over media type, then video, and anything else is labelled a photo. A video
                    // with caption "" shows the video string. A location bubble, whose mediaType
                    // is IMAGE, still shows the location string because the state is checked
                    // first.
                    val title = if (captionText != null && captionText.length != 0) {
                        caption.text
                    } else {
                        val titleRes = if (mediaState == MediaState.LOCATION) R.string.chat_sdk_location
                        else if (mediaType == MediaType.VIDEO) R.string.chat_sdk_video else R.string.chat_sdk_photo
                        ChatSDKInit.application.getString(titleRes)
                    }
                    val text = TextData2(title, iconColor, minLines = 1, maxLines = 2)
                    // The icon follows the same order as the label above, using fixed icon codes:
                    // location first, then video, then the photo code for everything else.
                    val iconCode = if (mediaState == MediaState.LOCATION) "E92B"
                    else if (mediaType == MediaType.VIDEO) "E8A2" else "E94D"
                    val icon = IconData(iconCode, color = iconColor)
                    val id = item.internalMessageId ?: ""
                    val image = item.image
                    // The quoted message's own image object is reused, and its placeholder is
                    // written onto it. The same ImageData2 instance is therefore shared by the
                    // message and its reply box, and the message's image gains that placeholder
                    // too.
                    image.placeholder = item.placeholder
                    ReplyData(id, replyOwner, icon, text, image, backgroundColor, borderColor)
                }
                is ZiaCardMessageData -> {
                    // Zia cards quote only the title of their first card text. With no card texts
                    // the reply text is null, and a card reply never has an icon or an image.
                    val firstText: ZiaTextItem? = ListUtils2.getItemAt(0, item.cardTexts)
                    val title = firstText?.title?.text
                    val text = TextData2(title, iconColor, minLines = 1, maxLines = 2)
                    ReplyData(item.internalMessageId ?: "", replyOwner, null, text, null, backgroundColor, borderColor)
                }
                is AudioMessageData -> {
                    val caption = item.caption
                    val captionText = caption.text
                    // Audio without a caption shows its formatted duration instead. A missing
                    // duration is formatted from 0, so the preview still has text even when the
                    // server sent no media info.
                    val title = if (captionText != null && captionText.length != 0) {
                        caption.text
                    } else {
                        TimeFormatter.formatDuration((item.mediaMetaData?.duration ?: 0).toLong())
                    }
                    val text = TextData2(title, iconColor, minLines = 1, maxLines = 2)
                    val id = item.internalMessageId ?: ""
                    val icon = IconData("E967", color = iconColor)
                    ReplyData(id, replyOwner, icon, text, null, backgroundColor, borderColor)
                }
                is DocumentMessageData -> {
                    val documentName = item.documentName
                    val nameText = documentName?.text
                    // Documents show their name, or the localized document label when the name is
                    // missing or empty. The icon is always the fixed document icon code.
                    val title = if (nameText != null && nameText.length != 0) {
                        documentName?.text
                    } else {
                        ChatSDKInit.application.getString(R.string.chat_sdk_doc)
                    }
                    val text = TextData2(title, iconColor, minLines = 1, maxLines = 2)
                    val id = item.internalMessageId ?: ""
                    val icon = IconData("E9BC", color = iconColor)
                    ReplyData(id, replyOwner, icon, text, null, backgroundColor, borderColor)
                }
                is EmailMessageItemData -> {
                    val htmlSpanned = item.htmlSpanned
                    // The preview tries four sources in order: the rendered HTML as plain text,
                    // then the plain body, then a generic email label when only an unrendered HTML
                    // string exists, then a files label when only attachments exist. An email with
                    // none of these previews as an empty string.
                    val title = if (htmlSpanned != null && htmlSpanned.length > 0) {
                        htmlSpanned.toString()
                    } else {
                        val bodyText = item.bodyText
                        val body = bodyText.text
                        if (body != null && body.length > 0) {
                            bodyText.text
                        } else {
                            val htmlBody = item.htmlBody
                            if (htmlBody != null && htmlBody.length > 0) {
                                ChatSDKInit.application.getString(R.string.chat_email_message)
                            } else {
                                val attachments = item.attachments
                                if (attachments != null && attachments.size > 0) {
                                    ChatSDKInit.application.getString(R.string.chat_files)
                                } else {
                                    ""
                                }
                            }
                        }
                    }
                    val text = TextData2(title, iconColor, minLines = 1, maxLines = 2)
                    ReplyData(item.internalMessageId ?: "", replyOwner, null, text, null, backgroundColor, borderColor)
                }
                is PendingEmailMessageData -> {
                    // Pending emails carry no HTML, so only the body, then the attachments label,
                    // then an empty string are tried. This mirrors the last steps of the branch
                    // above.
                    val bodyText = item.bodyText
                    val body = bodyText.text
                    val title = if (body != null && body.length > 0) {
                        bodyText.text
                    } else {
                        val attachments = item.attachments
                        if (attachments != null && attachments.size > 0) {
                            ChatSDKInit.application.getString(R.string.chat_files)
                        } else {
                            ""
                        }
                    }
                    val text = TextData2(title, iconColor, minLines = 1, maxLines = 2)
                    ReplyData(item.internalMessageId ?: "", replyOwner, null, text, null, backgroundColor, borderColor)
                }
                else -> {
                    // The whole item is sent with the event as its toString text, and no reply box
                    // is built.
                    AnalyticsTracker2.trackEvent("REPLY_PARSING_FAILED", item.toString())
                    null
                }
            }
        }

        /**
         * Flattens a reply box into the entity stored with pending messages and carried in
         * requests, in this order: id, preview text, image url, icon code, owner name, owner id
         * and client id. Colours and the owner type are dropped. addPendingMessages later rebuilds
         * them from the entity fields and the current-user check.
         */
        fun buildReplyEntity(replyData: ReplyData): ReplyEntity {
            val owner = replyData.owner
            return ReplyEntity(
                replyData.id,
                replyData.text.text,
                replyData.image?.url,
                replyData.icon?.code,
                owner.ownerName?.text,
                owner.ownerId,
                owner.clientId
            )
        }

        /**
         * Builds the bubble shown the moment the user sends a text, before any server data exists.
         * Its status is SENDING, its internal id is null, it is not marked read, and its owner is
         * always the current user as SENDER. The ids are taken from the core kit's user data, and
         * messageId is the id supplied by the caller.
         */
        fun buildSendingTextMessage(
            message: String,
            messageId: String,
            replyData: ReplyData?,
            clientData: SendingMessageClientData?
        ): ChatTextMessageData {
            // One clock reading serves as both the stored timestamp and the displayed time, so the
            // two always agree.
            val currentTimeMillis = System.currentTimeMillis()
            // A missing feature config counts as enabled for both the tail and forwarding, because
            // only an explicit false turns either of them off.
            val showTail = ChatConfigHolder.featureConfig?.showTail != false
            val enableForward = ChatConfigHolder.featureConfig?.enableForward != false
            val tagText = clientData?.tagText
            // A tag is shown only when the client data has a non-blank tag. A null, empty or
            // all-space tag gives no tag at all.
            val ownerTag = if (tagText != null && !tagText.isBlank()) {
                TextData2(clientData?.tagText, ChatColors.getSenderTagColor())
            } else {
                null
            }
            // The chat version is compared with the exact string "chat_v2". Any other value, or a
            // missing feature config, selects the older layout.
            val isChatV2 = ChatConfigHolder.featureConfig?.chatVersion == "chat_v2"
            val userImageUrl = if (isChatV2) com.zomato.chatsdk.chatcorekit.utils.ChatUtils.getUserData().userImageUrl else null
            val text = TextData2(message, ChatColors.getMessageTextColor(), minLines = 1, maxLines = 2)
            val bubbleColor = ChatColors.getBubbleColor()
            // Texts longer than 512 characters are flagged as long. A message of exactly 512
            // characters is still short, while one of 513 is not.
            val isShortText = message.length <= 512
            val ownerType = SenderType.SENDER
            val clientId = com.zomato.chatsdk.chatcorekit.utils.ChatUtils.getUserData().clientId
            val userId = com.zomato.chatsdk.chatcorekit.utils.ChatUtils.getUserData().userId
            // In v2 the owner name is the user's own name and the picture is the user's image URL.
            // Outside v2 the name slot holds the tag text, which may be null, and there is no
            // picture.
            val ownerName = if (isChatV2) TextData2(com.zomato.chatsdk.chatcorekit.utils.ChatUtils.getUserData().userName) else ownerTag
            val ownerImage = if (userImageUrl != null) ImageData2(userImageUrl) else null
            val owner = MessageOwnerInfo(
                ownerType = ownerType,
                clientId = clientId,
                ownerId = userId,
                ownerImage = ownerImage,
                ownerName = ownerName
            )
            val status = DeliveryStatus.SENDING
            val statusColor = ChatColors.getDeliveryStatusColor(status)
            // Time and status colours come from the current theme and ChatColors. A theme without
            // timestamp config leaves the timestamp colour null.
            val timeText = TimeFormatter.formatTime(currentTimeMillis)
            val timestampColor = ChatConfigHolder.chatTheme?.theme?.timestampConfig?.textColor
            val timestampText = TextData2(timeText, timestampColor, minLines = 1, maxLines = 2)
            val borderColor = ChatColors.getBubbleStrokeColor()
            val highlightColor = ChatColors.getHighlightColor(SenderType.SENDER)
            // Forwarding is offered only outside v2, even when the config enables it. The owner
            // tag is passed in both layouts.
            return ChatTextMessageData(
                text = text,
                bubbleColor = bubbleColor,
                isShortText = isShortText,
                messageId = messageId,
                internalMessageId = null,
                timestampText = timestampText,
                timestamp = currentTimeMillis,
                owner = owner,
                replyData = replyData,
                deliveryStatus = status,
                deliveryStatusColor = statusColor,
                isRead = null,
                borderColor = borderColor,
                highlightColor = highlightColor,
                isForwardEnabled = enableForward && !isChatV2,
                showTail = showTail,
                isChatV2 = isChatV2,
                ownerTag = ownerTag
            )
        }

        /**
         * Decides how one Zia option renders. An option gets the rich type only when it has text
         * and its content is a table or a TextData2. Everything else renders as a normal option,
         * including a table or text option that has no text.
         */
        fun buildOptionType(option: ZiaOption): InteractiveType {
            val content = option.content
            if (content is TableDataResponse) {
                val text = option.text
                if (text != null) {
                    val title = content.title
                    // Rows missing a key or a value are dropped, so a table with rows (a, 1) and
                    // (b, null) shows one row. A null item list leaves the rows null rather than
                    // empty, and RichContentData receives that null.
                    val rows = content.items?.mapNotNull { row ->
                        val key = row.key
                        val value = row.value
                        if (key != null && value != null) TableRowData(key, value) else null
                    }
                    val richContent = RichContentData(title, rows, null)
                    return ZiaRichInteractiveType(text = text, content = richContent)
                }
            } else if (content is TextData2) {
                val text = option.text
                if (text != null) {
                    // For text content the rich data holds only the text, with no title and no
                    // rows.
                    return ZiaRichInteractiveType(text = text, content = RichContentData(null, null, content))
                }
            }
            return ZiaNormalInteractiveType()
        }

        /**
         * Maps a stateful Zia item's type string to an interactive type. A "stepper" item needs
         * StepperData in its entry config to carry a maximum value. Without it, the item falls
         * back to the normal type, as any unknown or null type does.
         */
        fun getInteractiveType(item: ZiaItemResponse): InteractiveType {
            when (item.type) {
                "stepper" -> {
                    // The safe cast means a stepper whose config is of another class quietly
                    // becomes a normal item instead of failing.
                    val stepperData = item.data?.entryData?.config as? StepperData
                    if (stepperData != null) {
                        return ZiaStepperInteractiveType(maxValue = stepperData.maxValue)
                    }
                }
                "textBox" -> return ZiaTextBoxInteractiveType()
                "normal" -> return ZiaNormalInteractiveType()
                "radio" -> return ZiaRadioInteractiveChildType()
            }
            return ZiaNormalInteractiveType()
        }

        /**
         * Returns true as soon as any reader is the current user, matched by client id as Int and
         * by user id. A null or empty reader list gives false.
         */
        fun isReadByCurrentUser(readers: List<MessageReader>?): Boolean {
            if (readers != null) {
                for (reader in readers) {
                    // toInt truncates a fractional client id before the comparison, the same
                    // conversion buildMessageBody uses for senders.
                    if (ChatFragmentUtils.isCurrentUser(reader.clientId?.toInt(), reader.userId)) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Builds the rows to insert for one newly stored item: an optional date separator, then the
     * message, then its snippet rows. The item must already be in repo.messageStore, because the
     * separator decision reads its date group. e.data must be a BaseMessageData or the cast
     * throws.
     */
    fun buildWindowItems(
        e: ChatWindowItem
    ): ArrayList<RecyclerItemData> {
        val inbetweenList = ArrayList<RecyclerItemData>()
        val dateGroup = repo.messageStore.findDateGroup(e)
        val firstMessage = e.data as BaseMessageData
        // A separator is added only when this message is the only one in its date group, meaning
        // it opened a new day. A second message on the same day gets none. No separator is added
        // when the feature config sets showDateSeparator to false, or when the store finds no
        // group.
        if (dateGroup != null && dateGroup.items.size == 1 &&
            ChatConfigHolder.featureConfig?.showDateSeparator != false
        ) {
            val dayStart = TimeFormatter.startOfDay(Date(firstMessage.timestamp))
            // The separator is flagged when the store holds a single date group. This matches
            // buildAllWindowItems, which flags only the first separator.
            val isOnlychat = repo.messageStore.dateGroups.size == 1
            inbetweenList.add(DateSeparatorData(TimeFormatter.formatDate(dayStart), isOnlychat))
        }

        // The new message is marked last overall and last of its run. The message before it keeps
        // the flags it had; only buildAllWindowItems recomputes them across the whole list.
        firstMessage.isLastItem = true
        firstMessage.isLastInGroup = true
        inbetweenList.add(firstMessage)
        // Snippet rows follow their message directly, in the order the ChatWindowItem holds them.
        e.snippets?.let {
            inbetweenList.addAll(it)
        }
        return inbetweenList
    }

    /**
     * Converts one server message into a window item, or returns null. Content is tested against
     * each known body type in a fixed order, and the method returns at the first match. Content
     * that matches none, including Zia bodies whose title, options, flow id or media do not fit,
     * reaches the decode-failure event and returns null. Quoted messages are built by calling this
     * method on the replied message, so a chain of quoted replies is built down to its full depth.
     */
    fun buildMessageBody(messageBody: ChatItemResponse): ChatWindowItem? {
        // Whether the sender is the logged-in user decides the owner side, tag versus name, the
        // delivery status and the read flag below. The client id is converted with toInt, so a
        // fractional value is truncated.
        val chatMessageUtilsRes = ChatFragmentUtils.isCurrentUser(messageBody.senderInfo?.clientId?.toInt(), messageBody.senderInfo?.userId)

        val chatUserId: Number? = messageBody.senderInfo?.clientId
        val senderUserId = messageBody.senderInfo?.userId

        val messageId = messageBody.messageId

        val readTimestamp: Number? = messageBody.timestamp

        // All four fields are required. If any is null the method skips every branch and returns
        // null without logging anything.
        if (chatUserId != null && senderUserId != null && messageId != null && readTimestamp != null) {
            val timestamp = readTimestamp.toLong()
            val clientId = chatUserId.toInt()

            val owner = if (chatMessageUtilsRes) SenderType.SENDER else SenderType.RECEIVER

            val ownerRole = messageBody.senderInfo?.role

            // Own messages show the sender tag, and only when it is non-empty. Other people's
            // messages always show the sender's name in the name colour, even when that name is
            // null.
            val message = if (chatMessageUtilsRes) {
                val tag = messageBody.senderInfo?.tagText?.text
                if (tag != null && tag.length != 0) {
                    TextData2(messageBody.senderInfo?.tagText?.text, ChatColors.getSenderTagColor())
                } else {
                    null
                }
            } else {
                TextData2(messageBody.senderInfo?.name, ChatColors.getSenderNameColor())
            }

            val ownerSubtitle = messageBody.senderInfo?.subtitle
            val ownerImage = messageBody.senderInfo?.image

            val messageInfoOwner = MessageOwnerInfo(
                owner,
                clientId,
                senderUserId,
                ownerRole,
                ownerImage,
                message,
                ownerSubtitle
            )

            // Delivery status exists only for the user's own messages. A status string wins when
            // present: "read" maps to READ, "delivered" to DELIVERED, "awaiting" to FAILED, and
            // any other string to DELIVERED. Without a string, isRead true gives READ and anything
            // else gives DELIVERED. Received messages get a null status.
            val messageStatus = if (chatMessageUtilsRes) {
                if (messageBody.status != null) {
                    when (messageBody.status) {
                        "read" -> DeliveryStatus.READ
                        "delivered" -> DeliveryStatus.DELIVERED
                        "awaiting" -> DeliveryStatus.FAILED
                        else -> DeliveryStatus.DELIVERED
                    }
                } else if (messageBody.isRead == true) {
                    DeliveryStatus.READ
                } else {
                    DeliveryStatus.DELIVERED
                }
            } else null

            // The colour comes from the status above, including the null status of received
            // messages.
            val messageSourceApi = ChatColors.getDeliveryStatusColor(messageStatus)

            // This flag holds whether the current user has read someone else's message. It is null
            // for the user's own messages, whose progress is shown by deliveryStatus instead.
            val isReadByOthers: Boolean? =
                if (chatMessageUtilsRes) null
                else isReadByCurrentUser(messageBody.readInfo?.readers)

            val repliedMessage = messageBody.repliedMessage
            // The quoted message arrives as a full response and is built by a recursive call. If
            // that call yields nothing or a non-BaseMessageData, there is no reply box. The reply
            // colours depend on whether the replying message is the user's own.
            val replyBoxRepliedMessage = if (repliedMessage != null) {
                val replyItem = buildMessageBody(repliedMessage)?.data as? BaseMessageData
                if (replyItem != null) buildReplyData(replyItem, chatMessageUtilsRes) else null
            } else {
                null
            }

            // The server's ui config may override the border and highlight colours. When it does
            // not, both come from the owner side, while the text and bubble colours always do.
            val messageDate = CuratorUiMapper.buildTimestampText(owner, timestamp)
            val rightColor = messageBody.uiConfig?.borderColor ?: ChatColors.getBorderColor(owner)
            val senderNameColor = messageBody.uiConfig?.highlightColor ?: ChatColors.getHighlightColor(owner)
            val messageTextColorRes = ChatColors.getMessageTextColor(owner)
            val messageBackgroundRes = ChatColors.getBubbleColor(owner)
            // UploadItem always wraps the response's upload items, even when they are null, so
            // every message built below carries an UploadItem.
            val uploadItem = UploadItem(messageBody.uploadItems?.items)
            val showChatTail = ChatConfigHolder.featureConfig?.showTail != false
            val enableForward = ChatConfigHolder.featureConfig?.enableForward != false
            val enableChatV2 = ChatConfigHolder.featureConfig?.chatVersion == "chat_v2"

            //plain text message
            val dismissData = messageBody.content?.data as? TextMessageBody
            // Every content branch below repeats the same owner, reply, status and config wiring.
            // Only the fields specific to the payload differ, so a change to the shared wiring has
            // to be made in each branch.
            if (dismissData != null) {
                val dismissTextData = TextData2(
                    dismissData.text,
                    messageTextColorRes,
                    minLines = 1,
                    maxLines = 2
                )
                val text = dismissData.text
                // A null text counts as short; otherwise the 512-character threshold applies.
                val isShortText = text == null || text.length <= 512

                // In v2 the bubble shows the sender's name as its display name on both sides, in
                // the tag colour for own messages and the name colour for others. The owner image
                // becomes the display image. This mutates messageInfoOwner, which belongs to this
                // message only.
                if (enableChatV2) {
                    //for v2
                    val v2Text = messageBody.senderInfo?.name
                    messageInfoOwner.displayName = TextData2(
                        v2Text,
                        if (chatMessageUtilsRes) ChatColors.getSenderTagColor() else ChatColors.getSenderNameColor()
                    )
                    messageInfoOwner.displayImage = messageInfoOwner.ownerImage
                }

                val internalMessageId = messageBody.internalMessageId
                val statusIcon = messageBody.uiConfig?.statusIcon
                val alertData = messageBody.alertData
                // Forwarding is disabled in v2 regardless of the config, as in every bubble built
                // here.
                val isForwardEnabled = enableForward && !enableChatV2
                // Text, image, video, audio, document and unsupported bubbles get their button
                // from CuratorUiMapper.buildButton. Email and location build theirs inline further
                // down.
                val button = CuratorUiMapper.buildButton(messageBody.buttonContainer)
                // The owner tag passes through only in v2. Outside v2 it stays null, and an own
                // message's tag appears in the owner name instead.
                val ownerTag = if (enableChatV2) messageBody.senderInfo?.tagText else null

                val chatMessageData = ChatTextMessageData(
                    text = dismissTextData,
                    bubbleColor = messageBackgroundRes,
                    isShortText = isShortText,
                    messageId = messageId,
                    internalMessageId = internalMessageId,
                    timestampText = messageDate,
                    timestamp = timestamp,
                    owner = messageInfoOwner,
                    replyData = replyBoxRepliedMessage,
                    deliveryStatus = messageStatus,
                    deliveryStatusColor = messageSourceApi,
                    uploadItem = uploadItem,
                    isRead = isReadByOthers,
                    statusIcon = statusIcon,
                    alertData = alertData,
                    button = button,
                    borderColor = rightColor,
                    highlightColor = senderNameColor,
                    isForwardEnabled = isForwardEnabled,
                    showTail = showChatTail,
                    isChatV2 = enableChatV2,
                    ownerTag = ownerTag
                )

                return ChatWindowItem(chatMessageData)
            }

            //if message is an image
            val chatHistoryImageData = messageBody.content?.data as? ImageMessageBody
            // Image messages start in TO_BE_DOWNLOADED with no metadata. A missing url becomes an
            // empty string, and the server's width, height and key are carried on the image.
            if (chatHistoryImageData != null) {
                val imageData = ImageData2(
                    chatHistoryImageData.url ?: "",
                    width = chatHistoryImageData.width,
                    height = chatHistoryImageData.height,
                    mediaKey = chatHistoryImageData.key
                )

                // Auto-download is read from the global config when the item is built, so a later
                // change does not reach bubbles that already exist.
                val autoDownload = ChatConfigHolder.isAutoDownloadEnabled

                val textData = TextData2(
                    chatHistoryImageData.caption,
                    messageTextColorRes,
                    minLines = 1,
                    maxLines = 2
                )

                val caption = chatHistoryImageData.caption
                // A missing caption counts as empty and therefore as short.
                val isShortText = (caption ?: "").length <= 512

                val mediaState = MediaState.TO_BE_DOWNLOADED

                if (enableChatV2) {
                    //for v2
                    val v2Text = messageBody.senderInfo?.name
                    messageInfoOwner.displayName = TextData2(
                        v2Text,
                        if (chatMessageUtilsRes) ChatColors.getSenderTagColor() else ChatColors.getSenderNameColor()
                    )
                    messageInfoOwner.displayImage = messageInfoOwner.ownerImage
                }

                val internalMessageId = messageBody.internalMessageId
                val statusIcon = messageBody.uiConfig?.statusIcon
                val alertData = messageBody.alertData
                val mediaKey = chatHistoryImageData.key
                val mediaAccessbleType = MediaType.IMAGE
                val isForwardEnabled = enableForward && !enableChatV2
                val button = CuratorUiMapper.buildButton(messageBody.buttonContainer)
                val ownerTag = if (enableChatV2) messageBody.senderInfo?.tagText else null

                val chatMessageData = MediaMessageData(
                    image = imageData,
                    mediaState = mediaState,
                    autoDownload = autoDownload,
                    caption = textData,
                    bubbleColor = messageBackgroundRes,
                    isShortText = isShortText,
                    messageId = messageId,
                    internalMessageId = internalMessageId,
                    timestampText = messageDate,
                    timestamp = timestamp,
                    owner = messageInfoOwner,
                    replyData = replyBoxRepliedMessage,
                    deliveryStatus = messageStatus,
                    deliveryStatusColor = messageSourceApi,
                    uploadItem = uploadItem,
                    mediaMetaData = null,
                    isRead = isReadByOthers,
                    statusIcon = statusIcon,
                    alertData = alertData,
                    button = button,
                    borderColor = rightColor,
                    mediaKey = mediaKey,
                    mediaType = mediaAccessbleType,
                    highlightColor = senderNameColor,
                    isForwardEnabled = isForwardEnabled,
                    showTail = showChatTail,
                    isChatV2 = enableChatV2,
                    ownerTag = ownerTag
                )
                return ChatWindowItem(chatMessageData)
            }

            // email message: text or html body with optional attachments
            val emailMessageDataList = messageBody.content?.data as? EmailMessageData

            if (emailMessageDataList != null) {

                val moleculeDataList: ArrayList<ChatMoleculeData> = ArrayList()
                // Attachment types are matched after uppercasing, so "pdf" and "PDF" both become
                // PDF, and anything other than image, video or pdf becomes a document. Every
                // attachment of one email gets the same id: the message's internal id turned into
                // text, which is "null" when that id is absent.
                emailMessageDataList.items?.forEach { item ->

                    val type = when (item.type?.uppercase()) {
                        "IMAGE" -> MoleculeType.IMAGE
                        "VIDEO" -> MoleculeType.VIDEO
                        "PDF" -> MoleculeType.PDF
                        else -> MoleculeType.DOCUMENT
                    }
                    val moleculeData = ChatMoleculeData(
                        id = messageBody.internalMessageId.toString(),
                        moleculeType = type,
                        image = ChatConfigHolder.attachmentConfig.placeholderImage,
                        fileName = item.fileName,
                        isDownloading = false,
                        filePath = item.url ?: "",
                        mediaKey = item.key,
                        mediaMetaData = MediaMetaData(duration = item.mediaInfo?.duration, isLocal = false),
                        showMetadata = true
                    )

                    moleculeDataList.add(moleculeData)
                }

                // an html body is converted to a span
                var htmlTextData: Spanned? = if (emailMessageDataList.contentType.equals("text/html", ignoreCase = true)) {
                    // Parsing uses the shared image getter and tag handler from ChatUtils. On API
                    // 24 and above the legacy mode flag is passed; below it, the older overload is
                    // used. Any exception leaves the span null. HtmlImageException and
                    // HtmlTagException are not logged, and every other exception is reported to
                    // analytics.
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(
                                emailMessageDataList.body,
                                Html.FROM_HTML_MODE_LEGACY,
                                ChatUtils.htmlImageGetter,
                                ChatUtils.htmlTagHandler
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            Html.fromHtml(emailMessageDataList.body, ChatUtils.htmlImageGetter, ChatUtils.htmlTagHandler)
                        }
                    } catch (e: Exception) {
                        if (e !is HtmlImageException && e !is HtmlTagException) {
                            AnalyticsTracker2.logException(e)
                        }
                        null
                    }
                } else {
                    null
                }

                val emailChatV2 = ChatConfigHolder.featureConfig?.chatVersion == "chat_v2"

                // A span is kept only for text/html content, compared ignoring case; for any other
                // content type the span is null.
                if (!emailMessageDataList.contentType.equals("text/html", ignoreCase = true)) {
                    htmlTextData = null
                }

                // The raw HTML string is kept alongside the span. When parsing failed and the span
                // is null, buildReplyData can still see the HTML body and preview it with the
                // generic email label.
                val messageBodyHtmlString =
                    if (emailMessageDataList.contentType.equals("text/html", ignoreCase = true)) emailMessageDataList.body else null

                // The collapsed line count comes from global config and is passed through
                // unchanged.
                val collapsedLines = ChatConfigHolder.emailCollapsedLines

                // The legacy layout is used exactly when the chat is not v2.
                val isLegacyLayout = !emailChatV2

                // Only text/plain content fills bodyText. HTML gets a TextData2 with null text,
                // and so does any other content type, so an email of an unknown type shows neither
                // a body nor a span, only its attachments.
                val messageBodyText: TextData2 =
                    if (emailMessageDataList.contentType.equals("text/plain", ignoreCase = true)) {
                        TextData2(
                            emailMessageDataList.body,
                            messageTextColorRes,
                            minLines = 1,
                            maxLines = 2
                        )
                    } else {
                        TextData2(null)
                    }

                val messageText = emailMessageDataList.body
                // Shortness is measured on the raw body, markup included. A short visible text
                // wrapped in long HTML can therefore still count as long.
                val isShortText = (messageText ?: "").length <= 512

                if (emailChatV2) {
                    //for v2
                    val v2Text = messageBody.senderInfo?.name
                    messageInfoOwner.displayName = TextData2(
                        v2Text,
                        if (chatMessageUtilsRes) ChatColors.getSenderTagColor() else ChatColors.getSenderNameColor()
                    )
                    messageInfoOwner.displayImage = messageInfoOwner.ownerImage
                }

                val internalMessageId = messageBody.internalMessageId
                val deliveredTimeStamp = messageBody.uiConfig?.statusIcon
                val alertData = messageBody.alertData
                val isForwardEnabled = enableForward && !emailChatV2

                val buttonContainer = messageBody.buttonContainer
                // Email and location bubbles fill in the button defaults here rather than through
                // CuratorUiMapper.buildButton. A missing type becomes "solid" and a missing size
                // becomes "medium", written onto the response's own button object. A container
                // whose button is null still produces a BottomContainerData wrapping null.
                val button = if (buttonContainer == null) {
                    null
                } else {
                    val buttonData = buttonContainer.button
                    buttonData?.apply {
                        type = type ?: "solid"
                        size = size ?: "medium"
                    }
                    BottomContainerData(buttonData)
                }

                val ownerTag = if (emailChatV2) messageBody.senderInfo?.tagText else null

                val chatMessageData = EmailMessageItemData(
                    attachments = moleculeDataList,
                    htmlBody = messageBodyHtmlString,
                    htmlSpanned = htmlTextData,
                    collapsedLines = collapsedLines,
                    bodyText = messageBodyText,
                    bubbleColor = messageBackgroundRes,
                    isShortText = isShortText,
                    messageId = messageId,
                    internalMessageId = internalMessageId,
                    timestampText = messageDate,
                    timestamp = timestamp,
                    owner = messageInfoOwner,
                    replyData = replyBoxRepliedMessage,
                    deliveryStatus = messageStatus,
                    deliveryStatusColor = messageSourceApi,
                    uploadItem = uploadItem,
                    isRead = isReadByOthers,
                    statusIcon = deliveredTimeStamp,
                    alertData = alertData,
                    button = button,
                    borderColor = rightColor,
                    isLegacyLayout = isLegacyLayout,
                    highlightColor = senderNameColor,
                    isForwardEnabled = isForwardEnabled,
                    showTail = showChatTail,
                    isChatV2 = emailChatV2,
                    ownerTag = ownerTag
                )

                return ChatWindowItem(chatMessageData)
            }

            //if message is a video
            val mediaData = messageBody.content?.data as? VideoMessageBody
            // Video messages mirror image messages but carry the duration from mediaInfo in a
            // non-local metadata object. A missing url becomes an empty string in the ImageData2.
            if (mediaData != null) {
                val imageData = ImageData2(
                    mediaData.url ?: "",
                    width = mediaData.width,
                    height = mediaData.height,
                    mediaKey = mediaData.key
                )

                val autoDownload = ChatConfigHolder.isAutoDownloadEnabled

                val textData = TextData2(
                    mediaData.caption,
                    messageTextColorRes,
                    minLines = 1,
                    maxLines = 2
                )

                val caption = mediaData.caption
                val isShortText = (caption ?: "").length <= 512

                val mediaState = MediaState.TO_BE_DOWNLOADED

                if (enableChatV2) {
                    //for v2
                    val v2Text = messageBody.senderInfo?.name
                    messageInfoOwner.displayName = TextData2(
                        v2Text,
                        if (chatMessageUtilsRes) ChatColors.getSenderTagColor() else ChatColors.getSenderNameColor()
                    )
                    messageInfoOwner.displayImage = messageInfoOwner.ownerImage
                }

                val internalMessageId = messageBody.internalMessageId
                // A missing mediaInfo leaves the duration null, unlike the reply preview, which
                // falls back to 0 for audio.
                val metaData = MediaMetaData(duration = mediaData.mediaInfo?.duration, isLocal = false)
                val deliveredTime = messageBody.uiConfig?.statusIcon
                val alertData = messageBody.alertData
                val mediaKey = mediaData.key
                val mediaAccessbleType = MediaType.VIDEO
                val isForwardEnabled = enableForward && !enableChatV2
                val button = CuratorUiMapper.buildButton(messageBody.buttonContainer)
                val ownerTag = if (enableChatV2) messageBody.senderInfo?.tagText else null

                val chatMessageData = MediaMessageData(
                    image = imageData,
                    mediaState = mediaState,
                    autoDownload = autoDownload,
                    caption = textData,
                    bubbleColor = messageBackgroundRes,
                    isShortText = isShortText,
                    messageId = messageId,
                    internalMessageId = internalMessageId,
                    timestampText = messageDate,
                    timestamp = timestamp,
                    owner = messageInfoOwner,
                    replyData = replyBoxRepliedMessage,
                    deliveryStatus = messageStatus,
                    deliveryStatusColor = messageSourceApi,
                    uploadItem = uploadItem,
                    mediaMetaData = metaData,
                    isRead = isReadByOthers,
                    statusIcon = deliveredTime,
                    alertData = alertData,
                    button = button,
                    borderColor = rightColor,
                    mediaKey = mediaKey,
                    mediaType = mediaAccessbleType,
                    highlightColor = senderNameColor,
                    isForwardEnabled = isForwardEnabled,
                    showTail = showChatTail,
                    isChatV2 = enableChatV2,
                    ownerTag = ownerTag
                )
                return ChatWindowItem(chatMessageData)
            }

            //if message is audio
            val createMessageAudioSimpleData = messageBody.content?.data as? AudioMessageBody
            // Audio messages keep the url as a plain string, which is empty when missing, and take
            // the wave colour from the owner side.
            if (createMessageAudioSimpleData != null) {
                val voiceMessage = createMessageAudioSimpleData.url ?: ""
                val mediaComponentData =
                    MediaMetaData(duration = createMessageAudioSimpleData.mediaInfo?.duration, isLocal = false)
                val textData = TextData2(
                    createMessageAudioSimpleData.caption,
                    messageTextColorRes,
                    minLines = 1,
                    maxLines = 2
                )
                val caption = createMessageAudioSimpleData.caption
                val isShortText = (caption ?: "").length <= 512

                if (enableChatV2) {
                    //for v2
                    val v2Text = messageBody.senderInfo?.name
                    messageInfoOwner.displayName = TextData2(
                        v2Text,
                        if (chatMessageUtilsRes) ChatColors.getSenderTagColor() else ChatColors.getSenderNameColor()
                    )
                    messageInfoOwner.displayImage = messageInfoOwner.ownerImage
                }

                val internalMessageId = messageBody.internalMessageId
                val statusIcon = messageBody.uiConfig?.statusIcon
                val alertData = messageBody.alertData
                val mediaKey = createMessageAudioSimpleData.key
                // The wave colour follows the owner side here, whereas restored pending audio
                // always uses the sender wave colour.
                val waveColor = ChatColors.getAudioWaveColor(owner)
                val isForwardEnabled = enableForward && !enableChatV2
                val button = CuratorUiMapper.buildButton(messageBody.buttonContainer)
                val ownerTag = if (enableChatV2) messageBody.senderInfo?.tagText else null

                val chatMessageData = AudioMessageData(
                    mediaMetaData = mediaComponentData,
                    url = voiceMessage,
                    caption = textData,
                    bubbleColor = messageBackgroundRes,
                    isShortText = isShortText,
                    uploadItem = uploadItem,
                    replyData = replyBoxRepliedMessage,
                    deliveryStatus = messageStatus,
                    deliveryStatusColor = messageSourceApi,
                    isRead = isReadByOthers,
                    messageId = messageId,
                    internalMessageId = internalMessageId,
                    owner = messageInfoOwner,
                    timestampText = messageDate,
                    timestamp = timestamp,
                    statusIcon = statusIcon,
                    alertData = alertData,
                    button = button,
                    borderColor = rightColor,
                    mediaKey = mediaKey,
                    waveColor = waveColor,
                    highlightColor = senderNameColor,
                    isForwardEnabled = isForwardEnabled,
                    showTail = showChatTail,
                    isChatV2 = enableChatV2,
                    ownerTag = ownerTag
                )
                return ChatWindowItem(chatMessageData)
            }

            // if message is document
            val messageDocSimpleData = messageBody.content?.data as? DocumentMessageBody

            // Document messages: a missing name falls back to the localized document label, and
            // the size goes into metadata. The icon colour and placeholder image come from global
            // settings.
            if (messageDocSimpleData != null) {
                val documentUrl = messageDocSimpleData.url ?: ""

                val textData = TextData2(
                    messageDocSimpleData.caption,
                    messageTextColorRes,
                    minLines = 1,
                    maxLines = 2
                )
                val caption = messageDocSimpleData.caption
                val isShortText = (caption ?: "").length <= 512

                if (enableChatV2) {
                    //for v2
                    val v2Text = messageBody.senderInfo?.name
                    messageInfoOwner.displayName = TextData2(
                        v2Text,
                        if (chatMessageUtilsRes) ChatColors.getSenderTagColor() else ChatColors.getSenderNameColor()
                    )
                    messageInfoOwner.displayImage = messageInfoOwner.ownerImage
                }

                val internalMessageId = messageBody.internalMessageId
                val statusIcon = messageBody.uiConfig?.statusIcon
                val alertData = messageBody.alertData
                val mediaKey = messageDocSimpleData.key
                val documentIconColor = ChatSDKInit.documentIconColor
                val documentImage = ChatConfigHolder.documentConfig.placeholderImage
                // Only a null name triggers the label; an empty name is kept as it is, while
                // buildReplyData treats an empty name like a missing one.
                val documentName = messageDocSimpleData.documentInfo?.name
                    ?: ChatSDKInit.application.getString(R.string.chat_sdk_doc)
                val docTextData = TextData2(
                    documentName,
                    messageTextColorRes,
                    minLines = 1,
                    maxLines = 2
                )
                val metaData = MediaMetaData(size = messageDocSimpleData.metadata?.size, isLocal = false)
                val isForwardEnabled = enableForward && !enableChatV2
                val button = CuratorUiMapper.buildButton(messageBody.buttonContainer)
                val ownerTag = if (enableChatV2) messageBody.senderInfo?.tagText else null

                val chatMessageData = DocumentMessageData(
                    url = documentUrl,
                    caption = textData,
                    bubbleColor = messageBackgroundRes,
                    isShortText = isShortText,
                    uploadItem = uploadItem,
                    replyData = replyBoxRepliedMessage,
                    deliveryStatus = messageStatus,
                    deliveryStatusColor = messageSourceApi,
                    isRead = isReadByOthers,
                    messageId = messageId,
                    internalMessageId = internalMessageId,
                    owner = messageInfoOwner,
                    timestampText = messageDate,
                    timestamp = timestamp,
                    statusIcon = statusIcon,
                    alertData = alertData,
                    button = button,
                    borderColor = rightColor,
                    mediaKey = mediaKey,
                    documentIconColor = documentIconColor,
                    documentImage = documentImage,
                    documentName = docTextData,
                    mediaMetaData = metaData,
                    highlightColor = senderNameColor,
                    isForwardEnabled = isForwardEnabled,
                    showTail = showChatTail,
                    isChatV2 = enableChatV2,
                    ownerTag = ownerTag
                )
                return ChatWindowItem(chatMessageData)
            }

            //handling unsupported message
            val messageUnsupportedData = messageBody.content?.data as? UnSupportedBubbleType
            // Content the server marks as unsupported becomes a text bubble with a localized
            // warning and a fixed icon code. It is always marked short, whatever the original
            // content was.
            if (messageUnsupportedData != null) {
                val warningColor = ChatColors.getUnsupportedTextColor(owner)
                val warningText = ChatSDKInit.application.getString(R.string.chat_sdk_un_supported_message_text)
                val warningData = TextData2(
                    warningText,
                    warningColor,
                    minLines = 1,
                    maxLines = 2
                )
                val internalMessageId = messageBody.internalMessageId
                if (enableChatV2) {
                    //for v2
                    val v2Text = messageBody.senderInfo?.name
                    messageInfoOwner.displayName = TextData2(
                        v2Text,
                        if (chatMessageUtilsRes) ChatColors.getSenderTagColor() else ChatColors.getSenderNameColor()
                    )
                    messageInfoOwner.displayImage = messageInfoOwner.ownerImage
                }
                val mediaWarningData = IconData("E880", color = warningColor)
                val isForwardEnabled = enableForward && !enableChatV2
                val button = CuratorUiMapper.buildButton(messageBody.buttonContainer)
                val ownerTag = if (enableChatV2) messageBody.senderInfo?.tagText else null
                val chatMessageData = ChatTextMessageData(
                    text = warningData,
                    bubbleColor = messageBackgroundRes,
                    isShortText = true,
                    messageId = messageId,
                    internalMessageId = internalMessageId,
                    timestampText = messageDate,
                    timestamp = timestamp,
                    owner = messageInfoOwner,
                    replyData = replyBoxRepliedMessage,
                    deliveryStatus = messageStatus,
                    deliveryStatusColor = messageSourceApi,
                    leftIcon = mediaWarningData,
                    uploadItem = uploadItem,
                    isRead = isReadByOthers,
                    button = button,
                    borderColor = rightColor,
                    highlightColor = senderNameColor,
                    isForwardEnabled = isForwardEnabled,
                    showTail = showChatTail,
                    isChatV2 = enableChatV2,
                    ownerTag = ownerTag
                )
                return ChatWindowItem(chatMessageData)
            }

            //handling session message
            val messageSessionStartResponse = messageBody.content?.data as? SessionMessageBody
            // Session and system messages use a separate owner with no name. They carry no reply,
            // delivery status, border colour or button; only the read flag is kept. Their
            // background comes from the theme's system bubble config.
            if (messageSessionStartResponse != null) {
                val sessionText = messageSessionStartResponse.text
                val messageText = TextData2(
                    sessionText,
                    ChatColors.getSessionTextColor(),
                    minLines = 1,
                    maxLines = 2
                )
                val accentColor = ChatColors.accentColor()
                val internalMessageId = messageBody.internalMessageId

                // A fresh owner is built here, so the v2 display name set on messageInfoOwner
                // never reaches session or system bubbles.
                val messageOwnerInfo = MessageOwnerInfo(
                    ownerType = owner,
                    clientId = clientId,
                    ownerId = senderUserId,
                    ownerRole = messageBody.senderInfo?.role,
                    ownerName = null
                )
                val bgColor = ChatConfigHolder.chatTheme?.theme?.systemBubbleConfig?.bgColor
                val chatSessionInfo = SessionMessageData(
                    text = messageText,
                    accentColor = accentColor,
                    bgColor = bgColor,
                    messageId = messageId,
                    internalMessageId = internalMessageId,
                    owner = messageOwnerInfo,
                    timestamp = timestamp,
                    isRead = isReadByOthers
                )

                return ChatWindowItem(chatSessionInfo)
            }

            //handling system message
            val chatSystemMessageData = messageBody.content?.data as? SystemMessageBody
            // The system text falls back to the message's own timestamp formatted by TimeFormatter
            // when the text is null or empty. With neither, the displayed text is null.
            if (chatSystemMessageData != null) {
                val systemText = chatSystemMessageData.text
                val textString = if (systemText != null && systemText.length != 0) {
                    chatSystemMessageData.text
                } else {
                    chatSystemMessageData.timestamp?.let { TimeFormatter.formatSystemTime(it) }
                }
                val messageText = TextData2(
                    textString,
                    minLines = 1,
                    maxLines = 2
                )

                val internalMessageId = messageBody.internalMessageId

                val messageOwnerInfo = MessageOwnerInfo(
                    ownerType = owner,
                    clientId = clientId,
                    ownerId = senderUserId,
                    ownerRole = messageBody.senderInfo?.role,
                    ownerName = null
                )

                val bgColor = ChatConfigHolder.chatTheme?.theme?.systemBubbleConfig?.bgColor

                val chatSystemInfo = SystemMessageData(
                    text = messageText,
                    bgColor = bgColor,
                    messageId = messageId,
                    internalMessageId = internalMessageId,
                    owner = messageOwnerInfo,
                    timestamp = timestamp,
                    isRead = isReadByOthers
                )

                return ChatWindowItem(chatSystemInfo)
            }

            // zia message with a title, options and an optional media
            val ziaMessageData = messageBody.content?.data as? ZiaMessageBody
            // Plain Zia messages need both a title and an options list. Without them, or with
            // media that is neither image nor video, the flow continues past this block to the
            // checks below.
            if (ziaMessageData != null) {
                val cardGroupItems = ziaMessageData.title
                val snappetItems = ziaMessageData.options

                if (cardGroupItems != null && snappetItems != null) {
                    if (ziaMessageData.media == null) {
                        val internalMessageId = messageBody.internalMessageId
                        // The title's colour is overwritten on the response object itself, so the
                        // response is changed as well as read.
                        cardGroupItems.color = messageTextColorRes

                        val cardsContainerList = listOf(ZiaTextItem(null, cardGroupItems))

                        // Options carry no server ids here: each gets id -1, entry id "-1" and an
                        // empty display, and only its type comes from buildOptionType. The option
                        // list is always marked visible, and flowId is 0.
                        val snapItems = snappetItems.map { option ->
                            val interactiveType = buildOptionType(option)
                            val content = ZiaInteractiveDisplayData(emptyList())
                            ZiaInteractiveItem(interactiveType, -1L, "-1", content, null)
                        }

                        // Visibility is fixed at true here, unlike the stateful branch, which
                        // derives it from the container and the items it keeps.
                        val ziaSnapppetData = ZiaInteractiveListData(true, snapItems)
                        val isForwardEnabled = enableForward && !enableChatV2
                        val chatMessageData = ZiaCardMessageData(
                            cardTexts = cardsContainerList,
                            buttons = null,
                            interactiveData = ziaSnapppetData,
                            flowId = 0L,
                            messageId = messageId,
                            internalMessageId = internalMessageId,
                            owner = messageInfoOwner,
                            timestampText = messageDate,
                            timestamp = timestamp,
                            uploadItem = uploadItem,
                            borderColor = rightColor,
                            highlightColor = senderNameColor,
                            isForwardEnabled = isForwardEnabled,
                            showTail = showChatTail
                        )

                        return ChatWindowItem(chatMessageData)
                    }
                    // With media present, only image and video bodies are handled. Both build a
                    // media card that starts as TO_BE_DOWNLOADED.
                    val itemLeft = ziaMessageData.media?.data
                    if (itemLeft is ImageMessageBody) {
                        val internalMessageId = messageBody.internalMessageId
                        cardGroupItems.color = messageTextColorRes

                        val cardsContainerList = listOf(ZiaTextItem(null, cardGroupItems))

                        val snapItems = snappetItems.map { option ->
                            val interactiveType = buildOptionType(option)
                            val content = ZiaInteractiveDisplayData(emptyList())
                            ZiaInteractiveItem(interactiveType, -1L, "-1", content, null)
                        }

                        val ziaSnapppetData = ZiaInteractiveListData(true, snapItems)

                        val mediaKey = itemLeft.key
                        val mediaType = MediaType.IMAGE
                        val mediaState = MediaState.TO_BE_DOWNLOADED
                        val imageData = ImageData2(
                            itemLeft.url ?: "",
                            width = itemLeft.width,
                            height = itemLeft.height,
                            mediaKey = itemLeft.key
                        )
                        val autoDownload = ChatConfigHolder.isAutoDownloadEnabled
                        val isForwardEnabled = enableForward && !enableChatV2

                        val chatMessageData = ZiaMediaCardMessageData(
                            cardTexts = cardsContainerList,
                            buttons = null,
                            interactiveData = ziaSnapppetData,
                            flowId = 0L,
                            messageId = messageId,
                            internalMessageId = internalMessageId,
                            owner = messageInfoOwner,
                            timestampText = messageDate,
                            timestamp = timestamp,
                            uploadItem = uploadItem,
                            borderColor = rightColor,
                            image = imageData,
                            mediaState = mediaState,
                            mediaKey = mediaKey,
                            mediaType = mediaType,
                            autoDownload = autoDownload,
                            mediaMetaData = null,
                            highlightColor = senderNameColor,
                            isForwardEnabled = isForwardEnabled,
                            showTail = showChatTail
                        )
                        return ChatWindowItem(chatMessageData)
                    }
                    // The video card is built like the image card but adds a non-local metadata
                    // object with the duration.
                    if (itemLeft is VideoMessageBody) {
                        val internalMessageId = messageBody.internalMessageId
                        cardGroupItems.color = messageTextColorRes

                        val cardsContainerList = listOf(ZiaTextItem(null, cardGroupItems))

                        val snapItems = snappetItems.map { option ->
                            val interactiveType = buildOptionType(option)
                            val content = ZiaInteractiveDisplayData(emptyList())
                            ZiaInteractiveItem(interactiveType, -1L, "-1", content, null)
                        }

                        val ziaSnapppetData = ZiaInteractiveListData(true, snapItems)

                        val mediaKey = itemLeft.key
                        val mediaType = MediaType.VIDEO
                        val metaData = MediaMetaData(duration = itemLeft.mediaInfo?.duration, isLocal = false)
                        val mediaState = MediaState.TO_BE_DOWNLOADED
                        val imageData = ImageData2(
                            itemLeft.url ?: "",
                            width = itemLeft.width,
                            height = itemLeft.height,
                            mediaKey = itemLeft.key
                        )
                        val autoDownload = ChatConfigHolder.isAutoDownloadEnabled
                        val isForwardEnabled = enableForward && !enableChatV2

                        val chatMessageData = ZiaMediaCardMessageData(
                            cardTexts = cardsContainerList,
                            buttons = null,
                            interactiveData = ziaSnapppetData,
                            flowId = 0L,
                            messageId = messageId,
                            internalMessageId = internalMessageId,
                            owner = messageInfoOwner,
                            timestampText = messageDate,
                            timestamp = timestamp,
                            uploadItem = uploadItem,
                            borderColor = rightColor,
                            image = imageData,
                            mediaState = mediaState,
                            mediaKey = mediaKey,
                            mediaType = mediaType,
                            autoDownload = autoDownload,
                            mediaMetaData = metaData,
                            highlightColor = senderNameColor,
                            isForwardEnabled = isForwardEnabled,
                            showTail = showChatTail
                        )
                        return ChatWindowItem(chatMessageData)
                    }
                }
            }

            // stateful zia message with cards, interactive items and an optional media
            val itemSnappet = messageBody.content?.data as? ZiaStatefulMessageBody
            // Stateful Zia messages need content, a flow id and card texts; the flow id is
            // converted to Long for the card.
            if (itemSnappet != null) {
                val superCardsData = itemSnappet.content
                val flowId: Number? = itemSnappet.flowId
                val cardGroupItems = itemSnappet.content?.cardData?.texts

                if (superCardsData != null && flowId != null && cardGroupItems != null) {
                    val givenFlowId = flowId.toLong()
                    val itemsList = itemSnappet.content?.cardData?.itemsContainer?.items ?: emptyList()
                    val visibility = itemSnappet.content?.cardData?.itemsContainer?.visibility
                    // Items show only when the container's visibility is exactly "visible" and the
                    // item list is non-empty. A missing container counts as hidden with no items.
                    val shouldShowCards = visibility == "visible" && itemsList.isNotEmpty()

                    // Items without an id or an entry id are dropped. The rest keep their id as
                    // Long, their entry id, the buttons that exist, their texts, extra items and
                    // entry data, and get a type from getInteractiveType.
                    val itemCardsList = itemsList.mapNotNull {
                        val id: Number? = it.id
                        val entryId = it.entryId
                        if (id != null && entryId != null) {
                            val converterId = id.toLong()
                            val buttons = it.data?.buttons?.mapNotNull { local -> local.button }
                            val interactiveType = getInteractiveType(it)
                            val cardItemsList = it.data?.texts?.map { text -> ZiaTextItem(null, text) } ?: emptyList()
                            val extraItems = ChatDataHolder.buildExtraItems(it.data?.items)
                            val superCard = ZiaInteractiveDisplayData(cardItemsList, extraItems)
                            val entryData = it.data?.entryData
                            ZiaInteractiveItem(interactiveType, converterId, entryId, superCard, entryData, buttons)
                        } else {
                            null
                        }
                    }

                    // Visibility also needs at least one kept item. With visibility "visible" and
                    // two items that both lack an entry id, nothing is kept and the list is
                    // hidden.
                    val ziaSnapppetData = ZiaInteractiveListData(shouldShowCards && itemCardsList.isNotEmpty(), itemCardsList)

                    if (itemSnappet.media == null) {
                        val nodeId = superCardsData.nodeId
                        val internalMessageId = messageBody.internalMessageId
                        // Each card text's colour is overwritten in place on the response object
                        // before the text is wrapped.
                        val cardsContainerList = cardGroupItems.map { text ->
                            text.color = messageTextColorRes
                            ZiaTextItem(null, text)
                        }
                        // Card-level buttons keep only the entries whose button is non-null. A
                        // missing buttons list leaves buttons null.
                        val cardButtons = itemSnappet.content?.cardData?.buttons?.mapNotNull { it.button }
                        val isForwardEnabled = enableForward && !enableChatV2
                        val chatSDKStatefulData = ZiaCardMessageData(
                            cardTexts = cardsContainerList,
                            buttons = cardButtons,
                            interactiveData = ziaSnapppetData,
                            flowId = givenFlowId,
                            nodeId = nodeId,
                            messageId = messageId,
                            internalMessageId = internalMessageId,
                            owner = messageInfoOwner,
                            timestampText = messageDate,
                            timestamp = timestamp,
                            uploadItem = uploadItem,
                            borderColor = rightColor,
                            highlightColor = senderNameColor,
                            isForwardEnabled = isForwardEnabled,
                            showTail = showChatTail
                        )
                        return ChatWindowItem(chatSDKStatefulData)
                    }
                    // As in the plain Zia branch, only image and video media are handled here;
                    // media of any other type falls through to the checks below.
                    val itemLeft = itemSnappet.media?.data
                    if (itemLeft is ImageMessageBody) {
                        val nodeId = superCardsData.nodeId
                        val internalMessageId = messageBody.internalMessageId
                        val cardsContainerList = cardGroupItems.map { text ->
                            text.color = messageTextColorRes
                            ZiaTextItem(null, text)
                        }
                        val cardButtons = itemSnappet.content?.cardData?.buttons?.mapNotNull { it.button }

                        val mediaKey = itemLeft.key
                        val mediaType = MediaType.IMAGE
                        val mediaState = MediaState.TO_BE_DOWNLOADED
                        val imageData = ImageData2(
                            itemLeft.url ?: "",
                            width = itemLeft.width,
                            height = itemLeft.height,
                            mediaKey = itemLeft.key
                        )
                        val autoDownload = ChatConfigHolder.isAutoDownloadEnabled
                        val isForwardEnabled = enableForward && !enableChatV2

                        val chatInteractiveContainerData = ZiaMediaCardMessageData(
                            cardTexts = cardsContainerList,
                            buttons = cardButtons,
                            interactiveData = ziaSnapppetData,
                            flowId = givenFlowId,
                            nodeId = nodeId,
                            messageId = messageId,
                            internalMessageId = internalMessageId,
                            owner = messageInfoOwner,
                            timestampText = messageDate,
                            timestamp = timestamp,
                            uploadItem = uploadItem,
                            borderColor = rightColor,
                            image = imageData,
                            mediaState = mediaState,
                            mediaKey = mediaKey,
                            mediaType = mediaType,
                            autoDownload = autoDownload,
                            mediaMetaData = null,
                            highlightColor = senderNameColor,
                            isForwardEnabled = isForwardEnabled,
                            showTail = showChatTail
                        )
                        return ChatWindowItem(chatInteractiveContainerData)
                    }
                    if (itemLeft is VideoMessageBody) {
                        val nodeId = superCardsData.nodeId
                        val internalMessageId = messageBody.internalMessageId
                        val cardsContainerList = cardGroupItems.map { text ->
                            text.color = messageTextColorRes
                            ZiaTextItem(null, text)
                        }
                        val cardButtons = itemSnappet.content?.cardData?.buttons?.mapNotNull { it.button }

                        val mediaKey = itemLeft.key
                        val mediaType = MediaType.VIDEO
                        val metaData = MediaMetaData(duration = itemLeft.mediaInfo?.duration, isLocal = false)
                        val mediaState = MediaState.TO_BE_DOWNLOADED
                        val imageData = ImageData2(
                            itemLeft.url ?: "",
                            width = itemLeft.width,
                            height = itemLeft.height,
                            mediaKey = itemLeft.key
                        )
                        val autoDownload = ChatConfigHolder.isAutoDownloadEnabled
                        val isForwardEnabled = enableForward && !enableChatV2

                        val chatInteractiveContainerData = ZiaMediaCardMessageData(
                            cardTexts = cardsContainerList,
                            buttons = cardButtons,
                            interactiveData = ziaSnapppetData,
                            flowId = givenFlowId,
                            nodeId = nodeId,
                            messageId = messageId,
                            internalMessageId = internalMessageId,
                            owner = messageInfoOwner,
                            timestampText = messageDate,
                            timestamp = timestamp,
                            uploadItem = uploadItem,
                            borderColor = rightColor,
                            image = imageData,
                            mediaState = mediaState,
                            mediaKey = mediaKey,
                            mediaType = mediaType,
                            autoDownload = autoDownload,
                            mediaMetaData = metaData,
                            highlightColor = senderNameColor,
                            isForwardEnabled = isForwardEnabled,
                            showTail = showChatTail
                        )
                        return ChatWindowItem(chatInteractiveContainerData)
                    }
                }
            }

            //static location messages
            val chatLocation = messageBody.content?.data as? LocationMessageBody
            // Static location messages reuse the media bubble in LOCATION state with mediaType
            // IMAGE and keep the latitude and longitude. buildReplyData checks that state to label
            // the bubble as a location.
            if (chatLocation != null) {
                val imageData = ImageData2(chatLocation.url ?: "")
                val latitude = chatLocation.latitude
                val longitude = chatLocation.longitude
                val autoDownload = ChatConfigHolder.isAutoDownloadEnabled
                val textData = TextData2(
                    chatLocation.caption,
                    messageTextColorRes,
                    minLines = 1,
                    maxLines = 2
                )
                val caption = chatLocation.caption
                val isShortText = (caption ?: "").length <= 512

                // There is no media key or metadata for a location, so only the url-based image is
                // set.
                val mediaInitialType = MediaState.LOCATION

                if (enableChatV2) {
                    //for v2
                    val v2Text = messageBody.senderInfo?.name
                    messageInfoOwner.displayName = TextData2(
                        v2Text,
                        if (chatMessageUtilsRes) ChatColors.getSenderTagColor() else ChatColors.getSenderNameColor()
                    )
                    messageInfoOwner.displayImage = messageInfoOwner.ownerImage
                }

                val internalMessageId = messageBody.internalMessageId
                val mediaAccessbleType = MediaType.IMAGE
                val isForwardEnabled = enableForward && !enableChatV2

                // Buttons get the same in-place type and size defaults as the email bubble.
                val buttonContainer = messageBody.buttonContainer
                val button = if (buttonContainer == null) {
                    null
                } else {
                    val buttonData = buttonContainer.button
                    buttonData?.apply {
                        type = type ?: "solid"
                        size = size ?: "medium"
                    }
                    BottomContainerData(buttonData)
                }

                val ownerTag = if (enableChatV2) messageBody.senderInfo?.tagText else null

                val chatMessageData = MediaMessageData(
                    image = imageData,
                    mediaState = mediaInitialType,
                    autoDownload = autoDownload,
                    caption = textData,
                    bubbleColor = messageBackgroundRes,
                    isShortText = isShortText,
                    messageId = messageId,
                    internalMessageId = internalMessageId,
                    timestampText = messageDate,
                    timestamp = timestamp,
                    owner = messageInfoOwner,
                    replyData = replyBoxRepliedMessage,
                    deliveryStatus = messageStatus,
                    deliveryStatusColor = messageSourceApi,
                    uploadItem = uploadItem,
                    mediaMetaData = null,
                    isRead = isReadByOthers,
                    latitude = latitude,
                    longitude = longitude,
                    button = button,
                    borderColor = rightColor,
                    mediaType = mediaAccessbleType,
                    highlightColor = senderNameColor,
                    isForwardEnabled = isForwardEnabled,
                    showTail = showChatTail,
                    isChatV2 = enableChatV2,
                    ownerTag = ownerTag
                )
                return ChatWindowItem(chatMessageData)
            }

            // snippet based messages
            val isUnsafe = messageBody.content?.data as? SnippetMessageBody

            if (isUnsafe != null) {
                // When no snippet can be rendered, the bubble falls back to the same warning text
                // and icon as the unsupported type, but without a button, an owner tag or the v2
                // display name.
                if (!ChatDataHolder.hasSupportedSnippets(isUnsafe.items)) {
                    // no supported snippets, show the un-supported message
                    val warningColor = ChatColors.getUnsupportedTextColor(owner)
                    val warningText = ChatSDKInit.application.getString(R.string.chat_sdk_un_supported_message_text)
                    val warningData = TextData2(
                        warningText,
                        warningColor,
                        minLines = 1,
                        maxLines = 2
                    )
                    val internalMessageId = messageBody.internalMessageId
                    val mediaWarningData = IconData("E880", color = warningColor)
                    val isForwardEnabled = enableForward && !enableChatV2
                    val chatMessageData = ChatTextMessageData(
                        text = warningData,
                        bubbleColor = messageBackgroundRes,
                        isShortText = true,
                        messageId = messageId,
                        internalMessageId = internalMessageId,
                        timestampText = messageDate,
                        timestamp = timestamp,
                        owner = messageInfoOwner,
                        replyData = replyBoxRepliedMessage,
                        deliveryStatus = messageStatus,
                        deliveryStatusColor = messageSourceApi,
                        leftIcon = mediaWarningData,
                        uploadItem = uploadItem,
                        isRead = isReadByOthers,
                        borderColor = rightColor,
                        highlightColor = senderNameColor,
                        isForwardEnabled = isForwardEnabled,
                        showTail = showChatTail,
                        isChatV2 = enableChatV2
                    )
                    return ChatWindowItem(chatMessageData)
                }

                // Supported snippets are registered with the repository under the full sender
                // owner before the snippet rows are built.
                repo.registerSnippetItems(isUnsafe.items, messageInfoOwner)

                val internalMessageId = messageBody.internalMessageId
                // The message entry itself carries a nameless owner; the snippet rows travel
                // separately on the window item.
                val snippetOwner = MessageOwnerInfo(
                    ownerType = owner,
                    clientId = clientId,
                    ownerId = senderUserId,
                    ownerRole = messageBody.senderInfo?.role,
                    ownerName = null
                )
                val messageInfoObject = SnippetMessageData(
                    messageId = messageId,
                    internalMessageId = internalMessageId,
                    owner = snippetOwner,
                    timestamp = timestamp,
                    isRead = isReadByOthers
                )

                val itemsData: List<SnippetResponseData>? = isUnsafe.items
                val snippetInternalId = messageBody.internalMessageId

                // The owner image height, converted from dp to pixels, becomes the top padding of
                // the snippet rows. With no image or no height the padding is 0.
                val topPadding = messageInfoOwner.ownerImage?.height?.let {
                    ViewUtils2.dpToPx(it)
                } ?: 0

                // The built rows are attached to the window item as snippets, which
                // buildWindowItems and buildAllWindowItems place right after the message.
                val mItems = ChatDataHolder.buildSnippetItems(topPadding, itemsData, snippetInternalId)
                return ChatWindowItem(messageInfoObject, mItems)
            }

            // message type could not be decoded
            val bugReportData = arrayOf(
                Pair("type", messageBody.type.toString()),
                Pair("version", messageBody.content?.version.toString()),
                Pair("messageID", messageBody.messageId.toString()),
                Pair("internal_message_id", messageBody.internalMessageId.toString())
            )
            // Each field is turned into text, so missing values show up as "null" in the event.
            AnalyticsTracker2.trackEvent("COULD_NOT_DECODE_MESSAGE", mapOf(*bugReportData))
        }
        // Also reached when a required id or the timestamp is missing, a case that logs nothing.
        return null
    }

    /**
     * The reply box of a message answering the one [meta] names, built from that message where the window holds
     * it; null when it is not held (or [meta] names none).
     */
    fun toReplyData(meta: ChatMessageMeta): ReplyData? {
        // Only BaseMessageData items qualify. An unknown id or another kind of stored item gives
        // null.
        val message = repo.messageStore.findMessage(meta.id)?.data as? BaseMessageData ?: return null
        // The reply colours treat the message as the current user's when meta's owner is SENDER.
        return buildReplyData(message, meta.owner == SenderType.SENDER)
    }

    /**
     * The replied-to message of [meta] as a request and storage carry it: from the held message when there is one,
     * else from what [meta] itself names (its id, sender's name, picture and ids).
     */
    fun getMessageMetaData(meta: ChatMessageMeta): ReplyEntity? {
        // A message held in the window always wins over the fields carried in meta.
        toReplyData(meta)?.let { return buildReplyEntity(it) }
        // The fallback keeps the sender's picture url, name and ids, with no preview text and no
        // icon code.
        val id = meta.id ?: return null
        return ReplyEntity(id, null, meta.senderImage?.url, null, meta.senderName?.text, meta.userId, meta.clientId)
    }

    /**
     * Clears interactionData on the held message with this id. A null id, an unknown id or an item
     * that is not BaseMessageData does nothing. addPendingMessages calls this for the message a
     * restored pending text refers to.
     */
    fun resetRepliedMessage(messageId: String?) {
        if (messageId == null) {
            return
        }
        val item = repo.messageStore.findMessage(messageId)?.data
        val messageData = item as? BaseMessageData
        if (messageData != null) {
            messageData.interactionData = null
        }
    }

    /**
     * Blocks further actions on a held Zia card by setting userCanAct to false on its interactive
     * list. Null ids, unknown ids, other item kinds and cards without interactive data are
     * ignored. addPendingMessages calls this when a restored Zia message is a response.
     */
    fun disableZiaInteraction(messageId: String?) {
        if (messageId == null) {
            return
        }
        val item = repo.messageStore.findMessage(messageId)?.data
        val interactiveData = (item as? ZiaCardMessageData)?.interactiveData
        if (interactiveData != null) {
            interactiveData.userCanAct = false
        }
    }

    /**
     * Rebuilds the full flat list from the store: date groups in sorted order, each optionally
     * headed by a separator, then each message followed by its snippet rows. The grouping flags on
     * every message are then recomputed, replacing the ones buildWindowItems set.
     */
    fun buildAllWindowItems(): ArrayList<RecyclerItemData> {
        // Sorting works on the store's own list, so the new order stays in place for later calls.
        repo.messageStore.dateGroups.sort()
        val list = ArrayList<RecyclerItemData>()
        repo.messageStore.dateGroups.forEachIndexed { index, dateGroup ->
            if (ChatConfigHolder.featureConfig?.showDateSeparator != false) {
                // Only the first separator is flagged, and the label uses the group's own date.
                list.add(DateSeparatorData(TimeFormatter.formatDate(dateGroup.date), index == 0))
            }
            for (windowItem in dateGroup.items) {
                // Each item's data is cast to RecyclerItemData, so a stored item of any other type
                // throws here.
                list.add(windowItem.data as RecyclerItemData)
                windowItem.snippets?.let {
                    list.addAll(it)
                }
            }
        }
        // mark the last message of every consecutive run from the same owner, and the last message overall
        list.forEachIndexed { index, item ->
            if (item is BaseMessageData) {
                // A message ends its run when the next row is not a message (a separator, a
                // snippet row or the end of the list) or when the next message has a different
                // owner, compared with ==. For rows [separator, A by X, B by X, C by Y], A is not
                // last in group, while B and C are.
                val isLastInGroup = if (ListUtils2.getItemAt(index + 1, list) is BaseMessageData) {
                    val nextItem = (ListUtils2.getItemAt(index + 1, list) as? BaseMessageData)
                    !(nextItem?.owner == item.owner && index != list.size - 1)
                } else {
                    true
                }
                item.isLastInGroup = isLastInGroup
                // isLastItem is true only for the final row. In the example above only C gets it,
                // and when the list ends with a snippet row no message gets it.
                item.isLastItem = index == list.size - 1
            }
        }
        return list
    }

    /**
     * Places the conversation's stored messages in the window. Returns how many were added (messages that
     * can't be built or are already held are skipped), with the rebuilt full list.
     */
    fun buildFeedItems(messages: List<ChatItemResponse>?): Pair<Int, List<RecyclerItemData>> {
        var addedCount = 0
        // A null list adds nothing, yet the full list is still rebuilt and returned.
        messages?.forEach { message ->
            val windowItem = buildMessageBody(message)
            if (windowItem != null && repo.messageStore.appendMessage(windowItem) != null) {
                addedCount++
            }
        }
        return Pair(addedCount, buildAllWindowItems())
    }

    /**
     * Restores messages that were stored locally as pending and shows each as a failed bubble.
     * Each entity's reply and client data are decoded from JSON, and its payload is decoded
     * according to messageType. The resulting item is appended to the store. The method returns
     * how many items the store accepted, together with the rebuilt full list; a null list adds
     * nothing but still rebuilds.
     */
    fun addPendingMessages(list: List<PendingMessageEntity>?): Pair<Int, List<RecyclerItemData>> {
        var addedCount = 0
        if (list != null) {
            for (entity in list) {
                // Reply JSON is optional. When present, the reply box is rebuilt from the stored
                // entity fields rather than from a held message.
                val replyJson = entity.replyJson
                val replyEntity = if (replyJson != null) {
                    ChatJsonUtils.fromJson(ReplyEntity::class.java, replyJson)
                } else {
                    null
                }
                val clientDataJson = entity.clientDataJson
                val clientData = if (clientDataJson != null) {
                    ChatJsonUtils.fromJson(SendingMessageClientData::class.java, clientDataJson)
                } else {
                    null
                }
                // Tag handling matches buildSendingTextMessage: only a non-blank tag produces one.
                // The branches below use it only in v2.
                val tagText = clientData?.tagText
                val ownerTag = if (tagText != null && !tagText.isBlank()) {
                    TextData2(clientData?.tagText, ChatColors.getSenderTagColor())
                } else {
                    null
                }

                val replyData = if (replyEntity != null) {
                    // Whether the quoted message was the user's own decides its owner side and
                    // border colour. The background, title and icon colours always use true, as
                    // for a reply the user sends.
                    val isOwnerCurrentUser = ChatFragmentUtils.isCurrentUser(replyEntity.ownerClientId?.toInt(), replyEntity.ownerId)
                    val internalId = replyEntity.internalMessageId
                    val ownerClientId: Number? = replyEntity.ownerClientId
                    val ownerId = replyEntity.ownerId
                    val ownerName = replyEntity.ownerName
                    // The reply is dropped unless the internal id, owner client id, owner id and
                    // owner name are all present. The text, icon code and image url may be
                    // missing.
                    if (internalId != null && ownerClientId != null && ownerId != null && ownerName != null) {
                        val ownerType = if (isOwnerCurrentUser) SenderType.SENDER else SenderType.RECEIVER
                        val ownerTitle = TextData2(ownerName, ChatColors.getReplyTitleColor(true))
                        val replyOwner = MessageOwnerInfo(
                            ownerType = ownerType,
                            clientId = ownerClientId.toInt(),
                            ownerId = ownerId,
                            ownerName = ownerTitle
                        )
                        val iconCode = replyEntity.iconCode
                        val icon = if (iconCode != null) {
                            IconData(iconCode, color = ChatColors.getReplyIconColor(true))
                        } else {
                            null
                        }
                        val replyText = TextData2(
                            replyEntity.text,
                            ChatColors.getReplyIconColor(true),
                            minLines = 1,
                            maxLines = 2
                        )
                        val imageUrl = replyEntity.imageUrl
                        val image = if (imageUrl != null) ImageData2(url = imageUrl) else null
                        ReplyData(
                            internalId,
                            replyOwner,
                            icon,
                            replyText,
                            image,
                            ChatColors.getReplyBackgroundColor(true),
                            ChatColors.getReplyBorderColor(isOwnerCurrentUser)
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }

                // Every restored message is shown as FAILED. The colours and feature flags are
                // read once per entity and shared by all branches.
                val status = DeliveryStatus.FAILED
                val statusColor = ChatColors.getDeliveryStatusColor(status)
                val borderColor = ChatColors.getBubbleStrokeColor()
                val highlightColor = ChatColors.getHighlightColor(SenderType.SENDER)
                val textColor = ChatColors.getMessageTextColor()
                val bubbleColor = ChatColors.getBubbleColor()
                val showTail = ChatConfigHolder.featureConfig?.showTail != false
                val enableForward = ChatConfigHolder.featureConfig?.enableForward != false
                val isChatV2 = ChatConfigHolder.featureConfig?.chatVersion == "chat_v2"
                // The configurable retry icon applies only to text messages. Media, Zia, email and
                // location bubbles always get the fixed icon code.
                val retryIcon = if (ChatConfigHolder.failedMessageConfig?.hideRetryIcon == true) {
                    null
                } else {
                    IconData("E880")
                }
                // These hold per-entity values that some branches fill. The parent timestamp
                // defaults to 0, and the caption defaults to empty, which counts as short.
                var parentTimestamp = 0L
                var captionText = ""

                val item: BaseMessageData? = when (entity.messageType) {
                    "text_message" -> {
                        // The text payload is decoded, and the message it refers to has its
                        // interaction data cleared before the bubble is built.
                        val textMessage = ChatJsonUtils.fromJson(TextMessageData::class.java, entity.payload)
                        resetRepliedMessage(textMessage?.referenceMessageId)
                        val text = TextData2(textMessage?.text, textColor, minLines = 1, maxLines = 2)
                        val bodyText = textMessage?.text
                        // Missing text counts as short; only text longer than 512 characters is
                        // long.
                        val isShortText = !(bodyText != null && bodyText.length > 512)
                        val messageId = entity.messageId
                        val ownerName = TextData2(entity.senderName)
                        val senderImageUrl = entity.senderImageUrl
                        // A sender picture is shown only in v2, and only when the entity stored
                        // one.
                        val ownerImage = if (isChatV2 && senderImageUrl != null) {
                            ImageData2(url = entity.senderImageUrl)
                        } else {
                            null
                        }
                        val owner = MessageOwnerInfo(
                            ownerType = SenderType.SENDER,
                            clientId = entity.clientId,
                            ownerId = entity.userId,
                            ownerImage = ownerImage,
                            ownerName = ownerName
                        )
                        val timeText = TimeFormatter.formatTime(entity.timestamp)
                        val timestampColor = ChatConfigHolder.chatTheme?.theme?.timestampConfig?.textColor
                        val timestampText = TextData2(timeText, timestampColor, minLines = 1, maxLines = 2)
                        ChatTextMessageData(
                            text = text,
                            bubbleColor = bubbleColor,
                            isShortText = isShortText,
                            messageId = messageId,
                            internalMessageId = null,
                            timestampText = timestampText,
                            timestamp = entity.timestamp,
                            owner = owner,
                            replyData = replyData,
                            deliveryStatus = status,
                            deliveryStatusColor = statusColor,
                            isRead = null,
                            statusIcon = retryIcon,
                            borderColor = borderColor,
                            highlightColor = highlightColor,
                            isForwardEnabled = enableForward && !isChatV2,
                            showTail = showTail,
                            isChatV2 = isChatV2,
                            ownerTag = if (isChatV2) ownerTag else null
                        )
                    }
                    "media_message" -> {
                        // Media payloads branch on the stored upload type compared with
                        // MediaUploadType values. An unrecognised or missing type yields no item.
                        val mediaItem = ChatJsonUtils.fromJson(MediaItemData::class.java, entity.payload)
                        val mediaType = mediaItem?.mediaType
                        if (mediaType == MediaUploadType.IMAGE.value) {
                            val metaData = mediaItem?.metaData
                            val path = mediaItem?.path
                            // An image needs a stored path; without one the entity is skipped.
                            // Missing dimensions become 0, and the bubble starts in
                            // TO_BE_UPLOADED.
                            if (path != null) {
                                val height = metaData?.height ?: 0
                                val width = metaData?.width ?: 0
                                val imageData = ImageData2(
                                    path,
                                    width = width,
                                    height = height,
                                    mediaKey = mediaItem.key
                                )
                                val mediaState = MediaState.TO_BE_UPLOADED
                                val caption = TextData2(mediaItem.caption, textColor, minLines = 1, maxLines = 2)
                                val captionValue = mediaItem.caption
                                if (captionValue != null) {
                                    captionText = captionValue
                                }
                                val isShortText = captionText.length <= 512
                                val messageId = entity.messageId
                                // Media with a parent message id is attributed to the Zia sender
                                // rather than the user. Video, audio, documents, email and
                                // location follow the same rule.
                                val ownerType =
                                    if (mediaItem.parentMessageId == null) SenderType.SENDER else SenderType.ZIA_SENDER
                                val ownerName = TextData2(entity.senderName)
                                val senderImageUrl = entity.senderImageUrl
                                val ownerImage = if (isChatV2 && senderImageUrl != null) {
                                    ImageData2(url = entity.senderImageUrl)
                                } else {
                                    null
                                }
                                val owner = MessageOwnerInfo(
                                    ownerType = ownerType,
                                    clientId = entity.clientId,
                                    ownerId = entity.userId,
                                    ownerImage = ownerImage,
                                    ownerName = ownerName
                                )
                                val timeText = TimeFormatter.formatTime(entity.timestamp)
                                val timestampColor = ChatConfigHolder.chatTheme?.theme?.timestampConfig?.textColor
                                val timestampText = TextData2(timeText, timestampColor, minLines = 1, maxLines = 2)
                                val parentId = mediaItem.parentMessageId
                                // Media parents carry only the id, with timestamp 0, marked as not
                                // a response and with an empty payload. An empty or missing parent
                                // id gives no parent.
                                val parentMessage = if (parentId != null && parentId.length > 0) {
                                    ParentMessageData(0L, mediaItem.parentMessageId, false, "")
                                } else {
                                    null
                                }
                                val failedIcon = IconData("E880")
                                MediaMessageData(
                                    image = imageData,
                                    mediaState = mediaState,
                                    caption = caption,
                                    bubbleColor = bubbleColor,
                                    isShortText = isShortText,
                                    messageId = messageId,
                                    internalMessageId = null,
                                    timestampText = timestampText,
                                    timestamp = entity.timestamp,
                                    owner = owner,
                                    replyData = replyData,
                                    deliveryStatus = status,
                                    deliveryStatusColor = statusColor,
                                    mediaMetaData = metaData,
                                    isRead = null,
                                    parentMessage = parentMessage,
                                    statusIcon = failedIcon,
                                    borderColor = borderColor,
                                    mediaKey = mediaItem.key,
                                    mediaType = MediaType.IMAGE,
                                    highlightColor = highlightColor,
                                    isForwardEnabled = enableForward && !isChatV2,
                                    showTail = showTail,
                                    isChatV2 = isChatV2,
                                    ownerTag = if (isChatV2) ownerTag else null
                                )
                            } else {
                                null
                            }
                        } else if (mediaType == MediaUploadType.VIDEO.value) {
                            val metaData = mediaItem?.metaData
                            // Unlike an image, a video without a path is still built, with an
                            // empty path.
                            val path = mediaItem?.path ?: ""
                            val height = metaData?.height ?: 0
                            val width = metaData?.width ?: 0
                            val imageData = ImageData2(
                                path,
                                width = width,
                                height = height,
                                mediaKey = mediaItem?.key
                            )
                            val mediaState = MediaState.TO_BE_UPLOADED
                            val caption = TextData2(mediaItem?.caption, textColor, minLines = 1, maxLines = 2)
                            val captionValue = mediaItem?.caption
                            if (captionValue != null) {
                                captionText = captionValue
                            }
                            val isShortText = captionText.length <= 512
                            val messageId = entity.messageId
                            val ownerType =
                                if (mediaItem?.parentMessageId == null) SenderType.SENDER else SenderType.ZIA_SENDER
                            val ownerName = TextData2(entity.senderName)
                            val senderImageUrl = entity.senderImageUrl
                            val ownerImage = if (isChatV2 && senderImageUrl != null) {
                                ImageData2(url = entity.senderImageUrl)
                            } else {
                                null
                            }
                            val owner = MessageOwnerInfo(
                                ownerType = ownerType,
                                clientId = entity.clientId,
                                ownerId = entity.userId,
                                ownerImage = ownerImage,
                                ownerName = ownerName
                            )
                            val timeText = TimeFormatter.formatTime(entity.timestamp)
                            val timestampColor = ChatConfigHolder.chatTheme?.theme?.timestampConfig?.textColor
                            val timestampText = TextData2(timeText, timestampColor, minLines = 1, maxLines = 2)
                            val parentId = mediaItem?.parentMessageId
                            val parentMessage = if (parentId != null && parentId.length > 0) {
                                ParentMessageData(0L, mediaItem.parentMessageId, false, "")
                            } else {
                                null
                            }
                            val failedIcon = IconData("E880")
                            // A video can be played unless the payload sets canPlay; a missing
                            // payload or flag means true.
                            val canPlay = mediaItem?.canPlay ?: true
                            MediaMessageData(
                                image = imageData,
                                mediaState = mediaState,
                                caption = caption,
                                bubbleColor = bubbleColor,
                                isShortText = isShortText,
                                messageId = messageId,
                                internalMessageId = null,
                                timestampText = timestampText,
                                timestamp = entity.timestamp,
                                owner = owner,
                                replyData = replyData,
                                deliveryStatus = status,
                                deliveryStatusColor = statusColor,
                                mediaMetaData = metaData,
                                isRead = null,
                                parentMessage = parentMessage,
                                statusIcon = failedIcon,
                                borderColor = borderColor,
                                mediaKey = mediaItem?.key,
                                mediaType = MediaType.VIDEO,
                                canPlay = canPlay,
                                highlightColor = highlightColor,
                                isForwardEnabled = enableForward && !isChatV2,
                                showTail = showTail,
                                isChatV2 = isChatV2,
                                ownerTag = if (isChatV2) ownerTag else null
                            )
                        } else if (mediaType == MediaUploadType.AUDIO.value) {
                            val metaData = mediaItem?.metaData
                            val path = mediaItem?.path ?: ""
                            val caption = TextData2(mediaItem?.caption, textColor, minLines = 1, maxLines = 2)
                            val captionValue = mediaItem?.caption
                            if (captionValue != null) {
                                captionText = captionValue
                            }
                            val isShortText = captionText.length <= 512
                            val messageId = entity.messageId
                            val ownerType =
                                if (mediaItem?.parentMessageId == null) SenderType.SENDER else SenderType.ZIA_SENDER
                            val ownerName = TextData2(entity.senderName)
                            val senderImageUrl = entity.senderImageUrl
                            val ownerImage = if (isChatV2 && senderImageUrl != null) {
                                ImageData2(url = entity.senderImageUrl)
                            } else {
                                null
                            }
                            val owner = MessageOwnerInfo(
                                ownerType = ownerType,
                                clientId = entity.clientId,
                                ownerId = entity.userId,
                                ownerImage = ownerImage,
                                ownerName = ownerName
                            )
                            val timeText = TimeFormatter.formatTime(entity.timestamp)
                            val timestampColor = ChatConfigHolder.chatTheme?.theme?.timestampConfig?.textColor
                            val timestampText = TextData2(timeText, timestampColor, minLines = 1, maxLines = 2)
                            val parentId = mediaItem?.parentMessageId
                            val parentMessage = if (parentId != null && parentId.length > 0) {
                                ParentMessageData(0L, mediaItem.parentMessageId, false, "")
                            } else {
                                null
                            }
                            val failedIcon = IconData("E880")
                            // Audio always uses the sender wave colour, even when the owner type
                            // is the Zia sender.
                            val waveColor = ChatColors.getSenderAudioWaveColor()
                            AudioMessageData(
                                mediaMetaData = metaData,
                                url = path,
                                caption = caption,
                                bubbleColor = bubbleColor,
                                isShortText = isShortText,
                                replyData = replyData,
                                deliveryStatus = status,
                                deliveryStatusColor = statusColor,
                                isRead = null,
                                parentMessage = parentMessage,
                                messageId = messageId,
                                internalMessageId = null,
                                owner = owner,
                                timestampText = timestampText,
                                timestamp = entity.timestamp,
                                statusIcon = failedIcon,
                                borderColor = borderColor,
                                waveColor = waveColor,
                                highlightColor = highlightColor,
                                isForwardEnabled = enableForward && !isChatV2,
                                showTail = showTail,
                                isChatV2 = isChatV2,
                                ownerTag = if (isChatV2) ownerTag else null
                            )
                        } else if (mediaType == MediaUploadType.PDF.value) {
                            // PDFs become document bubbles with the configured placeholder image,
                            // the stored file name as title and no icon colour.
                            val metaData = mediaItem?.metaData
                            val path = mediaItem?.path ?: ""
                            val mediaKey = mediaItem?.key
                            val documentImage = ChatConfigHolder.documentConfig.placeholderImage
                            val fileName = mediaItem?.metaData?.fileName
                            val documentName = TextData2(fileName)
                            val caption = TextData2(mediaItem?.caption, textColor, minLines = 1, maxLines = 2)
                            val captionValue = mediaItem?.caption
                            if (captionValue != null) {
                                captionText = captionValue
                            }
                            val isShortText = captionText.length <= 512
                            val messageId = entity.messageId
                            val ownerType =
                                if (mediaItem?.parentMessageId == null) SenderType.SENDER else SenderType.ZIA_SENDER
                            val ownerName = TextData2(entity.senderName)
                            val senderImageUrl = entity.senderImageUrl
                            val ownerImage = if (isChatV2 && senderImageUrl != null) {
                                ImageData2(url = entity.senderImageUrl)
                            } else {
                                null
                            }
                            val owner = MessageOwnerInfo(
                                ownerType = ownerType,
                                clientId = entity.clientId,
                                ownerId = entity.userId,
                                ownerImage = ownerImage,
                                ownerName = ownerName
                            )
                            val timeText = TimeFormatter.formatTime(entity.timestamp)
                            val timestampColor = ChatConfigHolder.chatTheme?.theme?.timestampConfig?.textColor
                            val timestampText = TextData2(timeText, timestampColor, minLines = 1, maxLines = 2)
                            val parentId = mediaItem?.parentMessageId
                            val parentMessage = if (parentId != null && parentId.length > 0) {
                                ParentMessageData(0L, mediaItem.parentMessageId, false, "")
                            } else {
                                null
                            }
                            val failedIcon = IconData("E880")
                            DocumentMessageData(
                                url = path,
                                caption = caption,
                                bubbleColor = bubbleColor,
                                isShortText = isShortText,
                                replyData = replyData,
                                deliveryStatus = status,
                                deliveryStatusColor = statusColor,
                                isRead = null,
                                parentMessage = parentMessage,
                                messageId = messageId,
                                internalMessageId = null,
                                owner = owner,
                                timestampText = timestampText,
                                timestamp = entity.timestamp,
                                statusIcon = failedIcon,
                                borderColor = borderColor,
                                mediaKey = mediaKey,
                                documentIconColor = null,
                                documentImage = documentImage,
                                documentName = documentName,
                                mediaMetaData = metaData,
                                highlightColor = highlightColor,
                                isForwardEnabled = enableForward && !isChatV2,
                                showTail = showTail,
                                isChatV2 = isChatV2,
                                ownerTag = if (isChatV2) ownerTag else null
                            )
                        } else {
                            null
                        }
                    }
                    "zia_message" -> {
                        // A Zia reply marks the message it answers as no longer actionable before
                        // its own bubble is built.
                        val ziaMessage = ChatJsonUtils.fromJson(ZiaMessageData::class.java, entity.payload)
                        if (ziaMessage != null && ziaMessage.isResponse) {
                            disableZiaInteraction(ziaMessage.parentMessageId)
                        }
                        val text = TextData2(ziaMessage?.text, textColor, minLines = 1, maxLines = 2)
                        val bodyText = ziaMessage?.text
                        val isShortText = !(bodyText != null && bodyText.length > 512)
                        val messageId = entity.messageId
                        // Zia messages are always owned by the Zia sender with no name, and get no
                        // picture, owner tag or v2 flag.
                        val owner = MessageOwnerInfo(
                            ownerType = SenderType.ZIA_SENDER,
                            clientId = entity.clientId,
                            ownerId = entity.userId,
                            ownerName = null
                        )
                        val timeText = TimeFormatter.formatTime(entity.timestamp)
                        val timestampColor = ChatConfigHolder.chatTheme?.theme?.timestampConfig?.textColor
                        val timestampText = TextData2(timeText, timestampColor, minLines = 1, maxLines = 2)
                        val parentId = ziaMessage?.parentMessageId
                        val isResponse = ziaMessage?.isResponse ?: false
                        val payload = ziaMessage?.payload
                        // The parent timestamp is copied only when the payload has one; otherwise
                        // it stays 0.
                        if (ziaMessage != null) {
                            val ziaParentTimestamp = ziaMessage.parentTimestamp
                            if (ziaParentTimestamp != null) {
                                parentTimestamp = ziaParentTimestamp
                            }
                        }
                        // Unlike media, a Zia message always gets a parent record, even when its
                        // parent id is null, with the response flag and payload from the decoded
                        // data.
                        val parentMessage = ParentMessageData(parentTimestamp, parentId, isResponse, payload)
                        val failedIcon = IconData("E880")
                        ChatTextMessageData(
                            text = text,
                            bubbleColor = bubbleColor,
                            isShortText = isShortText,
                            messageId = messageId,
                            internalMessageId = null,
                            timestampText = timestampText,
                            timestamp = entity.timestamp,
                            owner = owner,
                            replyData = replyData,
                            deliveryStatus = status,
                            deliveryStatusColor = statusColor,
                            isRead = null,
                            parentMessage = parentMessage,
                            statusIcon = failedIcon,
                            borderColor = borderColor,
                            highlightColor = highlightColor,
                            isForwardEnabled = enableForward && !isChatV2,
                            showTail = showTail
                        )
                    }
                    "email_message" -> {
                        val emailContainer = ChatJsonUtils.fromJson(EmailMessageContainer::class.java, entity.payload)
                        // Attachments come from the stored email container with ids numbered from
                        // 0. A missing container gives an empty list.
                        val attachments = buildMissedChatMediaModelList(emailContainer)
                        val parentId = emailContainer?.parentMessageId
                        // A parent is recorded only for a non-empty parent id, with its stored
                        // timestamp or 0 when none is stored.
                        val parentMessage = if (emailContainer != null && parentId != null && parentId.length > 0) {
                            val emailParentId = emailContainer.parentMessageId
                            val emailParentTimestamp = emailContainer.parentTimestamp
                            if (emailParentTimestamp != null) {
                                parentTimestamp = emailParentTimestamp
                            }
                            ParentMessageData(parentTimestamp, emailParentId, false, "")
                        } else {
                            null
                        }
                        val failedIcon = IconData("E880")
                        val messageId = entity.messageId
                        val ownerType =
                            if (emailContainer?.parentMessageId == null) SenderType.SENDER else SenderType.ZIA_SENDER
                        val ownerName = TextData2(entity.senderName)
                        val senderImageUrl = entity.senderImageUrl
                        val ownerImage = if (isChatV2 && senderImageUrl != null) {
                            ImageData2(url = entity.senderImageUrl)
                        } else {
                            null
                        }
                        val owner = MessageOwnerInfo(
                            ownerType = ownerType,
                            clientId = entity.clientId,
                            ownerId = entity.userId,
                            ownerImage = ownerImage,
                            ownerName = ownerName
                        )
                        val timeText = TimeFormatter.formatTime(entity.timestamp)
                        val timestampColor = ChatConfigHolder.chatTheme?.theme?.timestampConfig?.textColor
                        val timestampText = TextData2(timeText, timestampColor, minLines = 1, maxLines = 2)
                        // A missing body shows as empty text. The caption holder used for the
                        // length check is set only when a body exists.
                        val body = emailContainer?.body ?: ""
                        val bodyText = TextData2(body, textColor, minLines = 1, maxLines = 2)
                        if (emailContainer != null) {
                            val bodyValue = emailContainer.body
                            if (bodyValue != null) {
                                captionText = bodyValue
                            }
                        }
                        val isShortText = captionText.length <= 512
                        // Pending emails use the legacy layout outside v2 and carry no button or
                        // upload item.
                        PendingEmailMessageData(
                            replyData = replyData,
                            deliveryStatus = status,
                            isRead = null,
                            parentMessage = parentMessage,
                            statusIcon = failedIcon,
                            button = null,
                            borderColor = borderColor,
                            deliveryStatusColor = statusColor,
                            messageId = messageId,
                            internalMessageId = null,
                            owner = owner,
                            timestampText = timestampText,
                            timestamp = entity.timestamp,
                            uploadItem = null,
                            attachments = attachments,
                            isLegacyLayout = !isChatV2,
                            bodyText = bodyText,
                            isShortText = isShortText,
                            bubbleColor = bubbleColor,
                            highlightColor = highlightColor,
                            isForwardEnabled = enableForward && !isChatV2,
                            showTail = showTail,
                            isChatV2 = isChatV2,
                            ownerTag = if (isChatV2) ownerTag else null
                        )
                    }
                    "location" -> {
                        val location = ChatJsonUtils.fromJson(LocationMessageData::class.java, entity.payload)
                        // A location without an image url gets an empty url. Latitude and
                        // longitude stay null when the payload did not decode.
                        val imageUrl = location?.imageUrl ?: ""
                        val imageData = ImageData2(imageUrl)
                        val mediaState = MediaState.LOCATION
                        val latitude = location?.latitude
                        val longitude = location?.longitude
                        val caption = TextData2(location?.caption, textColor, minLines = 1, maxLines = 2)
                        if (location != null) {
                            val captionValue = location.caption
                            if (captionValue != null) {
                                captionText = captionValue
                            }
                        }
                        val isShortText = captionText.length <= 512
                        val messageId = entity.messageId
                        // As with media, a parent message id switches the owner to the Zia sender.
                        val ownerType =
                            if (location?.parentMessageId == null) SenderType.SENDER else SenderType.ZIA_SENDER
                        val ownerName = TextData2(entity.senderName)
                        val senderImageUrl = entity.senderImageUrl
                        val ownerImage = if (isChatV2 && senderImageUrl != null) {
                            ImageData2(url = entity.senderImageUrl)
                        } else {
                            null
                        }
                        val owner = MessageOwnerInfo(
                            ownerType = ownerType,
                            clientId = entity.clientId,
                            ownerId = entity.userId,
                            ownerImage = ownerImage,
                            ownerName = ownerName
                        )
                        val timeText = TimeFormatter.formatTime(entity.timestamp)
                        val timestampColor = ChatConfigHolder.chatTheme?.theme?.timestampConfig?.textColor
                        val timestampText = TextData2(timeText, timestampColor, minLines = 1, maxLines = 2)
                        val parentId = location?.parentMessageId
                        val parentMessage = if (location != null && parentId != null && parentId.length > 0) {
                            val locationParentId = location.parentMessageId
                            val locationParentTimestamp = location.parentTimestamp
                            if (locationParentTimestamp != null) {
                                parentTimestamp = locationParentTimestamp
                            }
                            ParentMessageData(parentTimestamp, locationParentId, false, "")
                        } else {
                            null
                        }
                        val failedIcon = IconData("E880")
                        // Location bubbles reuse the media bubble in LOCATION state, as in
                        // buildMessageBody, so reply previews label both kinds the same way.
                        MediaMessageData(
                            image = imageData,
                            mediaState = mediaState,
                            caption = caption,
                            bubbleColor = bubbleColor,
                            isShortText = isShortText,
                            messageId = messageId,
                            internalMessageId = null,
                            timestampText = timestampText,
                            timestamp = entity.timestamp,
                            owner = owner,
                            replyData = replyData,
                            deliveryStatus = status,
                            deliveryStatusColor = statusColor,
                            mediaMetaData = null,
                            isRead = null,
                            parentMessage = parentMessage,
                            latitude = latitude,
                            longitude = longitude,
                            statusIcon = failedIcon,
                            borderColor = borderColor,
                            mediaType = MediaType.IMAGE,
                            highlightColor = highlightColor,
                            isForwardEnabled = enableForward && !isChatV2,
                            showTail = showTail,
                            isChatV2 = isChatV2,
                            ownerTag = if (isChatV2) ownerTag else null
                        )
                    }
                    else -> null
                }

                if (item != null) {
                    val windowItem = ChatWindowItem(item)
                    // Only items the repository accepts, shown by a non-null return from appendMessage,
                    // are counted. Entities whose messageType or payload yields no item are
                    // skipped without logging.
                    if (repo.messageStore.appendMessage(windowItem) != null) {
                        addedCount++
                    }
                }
            }
        }
        // The full list is rebuilt once after all entities, so separators and grouping flags take
        // the restored messages into account.
        val items = buildAllWindowItems()
        return Pair(addedCount, items)
    }
}
