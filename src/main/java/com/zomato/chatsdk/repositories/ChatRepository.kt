package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.utils.helpers.ExpandCollapseChatWindowData
import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.request.RestartMode
import com.zomato.chatsdk.chatcorekit.network.request.RestartRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatStateResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatDetailsResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSummaryResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatuikit.data.MessageOwnerInfo
import com.zomato.chatsdk.repositories.db.MessagesDao
import com.zomato.chatsdk.repositories.shared.MessageStoreImpl
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The chat window's data: its API (the "CHAT" server's service and the app's default one), the
 * results of sent messages keyed by message id, the messages the window holds, and the scope its sends run in, which outlives the
 * view model's until [release].
 */
class ChatRepository(
    val chatCoreApiService: ChatCoreApiService,
    val defaultApiService: ChatCoreApiService,
    /** The local store of the conversation's messages; null where none was opened. */
    val chatDao: MessagesDao? = null,
    /** The messages the window holds, by day. */
    val messageStore: MessageStoreImpl = MessageStoreImpl(),
) : ChatSDKBaseRepo() {

    /** The sender each message's snippets were sent by, as the curator registers them. */
    val snippetOwners: MutableMap<SnippetResponseData, MessageOwnerInfo> = HashMap()

    /** Opens the resolved conversation [conversationId] again; the answer is the chat's state, as on the first load. */
    suspend fun restartChat(conversationId: String?, request: RestartRequest, mode: RestartMode): ApiResponse<ChatStateResponse> =
        executeApiCall {
            chatCoreApiService.restartChat(ApiUrlBuilder.buildUrl("user/conversations/$conversationId/restart"), mode.name, request)
        }

    /**
     * The collapsible snippet lists of the window, by the id their show-more button's action carries (the list's
     * own id), with who sent them; the button's taps open and close them.
     */
    val expandCollapseData: HashMap<String, ExpandCollapseChatWindowData> = HashMap()

    fun registerSnippetItems(items: List<SnippetResponseData>?, owner: MessageOwnerInfo) {
        items?.forEach {
            snippetOwners[it] = owner
            val id = it.id
            if (id != null && it.layoutData?.isCollapsible == true) {
                expandCollapseData[id] = ExpandCollapseChatWindowData(owner.ownerType, it)
            }
        }
    }

    val repositoryScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The send of one message, and of a batch of queued messages. */
    var sendMessageJob: Job? = null
    var sendMessagesJob: Job? = null

    /** Each sent message's result (loading, then the server's answer or an error), keyed by its id. */
    val resultLiveData: MutableLiveData<Pair<String?, ApiResponse<ChatSessionResponse>>> = MutableLiveData()

    /** The session's state after the last media message. */
    val chatSummaryLiveData: MutableLiveData<ChatSummaryResponse> = MutableLiveData()

    /** A message's refreshed media address (or the error), paired with the message's id. */
    val mediaUrlLiveData: MutableLiveData<Pair<String, ApiResponse<MediaUrlResponse>>> = MutableLiveData()

    val chatDetailsLiveData: MutableLiveData<ApiResponse<ChatDetailsResponse>> = MutableLiveData()

    /** Who asks for the chat (the flow that opened it), handed to the server with its requests. */
    var requestSource: String? = null

    /** The newest chat id the window has seen, and where the next page of new messages starts. */
    var latestChatId: String? = null
    var newMessageCursor: String? = null

    /** Ids of messages still on their way (sent or uploading) and not yet answered. */
    val loadingMessageIds: MutableSet<String> = HashSet()

    fun updateLoading(messageId: String?, isLoading: Boolean) {
        if (messageId == null) return
        synchronized(loadingMessageIds) {
            if (isLoading) loadingMessageIds.add(messageId) else loadingMessageIds.remove(messageId)
        }
    }

    /** Stores the chat id the server gave a message. */
    fun saveMessageState(messageId: String, chatId: String) {
        chatDao?.saveMessageState(messageId, chatId)
    }

    /** Drops the stored messages saved before [timeMillis]. */
    fun deleteMessagesOlderThan(timeMillis: Long) {
        chatDao?.deleteMessagesOlderThan(timeMillis)
    }

    /** Stops every send still running; the view model calls it when it is cleared. */
    fun release() {
        repositoryScope.cancel()
    }
}
