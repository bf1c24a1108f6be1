/*
 * Declares the chat API as suspend Retrofit calls. Each call returns a Response, so a non-2xx
 * answer comes back with a null body and an error body instead of throwing. A transport failure is
 * thrown into the caller's coroutine. An @Url address replaces the service's base URL when it is
 * absolute, while a path written in the annotation resolves against that base URL. Any @Query
 * argument passed as null is left out of the request.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.RestartRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMultimediaRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendUserMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatDetailsResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatStateResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatListResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSdkConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSummaryResponse
import com.zomato.chatsdk.chatcorekit.network.response.CsatFormResponse
import com.zomato.chatsdk.chatcorekit.network.response.CsatSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantListResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import com.zomato.chatsdk.repositories.MediaChunk
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The chat API. Calls that take a url are given the full address from [ApiUrlBuilder]. */
interface ChatCoreApiService {

    /**
     * The answer is read as a ChatSessionResponse, the same type that sendMessage returns.
     */
    @POST
    suspend fun sendUserMessageRequest(
        @Url url: String,
        @Body request: SendUserMessageRequest
    ): Response<ChatSessionResponse>

    /**
     * Both this call and completeUpload answer with a ChatSummaryResponse.
     */
    @POST
    suspend fun sendMultimediaMessage(
        @Url url: String,
        @Body request: SendMultimediaRequest
    ): Response<ChatSummaryResponse>

    @POST
    suspend fun completeUpload(
        @Url url: String,
        @Body request: CompleteUploadRequest
    ): Response<ChatSummaryResponse>

    /**
     * Both ids are non-null, so every request carries both media_id and message_id.
     */
    @GET
    suspend fun getMediaUrl(
        @Url url: String,
        @Query("media_id") mediaId: String,
        @Query("message_id") messageId: String
    ): Response<MediaUrlResponse>

    @GET
    suspend fun userCsatForm(
        @Url url: String,
        @Query("conversation_id") conversationId: String
    ): Response<CsatFormResponse>

    /**
     * This is a fixed relative path resolved against the base URL, and it is keyed by feedback id,
     * whereas userCsatForm is keyed by conversation id.
     */
    @GET("user/feedback-service/form")
    suspend fun csatForm(@Query("feedback_id") feedbackId: String): Response<CsatFormResponse>

    @POST
    suspend fun userSubmitCSAT(
        @Url url: String,
        @Body request: CsatSubmitRequest
    ): Response<ChatDetailsResponse>

    /**
     * This posts to the same path as submitFeedback; only the body type differs.
     */
    @POST("user/feedback-service/submit")
    suspend fun submitCSAT(@Body request: CsatSubmitRequest): Response<ChatDetailsResponse>

    /** A filled feedback form (the feedback page's questions) for its feedback id. */
    @POST("user/feedback-service/submit")
    suspend fun submitFeedback(@Body request: FeedbackSubmitRequest): Response<ChatDetailsResponse>

    /**
     * A null callbackId drops the callback_id parameter instead of sending an empty value, and
     * requestCallAgain behaves the same way.
     */
    @POST
    suspend fun closeCallbackRequest(
        @Url url: String,
        @Query("callback_id") callbackId: String?
    ): Response<StartCallbackSessionResponse>

    @POST
    suspend fun requestCallAgain(
        @Url url: String,
        @Query("callback_id") callbackId: String?
    ): Response<StartCallbackSessionResponse>

    /**
     * pageKey is non-null, so page_key is always sent.
     */
    @GET
    suspend fun getReadReceipts(
        @Url url: String,
        @Query("message_id") messageId: String,
        @Query("page_key") pageKey: String
    ): Response<ReadReceiptsResponse>

    /**
     * Like csatForm, this uses a relative path, with group_id as its only query.
     */
    @GET("alpha/group/participants")
    suspend fun getParticipantInfo(
        @Query("group_id") groupId: String
    ): Response<ParticipantListResponse>

    /**
     * mode travels in the query and the RestartRequest is the JSON body; the answer has the same
     * type that getChatState and sendAction return.
     */
    @POST
    suspend fun restartChat(
        @Url url: String,
        @Query("mode") mode: String,
        @Body request: RestartRequest
    ): Response<ChatStateResponse>

    @GET
    suspend fun getPubSubConfig(@Url url: String): Response<PubSubConfigResponse>

    @GET
    suspend fun getCallbackConversation(@Url url: String, @Query("callback_id") callbackId: String?): Response<ChatSessionPubSubChannel>

    @POST
    suspend fun sendMessage(@Url url: String, @Body request: SendMessageRequest): Response<ChatSessionResponse>

    @Multipart
    @POST
    suspend fun uploadMedia(
        @Url url: String,
        @Query("key") key: String?,
        @Part file: MultipartBody.Part
    ): Response<MediaChunk>

    @GET
    suspend fun getChatConfig(@Url url: String): Response<ChatSdkConfigResponse>

    @GET
    suspend fun getChatState(
        @Url url: String,
        @Query("conversation_id") conversationId: String?,
        @Query("source") source: String?
    ): Response<ChatStateResponse>

    /**
     * clientId is sent as its decimal text, and a null cursor omits the cursor parameter.
     */
    @GET
    suspend fun getMessages(
        @Url url: String,
        @Query("conversation_id") conversationId: String,
        @Query("client_id") clientId: Int,
        @Query("cursor") cursor: String?
    ): Response<ChatListResponse>

    @POST
    suspend fun syncEvents(@Url url: String, @Body request: Map<String, @JvmSuppressWildcards Any>): Response<Any>

    @POST
    suspend fun sendAction(
        @Url url: String,
        @Query("conversation_id") conversationId: String?,
        @Body content: ChatActionContent
    ): Response<ChatStateResponse>

    @GET
    suspend fun getChatInit(@Url url: String, @Query("conversation_id") conversationId: String?): Response<ChatConfigResponse>
}
