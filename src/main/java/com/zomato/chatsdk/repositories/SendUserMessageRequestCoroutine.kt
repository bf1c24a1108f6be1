/*
 * Sends one chat message to the backend, choosing the request by the message's subType, and
 * reports the outcome as a (messageId, ApiResponse) pair on the repository's resultLiveData. The
 * class is itself a suspend function of a CoroutineScope, so it can be launched directly, and
 * invoke is its entry point. Text messages call the send-message endpoint directly, while zia and
 * location messages are handed to repository methods. Media and email messages first upload their
 * files through the repository's media uploader, then either send a "media" message or call the
 * multimedia or complete-upload endpoint. Exceptions raised along the way become an error result
 * and a logged API failure.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.network.request.ReceiverRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMultimediaRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendUserMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadRequest
import com.zomato.chatsdk.chatcorekit.network.request.MediaKeyValue
import com.zomato.chatsdk.chatcorekit.network.request.MediaUrlRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSummaryResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import com.zomato.chatsdk.repositories.data.ChatMessageData
import com.zomato.chatsdk.repositories.data.EmailMessageContainer
import com.zomato.chatsdk.repositories.data.MediaItemData
import com.zomato.chatsdk.repositories.data.MediaPayloadData
import com.zomato.chatsdk.repositories.data.TextMessageData
import com.zomato.chatsdk.repositories.data.ZiaMessageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive

/**
 * Each instance carries one message together with its conversation id and the repository whose
 * services, jobs and LiveData it uses.
 */
