/*
 * Implements the chat SDK's host interface so the SDK can get the user's identity, access tokens,
 * theme values and resources for its error screens, while most logging, tracking and session hooks
 * do nothing and return Unit. fetchUserConfig and restoreState both turn a Kotlin Result into the
 * SDK's status objects: 200 with data on success, otherwise the ServerException status code or -1.
 * restoreState reads the serialized payload and sends it to one of several AppDataStore token
 * fetchers or to fetchHpPayloadToken. fetchHpPayloadToken does its own HTTP post and parsing, and
 * shares a lazily created Gson instance through GsonHolder.
 */
package com.application.services.partner.chatsdk

import android.app.Activity
import android.os.Bundle
import com.application.services.partner.R
import com.application.services.partner.data.model.chat.ChatAccessTokenResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppDataStore
import com.application.services.partner.utils.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import com.zomato.chatsdk.chatcorekit.init.AccessTokenResult
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorType
import com.zomato.chatsdk.chatcorekit.init.UserConfigResult
import com.zomato.chatsdk.chatcorekit.init.UserProfile
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.init.ChatSdkHost
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class ChatSDKInitInterfaceImpl : ChatSdkHost {

    companion object {}

    override fun refreshZdevAuth() = Unit

    override fun getSSLPinningState(): Unit = Unit

    override fun getDowntimeHeaderTitle(): String {
        return ResourceUtils.getString(R.string.chat_sdk_os_downtime_header_title)
    }

    override fun getUserDeviceId(): String {
        // The stored user id also serves as the device id, so no separate device identifier is
        // kept.
        return AppPreferences.getUserId()
    }

    override fun logException(e: Throwable) = Unit

    override fun logError(errorMessage: String?) = Unit

    override fun logWarning(errorMessage: String?) = Unit

    override fun logMessage(message: String?) = Unit

    override fun enableForceServer() = Unit

    /**
     * Returns a drawable resource id, not a count. Only NO_INTERNET_CONNECTION gets its own image;
     * every other type, null included, gets the something-went-wrong drawable.
     */
    override fun getMaxImageCount(errorType: ChatSdkErrorType?): Int {
        return when (errorType) {
            ChatSdkErrorType.NO_INTERNET_CONNECTION -> R.drawable.ic_no_internet_mobile_view
            ChatSdkErrorType.UNAVAILABLE_PAGE,
                ChatSdkErrorType.FORBIDDEN_PAGE, ChatSdkErrorType.RETRY_EXCEEDED_PAGE -> R.drawable.ic_something_went_wrong

            else -> R.drawable.ic_something_went_wrong
        }
    }

    override val primaryColor: ColorData
        get() = ColorData("blue", "500")

    /**
     * Returns a string resource id for the error screen text. Four error types have their own
     * strings, and null or any other type falls back to the generic something-went-wrong text.
     */
    override fun getTextSize(errorType: ChatSdkErrorType?): Int {
        return when (errorType) {
            ChatSdkErrorType.NO_INTERNET_CONNECTION -> R.string.chat_sdk_no_internet_banner_text
            ChatSdkErrorType.FORBIDDEN_PAGE -> R.string.chat_sdk_forbidden_page_text
            ChatSdkErrorType.RETRY_EXCEEDED_PAGE -> R.string.chat_sdk_retry_exceeded_text
            ChatSdkErrorType.UNAVAILABLE_PAGE -> R.string.chat_sdk_retry_text
            else -> R.string.something_went_wrong
        }
    }
    override fun trackEvent(key: String?, value: String?, bypassTheEvent: Boolean) = Unit

    override suspend fun fetchUserProfile(): UserConfigResult {
        // Delegates to fetchUserConfig, so the profile and the config come from the same stored
        // token lookup.
        return fetchUserConfig()
    }

    override fun openNewTicket(context: Activity?, s: String?) = Unit

    override suspend fun fetchUserConfig(): UserConfigResult {
        // The result is a Kotlin Result, so a failed fetch comes back as a failure value instead
        // of being thrown here.
        val result = AppDataStore.fetchAccessToken()

        val raw = result.getOrNull()
        return if (raw != null) {
            val token = raw.token
            // When the stored token carries no log level, 2 is used.
            val logLevel = raw.logLevel ?: 2
            // The device id is the stored user id, the same value getUserDeviceId returns.
            val deviceId = AppPreferences.getUserId()

            val themeData = AppPreferences.getUserData()
            // With no stored user data, the profile gets an empty user id rather than null.
            val userId = themeData?.userId ?: ""
            val language = raw.language

            val user = UserProfile(
                userToken = token,
                logLevel = logLevel,
                deviceId = deviceId,
                userId = userId,
                language = language,
                authToken = null
            )

            UserConfigResult(status = 200, userData = user)
        } else {
            // Only a ServerException yields a real status code. Any other failure is reported to
            // the SDK as -1.
            val status = (result.exceptionOrNull() as? ServerException)?.statusCode ?: -1
            UserConfigResult(status = status, userData = null)
        }
    }

    override val isStagingServerEnabled: Boolean
        get() = AppPreferences.getPreferenceBoolean("staging_enabled", false)

    override fun getCommonHeaders(): HashMap<String, String> {
        return hashMapOf()
    }

    override fun getClientVersionCode() = Unit

    override val themeName: String
        get() = "zomato_android_merchant"

    override fun setAppVersion(version: String) = Unit

    override fun getAppVersion(): String {
        return "5.16.5"
    }

    override fun getDeeplink() = Unit

    override fun clearCache() = Unit

    override fun clearSession() = Unit

    override val userToken: String
        get() = AppPreferences.getCookieValue()

    override fun getSupportNumber() = Unit


    override fun getApiKey() = Unit

    override fun resetTheme() = Unit

    override fun sendEvent(eventName: String?, eventType: String?, eventData: String?) = Unit

    override suspend fun restoreState(
        accessToken: Serializable?,
        serviceConfig: Bundle?
    ): AccessTokenResult {
        // If accessToken is not a HashMap, the cast yields null and the payload is built from that
        // null.
        val payload = ChatJsonUtils.toStringMap(accessToken as? HashMap<String, String>)
        // The payload's source and flow type pick the endpoint that issues the token
        val result: Result<ChatAccessTokenResponse> = when {
            // The branches are checked in order, so source "hp" wins over any flowType. For
            // example, flowType "messaging" with flowTypeSecondary "kam_chat" goes to
            // fetchKamChatToken, and an unknown or missing flowType ends at fetchMessagingToken.
            payload["source"] == "hp"              -> fetchHpPayloadToken(payload)
            payload["flowType"] == "ticketing"    -> AppDataStore.fetchTicketingToken(payload)
            payload["flowType"] == "messaging"    -> when (payload["flowTypeSecondary"]) {
                "mx_chat"  -> AppDataStore.fetchMxChatToken(payload)
                "kam_chat" -> AppDataStore.fetchKamChatToken(payload)
                else       -> AppDataStore.fetchMessagingToken(payload)
            }
            else                                   -> AppDataStore.fetchMessagingToken(payload)
        }

        val data = result.getOrNull()
        return if (data != null) {

            val token = data.token

            AccessTokenResult(
                status = 200,
                token  = token
            )
        } else {
            // This status mapping matches fetchUserConfig: a ServerException supplies its code,
            // anything else gives -1.
            val status = (result.exceptionOrNull() as? ServerException)?.statusCode ?: -1
            AccessTokenResult(status = status, token = null)
        }
    }

    suspend fun fetchHpPayloadToken(
        payload: HashMap<String, String>
    ): Result<ChatAccessTokenResponse> {
        // Any failure, also while handling an error, ends as a failed result
        val hpResp: HPResponse<ChatAccessTokenResponse>? = try {
            val url    = NetworkConstants.HP_PAYLOAD_URL
            // The query params are always empty; the payload is sent as the request body, with an
            // empty header map.
            val params = HashMap<String, Any>()

            val response: HPResponse<ChatAccessTokenResponse> = try {
                val raw = ApiServiceHolder.apiService.post(url, params, payload, HashMap())

                if (raw.isSuccessful) {
                    // Creates the shared Gson only if none exists yet. The same check is repeated
                    // before each use of GsonHolder.gson.
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    // The body is written to JSON and read back to convert it into
                    // ChatAccessTokenResponse. If parsing fails, data becomes null and the call
                    // ends as a failure.
                    val json = GsonHolder.gson!!.toJson(raw.body())
                    val data = try {
                        if (GsonHolder.gson == null) {
                            GsonHolder.gson = Gson()
                        }
                        GsonHolder.gson!!.fromJson<ChatAccessTokenResponse>(
                            json, object : TypeToken<ChatAccessTokenResponse>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace(); null
                    }
                    HPResponse(data, null, DimensionUtils.headersToMap(raw.headers()))
                } else {
                    val errBody = raw.errorBody()?.string()
                    // An error body is parsed into HPError. With no error body, a default HPError
                    // is used instead.
                    val error = errBody?.let {
                        if (GsonHolder.gson == null) {
                            GsonHolder.gson = Gson()
                        }
                        GsonHolder.gson!!.fromJson(it, HPError::class.java)
                    } ?: HPError()

                    // These fields are set from the HTTP status even when the error body already
                    // held its own values.
                    error.apply {
                        errorCode     = ApiErrorHandler.mapErrorCode(raw.code())
                        requestType   = url
                        errorCodeInt  = raw.code()
                    }

                    HPResponse(null, error, DimensionUtils.headersToMap(raw.headers()))
                }
            } catch (e: Exception) {
                // Exceptions from the post or from parsing an error body become an HPResponse that
                // holds an error built by ApiErrorHandler.
                HPResponse(null, ApiErrorHandler.buildError(url, e), null)
            }
            // This runs for every completed response and passes a null error on success.
            ApiErrorHandler.logApiError(url, response.error)
            response
        } catch (e: Exception) {
            null
        }
        // Success needs non-null parsed data. Every failure carries a plain Exception, not a
        // ServerException, so restoreState reports -1 for any failure on the "hp" route.
        return hpResp?.data?.let { Result.success(it) } ?: Result.failure(Exception())
    }

}
