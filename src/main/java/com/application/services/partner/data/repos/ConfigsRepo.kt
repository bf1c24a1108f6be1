package com.application.services.partner.data.repos

import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.SecondaryConfig
import com.application.services.partner.data.model.SecondaryConfigApiResponse
import com.application.services.partner.data.model.chat.ChatAccessTokenResponse
import com.application.services.partner.data.model.login.UserProfileResponse
import com.application.services.partner.data.model.socket.SocketEventsResponse
import com.application.services.partner.network.ConfigsAPI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

/**
 * Every call runs on the dispatcher passed to BaseRepo, which is IO unless overridden. Each API
 * call is wrapped in runCatching, so a thrown request error comes back as a failed Result instead
 * of reaching the caller.
 */
class ConfigsRepo(
    private val configsAPI: ConfigsAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    suspend fun fetchResDetails(resId: String): Result<Restaurant> =
        withContext(dispatcher) {
            runCatching { configsAPI.fetchResDetails(resId) }
        }


    suspend fun fetchSocketEvents(): Result<SocketEventsResponse> =
        withContext(dispatcher) {
            runCatching { configsAPI.fetchSocketEvents() }
        }

    suspend fun getChatAccessToken(): Result<ChatAccessTokenResponse> =
        withContext(dispatcher) {
            runCatching { configsAPI.getChatAccessToken() }
        }

    /**
     * The payload map goes to the API unchanged. The Kam, Mx and ticket variants below follow the
     * same pattern.
     */
    suspend fun getChatPayloadToken(payload: HashMap<String, String>): Result<ChatAccessTokenResponse> =
        withContext(dispatcher) {
            runCatching { configsAPI.getChatPayloadToken(payload) }
        }

    suspend fun getCurrentUserProfile(): Result<UserProfileResponse> =
        withContext(dispatcher) {
            runCatching { configsAPI.getCurrentUserProfile() }
        }

    suspend fun getKamChatPayloadToken(payload: HashMap<String, String>): Result<ChatAccessTokenResponse> =
        withContext(dispatcher) { runCatching { configsAPI.getKamChatPayloadToken(payload) } }

    /**
     * Requests a chat token for the given payload.
     *
     * Performs the request on the repository's configured dispatcher.
     *
     * @param payload Request parameters used to obtain the token.
     * @return A [Result] containing the [com.application.services.partner.data.model.chat.ChatAccessTokenResponse] on success, or an error on failure.
     */
    suspend fun getMxChatPayloadToken(payload: HashMap<String, String>): Result<ChatAccessTokenResponse> =
        withContext(dispatcher) { runCatching { configsAPI.getMxChatPayloadToken(payload) } }


    /**
     * Fetches a configuration and returns the nested `config` value.
     *
     * @param configId Identifier of the configuration to retrieve.
     * @return A [Result] containing the extracted [SecondaryConfig].
     */
    suspend fun getSecondaryConfigApiResponse(configId: String): Result<SecondaryConfig> =
        withContext(dispatcher) {
            // The explicit type argument lets map read config from the response. map runs after
            // withContext returns, on the caller's context. A failed fetch skips it, but an
            // exception thrown while reading config is not caught and propagates.
            runCatching<SecondaryConfigApiResponse> { configsAPI.getSecondaryConfigApiResponse(configId) }
        }.map { it.config }

    /**
     * Requests a ticket token for the given payload.
     *
     * @param payload Request parameters used to obtain the token.
     * @return A [Result] containing a [com.application.services.partner.data.model.chat.ChatAccessTokenResponse] on success; an error if the request fails.
     */
    suspend fun getTicketPayloadToken(payload: HashMap<String, String>): Result<ChatAccessTokenResponse> =
        withContext(dispatcher) { runCatching { configsAPI.getTicketPayloadToken(payload) } }
}
