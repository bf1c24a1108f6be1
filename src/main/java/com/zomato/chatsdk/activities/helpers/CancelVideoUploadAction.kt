/*
 * Cancels an in-progress media upload for a chat message. It stops video transcoding when the
 * video is not yet uploadable and sends a stage 1 media message with the same message id through
 * the chat repository. It then either cancels the running upload job or records the id as pending,
 * and finally publishes a manual-cancel error into mediaUploadState. Nothing happens unless the
 * held item is a ChatSDKSelectionData and the fragment has a view model.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.chatuikit.data.ChatItem
import com.zomato.chatsdk.chatuikit.data.ChatSDKSelectionData
import com.zomato.chatsdk.chatuikit.data.MediaType
import com.zomato.chatsdk.repositories.data.ChatMessageData
import com.zomato.chatsdk.repositories.data.MediaItemData
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatFragmentUtils
import com.zomato.commons.helpers.BasePreferencesManager
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class CancelVideoUploadAction(
    message: ChatSDKSelectionData
) : Lambda<Unit>(1), Function1<ChatMainWindowFragment, Unit> {
    /**
     * Stored as the wider ChatItem type, so invoke casts it back before use.
     */
    val message: ChatItem = message

    override fun invoke(fragment: ChatMainWindowFragment) {
        val message = message as? ChatSDKSelectionData ?: return
        val viewModel = fragment.viewModel ?: return

        // Transcoding is cancelled only for videos still marked not uploadable; images and
        // uploadable videos skip this step.
        if (message.mediaType == MediaType.VIDEO && !message.uploadable) {
            message.messageId?.let { viewModel.transcoder?.cancel(it) }
        }

        val senderData = message.messageMeta?.let { viewModel.curator.getMessageMetaData(it) }

        // The payload reuses the message's own fields, with its id and a hash of id plus session
        // id as the key. The mime type is image/jpeg for images and video/mp4 for any other media
        // type. A missing client id falls back to -1 and a missing session id to an empty string.
        viewModel.chatRepository.sendMessage(
            ChatMessageData(
                data = MediaItemData(
                    path = message.image.url,
                    fileName = message.sender.senderName?.text,
                    key = ChatFragmentUtils.getFileHash(message.messageId, viewModel.initData?.sessionId),
                    mimeType = if (message.mediaType == MediaType.IMAGE) "image/jpeg"
                    else "video/mp4",
                    metaData = message.mediaMetaData,
                    providerImageId = message.linkData?.id,
                    uploadable = message.uploadable
                ),
                messageId = message.messageId,
                replyData = senderData,
                stage = 1,
                subType = "media_message"
            ),
            BasePreferencesManager.getInt("chat_sdk_client_id", -1),
            viewModel.initData?.sessionId.orEmpty(),
            ChatUtils.getAuthKey(),
            ChatUtils.getSdkConfig().deviceId,
            if (ChatConstants.sessionInfo?.chatVersion == "chat_v2") {
                // Used only when the session's chat version is chat_v2. Any other version, or no
                // session info, takes the view model's sending client data below, which may be
                // null.
                ChatUtils.getSdkConfig().clientData
            } else {
                viewModel.sendingMessageClientData?.clientData
            }
        )
        val latestChatData = viewModel.mediaUploadState.value
        // If the upload currently reported in mediaUploadState belongs to this message, its job is
        // cancelled directly; otherwise the id is only added to pendingMessageIds.
        if (latestChatData?.first == message.messageId) {
            viewModel.chatRepository.mediaUploadJob?.cancel(null)
        } else {
            message.messageId?.let { viewModel.pendingMessageIds.add(it) }
        }
        // Published after the cancel step, so observers see an error result for this id. A null id
        // is published as an empty string.
        viewModel.mediaUploadState.value = Pair(
            message.messageId.orEmpty(), ApiResponse.error("Manually cancelled")
        )
    }
}