class SendUserMessageRequestCoroutine(
    val repo: ChatRepository,
    val message: ChatMessageData,
    val conversationId: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * The subType string selects the branch, and any unlisted subtype ends in an "Internal Error"
     * result. The surrounding try turns cast or network exceptions into an error pair instead of
     * letting them reach the launching scope.
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {

            val messageType = message.subType
            when (messageType) {
                "text_message" -> {
                    val textMessageData = message.data as? TextMessageData
                    val text = textMessageData?.text
                    val messageId = message.messageId
                    // A text message lacking text or an id returns here without posting any result
                    // or calling updateLoading.
                    if (text == null || messageId == null) {
                        return
                    }

                    // The executeApiCall result becomes `this` in the apply block below: it is
                    // tracked, then posted keyed by messageId.
                    repo.executeApiCall {
                        repo.chatCoreApiService.sendUserMessageRequest(
                            ApiUrlBuilder.buildUrl("user/users/sendMessage"),
                            SendUserMessageRequest(
                                conversationId = conversationId,
                                text = text,
                                messageId = messageId,
                                userReceiverId = message.senderDetails?.id?.let {
                                    // The receiver is built from the sender details' id. With no
                                    // sender id, userReceiverId is sent as null.
                                    ReceiverRequest(
                                        it
                                    )
                                },
                                retries = message.retryCount,
                                extra = message.extraData,
                                clientDataId = message.clientData?.messageClientId
                            )
                        )
                    }.apply {
                        // The response is tracked and posted whatever its status.
                        AnalyticsTracker2.trackApiResponse(this)
                        repo.resultLiveData.postValue(Pair(messageId, this))
                        (this.data as? ChatSessionResponse)?.status?.let { sessionUpdated ->
                            if (sessionUpdated) {
                                // Loading is cleared only when the data is a ChatSessionResponse
                                // whose status is true. A false or null status leaves the flag as
                                // it was.
                                repo.updateLoading(messageId, false)
                            }
                        }
                    }
                }

                "zia_message" -> {
                    (message.data as? ZiaMessageData)?.let { ziaMessageData ->
                        ziaMessageData.text?.let { text ->
                            repo.sendMessage(
                                SendMessageRequest(
                                    listOfMedia = null,
                                    messageType = "text_message",
                                    orderId = conversationId,
                                    body = ziaMessageData.body,
                                    text = MediaUrlRequest(text),
                                    clientMessageId = message.messageId ?: "",
                                    extraPayload = ziaMessageData.requestBody,
                                    listOfItems = ziaMessageData.items
                                )
                            )
                        }
                    }
                }

                "location" -> {
                    // handleLocation returns a Boolean, and only true clears loading. This branch
                    // posts nothing to resultLiveData itself.
                    repo.handleLocation(message, conversationId).also {
                        if (it) {
                            repo.updateLoading(message.messageId, false)
                        }
                    }
                }

                "media_message", "email_message" -> {
                    // send message for media upload
                    val payload = message.data
                    // A url exists only for MediaPayloadData payloads. A non-empty url later
                    // selects the sendMessage path, while a null or empty one selects the email or
                    // completeUpload path.
                    val url = (payload as? MediaPayloadData)?.text()
                    val mediaData = ArrayList<MediaItemData>().apply {
                        // A single MediaItemData is added as-is. An email container adds one item
                        // per attachment, and any other payload type leaves the list empty.
                        when (payload) {
                            is MediaItemData -> add(payload)
                            is EmailMessageContainer -> {
                                // Each attachment copies the email subject and parentMessageId
                                // into its item, so an email with three attachments yields three
                                // items. Null attachments yield none.
                                payload.attachments?.forEach { item ->
                                    add(
                                        MediaItemData(
                                            item.localPath,
                                            payload.subject,
                                            item.key,
                                            item.mimeType,
                                            item.metaData,
                                            parentMessageId = payload.parentMessageId
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // upload media
                    val uploadRequests = mediaData.mapNotNull { mediaItem ->
                        if (mediaItem.key != null && mediaItem.path != null) {
                            // Only items that have both a key and a path become upload requests,
                            // and their metaData rides along as extra. Items that are dropped
                            // still remain in mediaData, which is passed to buildMediaItems.
                            MediaKeyValue(mediaItem.key, mediaItem.path).apply {
                                extra = mediaItem.metaData
                            }
                        } else null
                    }
                    // With no uploadJob the upload is skipped and mediaChunk stays null, so the
                    // check below reports an internal error.
                    // The upload runs under its own child job, which the cancel action may cancel.
                    val mediaChunk = repo.uploadJob?.let { element ->
                        val uploadJob = Job(element).also { repo.mediaUploadJob = it }
                        // complete() runs after upload returns, so the child job is finished once
                        // this branch moves on.
                        repo.mediaUploader.upload(
                            uploadJob,
                            coroutineScope,
                            uploadRequests
                        ).also { uploadJob.complete() }
                    }

                    // handling upload response
                    val messageId = message.messageId
                    // All five conditions must hold. The uploader must have returned one result
                    // per request, the scope must not be cancelled, and both messageId and payload
                    // must be present. For example, two requests with one returned result lead to
                    // an internal error.
                    if (mediaChunk != null &&
                        mediaChunk.size == uploadRequests.size &&
                        coroutineScope.isActive &&
                        messageId != null &&
                        payload != null
                    ) {
                        // write complete upload request
                        val items = repo.buildMediaItems(
                            mediaChunk, messageId,
                            mediaData,
                            conversationId,
                            message.senderDetails?.id,
                            message.retryCount
                        )
                        // With a url the message goes through repo.sendMessage as type "media".
                        // This branch then posts no result and leaves loading to whatever
                        // sendMessage does.
                        if (url?.isNotEmpty() == true) {
                            repo.sendMessage(
                                SendMessageRequest(
                                    listOfMedia = items,
                                    messageType = "media",
                                    orderId = conversationId,
                                    body = null,
                                    text = MediaUrlRequest(url),
                                    clientMessageId = messageId,
                                    extraPayload = null,
                                    listOfItems = null,
                                )
                            )
                        } else {
                            // Email messages go to the multimedia endpoint with their subject, and
                            // media messages go to completeUpload. Both responses are handled
                            // identically below.
                            val response = if (messageType == "email_message") {
                                repo.executeApiCall {
                                    repo.chatCoreApiService.sendMultimediaMessage(
                                        ApiUrlBuilder.buildUrl("user/users/sendMultimediaMessage"),
                                        SendMultimediaRequest(
                                            messageId = message.messageId,
                                            orderId = conversationId,
                                            subject = (payload as? EmailMessageContainer)?.subject,
                                            messageType = messageType,
                                            listOfMedia = items,
                                            clientDataId = message.clientData?.messageClientId,
                                        )
                                    )
                                }
                            } else {
                                repo.executeApiCall {
                                    repo.chatCoreApiService.completeUpload(
                                        ApiUrlBuilder.buildUrl("user/media/completeUpload"),
                                        CompleteUploadRequest(
                                            items,
                                            clientDataId = message.clientData?.messageClientId
                                        )
                                    )
                                }
                            }

                            // The response is tracked before its data is checked, so failed
                            // responses are tracked too.
                            AnalyticsTracker2.trackApiResponse(response)
                            val summary = response.data as? ChatSummaryResponse
                            // status() must be exactly true. A null status, or data that is not a
                            // ChatSummaryResponse, counts as failure.
                            if (summary != null && summary.status() == true) {
                                // The summary is repackaged as a ChatSessionResponse with status
                                // true, so observers of resultLiveData receive the same data type
                                // as in the text branch.
                                val sessionResponse = ChatSessionResponse(
                                    status = true,
                                    chatActive = summary.chatActive(),
                                    conversation = summary.conversation(),
                                    ratingList = summary.ratingList(),
                                    dialogs = summary.dialogs()
                                )
                                // The success pair keeps the original response's metadata but
                                // drops its own status and message in favour of SUCCESS and null.
                                repo.resultLiveData.postValue(
                                    Pair(
                                        message.messageId,
                                        ApiResponse<ChatSessionResponse>(
                                            ResponseStatus.SUCCESS,
                                            sessionResponse,
                                            null,
                                            response.metadata
                                        )
                                    )
                                )

                                // The summary itself is also published separately for observers of
                                // chat summaries.
                                repo.chatSummaryLiveData.postValue(
                                    summary
                                )
                                // Loading is cleared only on this success path. Failures post an
                                // error and leave the flag untouched.
                                repo.updateLoading(message.messageId, false)
                            } else {
                                reportInternalError(message.messageId)
                            }
                        }
                    } else {
                        reportInternalError(message.messageId)
                    }
                }

                else -> {
                    reportInternalError(message.messageId)
                }
            }
        }catch (exception: Exception) {
            // The error text is the exception's toString().
            repo.resultLiveData.postValue(
                Pair(
                    message.messageId,
                    ApiResponse.error<ChatSessionResponse>(exception.toString())
                )
            )
            // The failure is logged under the send-message URL whichever branch threw, so a
            // failing completeUpload also appears as "user/users/sendMessage".
            AnalyticsTracker2.logApiFailure(ApiUrlBuilder.buildUrl("user/users/sendMessage"), exception)
        }
    }

    /**
     * Posts a generic "Internal Error" result for the given id, which may be null. It neither
     * clears loading nor logs to analytics.
     */
    private fun reportInternalError(messageId: String?) {
        repo.resultLiveData.postValue(
            Pair(
                messageId,
                ApiResponse.error<ChatSessionResponse>("Internal Error")
            )
        )
    }
}
