/*
 * Declares Retrofit suspend endpoints for an outlet's details and delivery status, the user's
 * profile, socket events, secondary config and several chat and supplies tokens. Each call returns
 * its parsed response body, so a failed request reaches the caller as a thrown exception.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.SecondaryConfigApiResponse
import com.application.services.partner.data.model.chat.ChatAccessTokenResponse
import com.application.services.partner.data.model.login.ResTokenResponse
import com.application.services.partner.data.model.login.UserProfileResponse
import com.application.services.partner.data.model.socket.SocketEventsResponse
import com.application.services.partner.data.model.support.ResDeliveryStatusResponse
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Outlet, user and chat-token configuration, fetched after sign-in (ConfigsRepo). */
interface ConfigsAPI {

    /**
     * The outlet's details for resId, sent as a query parameter.
     */
    @GET("merchant-app/restaurant/details")
    suspend fun fetchResDetails(@Query("res_id") resId: String): Restaurant

    /**
     * The delivery status of the outlet named by resId.
     */
    @GET("merchant-app/restaurant/delivery-status")
    suspend fun fetchResDeliveryStatus(@Query("res_id") resId: String): ResDeliveryStatusResponse

    /**
     * Takes no parameters, so no outlet id is sent.
     */
    @GET("merchant-app/socket/events")
    suspend fun fetchSocketEvents(): SocketEventsResponse

    /**
     * A GET with no body, unlike the token POSTs that send a payload map.
     */
    @GET("merchant-app/chat/access-token")
    suspend fun getChatAccessToken(): ChatAccessTokenResponse

    /**
     * The payload map goes as the request body, and the answer has the same type as the plain
     * access token.
     */
    @POST("merchant-app/chat/messaging-token")
    suspend fun getChatPayloadToken(@Body payload: HashMap<String, String>): ChatAccessTokenResponse

    /**
     * The signed-in user's profile; no outlet id is sent.
     */
    @GET("merchant-app/user/profile")
    suspend fun getCurrentUserProfile(): UserProfileResponse

    /**
     * Same payload and response types as getChatPayloadToken, at its own path.
     */
    @POST("merchant-app/chat/kam-token")
    suspend fun getKamChatPayloadToken(@Body payload: HashMap<String, String>): ChatAccessTokenResponse

    /**
     * Same payload and response types as getChatPayloadToken, at its own path.
     */
    @POST("merchant-app/chat/mx-token")
    suspend fun getMxChatPayloadToken(@Body payload: HashMap<String, String>): ChatAccessTokenResponse

    /**
     * configId picks which secondary config comes back.
     */
    @GET("merchant-app/config/secondary")
    suspend fun getSecondaryConfigApiResponse(@Query("config_id") configId: String): SecondaryConfigApiResponse

    /**
     * Same payload and response types as the other chat token POSTs.
     */
    @POST("merchant-app/chat/ticket-token")
    suspend fun getTicketPayloadToken(@Body payload: HashMap<String, String>): ChatAccessTokenResponse

    /** The supplies module's sign-in address for the outlet; its `token` parameter is the outlet's token there. */
    @GET("merchant-app/supplies/res-token")
    suspend fun getSuppliesResToken(@Query("res_id") resId: String): ResTokenResponse
}
